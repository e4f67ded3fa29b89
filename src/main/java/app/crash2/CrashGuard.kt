/*
 * Tracks objects whose code threw so that isIgnored can report them, and saves a CrashShield
 * report through the Facebook SDK when auto-logged app events are on. report does nothing until
 * enabled is set.
 */
package app.crash2

import com.facebook.FacebookSdk
import com.facebook.internal.instrument.ExceptionAnalyzer
import com.facebook.internal.instrument.InstrumentData
import java.util.Collections
import java.util.WeakHashMap

object CrashGuard {
    var enabled = false
    val ignoredObjects: MutableSet<Any>

    fun isIgnored(obj: Any): Boolean {
        return ignoredObjects.contains(obj)
    }

    init {
        // Weak keys let ignored objects still be garbage collected.
        val weakHashMap = WeakHashMap<Any, Boolean>()
        ignoredObjects = Collections.newSetFromMap(weakHashMap)
    }

    fun report(error: Throwable, obj: Any) {
        if (!enabled) {
            return
        }
        ignoredObjects.add(obj)
        if (FacebookSdk.getAutoLogAppEventsEnabled()) {
            ExceptionAnalyzer.execute(error)
            val report = InstrumentData.Builder.build(error, InstrumentData.Type.CrashShield)
            report.save()
        }
    }
}
