/*
 * Reports the advertising id to the server together with the stored distinct id and sensors
 * channel. Missing stored values fail the work, and a failed request asks for a retry.
 */
package group.deny.common

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import app.navigation.NetworkErrorHandler

import com.google.android.gms.ads.identifier.AdvertisingIdClient

import locator.AppLocale

import kotlinx.coroutines.coroutineScope

import java.util.regex.Pattern

class BindAppIdWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

  var advertisingId = ""

  override suspend fun doWork(): Result = coroutineScope {
    val preferences = AppLocale.store.cache
    val distinctId = preferences.getString("distinct_id")
    val sensorsChannel = preferences.getString("sensors_channel")
    if (distinctId.isBlank() || sensorsChannel.isBlank()) return@coroutineScope Result.failure()

    try {
      // Any exception while reading the id is swallowed, so the report goes out with an empty id.
      advertisingId = AdvertisingIdClient.getAdvertisingIdInfo(applicationContext).id ?: ""
      // An id made only of zeros and dashes is a placeholder, not a real advertising id
      if (advertisingId.isNotEmpty() && Pattern.compile("^[0\\-]+$").matcher(advertisingId).matches()) {
        advertisingId = ""
      }
    } catch (ignore: Exception) { }

    val request = AppLocale.api.service
      .reportAppId(advertisingId, "", distinctId, sensorsChannel)
      .compose(NetworkErrorHandler.forResultModel())
    // blockingGet waits for the request and returns its error, or null on success; an error makes
    // WorkManager run the work again later.
    val error = request.ignoreElement().blockingGet()
    if (error != null) return@coroutineScope Result.retry()
    return@coroutineScope Result.success()
  }

}
