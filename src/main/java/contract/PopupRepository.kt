/*
 * Single gives one position's config map once, observeItems streams a user's show records, and
 * recordVisit stores a new show.
 */
package contract

import action.ActionDetail
import entity.ActionItem
import io.reactivex.Flowable
import io.reactivex.Single

/** The campaign pop-ups ("action dialogs"): their config by position and when each last showed. */
interface PopupRepository {
    fun fetchPopupMap(popPosition: String): Single<Map<String, ActionDetail>>

    fun observeItems(userId: Int): Flowable<ActionItem>

    fun recordVisit(popId: Int)
}
