/*
 * Keeps per-event parameter rules taken from the app settings and answers lookups against them.
 * loadRules reads the settings for the current application id through FetchedAppSettingsManager,
 * parses the restrictive data setting as JSON, and refills rules and processEventNames. findParam
 * then scans a copy of rules for a matching event and parameter name. Both methods return early
 * when CrashGuard ignores this object, and both swallow exceptions, reporting only throwables that
 * are not Exceptions.
 */
package analytics.config

import app.crash2.CrashGuard
import org.json.JSONObject
import com.facebook.FacebookSdk
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.Utility
import java.util.concurrent.CopyOnWriteArraySet

object RestrictiveParams {
    class EventRule(var eventName: String, var params: Map<String, String>)

    var enabled = false
    val rules = ArrayList<EventRule>()
    /**
     * Holds each event whose settings object has a process_event_name key, even when that event
     * has no restrictive_param object and so gets no rule.
     */
    val processEventNames = CopyOnWriteArraySet<String>()

    fun findParam(eventName: String?, paramName: String?): String? {
        if (CrashGuard.isIgnored(this)) return null
        return try {
            for (rule in rules.toList()) {
                if (rule == null) continue
                if (eventName != rule.eventName) continue
                for (key in rule.params.keys) {
                    // The first rule with a matching event and key wins; for example, a rule for
                    // "purchase" with {"email": "x"} makes findParam("purchase", "email") return
                    // "x", and any other pair falls through to null.
                    if (paramName == key) return rule.params[key]
                }
            }
            null
        } catch (e: Exception) { null } catch (e: Throwable) { CrashGuard.report(e, this); null }
    }

    fun loadRules() {
        if (CrashGuard.isIgnored(this)) return
        try {
            val url = FacebookSdk.getApplicationId()
            val response = FetchedAppSettingsManager.queryAppSettings(url, false)
            if (response == null) return
            val body = response.restrictiveDataSetting ?: return
            // An absent or empty setting returns before the clear below, so the rules from an
            // earlier load stay in place.
            if (body.length == 0) return
            val json = JSONObject(body)
            // Clearing comes after the JSON parse, so a malformed body throws above and leaves the
            // previous rules and names untouched.
            rules.clear()
            processEventNames.clear()
            val keys = json.keys()
            while (keys.hasNext()) {
                val eventName = keys.next()
                val eventData = json.getJSONObject(eventName)
                if (eventData == null) continue
                val paramsJson = eventData.optJSONObject("restrictive_param")
                val rule = EventRule(eventName, HashMap())
                if (paramsJson != null) {
                    rule.params = Utility.convertJSONObjectToStringMap(paramsJson)
                    // Only events that carry a restrictive_param object become rules.
                    rules.add(rule)
                }
                if (eventData.has("process_event_name")) {
                    processEventNames.add(rule.eventName)
                }
            }
        } catch (e: Exception) {
        } catch (e: Throwable) {
            CrashGuard.report(e, this)
        }
    }
}
