package app.listeners

import androidx.viewpager2.widget.ViewPager2
import app.data.ChapterItem
import app.data.VideoEntryItem
import com.lorsania.app.fragments.video.VideoPlayerScreen

/**
 * Starts playback for the page the pager settles on, unless that video is already current.
 */
class VideoPageChangeListener(private val screen: VideoPlayerScreen) : ViewPager2.OnPageChangeCallback() {
    override fun onPageScrollStateChanged(state: Int) {
        // 0 is ViewPager2.SCROLL_STATE_IDLE, so the check runs once scrolling stops. Locked
        // chapters are not played here.
        if (state == 0) {
            val index = VideoPlayerScreen.binding(screen).pager.currentItem
            val video = screen.videoAdapter().getVideo(index)
            val detail = when (video) {
                is VideoEntryItem -> video.detail
                is ChapterItem -> video.detail
                else -> throw NoWhenBranchMatchedException()
            }
            if (video is ChapterItem) {
                if (!video.isUnlocked) return
            }
            // detail.id is compared in string form against currentVideoId.
            if (detail.id.toString() != screen.currentVideoId) {
                screen.playVideo(video, index)
            }
        }
    }

    override fun onPageSelected(position: Int) {
        val pos = VideoPlayerScreen.DEFAULT_POSITION
        val video = screen.videoAdapter().getVideo(position)
        val detail = when (video) {
            is VideoEntryItem -> video.detail
            is ChapterItem -> video.detail
            else -> throw NoWhenBranchMatchedException()
        }
        val chapterId = detail.id
        // A locked chapter is played through the view model when coins plus bonusCoins reach
        // realPrice, e.g. 30 + 20 against 50. It falls through if balance or hint is missing.
        if (video is ChapterItem) {
            if (!video.isUnlocked) {
                val balance = video.balance
                if (balance != null) {
                    val unlockHint = video.unlockHint
                    if (unlockHint != null) {
                        val total = balance.coins + balance.bonusCoins
                        if (total >= unlockHint.realPrice) {
                            screen.pausePlayback()
                            screen.currentViewModel().play(chapterId, 0, false, true, true)
                            return
                        }
                    }
                }
            }
        }
        if (chapterId.toString() != screen.currentVideoId) {
            screen.playVideo(video, position)
        }
    }
}
