/*
 * Receives AppsFlyer attribution callbacks and turns deferred deep-link data into app navigation
 * and reporting. Conversion data can carry a URL-encoded link under "af_ddl", which is decoded and
 * opened through openOneLink. It can also carry a "deep_link_value", which is handled only on
 * first launch: it is tagged with a media source and passed to reportOneLinkParams. App-open
 * attribution handles only the "af_ddl" case, and the failure callbacks do nothing.
 */
package app.actiondialog

import android.net.Uri
import com.appsflyer.AppsFlyerConversionListener
import group.video.common.VideoApp
import java.net.URLDecoder

class AttributionListener(val app: VideoApp) : AppsFlyerConversionListener {
    override fun onConversionDataSuccess(conversionData: MutableMap<String, Any>?) {
        conversionData ?: return

        // The "af_ddl" and "deep_link_value" checks are independent, so a payload with both keys
        // runs both blocks, and on first launch handleDeepLink is called twice.
        val deeplinkToOpen = conversionData["af_ddl"]
        if (deeplinkToOpen != null) {

            deeplinkToOpen.let {
                app.openOneLink(URLDecoder.decode(it as String, "UTF-8"), "", false)
            }
            val isFirstLaunch = conversionData.get("is_first_launch")?.toString() ?: ""
            if (isFirstLaunch == "true") {
                VideoApp.handleDeepLink(app, "tiktok")
            }
        }

        //处理deeplink data
        val deepLinkData = conversionData.get("deep_link_value")
        if (deepLinkData != null) {
            val isFirstLaunch = conversionData.get("is_first_launch")?.toString() ?: ""
            if (isFirstLaunch == "true") {
                var source = ""
                // Organic installs keep source "", and non-organic ones use media_source when it
                // is a String, else "af". Example: af_status "Non-organic" with no media_source
                // gives "af", so the reported link gains ddl_media_source=af.
                if (conversionData.get("af_status") != null && conversionData.get("af_status") == "Non-organic") {
                    source = if (conversionData.get("media_source") != null && conversionData.get("media_source") is String ) {
                        conversionData.get("media_source") as String
                    } else "af"
                }
                VideoApp.handleDeepLink(app, source)
                val af = deepLinkData as String
                val data = URLDecoder.decode(af, "UTF-8")
                val newBuilder = Uri.parse(data).buildUpon()
                newBuilder.appendQueryParameter("ddl_media_source", source)
                app.reportOneLinkParams(newBuilder.build(), source)
            }

        }
    }

    override fun onConversionDataFail(errorMessage: String?) {
    }

    override fun onAppOpenAttribution(conversionData: MutableMap<String, String>?) {
        conversionData ?: return
        conversionData["af_ddl"]?.let {
            app.openOneLink(URLDecoder.decode(it, "UTF-8"), "", false)
        }
    }

    override fun onAttributionFailure(errorMessage: String?) {
    }
}
