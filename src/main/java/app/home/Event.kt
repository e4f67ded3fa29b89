/*
 * Sends an analytics event. A Wrapper collects string properties in insertion order under an event
 * name, and Event.send turns them into a JSONObject for SensorsAnalytics.sensorsApi.track.
 */
package app.home

import analytics.SensorsAnalytics
import org.json.JSONObject

/** App events sent to the analytics SDK; a Wrapper carries the event name and its properties. */
object Event {
    const val CLICK_REWARDS = "click_rewards"

    @JvmStatic
    fun send(wrapper: Wrapper) {
        // When sensorsApi is null the safe call skips tracking, and the event is lost.
        SensorsAnalytics.sensorsApi?.track(wrapper.name, JSONObject(wrapper.extras as Map<*, *>))
    }
}

class Wrapper(val name: String) {
    val extras = linkedMapOf<String, String>()

    /**
     * A repeated key overwrites the earlier value but keeps its first position in the map.
     */
    fun putExtra(key: String, value: String) {
        extras[key] = value
    }
}
