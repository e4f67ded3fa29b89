// Stand-in for the start-up state of an outside tracking SDK (not served) that VideoApp.onCreate
// fills in: it keeps what it is given and sends nothing.
package tracking

import android.app.Application
import client.TrackClient
import device.DeviceConfig

object TrackContext {
    @JvmField var app: Application? = null
    @JvmField var client: TrackClient? = null
    @JvmField var deviceConfig: DeviceConfig? = null
}

/** The SDK's default event handlers; the stand-in has none. */
object TrackHandlers {
    @JvmField val DEFAULT: Any = TrackHandlers
}
