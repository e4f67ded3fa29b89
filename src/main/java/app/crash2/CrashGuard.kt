package app.crash2

import androidx.compose.ui.platform.a0_2
import reports.ErrorReport
import sdk.SdkConfig
import sdk.SdkRegistry
import java.util.Collections
import java.util.WeakHashMap

/**
 * Once an object has been passed to report while enabled, isIgnored returns true for it.
 */
object CrashGuard {
    var enabled = false
    val ignoredObjects: MutableSet<Any>

    fun isIgnored(obj: Any): Boolean {
        return ignoredObjects.contains(obj)
    }

    init {
        // WeakHashMap keys are weak, so this set never keeps an ignored object alive; collected
        // objects drop out on their own.
        val weakHashMap = WeakHashMap<Any, Boolean>()
        ignoredObjects = Collections.newSetFromMap(weakHashMap)
    }

    fun report(error: Throwable, obj: Any) {
        // While disabled, nothing is reported and obj is not marked as ignored.
        if (!enabled) {
            return
        }
        ignoredObjects.add(obj)
        val features = SdkRegistry.features
        if (SdkConfig.isReportingEnabled()) {
            a0_2.o(error)
            val report = ErrorReport(error, ErrorReport.Kind.CrashShield)
            report.submit()
        }
    }
}
