/*
 * Holds the tokens and the granted and denied permission sets from a login; any field may be null.
 */
package app.login

import com.facebook.AccessToken
import com.facebook.AuthenticationToken

data class LoginResult(
    val accessToken: AccessToken?,
    val authenticationToken: AuthenticationToken?,
    val recentlyGrantedPermissions: Set<String?>?,
    val recentlyDeniedPermissions: Set<String?>?,
)
