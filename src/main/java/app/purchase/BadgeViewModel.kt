/*
 * Keeps the latest UserBadge in a BehaviorSubject, so a screen that subscribes late still receives
 * the most recent counts at once.
 */
package app.purchase

import androidx.lifecycle.ViewModel
import app.model.UserBadge
import io.reactivex.subjects.BehaviorSubject

/** The user's unread counts (`v1/notification.usercenter`) as store2's dispatcher (kind 8) hands them on. */
class BadgeViewModel : ViewModel() {
    @JvmField
    val badgeSubject: BehaviorSubject<UserBadge> = BehaviorSubject.create()
}
