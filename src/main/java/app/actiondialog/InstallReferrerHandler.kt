/*
 * Reads the Play install referrer once the referrer client connects and turns its campaign
 * parameters into a deferred deep link or an analytics event. The raw referrer is always saved to
 * preferences first, then parsed as a URL query, and only a utm_source of "ndl", in any case, goes
 * further. With an ndl_dp link, the handler rebuilds that link with extra flags and the ndl_
 * parameters and posts it to app.uriLiveData. Without one, it sends those parameters to analytics
 * and to a scheduled worker. Both paths end with a ChannelInfo report.
 */
package app.actiondialog

import android.net.Uri
import androidx.core.content.edit
import analytics.SensorsAnalytics
import app.utils.AppUtils
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import channel.ChannelInfo
import group.video.common.VideoApp
import java.util.Locale
import prefs.AppPrefs

class InstallReferrerHandler(
    val referrerClient: InstallReferrerClient,
    val app: VideoApp
) : InstallReferrerStateListener {

    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        when (responseCode) {
            InstallReferrerClient.InstallReferrerResponse.OK -> {
                // Connection established.
                val response = referrerClient.installReferrer
                val data = response.installReferrer
                val clickTime = response.referrerClickTimestampSeconds
                AppPrefs.mPreferences.edit {
                    putString("install_referrer", data)
                }
                // encodedQuery keeps the referrer's percent-encoding, so getQueryParameter decodes
                // each value once, and for a name given twice only its first value is read.
                val uri = Uri.Builder().encodedQuery(data).build()
                val ndlSource = uri.getQueryParameter("utm_source") ?: ""
                if (ndlSource.lowercase(Locale.ROOT) != "ndl") return
                val ndlMedium = uri.getQueryParameter("utm_medium") ?: ""
                val ndlDp = uri.getQueryParameter("ndl_dp")
                if (ndlDp != null) {
                    val newBuilder = Uri.parse(ndlDp).buildUpon()
                        .appendQueryParameter("shield", "true")
                        .appendQueryParameter("auto_add_library", "true")
                        .appendQueryParameter("ddl_type", "ddl_type_install_referrer")
                    uri.queryParameterNames.filter { it.startsWith("ndl_") }.forEach { name ->
                        val value = uri.getQueryParameter(name) ?: ""
                        newBuilder.appendQueryParameter(name, value)
                    }
                    newBuilder.appendQueryParameter("ndl_click_time", clickTime.toString())
                    newBuilder.appendQueryParameter("ndl_source", ndlSource)
                    newBuilder.appendQueryParameter("ndl_medium", ndlMedium)
                    newBuilder.appendQueryParameter("media_source", ndlSource)
                    app.uriLiveData.value = newBuilder.build()
                } else {
                    val map = mutableMapOf<String, String>()
                    uri.queryParameterNames.filter { it.startsWith("ndl_") }.forEach { name ->
                        val value = uri.getQueryParameter(name) ?: ""
                        map[name] = value
                    }
                    // These keys overwrite any ndl_ parameter of the same name copied above,
                    // whereas the deep-link branch appends both.
                    map["ndl_click_time"] = clickTime.toString()
                    map["ndl_source"] = ndlSource
                    map["ndl_medium"] = ndlMedium
                    SensorsAnalytics.trackDeferDeeplink("InstallReferrer", map)

                    AppUtils.scheduleAdCovertWorker(map)

                }

                //report launch is deeplink
                ChannelInfo.report(app.applicationContext, "14000", ndlSource)
            }
            InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                //  API not available on the current Play Store app.

            }
            InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> {
                // Connection couldn't be established.
            }
        }
    }

    override fun onInstallReferrerServiceDisconnected() {

    }
}
