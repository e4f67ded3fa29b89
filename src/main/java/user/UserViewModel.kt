package user

import androidx.lifecycle.ViewModel
import app.model.ActOperation
import com.elritix.data.network.model.ActOperationModelJsonAdapter
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject
import locator.AppLocale
import prefs.PreferenceStore
import storage.MmkvStore

/**
 * The signed-in user's state at start. Each [refresh] re-reads the balance and hands on the
 * campaign splash that SplashActWorker stored ("p:act_splash:0"), if any.
 */
class UserViewModel : ViewModel() {
    val refresh: Subject<Unit> = PublishSubject.create()
    val splashOperations: Subject<ActOperation> = PublishSubject.create()

    private val refreshing = refresh.subscribe {
        AppLocale.store.refreshBalance()
        storedSplash()?.let { splashOperations.onNext(it) }
    }

    private fun storedSplash(): ActOperation? {
        val storage = MmkvStore(AppLocale.context)
        val cache = PreferenceStore(storage)
        val json = cache.getString("${cache.prefix()}:act_splash:0")
        if (json.isBlank()) return null
        val m = ActOperationModelJsonAdapter(storage.moshi()).fromJson(json) ?: return null
        return ActOperation(
            m.id, m.title, m.desc, m.url, m.groupId, m.startTime, m.endTime, m.updateTime,
            m.popPosition, m.popType, m.popRelationId, m.image, m.cancelRect, m.confirmRect,
            m.type, m.eventId
        )
    }

    override fun onCleared() {
        refreshing.dispose()
    }
}
