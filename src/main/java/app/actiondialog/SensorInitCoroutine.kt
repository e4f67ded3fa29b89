/*
 * Initializes SensorsAnalytics with an id built from the advertising id, fetched on the IO
 * dispatcher; an exception or a null id becomes "".
 */
package app.actiondialog

import android.content.Context
import analytics.SensorsAnalytics
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import group.video.common.VideoApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Locale
import java.util.regex.Pattern

suspend fun VideoApp.sensorInitCoroutine(context: Context) {
    val id = withContext(Dispatchers.IO) {
        try {
            AdvertisingIdClient.getAdvertisingIdInfo(context).run { id } ?: ""
        } catch (e: Exception) {
            ""
        }
    }


    // A usable id gets the channel prefix, while blank ids and all-zero ones such as
    // 00000000-0000-0000-0000-000000000000 stay as they are.
    val distinctId = if (!id.isBlank() && !Pattern.compile("^0[0\\-]+0$").matcher(id)
            .matches()
    ) {
        val appChannel = "dkwj".lowercase(Locale.ROOT)
        "${appChannel}_$id"
    } else {
        id
    }

    // A prefixed id always differs from the raw one, so only a prefixed id is also passed to
    // saveToken.
    if (distinctId == id) {
        SensorsAnalytics.init(id, context)
    } else {
        getAnalytics().saveToken(distinctId)
        SensorsAnalytics.init(distinctId, context)
    }
}
