/*
 * Applies a chapter-detail response to local state, but only when its success flag is 1.
 */
package app.account

import app.navigation.RequestDeduplicator
import com.elritix.data.network.model.ChapterDetailNewModel

class ChapterDetailSaveAction(
    private val repository: HistoryRepository,
    private val bookId: Int
) : (ChapterDetailNewModel) -> Unit {
    override fun invoke(model: ChapterDetailNewModel) {
        if (model.success == 1) {
            model.balance?.let { bt ->
                repository.container.local.updateCounters(bt.coin, bt.premium, bt.dedicatedPremium)
            }

            repository.container.cache.saveChapter(bookId, model.chapter)
            // The key is invalidated only after the new chapter has been saved.
            RequestDeduplicator.invalidate(repository.cacheKey)
        }
    }
}
