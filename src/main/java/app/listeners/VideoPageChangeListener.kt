/*
 * Reacts to pager movement in the video screen by showing a newly reached chapter unless it is
 * already the last one shown. Page selection handles both item types. For a locked chapter the
 * user can afford, it pauses the player and hands playback to the view model instead. Settling
 * after a scroll rechecks only VideoEntryItem pages.
 */
package app.listeners

import androidx.viewpager2.widget.ViewPager2
import items.ChapterItem
import items.VideoEntryItem
import com.lorsania.app.fragments.video.VideoPlayerScreen

class VideoPageChangeListener(private val screen: VideoPlayerScreen) : ViewPager2.OnPageChangeCallback() {
    override fun onPageScrollStateChanged(state: Int) {
        // State 0 is ViewPager2.SCROLL_STATE_IDLE, so this runs once the swipe has settled.
        if (state == 0) {
            val index = screen.binding.videoViewPage.currentItem
            val video = screen.videoAdapter.getVideo(index)
            val detail = when (video) {
                is VideoEntryItem -> video.chapter
                is ChapterItem -> video.chapter
            }
            // ChapterItem pages are left to onPageSelected.
            if (video is ChapterItem) return
            // detail.id is compared in string form against lastChapterId.
            if (detail.id.toString() != screen.lastChapterId) {
                screen.showChapter(video, index)
            }
        }
    }

    override fun onPageSelected(position: Int) {
        val pos = VideoPlayerScreen.DEFAULT_INDEX
        val video = screen.videoAdapter.getVideo(position)
        val detail = when (video) {
            is VideoEntryItem -> video.chapter
            is ChapterItem -> video.chapter
        }
        val chapterId = detail.id
        // A locked chapter is played through the view model when coin plus premium reach
        // realPrice, e.g. 30 + 20 against 50. It falls through if balance or hint is missing.
        if (video is ChapterItem) {
            run {
                val balance = video.balance
                if (balance != null) {
                    val unlockHint = video.hint
                    if (unlockHint != null) {
                        val total = balance.coin + balance.premium
                        if (total >= unlockHint.realPrice) {
                            screen.player?.pause()
                            VideoPlayerViewModel.play(screen.playerViewModel, chapterId, 0, false, true, true)
                            return
                        }
                    }
                }
            }
        }
        // Reached for every VideoEntryItem and for a ChapterItem that lacks balance, hint or
        // enough funds.
        if (chapterId.toString() != screen.lastChapterId) {
            screen.showChapter(video, position)
        }
    }
}
