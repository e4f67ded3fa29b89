// Stand-in for an outside tracking SDK's device settings and monitor (not served): the settings
// are the device's model and SDK level, and the monitor watches nothing.
package device

import android.content.Context
import android.os.Build

class DeviceConfig(val model: String, val sdkInt: Int) {
    companion object {
        @JvmStatic
        fun load(context: Context) = DeviceConfig(Build.MODEL ?: "", Build.VERSION.SDK_INT)
    }
}

object DeviceMonitor {
    @JvmStatic
    fun start() {}
}
