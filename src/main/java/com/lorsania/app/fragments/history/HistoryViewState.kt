package com.lorsania.app.fragments.history

import app.model.ReadLogItem as HistoryItem
import resource.ResourceStatus
import state.LoadState

/**
 * next holds the page the next refresh() asks for, and the default 0 starts from the first page.
 */
data class HistoryViewState(
    val state: LoadState = LoadState.Normal,
    val refreshing: Boolean = false,
    val history: List<HistoryItem> = listOf(),
    val loadMoreState: Int = 0,
    val next: Int = 0,
)
{
    @JvmField val items: List<HistoryItem> = history

    /** A copy whose load state is given as the older reducer's ResourceStatus. */
    fun copy(status: ResourceStatus?, refreshing: Boolean, items: List<HistoryItem>?, loadMoreState: Int, next: Int) =
        HistoryViewState(
            when (status) {
                null -> state
                is ResourceStatus.Loading -> LoadState.Loading
                is ResourceStatus.Success -> LoadState.Success
                is ResourceStatus.Failure -> LoadState.Failure(status.code, status.message)
                else -> LoadState.Normal
            }, refreshing, items ?: history, loadMoreState, next
        )

    companion object {
        /**
         * As Kotlin's copy\$default for the fields status, refreshing, items, loadMoreState, next:
         * each bit set in keep (1, 2, 4, 8, 16 in that order) keeps this state's value.
         */
        @JvmStatic
        fun `copy$default`(
            s: HistoryViewState, status: ResourceStatus?, refreshing: Boolean, items: List<HistoryItem>?,
            loadMoreState: Int, next: Int, keep: Int
        ) = s.copy(
            if (keep and 1 != 0) null else status, if (keep and 2 != 0) s.refreshing else refreshing,
            if (keep and 4 != 0) null else items, if (keep and 8 != 0) s.loadMoreState else loadMoreState,
            if (keep and 16 != 0) s.next else next
        )
    }
}
