package group.deny.common

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import app.api.ApiService

import app.account.ModelMapper
import app.account.UserPreferenceRepository

import com.google.android.gms.ads.identifier.AdvertisingIdClient

import locator.AppLocale

import kotlinx.coroutines.coroutineScope

import app.navigation.a_2
import app.reactive.d_2

import java.util.regex.Pattern

class BindAppIdWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

  var advertisingId = ""

  override suspend fun doWork(): Result = coroutineScope {
    val userRepository = AppLocale.getRepository() as UserPreferenceRepository
    val distinctId = userRepository.dataSource.preferences.getString("distinct_id")
    val sensorsChannel = userRepository.dataSource.preferences.getString("sensors_channel")
    // Both ids are required. A blank one ends the work as failure, not retry, so WorkManager will
    // not run it again.
    if (distinctId.isBlank() || sensorsChannel.isBlank()) return@coroutineScope Result.failure()

    // Any error reading the advertising id leaves it empty, and the bind request is still sent.
    try {
      advertisingId = AdvertisingIdClient.getAdvertisingIdInfo(applicationContext).id ?: ""
      // An id made only of zeros and dashes is a placeholder, not a real advertising id
      if (advertisingId.isNotEmpty() && Pattern.compile("^[0\\-]+$").matcher(advertisingId).matches()) {
        advertisingId = ""
      }
    } catch (ignore: Exception) { }

    val request = (userRepository.dataSource.apiHolder.service as ApiService)
      .reportAppId(advertisingId, "", distinctId, sensorsChannel)
      .c(a_2.a)
      .m(ModelMapper)
    // A non-null result here counts as a failed request and makes WorkManager retry the work
    // later.
    val error = d_2(request).b()
    if (error != null) return@coroutineScope Result.retry()
    return@coroutineScope Result.success()
  }

}
