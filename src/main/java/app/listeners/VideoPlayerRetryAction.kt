/*
 * Retries loading by asking the screen's view model to run getChapterItem with index 1.
 */
package app.listeners

import com.lorsania.app.fragments.video.VideoPlayerScreen
import kotlin.jvm.internal.Lambda

internal class VideoPlayerRetryAction(private val screen: VideoPlayerScreen) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        screen.playerViewModel.getChapterItem(1)
    }
}
