/*
 * A single callback object that the analytics SDK consults for each event; it answers true for
 * every event name and changes no property.
 */
package analytics

import com.sensorsdata.analytics.android.sdk.SensorsDataTrackEventCallBack
import org.json.JSONObject

/** Lets every tracked event through to Sensors unchanged. */
object SensorsTrackEventCallback : SensorsDataTrackEventCallBack {
    override fun onTrackEvent(eventName: String?, eventProperties: JSONObject?): Boolean = true
}
