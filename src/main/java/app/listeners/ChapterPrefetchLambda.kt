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
                val component = repo.store.component
                // Fetches the current chapter and routes the result through the mapper, the
                // transformer and both view model callbacks tagged 11. The subscription is kept in
                // vm.disposables.
                val request = (component.service as ApiService).fetchChapter(chapterId)
                    .m(ResultMapper3.INSTANCE)
                NetworkErrorHandler.instance
                val transformed = request.c(ViewModelTransformer.instance)
                val withCallback = ui.d_2(transformed, CallbackAdapter(vm, 11))
                val disposable = ui.c_2(withCallback, CallbackDispatcher(vm, 11)).q()
                vm.disposables.add(disposable)
            }
        }
    }
}
