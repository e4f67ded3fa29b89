/*
 * Reads the stored campaign splash from local storage and seeds a behavior subject with it when
 * the ViewModel is created, so the splash screen's first subscriber receives it at once.
 */
package splash

import androidx.lifecycle.ViewModel
import app.model.ActOperation
import com.elritix.data.network.model.ActOperationModelJsonAdapter
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.Subject
import locator.AppLocale
import prefs.PreferenceStore
import storage.MmkvStore

/** The campaign splash screen's state: the operation SplashActWorker stored, if any. */
class SplashViewModel : ViewModel() {
    /**
     * With nothing stored, the subject stays empty and subscribers receive nothing until a value
     * is pushed.
     */
    val recommendSubject: Subject<ActOperation> =
        BehaviorSubject.create<ActOperation>().also { subject -> storedSplash()?.let { subject.onNext(it) } }
}

/** The campaign splash kept under "p:act_splash:0" by SplashActWorker; null while none is. */
fun storedSplash(): ActOperation? {
    val storage = MmkvStore(AppLocale.context)
    val cache = PreferenceStore(storage)
    val json = cache.getString("${cache.prefix()}:act_splash:0")
    // Blank text, or JSON that the adapter turns into null, yields no splash.
    if (json.isBlank()) return null
    val m = ActOperationModelJsonAdapter(storage.moshi()).fromJson(json) ?: return null
    return ActOperation(
        m.id, m.title, m.desc, m.url, m.groupId, m.startTime, m.endTime, m.updateTime,
        m.popPosition, m.popType, m.popRelationId, m.image, m.cancelRect, m.confirmRect,
        m.type, m.eventId
    )
}
