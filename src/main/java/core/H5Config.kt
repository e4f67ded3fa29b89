/*
 * Process-wide settings holder whose fields stay empty until assigned. context is lateinit, so
 * reading it before assignment throws UninitializedPropertyAccessException.
 */
package core

import android.content.Context

/**
 * Settings of the offline H5 package sync, filled in by VideoApp.onCreate and read through
 * app.common.Constants.
 */
object H5Config {
    lateinit var context: Context
    var versionName: String = ""
    /** Directory the packages are unpacked into (cache/h5_offline). */
    var offlineDir: String = ""
    var baseUrl: String = ""
    var hosts: Set<String> = emptySet()
    var ua: String = ""
    var deviceId: String = ""
    var lang: String = ""
    var timezone: String = ""
    var operatorInfo: String = ""
    var clientInfo: String = ""
}
