/*
 * Lists the sign-in providers that startLogin dispatches on.
 */
package app.signin

enum class AuthType {
    AUTH_TYPE_GOOGLE,
    AUTH_TYPE_FACEBOOK,
    AUTH_TYPE_LINE,
    AUTH_TYPE_TWITTER
}
