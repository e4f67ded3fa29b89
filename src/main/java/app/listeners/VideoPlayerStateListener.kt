/*
 * Drives the video screen's UI from ExoPlayer callbacks. While idle or buffering, the loading view
 * is shown. When a video ends, playback moves to the next page, then the next chapter, and
 * otherwise restarts or opens a new player screen. Is-playing changes toggle keep-screen-on, swap
 * the poster and bubble images for the player view, and log start_play once per chapter. Both
 * callbacks return early once the screen has no view, so screen.binding is only touched while a
 * view exists.
 */
package app.listeners

import android.view.View
import android.widget.ImageView
import items.VideoEntryItem
import app.utils.AppUtils
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navOptions
import com.lorsania.app.R
import com.lorsania.app.fragments.video.VideoPlayerScreen
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView

/**
 * Player listener for the video screen; only the playback-state and is-playing callbacks act.
 */
internal class VideoPlayerStateListener(private val screen: VideoPlayerScreen,
                               private val contentView: StyledPlayerView,
                               private val posterImage: ImageView,
                               private val bubbleImage: ImageView) : Player.Listener {
    override fun onPlaybackStateChanged(playbackState: Int) {
        if (screen.view == null) {
            return
        }

        contentView.hashCode()
        when (playbackState) {
            // In ExoPlayer, 1 and 2 are the idle and buffering states. The ready state has no
            // branch here, and the loading view is hidden in onIsPlayingChanged instead.
            1, 2 -> {
                screen.binding.videoLoading.visibility = View.VISIBLE
            }

            // In ExoPlayer, 4 is the ended state.
            4 -> {
                // 獲取當前可見的頁的索引
                val currentIndex = screen.binding.videoViewPage.currentItem

                // 檢查VP2適配器
                val adapter = screen.binding.videoViewPage.adapter ?: return

                // 判斷當前是否有下一頁, 切換下一頁
                if (currentIndex < adapter.itemCount - 1) {
                    // For example, with 5 pages and currentIndex 2 the pager moves to page 3,
                    // while on page 4 the code goes on to the chapter check.
                    screen.binding.videoViewPage.setCurrentItem(currentIndex + 1)
                    return
                }

                // 判斷當前章節是否有下一章, 播放下一章
                val item = screen.videoAdapter.getVideo(currentIndex)
                if (item is VideoEntryItem) {
                    val chapter = item.chapter.nextChapter

                    if (chapter != null) {
                        // The -1 becomes play's episodeId, which buildPlaySource passes on as
                        // bookId.
                        VideoPlayerViewModel.play(screen.playerViewModel, chapter.id, -1)
                        return
                    }
                }

                // 歸零
                if (screen.playerViewModel.currentIndex == 0) {
                    screen.player?.seekTo(0L)
                    screen.player?.play()
                } else {
                    // Otherwise the player screen is opened again, with the view model's
                    // currentIndex as videoId and episode "0".
                    val args = VideoPlayerScreenArgs(
                        videoId = screen.playerViewModel.currentIndex.toString(), episodeId = "0")

                    NavHostFragment.findNavController(screen).navigate(R.id.action_to_videoPlayerScreen, args.toBundle(), navOptions(VideoPlayerNavOptionsLambda))
                }
            }
        }
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        if (screen.view == null) {
            return
        }

        contentView.hashCode()

        // The screen is kept on only while the player reports that it is actually playing.
        contentView.keepScreenOn = isPlaying
        if (isPlaying) {
            screen.binding.videoLoading.visibility = View.GONE
            contentView.visibility = View.VISIBLE
            posterImage.visibility = View.GONE
            bubbleImage.visibility = View.GONE

            // currentChapter.second records whether start_play was already logged for the chapter
            // id in currentChapter.first.
            if (!screen.currentChapter.second) {
                val item = screen.videoAdapter.getVideo(screen.binding.videoViewPage.currentItem)
                if (item is VideoEntryItem) {
                    if (
                        screen.currentChapter.first == item.chapter.id
                    ) {
                        // Logged only when the visible chapter's id equals the id stored in
                        // currentChapter.first.
                        AppUtils.logEventWithParams("start_play", mapOf(
                            "book_id" to screen.mBookId,
                            "chapter_code" to item.chapter.chapterCode.toString()))
                        // Setting the flag to true keeps start_play from firing again for the same
                        // id until currentChapter is replaced.
                        screen.currentChapter = screen.currentChapter.first to true
                    }
                }
            }
        }
    }
}
