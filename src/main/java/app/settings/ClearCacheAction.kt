package app.settings

import com.bumptech.glide.Glide
import group.video.common.ui.settings.SettingsFragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

class ClearCacheAction(
    private val fragment: SettingsFragment
) : Function0<Unit> {
    /**
     * Glide requires clearMemory on the main thread, so it runs here before the disk clearing
     * moves to the io scheduler.
     */
    override fun invoke() {
        // Clear Glide's in-memory cache
        Glide.get(fragment.requireContext()).clearMemory()

        // Run the cache clearing task on the io scheduler, observed on the main thread
        Observable.fromCallable(CacheClearTask(fragment, 1))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ }, { it.printStackTrace() })
            .let {
                // update UI to show cleared cache immediately
                fragment.binding.settingsCacheSize.text = "0KB"
            }
    }
}
