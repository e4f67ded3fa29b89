package app.utils

import a0.i_2
import a0.m1_2
import a0.n1_2
import a0.n2_2
import a0.p_2
import ac.u0_2
import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.text.TextUtils
import androidx.work.Data
import androidx.work.workDataOf
import c0.d2_2
import c0.q1_2
import c4.k_2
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
import k7.j2_2
import n0.h_2
import qj.q_2
import s0.a0_2
import s0.n_2
import t.l_2
import u.r_2
import va.l1

class AppUtils() :
    m_2,
    o_2,
    uc.a_2,
    l1 {

  constructor(context: Context) : this()

  fun createWorkRequest(
      tag: String,
      data: Data?
  ): b4.s_2 =
      when (tag) {
        "ReportADIDWorker" ->
            (b4.n_2.a_2(ReportADIDWorker::class.java).a(tag) as b4.n_2.a_2).b()
        "UuidLoginWorker" -> {
          val constraintsBuilder = b4.c_2.a_2()
          // Only this worker waits for a CONNECTED network.
          constraintsBuilder.a = b4.m_2.CONNECTED
          val constraints = b4.c_2(constraintsBuilder)
          val builder = b4.n_2.a_2(UuidLoginWorker::class.java)
          builder.b.j = constraints
          (builder.a(tag) as b4.n_2.a_2).b()
        }
        "BindAppIdWorker" ->
            (b4.n_2.a_2(BindAppIdWorker::class.java).a(tag) as b4.n_2.a_2).b()
        "PushRegisterWorker" ->
            (b4.n_2.a_2(PushRegisterWorker::class.java).a(tag) as b4.n_2.a_2).b()
        "SystemSwitchWorker" ->
            (b4.n_2.a_2(SystemSwitchWorker::class.java).a(tag) as b4.n_2.a_2).b()
        "ActFetcherWorker" ->
            (b4.n_2.a_2(ActFetcherWorker::class.java).a(tag) as b4.n_2.a_2).b()
        "SplashActWorker" ->
            (b4.n_2.a_2(SplashActWorker::class.java).a(tag) as b4.n_2.a_2).b()
        "AdCovertWorker" -> {
          val builder = b4.n_2.a_2(AdCovertWorker::class.java)
          // Only this worker carries input data. A null `data` throws here.
          builder.b.e = data!!
          (builder.a(tag) as b4.n_2.a_2).b()
        }
        "FinishBenefitsWorker" ->
            (b4.n_2.a_2(FinishBenefitsWorker::class.java).a(tag) as b4.n_2.a_2).b()
        "H5OfflineCheckWorker" ->
            (b4.n_2.a_2(H5OfflineCheckWorker::class.java).a(tag) as b4.n_2.a_2).b()
        else -> throw IllegalArgumentException("no such TAG to create workRequest")
      }

  fun normalizeString(str: String): String? {
    // When y6.a_2.b(this) holds, nothing runs and null is returned. Any throwable goes to y6.a_2.a
    // instead of the caller.
    if (y6.a_2.b(this)) {
      return null
    }
    try {
      // Trims every char at or below space, including control chars. Example: " a \t b\n" becomes
      // "a b". Empty input gives "".
      val trimmed = str.trim { it <= ' ' }
      val parts = Regex("\\s+").split(trimmed, 0).toTypedArray()
      return TextUtils.join(" ", parts)
    } catch (e: Throwable) {
      y6.a_2.a(e, this)
      return null
    }
  }

  // Encodes the normalized text as its first 128 UTF-8 bytes, padded with zeros.
  fun vectorize(texts: String): IntArray? {
    if (y6.a_2.b(this)) {
      return null
    }
    try {
      val result = IntArray(128)
      val normalized = normalizeString(texts)
      val charset = Charset.forName("UTF-8")
      // If normalizeString returns null the cast throws, and the catch returns null.
      val bytes = (normalized as String).toByteArray(charset)
      for (i in 0 until 128) {
        // The mask turns signed bytes into 0..255. Example: "hé" gives [104, 195, 169, 0, ...].
        // Text longer than 128 bytes is cut, possibly inside a multibyte character.
        result[i] = if (i < bytes.size) bytes[i].toInt() and 0xff else 0
      }
      return result
    } catch (e: Throwable) {
      y6.a_2.a(e, this)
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
     * Must be assigned before any schedule call, or the access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var workManager: k_2

    @JvmField val defaultInstance: AppUtils = AppUtils()

    @JvmField val workRequestFactory: AppUtils = AppUtils()

    @JvmField val secondaryInstance: AppUtils = AppUtils()

    @JvmField
    val cat02Matrix = arrayOf(
        floatArrayOf(0.401288f, 0.650173f, -0.051461f),
        floatArrayOf(-0.250268f, 1.204414f, 0.045854f),
        floatArrayOf(-0.002079f, 0.048952f, 0.953127f))

    /**
     * The inverse of cat02Matrix.
     */
    @JvmField
    val cat02InverseMatrix =
        arrayOf(
            floatArrayOf(1.8620678f, -1.0112547f, 0.14918678f),
            floatArrayOf(0.38752654f, 0.62144744f, -0.00897398f),
            floatArrayOf(-0.0158415f, -0.03412294f, 1.0499644f))

    /**
     * Scaled so that white has Y = 100.
     */
    @JvmField val whitePointD65 = floatArrayOf(95.047f, 100.0f, 108.883f)

    @JvmField
    val srgbToXyzMatrix = arrayOf(
        floatArrayOf(0.41233894f, 0.35762063f, 0.18051042f),
        floatArrayOf(0.2126f, 0.7152f, 0.0722f),
        floatArrayOf(0.01932141f, 0.11916382f, 0.9503448f))

    @JvmField val tertiaryInstance: AppUtils = AppUtils()

    /**
     * Parallel to shortenedParamNames by index: 15 entries each. "session_number" and "session_id"
     * reuse "_sno" and "_sid", so the short names are not unique.
     */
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

    @JvmStatic
    fun ContentSurface(
        onClick: qj.a_2,
        modifier: h_2?,
        enabled: Boolean,
        interactionSource: l_2?,
        elevation: a0.c_2?,
        shape: a0_2?,
        colors: a0.a_2?,
        contentPadding: r_2?,
        content: q_2,
        composer: c0.f_2,
        changed: Int,
        defaultMask: Int
    ) {
      val restartComposer = composer.r(-2116133464)
      // Each argument owns a group of bits in `dirty`: changed, unchanged or left to its default.
      var dirty =
          if ((defaultMask and 1) != 0) {
            changed or 6
          } else if ((changed and 0xe) == 0) {
            (if (restartComposer.M(onClick)) 4 else 2) or changed
          } else {
            changed
          }
      val modifierDefault = defaultMask and 2
      if (modifierDefault != 0) {
        dirty = dirty or 0x30
      } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (restartComposer.M(modifier)) 32 else 16)
      }
      var currentEnabled = enabled
      val enabledDefault = defaultMask and 4
      if (enabledDefault != 0) {
        dirty = dirty or 0x180
      } else if ((changed and 0x380) == 0) {
        dirty = dirty or (if (restartComposer.c(enabled)) 256 else 128)
      }
      var currentInteractionSource = interactionSource
      val interactionSourceDefault = defaultMask and 8
      if (interactionSourceDefault != 0) {
        dirty = dirty or 0xc00
      } else if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (restartComposer.M(interactionSource)) 2048 else 1024)
      }
      var currentElevation = elevation
      // Elevation, shape and colors have no default shortcut. With their default bit set they
      // record 8192, 65536 and 4194304, and the group is cleared once the default value is filled
      // in below.
      if ((changed and 0xe000) == 0) {
        dirty = dirty or (if ((defaultMask and 0x10) == 0 && restartComposer.M(elevation)) 16384 else 8192)
      }
      var currentShape = shape
      if ((changed and 0x70000) == 0) {
        dirty = dirty or (if ((defaultMask and 0x20) == 0 && restartComposer.M(shape)) 131072 else 65536)
      }
      // This argument slot is always null.
      if ((defaultMask and 0x40) != 0) {
        dirty = dirty or 1572864
      } else if ((changed and 0x380000) == 0) {
        dirty = dirty or (if (restartComposer.M(null)) 1048576 else 524288)
      }
      var currentColors = colors
      if ((changed and 0x1c00000) == 0) {
        dirty = dirty or (if ((defaultMask and 0x80) == 0 && restartComposer.M(colors)) 8388608 else 4194304)
      }
      val contentPaddingDefault = defaultMask and 0x100
      if (contentPaddingDefault != 0) {
        dirty = dirty or 0x6000000
      } else if ((changed and 0xe000000) == 0) {
        dirty = dirty or (if (restartComposer.M(contentPadding)) 67108864 else 33554432)
      }
      if ((defaultMask and 0x200) != 0) {
        dirty = dirty or 0x30000000
      } else if ((changed and 0x70000000) == 0) {
        dirty = dirty or (if (restartComposer.M(content)) 536870912 else 268435456)
      }
      val currentModifier: h_2?
      val currentContentPadding: r_2?
      if ((dirty and 0x5b6db6db) == 306783378 && restartComposer.t()) {
        restartComposer.z()
        currentModifier = modifier
        currentContentPadding = contentPadding
      } else {
        restartComposer.q()
        // In this path the defaulted elevation, shape and colors are not rebuilt. Their groups are
        // still cleared so that `dirty` matches the branch that computes them.
        if ((changed and 1) != 0 && !restartComposer.D()) {
          restartComposer.z()
          if ((defaultMask and 0x10) != 0) {
            dirty = dirty and 0xe000.inv()
          }
          if ((defaultMask and 0x20) != 0) {
            dirty = dirty and 0x70000.inv()
          }
          if ((defaultMask and 0x80) != 0) {
            dirty = dirty and 0x1c00000.inv()
          }
          currentModifier = modifier
          currentContentPadding = contentPadding
        } else {
          currentModifier = if (modifierDefault != 0) h_2.a_2.r else modifier
          if (enabledDefault != 0) {
            currentEnabled = true
          }
          if (interactionSourceDefault != 0) {
            restartComposer.e(-492369756)
            var remembered = restartComposer.f()
            if (remembered === c0.f_2.a_2.b) {
              remembered = t.m_2()
              restartComposer.F(remembered)
            }
            restartComposer.J()
            currentInteractionSource = remembered as l_2
          }
          if ((defaultMask and 0x10) != 0) {
            restartComposer.e(-737170518)
            // Default elevations are 2 resting, 8 pressed and 0 disabled, with 4 used for both
            // remaining slots. All five are keys, so a new p_2 is stored when any key changes or
            // the slot holds c0.f_2.a_2.b.
            val restingElevation = 2f
            val pressedElevation = 8f
            val disabledElevation = 0f
            val raisedElevation = 4f
            val keys = arrayOf<Any>(
                x1.d_2(restingElevation),
                x1.d_2(pressedElevation),
                x1.d_2(disabledElevation),
                x1.d_2(raisedElevation),
                x1.d_2(raisedElevation))
            restartComposer.e(-568225417)
            var keysChanged = false
            for (index in 0 until 5) {
              keysChanged = keysChanged or restartComposer.M(keys[index])
            }
            var remembered = restartComposer.f()
            if (keysChanged || remembered === c0.f_2.a_2.b) {
              remembered = p_2(restingElevation, pressedElevation, disabledElevation, raisedElevation, raisedElevation)
              restartComposer.F(remembered)
            }
            restartComposer.J()
            currentElevation = remembered as p_2
            restartComposer.J()
            dirty = dirty and 0xe000.inv()
          }
          if ((defaultMask and 0x20) != 0) {
            val themeShape = (restartComposer.O(n1_2.a_5) as m1_2).a
            dirty = dirty and 0x70000.inv()
            currentShape = themeShape
          }
          if ((defaultMask and 0x80) != 0) {
            restartComposer.e(1870371134)
            val localColors = i_2.a_5
            val backgroundColor = (restartComposer.O(localColors) as a0.h_2).e()
            val contentColor = i_2.a(backgroundColor, restartComposer)
            val disabledBackgroundColor =
                androidx.compose.ui.platform.a0_2.k(
                    n_2.a((restartComposer.O(localColors) as a0.h_2).d(), 0.12f),
                    (restartComposer.O(localColors) as a0.h_2).h())
            val disabledContentColor =
                n_2.a((restartComposer.O(localColors) as a0.h_2).d(), a0.l_2.g(restartComposer))
            currentColors = a0.o_2(backgroundColor, contentColor, disabledBackgroundColor, disabledContentColor)
            restartComposer.J()
            dirty = dirty and 0x1c00000.inv()
          }
          currentContentPadding = if (contentPaddingDefault != 0) a0.b_2.b else contentPadding
        }
        restartComposer.L()
        // Shifting by 6 moves the enabled group (0x380) down to 0xe, interactionSource to 0x70 and
        // elevation to 0x380. This matches the argument order of currentElevation.a.
        val shifted = dirty shr 6
        val enabledBits = shifted and 0xe
        // This throws when colors is null and defaultMask bit 0x80 is clear.
        val buttonColors = currentColors!!
        val contentColorState = buttonColors.b(currentEnabled, restartComposer)
        val backgroundColor = (buttonColors.a(currentEnabled, restartComposer).getValue() as n_2).a
        val contentColor = n_2.a((contentColorState.getValue() as n_2).a, 1.0f)
        val elevationState: d2_2<x1.d_2>? =
            currentElevation?.a(
                currentEnabled,
                currentInteractionSource,
                restartComposer,
                enabledBits or (shifted and 0x70) or (shifted and 0x380))
        // The last mask remaps groups to this call's argument order. Shape moves from 0x70000 to
        // 0x1c00 through `shifted`, and interactionSource moves from 0x1c00 to 0xe000000 through
        // `shl 15`. The content slot is always marked 0x30000000.
        n2_2.b(
            onClick,
            currentModifier,
            currentEnabled,
            currentShape,
            backgroundColor,
            contentColor,
            if (elevationState != null) elevationState.getValue().r else 0f,
            currentInteractionSource,
            u0_2.s(restartComposer, 7524271, a0.f_2(contentColorState, currentContentPadding, content, dirty)),
            restartComposer,
            (shifted and 0x1c00) or
                ((dirty and 0xe) or 0x30000000 or (dirty and 0x70) or (dirty and 0x380)) or
                (0x380000 and dirty) or
                ((dirty shl 15) and 0xe000000),
            0)
      }
      // The restart lambda gets the original changed and defaultMask, so a rerun derives the
      // defaults again.
      val scope: q1_2? = restartComposer.x()
      if (scope != null) {
        scope.a(
            a0.g_2(
                onClick,
                currentModifier,
                currentEnabled,
                currentInteractionSource,
                currentElevation,
                currentShape,
                currentColors,
                currentContentPadding,
                content,
                changed,
                defaultMask))
      }
    }

    @JvmStatic
    fun isSdkVersionSupported(): Boolean {
      // Below level 16 the check logs at priority 6 (Log.ERROR) and reports false.
      if (!j2_2.e(16)) {
        com.bumptech.glide.f_2.a(
            6,
            "FlurryAgent",
            String.format(Locale.getDefault(), "Device SDK Version older than %d", 16))
        return false
      }
      return true
    }

    @JvmStatic
    fun scheduleBindAppIdWorker() {
      workManager.a("BindAppIdWorker", workRequestFactory.createWorkRequest("BindAppIdWorker", null) as b4.n_2).c()
    }

    @JvmStatic
    fun getMlDir(): File? {
      if (y6.a_2.b(AppUtils::class.java)) {
        return null
      }
      try {
        val dir = File(e6.m_2.b().filesDir, "facebook_ml/")
        // Returns null when the directory is missing and cannot be created.
        if (!dir.exists() && !dir.mkdirs()) {
          return null
        }
        return dir
      } catch (e: Throwable) {
        y6.a_2.a(e, AppUtils::class.java)
        return null
      }
    }

    @JvmStatic
    fun scheduleSystemSwitchWorker() {
      workManager.a("SystemSwitchWorker", workRequestFactory.createWorkRequest("SystemSwitchWorker", null) as b4.n_2).c()
    }

    @JvmStatic
    fun logEvent(eventId: String?): Int {
      if (!isSdkVersionSupported()) {
        // 1 is returned without logging when the level check fails.
        return 1
      }
      return k7.b_2.k().l(eventId, 2, Collections.emptyMap<String, String>(), false, false)
    }

    @JvmStatic
    fun logEventWithParams(eventId: String?, params: Map<String, String>?): Int {
      if (!isSdkVersionSupported()) {
        return 1
      }
      return k7.b_2.k().l(eventId, 2, params, false, false)
    }

    @JvmStatic
    fun scheduleUuidLoginWorker() {
      workManager.a("UuidLoginWorker", workRequestFactory.createWorkRequest("UuidLoginWorker", null) as b4.n_2).c()
    }

    @JvmStatic
    fun schedulePushRegisterWorker() {
      workManager.a("PushRegisterWorker", workRequestFactory.createWorkRequest("PushRegisterWorker", null) as b4.n_2).c()
    }

    @JvmStatic
    fun scheduleReportADIDWorker() {
      workManager.a("ReportADIDWorker", workRequestFactory.createWorkRequest("ReportADIDWorker", null) as b4.n_2).c()
    }

    @JvmStatic
    fun scheduleAdCovertWorker(map: Map<String, Any?>) {
      // workDataOf throws IllegalArgumentException for value types Data cannot hold.
      val data = workDataOf(*map.toList().toTypedArray())
      workManager
          .a("AdCovertWorker", workRequestFactory.createWorkRequest("AdCovertWorker", data) as b4.n_2)
          .c()
    }

    /**
     * 903.2963 and 0.008856452 are the CIE kappa and epsilon. L* 8 is where fy³ crosses epsilon,
     * so the Y test and the X/Z test switch at the same point. With a* = b* = 0 all three use the
     * same fy. Example: L* 50 gives fy 0.5690 and Y 18.42, so a mid gray.
     */
    @JvmStatic
    fun argbFromLstar(lstar: Float): Int {
      // Below 1 the result is opaque black (0xFF000000). Above 99 it is opaque white (0xFFFFFFFF).
      if (lstar < 1.0f) {
        return -16777216
      }
      if (lstar > 99.0f) {
        return -1
      }
      val fy = (lstar + 16.0f) / 116.0f
      val yNormalized = if (lstar > 8.0f) fy * fy * fy else lstar / 903.2963f
      val cubed = fy * fy * fy
      val aboveEpsilon = cubed > 0.008856452f
      val xNormalized = if (aboveEpsilon) cubed else (fy * 116.0f - 16.0f) / 903.2963f
      val zNormalized = if (!aboveEpsilon) (fy * 116.0f - 16.0f) / 903.2963f else cubed
      val whitePoint = whitePointD65
      return i2.a_2.a(xNormalized * whitePoint[0], yNormalized * whitePoint[1], zNormalized * whitePoint[2])
    }

    /**
     * Undoes the sRGB transfer curve and scales the result to 0..100. Examples: 255 gives 100, and
     * 10 gives 10/255 = 0.0392, which is on the linear segment, so 0.0392 / 12.92 × 100 ≈ 0.30.
     */
    @JvmStatic
    fun linearized(component: Int): Float {
      val normalized = component / 255.0f
      return (if (normalized <= 0.04045f) normalized / 12.92f
          else Math.pow(((normalized + 0.055f) / 1.055f).toDouble(), 2.4000000953674316).toFloat()) * 100.0f
    }

    /**
     * Math.round rounds halves up: 2.5 gives 3 and -2.5 gives -2.
     */
    @JvmStatic
    fun roundToInt(value: Float): Int {
      if (java.lang.Float.isNaN(value)) {
        throw IllegalArgumentException("Cannot round NaN value.")
      }
      return Math.round(value)
    }

    // Relative luminance Y for an L* of 50.
    @JvmStatic
    fun midGrayY(): Float {
      // About 18.42, since (66/116)³ = 0.1842.
      return Math.pow((50.0f + 16.0) / 116.0, 3.0).toFloat() * 100.0f
    }

    @JvmStatic
    fun isMainThread(): Boolean {
      // Threads without a Looper get null here, so the result is false.
      return Looper.myLooper() == Looper.getMainLooper()
    }
  }
}
