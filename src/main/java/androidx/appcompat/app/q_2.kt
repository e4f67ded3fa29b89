package androidx.appcompat.app

import app.dialog2.UserActionDialogTimeEntity
import app.useraction.UserActionDbHolder

/** The pop-ups' local side: the user-action database that records when each one showed. */
class q_2(@JvmField val r: Any) {
    /** Records that pop-up [popId] showed at [time] (epoch seconds). */
    fun e(popId: Int, time: Int) {
        (r as UserActionDbHolder).database.userActionDao().save(UserActionDialogTimeEntity(popId, time))
    }
}
