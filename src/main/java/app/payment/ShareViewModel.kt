package app.payment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.account.ShareRepository
import app.model.ShareInfo
import app.model.ShareUnlockMessage
import resource.Resource
import locator.AppLocale
import prefs.AppPrefs
import util.TimeUtils

class ShareViewModel(
    private val mScene: Int
) : ViewModel() {
    val disposables = ii.b_2()

    val shareRepository: ShareRepository = ShareRepository(
        AppLocale.store
    )

    // output
    val shareEnabled = dj.b_2<Boolean>()

    val shareInfoState = dj.b_2<Resource<ShareInfo>>()

    val shareResultState =
        dj.b_2<Resource<ShareUnlockMessage>>()

    init {
        // Share info loads only when system_share is on and the stored share time is not today;
        // otherwise init leaves shareInfoState without a value.
        if (AppPrefs.mPreferences2.getBoolean("system_share", false) &&
            !TimeUtils.isToday(shareRepository.getShareTime())
        ) {
            val shareInfo = shareRepository.loadShareInfo()
            // A load failure becomes an error resource with null data.
            val withError = ui.d_2(shareInfo) { throwable ->
                shareInfoState.f(Resource.error(throwable, null))
            }
            disposables.b(
                ui.c_2(withError) { info -> shareInfoState.f(Resource.success(info)) }
                    .q()
            )
        }
    }

    override fun onCleared() {
        disposables.f()
    }

    class ShareViewModelFactory(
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
