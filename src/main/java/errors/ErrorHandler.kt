/*
 * Only kind 19 acts: it stores the value as the session's UserVipOwner, then sets vipChecked. Any
 * other kind is ignored.
 */
package errors

import app.account.UserSessionManager
import app.model.UserVipOwner
import io.reactivex.functions.Consumer

/** Takes up a value for the session; [kind] selects which: 19 is the cached VIP detail. */
class ErrorHandler(private val container: UserSessionManager, private val kind: Int) : Consumer<Any?> {
    override fun accept(value: Any?) {
        if (kind == 19) {
            container.vipOwner = value as UserVipOwner
            container.vipChecked = true
        }
    }
}
