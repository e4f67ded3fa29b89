/*
 * Saves each showing through the user-action dao as a UserActionDialogTimeEntity that pairs the
 * pop-up id with its time.
 */
package app.popup

import app.dialog2.UserActionDialogTimeEntity
import app.useraction.UserActionDbHolder

/** The pop-ups' local side: the user-action database that records when each one showed. */
class PopupShowLog(@JvmField val dbHolder: UserActionDbHolder) {
    /** Records that pop-up [popId] showed at [time] (epoch seconds). */
    fun record(popId: Int, time: Int) {
        dbHolder.database.userActionDao().save(UserActionDialogTimeEntity(popId, time))
    }
}
