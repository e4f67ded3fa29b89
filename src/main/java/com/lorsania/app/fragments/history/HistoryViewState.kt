package com.lorsania.app.fragments.history

import app.model.ReadLogItem as HistoryItem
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
