/*
 * Returns true when the session manager's isVip value is above zero.
 */
package app.account

class VipStatusCheck(
    val container: UserSessionManager,
    ) : () -> Boolean {
    override operator fun invoke(): Boolean = container.isVip > 0
}
