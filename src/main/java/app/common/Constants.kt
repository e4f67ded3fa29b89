/*
 * Getters that read H5Config on every access instead of copying its values, so a later change in
 * H5Config shows up here.
 */
package app.common

import core.H5Config

/** Request headers and the package directory of the offline H5 sync, as set in H5Config. */
object Constants {
    val UA get() = H5Config.ua
    val APP_VERSION get() = H5Config.versionName
    val appFc get() = H5Config.clientInfo
    val DEVICE_ID get() = H5Config.deviceId
    val LANG get() = H5Config.lang
    val TIMEZONE get() = H5Config.timezone
    val OPERATOR_INFO get() = H5Config.operatorInfo
    val ROOT_DIR_PATH get() = H5Config.offlineDir
}
