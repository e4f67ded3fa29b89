/*
 * Groups helpers whose shared state lives in the companion object. Background jobs go from a
 * schedule method through createWorkRequest on the shared workRequestFactory instance to
 * WorkManager, as unique work named by the worker's tag, so workManager must be assigned before
 * any of them runs. Text helpers trim and collapse whitespace, then turn the result into a fixed
 * 128-slot byte vector, with failures routed to Facebook's CrashShieldHandler. FlurryAgent event
 * logging runs only after an API-level check, and the color helpers convert between L*, XYZ and
 * linear sRGB channels using the companion's white point.
 */
package app.utils

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import androidx.core.graphics.ColorUtils
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkRequest
import androidx.work.workDataOf
import com.facebook.FacebookSdk
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.flurry.android.FlurryAgent
import com.google.android.gms.internal.measurement.zzoe
import ga.o_2
import group.deny.app.data.worker.ActFetcherWorker
import group.deny.app.data.worker.AdCovertWorker
import group.deny.app.data.worker.FinishBenefitsWorker
import group.deny.app.data.worker.H5OfflineCheckWorker
import group.deny.app.data.worker.PushRegisterWorker
import group.deny.app.data.worker.ReportADIDWorker
import group.deny.app.data.worker.SplashActWorker
import group.deny.app.data.worker.SystemSwitchWorker
import group.deny.app.data.worker.UuidLoginWorker
import group.deny.common.BindAppIdWorker
import j5.m_2
import java.io.File
import java.nio.charset.Charset
import java.util.Collections
import java.util.Locale
import va.l1

