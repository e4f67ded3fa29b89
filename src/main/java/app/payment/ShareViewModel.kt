package app.payment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.account.ShareRepository
import app.model.ShareInfo
import app.model.ShareUnlockMessage
import resource.Resource
import locator.AppLocale
import prefs.AppPrefs
import time.TimeUtils
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject

class ShareViewModel(
    private val mScene: Int
) : ViewModel() {
    val disposables = CompositeDisposable()

    val shareRepository: ShareRepository = ShareRepository(
        AppLocale.store
    )

    // output
    val shareEnabled = BehaviorSubject.create<Boolean>()

    val shareInfoState = BehaviorSubject.create<Resource<ShareInfo>>()

    val shareResultState =
        BehaviorSubject.create<Resource<ShareUnlockMessage>>()

    init {
        requestShareInfo()
    }

    /** Loads the share info again; the player asks for it when the share offer changes. */
    fun requestShareInfo() {
        // Share info loads only when system_share is on and the stored share time is not today;
        // otherwise shareInfoState keeps what it holds.
        if (AppPrefs.mPreferences2.getBoolean("system_share", false) &&
            !TimeUtils.isToday(shareRepository.getShareTime())
        ) {
            // v1/share.info for this scene's target; a load failure becomes an error resource.
            val shareInfo = shareRepository.fetchConfig(mScene).map { it as ShareInfo }
            disposables.add(
                shareInfo.subscribe({ info -> shareInfoState.onNext(Resource.success(info)) },
                    { throwable -> shareInfoState.onNext(Resource.error(throwable)) })
            )
        }
    }

    override fun onCleared() {
        disposables.dispose()
    }

    class Factory(
        private val scene: Int
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // A request for any supertype of ShareViewModel gets one built with this factory's
            // scene.
            if (!modelClass.isAssignableFrom(ShareViewModel::class.java)) {
                throw IllegalArgumentException("No such ViewModel.")
            }
            return ShareViewModel(scene) as T
        }
    }
}
