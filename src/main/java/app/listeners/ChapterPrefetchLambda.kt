package app.listeners

import app.account.ResultMapper3
import app.api.ApiService
import items.ChapterItem
import app.dispatch.CallbackAdapter
import app.content2.CallbackDispatcher
import app.navigation.NetworkErrorHandler
import app.navigation.ViewModelTransformer
import com.lorsania.app.fragments.video.VideoPlayerScreen
import kotlin.jvm.internal.Lambda

/**
 * Only true does anything, and only when the current pager page is a ChapterItem.
 */
class ChapterPrefetchLambda(private val screen: VideoPlayerScreen) : Lambda<Unit>(1), (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        if (value) {
            val position = VideoPlayerScreen.DEFAULT_INDEX
            val video = screen.videoAdapter.getVideo(screen.binding.videoViewPage.currentItem)
            if (video is ChapterItem) {
                val vm = screen.shareViewModel
                val chapterId = video.chapterId
                val repo = vm.shareRepository
                val component = repo.store.api
                // Unlocks the current chapter by the share (v1/share.unlock) and routes the result
                // through the mapper, the transformer and both view model callbacks tagged 11. The
                // subscription is kept in vm.disposables.
                val request = (component.service as ApiService).shareUnlock(chapterId)
                    .map(ResultMapper3.INSTANCE_2)
                NetworkErrorHandler.instance
                val transformed = request.compose(ViewModelTransformer())
                val withCallback = transformed.doOnSuccess(CallbackAdapter(vm, 11))
                // The failure reaches the view model through CallbackDispatcher 11.
                val disposable = withCallback.subscribe({}, CallbackDispatcher(vm, 11))
                vm.disposables.add(disposable)
            }
        }
    }
}