open class AppUtils() :
    m_2,
    o_2,
    uc.a_2,
    l1 {

  constructor(context: Context) : this()

  /**
   * Maps a tag to a OneTimeWorkRequest for the worker class with the same name and adds the tag to
   * it. Every branch builds a OneTimeWorkRequest, so the casts in the schedule methods hold. An
   * unknown tag throws IllegalArgumentException, and data is ignored by every branch except
   * AdCovertWorker.
   */
  fun createWorkRequest(
      tag: String,
      data: Data?
  ): WorkRequest =
      when (tag) {
        "ReportADIDWorker" ->
            OneTimeWorkRequest.Builder(ReportADIDWorker::class.java).addTag(tag).build()
        "UuidLoginWorker" -> {
          // The network constraint keeps UuidLoginWorker from starting until a connection is
          // present; no other branch sets constraints.
          val constraintsBuilder = Constraints.Builder()
          constraintsBuilder.setRequiredNetworkType(NetworkType.CONNECTED)
          val constraints = constraintsBuilder.build()
          val builder = OneTimeWorkRequest.Builder(UuidLoginWorker::class.java)
          builder.setConstraints(constraints)
          builder.addTag(tag).build()
        }
        "BindAppIdWorker" ->
            OneTimeWorkRequest.Builder(BindAppIdWorker::class.java).addTag(tag).build()
        "PushRegisterWorker" ->
            OneTimeWorkRequest.Builder(PushRegisterWorker::class.java).addTag(tag).build()
        "SystemSwitchWorker" ->
            OneTimeWorkRequest.Builder(SystemSwitchWorker::class.java).addTag(tag).build()
        "ActFetcherWorker" ->
            OneTimeWorkRequest.Builder(ActFetcherWorker::class.java).addTag(tag).build()
        "SplashActWorker" ->
            OneTimeWorkRequest.Builder(SplashActWorker::class.java).addTag(tag).build()
        "AdCovertWorker" -> {
          val builder = OneTimeWorkRequest.Builder(AdCovertWorker::class.java)
          // A null data here throws NullPointerException, so AdCovertWorker requests need input
          // data.
          builder.setInputData(data!!)
          builder.addTag(tag).build()
        }
        "FinishBenefitsWorker" ->
            OneTimeWorkRequest.Builder(FinishBenefitsWorker::class.java).addTag(tag).build()
        "H5OfflineCheckWorker" ->
            OneTimeWorkRequest.Builder(H5OfflineCheckWorker::class.java).addTag(tag).build()
        else -> throw IllegalArgumentException("no such TAG to create workRequest")
      }

  fun normalizeString(str: String): String? {
    // When CrashShieldHandler.isObjectCrashing(this) holds, nothing runs and null is returned. Any
    // throwable goes to CrashShieldHandler.handleThrowable
    // instead of the caller.
    if (CrashShieldHandler.isObjectCrashing(this)) {
      return null
    }
    try {
      // Trims every character up to and including space, so leading and trailing control
      // characters are removed as well as blanks.
      val trimmed = str.trim { it <= ' ' }
      // Splitting on runs of whitespace and joining with one space collapses inner gaps, so "a
      // \t\n b" becomes "a b".
      val parts = Regex("\\s+").split(trimmed, 0).toTypedArray()
      return TextUtils.join(" ", parts)
    } catch (e: Throwable) {
      CrashShieldHandler.handleThrowable(e, this)
      return null
    }
  }

  // Encodes the normalized text as its first 128 UTF-8 bytes, padded with zeros.
  fun vectorize(texts: String): IntArray? {
    if (CrashShieldHandler.isObjectCrashing(this)) {
      return null
    }
    try {
      val result = IntArray(128)
      // If normalizeString returns null, the cast below throws, and the catch turns that into a
      // null result.
      val normalized = normalizeString(texts)
      val charset = Charset.forName("UTF-8")
      val bytes = (normalized as String).toByteArray(charset)
      for (i in 0 until 128) {
        // Masking with 0xff keeps bytes in 0..255 rather than Kotlin's signed range. For example,
        // "ab" gives 97 and 98 in the first two slots and 0 in the other 126; text longer than 128
        // bytes is cut off.
        result[i] = if (i < bytes.size) bytes[i].toInt() and 0xff else 0
      }
      return result
    } catch (e: Throwable) {
      CrashShieldHandler.handleThrowable(e, this)
      return null
    }
  }

  override fun c(bundle: Bundle?) {}

  override fun zza(): Any? {
    val flag: va.m1_2 = va.n1_2.c
    return zzoe.zzd()
  }

  companion object {
    /**
     * Must be set before any schedule or start method runs, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var workManager: WorkManager

    @JvmField val defaultInstance: AppUtils = AppUtils()

    /**
     * The instance whose createWorkRequest every schedule and start method in the companion uses.
     */
    @JvmField val workRequestFactory: AppUtils = AppUtils()

    @JvmField val secondaryInstance: AppUtils = AppUtils()

    @JvmField
    val cat02Matrix = arrayOf(
        floatArrayOf(0.401288f, 0.650173f, -0.051461f),
        floatArrayOf(-0.250268f, 1.204414f, 0.045854f),
        floatArrayOf(-0.002079f, 0.048952f, 0.953127f))

    @JvmField
    val cat02InverseMatrix =
        arrayOf(
            floatArrayOf(1.8620678f, -1.0112547f, 0.14918678f),
            floatArrayOf(0.38752654f, 0.62144744f, -0.00897398f),
            floatArrayOf(-0.0158415f, -0.03412294f, 1.0499644f))

    /**
     * Scales the normalized X, Y and Z values in argbFromLstar.
     */
    @JvmField val whitePointD65 = floatArrayOf(95.047f, 100.0f, 108.883f)

    @JvmField
    val srgbToXyzMatrix = arrayOf(
        floatArrayOf(0.41233894f, 0.35762063f, 0.18051042f),
        floatArrayOf(0.2126f, 0.7152f, 0.0722f),
        floatArrayOf(0.01932141f, 0.11916382f, 0.9503448f))

    @JvmField val tertiaryInstance: AppUtils = AppUtils()

    @JvmField
    val reservedUserPropertyNames = arrayOf(
        "firebase_last_notification",
        "first_open_time",
        "first_visit_time",
        "last_deep_link_referrer",
        "user_id",
        "last_advertising_id_reset",
        "first_open_after_install",
        "lifetime_user_engagement",
        "session_user_engagement",
        "non_personalized_ads",
        "ga_session_number",
        "ga_session_id",
        "last_gclid",
        "session_number",
        "session_id")

    @JvmField
    val shortenedParamNames = arrayOf(
        "_ln", "_fot", "_fvt", "_ldl", "_id", "_lair", "_fi", "_lte", "_se", "_npa", "_sno", "_sid", "_lgclid", "_sno", "_sid")

    /** The installed app's version code (the update check compares the server's with it). */
    @JvmStatic
    fun getVersionCode(context: android.content.Context): Long =
      androidx.core.content.pm.PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0))

    /**
     * Below API 16 it logs an error under the "FlurryAgent" tag and returns false, which makes
     * both logging methods return 1 without calling FlurryAgent.
     */
    @JvmStatic
    fun isSdkVersionSupported(): Boolean {
      if (Build.VERSION.SDK_INT < 16) {
        Log.println(
            Log.ERROR,
            "FlurryAgent",
            String.format(Locale.getDefault(), "Device SDK Version older than %d", 16))
        return false
      }
      return true
    }

    @JvmStatic
    fun scheduleBindAppIdWorker() {
      // With ExistingWorkPolicy.KEEP, a call made while work named "BindAppIdWorker" is still
      // pending or running is dropped; the same holds for each schedule and start method below,
      // under its own tag.
      workManager.beginUniqueWork("BindAppIdWorker", ExistingWorkPolicy.KEEP, workRequestFactory.createWorkRequest("BindAppIdWorker", null) as OneTimeWorkRequest).enqueue()
    }

    @JvmStatic
    fun getMlDir(): File? {
      // The class object is the crash-shield key here because this method has no instance.
      if (CrashShieldHandler.isObjectCrashing(AppUtils::class.java)) {
        return null
      }
      try {
        val dir = File(FacebookSdk.getApplicationContext().filesDir, "facebook_ml/")
        // Returns null if the directory is absent and can't be created; an existing directory is
        // returned as is.
        if (!dir.exists() && !dir.mkdirs()) {
          return null
        }
        return dir
      } catch (e: Throwable) {
        CrashShieldHandler.handleThrowable(e, AppUtils::class.java)
        return null
      }
    }

    @JvmStatic
    fun scheduleSystemSwitchWorker() {
      workManager.beginUniqueWork("SystemSwitchWorker", ExistingWorkPolicy.KEEP, workRequestFactory.createWorkRequest("SystemSwitchWorker", null) as OneTimeWorkRequest).enqueue()
    }

    @JvmStatic
    fun logEvent(eventId: String?): Int {
      if (!isSdkVersionSupported()) {
        return 1
      }
      // A null eventId is sent as an empty string. The result is the ordinal of the status
      // FlurryAgent returns.
      return FlurryAgent.logEvent(eventId ?: "", Collections.emptyMap<String, String>()).ordinal
    }

    @JvmStatic
    fun logEventWithParams(eventId: String?, params: Map<String, String>?): Int {
      if (!isSdkVersionSupported()) {
        return 1
      }
      return FlurryAgent.logEvent(eventId ?: "", params ?: emptyMap()).ordinal
    }

    /** Re-fetches the campaign pop-ups (ActFetcherWorker), as a sign-in does. */
    @JvmStatic
    fun startRefreshWorker() {
      workManager.beginUniqueWork("ActFetcherWorker", ExistingWorkPolicy.KEEP, workRequestFactory.createWorkRequest("ActFetcherWorker", null) as OneTimeWorkRequest).enqueue()
    }

    @JvmStatic
    fun startSplashActWorker() {
      workManager.beginUniqueWork("SplashActWorker", ExistingWorkPolicy.KEEP, workRequestFactory.createWorkRequest("SplashActWorker", null) as OneTimeWorkRequest).enqueue()
    }

    @JvmStatic
    fun scheduleUuidLoginWorker() {
      workManager.beginUniqueWork("UuidLoginWorker", ExistingWorkPolicy.KEEP, workRequestFactory.createWorkRequest("UuidLoginWorker", null) as OneTimeWorkRequest).enqueue()
    }

    @JvmStatic
    fun schedulePushRegisterWorker() {
      workManager.beginUniqueWork("PushRegisterWorker", ExistingWorkPolicy.KEEP, workRequestFactory.createWorkRequest("PushRegisterWorker", null) as OneTimeWorkRequest).enqueue()
    }

    @JvmStatic
    fun scheduleReportADIDWorker() {
      workManager.beginUniqueWork("ReportADIDWorker", ExistingWorkPolicy.KEEP, workRequestFactory.createWorkRequest("ReportADIDWorker", null) as OneTimeWorkRequest).enqueue()
    }

    @JvmStatic
    fun scheduleAdCovertWorker(map: Map<String, Any?>) {
      // Each map entry becomes a Data key and value; workDataOf throws IllegalArgumentException
      // for value types that Data can't hold. Under KEEP, new data is lost if earlier
      // AdCovertWorker work is still queued.
      val data = workDataOf(*map.toList().toTypedArray())
      workManager
          .beginUniqueWork(
              "AdCovertWorker", ExistingWorkPolicy.KEEP,
              workRequestFactory.createWorkRequest("AdCovertWorker", data) as OneTimeWorkRequest)
          .enqueue()
    }

    @JvmStatic
    fun argbFromLstar(lstar: Float): Int {
      // Inputs under 1 and over 99 skip the curve and get one fixed color for each end.
      if (lstar < 1.0f) {
        return -16777216
      }
      if (lstar > 99.0f) {
        return -1
      }
      // All three axes share fy, so the result is always a neutral tone at the given lightness.
      val fy = (lstar + 16.0f) / 116.0f
      // For example, L* 50 gives fy = 66/116 ≈ 0.569 and Y ≈ 0.1842; at L* 8 or below the linear
      // branch is used instead of the cube.
      val yNormalized = if (lstar > 8.0f) fy * fy * fy else lstar / 903.2963f
      val cubed = fy * fy * fy
      val aboveEpsilon = cubed > 0.008856452f
      // X and Z pick the cube or the linear form by testing the cube against the threshold, not L*
      // itself.
      val xNormalized = if (aboveEpsilon) cubed else (fy * 116.0f - 16.0f) / 903.2963f
      val zNormalized = if (!aboveEpsilon) (fy * 116.0f - 16.0f) / 903.2963f else cubed
      val whitePoint = whitePointD65
      // L* 50 yields roughly X 17.51, Y 18.42 and Z 20.06 before ColorUtils converts XYZ to a
      // packed color.
      return ColorUtils.XYZToColor(
          (xNormalized * whitePoint[0]).toDouble(), (yNormalized * whitePoint[1]).toDouble(),
          (zNormalized * whitePoint[2]).toDouble())
    }

    @JvmStatic
    fun linearized(component: Int): Float {
      // Gamma-decodes an 8-bit sRGB channel and scales it to 0..100. For example, 255 gives 100
      // and 128 gives about 21.6.
      val normalized = component / 255.0f
      // Small channels use the linear segment: 10 gives 10/255 ≈ 0.0392, and dividing by 12.92 and
      // scaling gives about 0.30.
      return (if (normalized <= 0.04045f) normalized / 12.92f
          else Math.pow(((normalized + 0.055f) / 1.055f).toDouble(), 2.4000000953674316).toFloat()) * 100.0f
    }

    @JvmStatic
    fun roundToInt(value: Float): Int {
      // NaN is rejected explicitly. Math.round rounds halves upward, so 2.5 gives 3 and -2.5 gives
      // -2, while infinities clamp to the Int limits.
      if (java.lang.Float.isNaN(value)) {
        throw IllegalArgumentException("Cannot round NaN value.")
      }
      return Math.round(value)
    }

    // Relative luminance Y for an L* of 50.
    @JvmStatic
    fun midGrayY(): Float {
      // (66/116)³ × 100 ≈ 18.42, the same Y that argbFromLstar computes for L* 50.
      return Math.pow((50.0f + 16.0) / 116.0, 3.0).toFloat() * 100.0f
    }

    @JvmStatic
    fun isMainThread(): Boolean {
      // A thread with no Looper gets null from myLooper, so this returns false there.
      return Looper.myLooper() == Looper.getMainLooper()
    }
  }
}
