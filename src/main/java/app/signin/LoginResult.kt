/*
 * Every outcome names its provider through the abstract authType, so one observer can branch on
 * the subclass and still know which SDK answered. Canceled and Failure share the same shape, a
 * code plus the type.
 */
package app.signin

/**
 * Outcome of one social sign-in: Success carries the SDK's token data, Canceled and Failure the
 * SDK's code.
 */
sealed class LoginResult {
    abstract val authType: AuthType

    data class Success(val data: Map<String, String>, override val authType: AuthType) : LoginResult()

    data class Canceled(val code: Int, override val authType: AuthType) : LoginResult()

    data class Failure(val code: Int, override val authType: AuthType) : LoginResult()
}
