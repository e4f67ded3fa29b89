/*
 * Web login dialog that passes the request's applicationId and F to AuthDialogBase.
 */
package app.login

import android.content.Context
import com.facebook.login.LoginClient
import platform.AuthDialogBase

class WebLoginDialog(context: Context?, request: LoginClient.Request) :
    AuthDialogBase(context, request.applicationId, request.F)
