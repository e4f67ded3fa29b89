/*
 * Message callback that ignores the message and refreshes the session balance.
 */
package app.account

import app.model.Message

class RefreshAfterAction(
    val container: UserSessionManager,
    ) : (Message) -> Unit {
    override operator fun invoke(it: Message) {
        container.refreshBalance()
    }
}
