/*
 * Holds the settings screen's state and works out the image-cache size as text. loadCacheSize
 * records the folder and measures it in the background, and clearCache later empties that same
 * folder. Both publish the result as a ClearCacheEvent on eventState, and disposables ties their
 * work to the ViewModel's lifetime.
 */
package app.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.service.AccountApi
import api.service.SessionManager
import locator.AppLocale
import app.model.AppVersionNew
import resource.Resource
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.io.File

class SettingsViewModel(
    val repository: SessionManager,
    val settings: AccountApi,
) : ViewModel() {

    val resultState = PublishSubject.create<Resource<AppVersionNew>>()

    val messageState = PublishSubject.create<String>()

    var eventState: PublishSubject<Any> = PublishSubject.create<Any>()

    val disposables = CompositeDisposable()

    fun hasCache(): Boolean {
        return AppLocale.cacheSize() > 0
    }

    /** The image cache folder that the cache row shows and clears. */
    private var cacheDir: File? = null

    /**
     * Measures [dir] (the image cache) off the main thread and posts its size as text on the main
     * thread, so the screen, which subscribes after asking, gets it.
     */
    fun loadCacheSize(dir: File?) {
        cacheDir = dir
        // Errors are dropped by the empty handler, so a failed measurement posts nothing.
        disposables.add(Single.fromCallable { sizeText(sizeOf(dir)) }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ eventState.onNext(SettingEvent.ClearCacheEvent(it)) }, { }))
    }

    /** Empties the image cache folder and posts the size left. */
    fun clearCache() {
        // Uses the folder from the last loadCacheSize; if none was given, nothing is deleted and
        // "0KB" is posted.
        val dir = cacheDir
        disposables.add(Single.fromCallable {
            // Only the folder's contents are removed, not the folder itself; with no observeOn,
            // the event arrives on an io thread.
            dir?.listFiles()?.forEach { it.deleteRecursively() }
            sizeText(sizeOf(dir))
        }.subscribeOn(Schedulers.io())
            .subscribe({ eventState.onNext(SettingEvent.ClearCacheEvent(it)) }, { }))
    }

    /**
     * Sums the lengths of all files below dir, recursively; null gives 0.
     */
    private fun sizeOf(dir: File?): Long = dir?.walkTopDown()?.filter { it.isFile }?.sumOf { it.length() } ?: 0L

    private fun sizeText(bytes: Long): String = when {
        // 1572864 bytes gives "1.5MB"; 1048575 gives "1023KB" by integer division; format uses the
        // default locale, so the decimal separator may be a comma.
        bytes >= 1024L * 1024 -> String.format("%.1fMB", bytes / 1024.0 / 1024.0)
        else -> "${bytes / 1024}KB"
    }

    sealed class SettingEvent {
        class ClearCacheEvent(val size: String) : SettingEvent()
    }

    override fun onCleared() {
        disposables.dispose()
    }

    class ViewModelFactory : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Only SettingsViewModel is built, from AppLocale's providers; any other class throws.
            if (modelClass.isAssignableFrom(SettingsViewModel::class.java)) {
                return SettingsViewModel(
                    AppLocale.provideSessionManager(),
                    AppLocale.provideAccountApi()
                ) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }


    }
}
