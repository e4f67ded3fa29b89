package app.listeners

import android.view.View
import android.widget.ImageView
import items.VideoEntryItem
import app.utils.AppUtils
import b8.b1_2
import b8.c1_2
import b8.o0_2
import b8.p0_2
import b8.p1_2
import b8.q1_2
import b8.z0_2
import com.lorsania.app.R
import com.lorsania.app.fragments.video.VideoPlayerScreen
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.ui.StyledPlayerView

/**
 * Player listener for the video screen; only M and n0 act, and every other callback is empty.
 */
internal class VideoPlayerStateListener(private val screen: VideoPlayerScreen,
                               private val contentView: StyledPlayerView,
                               private val posterImage: ImageView,
                               private val bubbleImage: ImageView) : c1_2.c_2 {
    override fun r(isPlaying: Boolean) {
    }

    override fun A(error: z0_2?) {
    }

    override fun E(playbackState: Int) {
    }

    override fun M(playbackState: Int) {
        // Callbacks can arrive after the screen is inactive, so return before touching its views.
        if (screen.isScreenInactive()) {
            return
        }

        contentView.hashCode()
        when (playbackState) {
            // Only states 1, 2 and 4 act; any other state leaves the views as they are.
            1, 2 -> {
                screen.mBinding.videoLoading.visibility = View.VISIBLE
            }

            // The order matters: next page in the pager first, then the next chapter, and only
            // then the fallback below.
            4 -> {
                // 獲取當前可見的頁的索引
                val currentIndex = screen.mBinding.viewPager.currentItem

                // 檢查VP2適配器
                val adapter = screen.mBinding.viewPager.adapter ?: return

                // 判斷當前是否有下一頁, 切換下一頁
                if (currentIndex < adapter.itemCount - 1) {
                    // With 5 pages, index 3 moves to 4, while index 4 falls through to the chapter
                    // check.
                    screen.mBinding.viewPager.c(currentIndex + 1)
                    return
                }

                // 判斷當前章節是否有下一章, 播放下一章
                val item = screen.pagerAdapter.itemAt(currentIndex)
                // Other item types have no chapter link and fall through to the fallback.
                if (item is VideoEntryItem) {
                    val chapter = item.chapter.nextChapter

                    if (chapter != null) {
                        // Passes -1 as episodeId, which play forwards as bookId to
                        // ChapterItemMapper.
                        VideoPlayerViewModel.play(screen.viewModel, chapter.id, -1)
                        return
                    }
                }

                // 歸零
                if (screen.viewModel.currentIndex == 0) {
                    (screen.player as b8.d_2?)?.c0(0L)
                    (screen.player as b8.d_2?)?.h()
                } else {
                    // A non-zero currentIndex reopens the player with that index as videoId and
                    // episode "0".
                    val args = VideoPlayerScreenArgs(
                        videoId = screen.viewModel.currentIndex.toString(), episodeId = "0")

                    zb.d_2.c(screen).m(R.id.action_to_videoPlayerScreen, args.toBundle(), a0.l_2.l(PlayerNavOptions))
                }
            }
        }
    }

    override fun q() {
    }

    override fun n0(isPlaying: Boolean) {
        if (screen.isScreenInactive()) {
            return
        }

        contentView.hashCode()

        // Keeps the screen awake only while playing; pausing releases it.
        contentView.keepScreenOn = isPlaying
        if (isPlaying) {
            screen.mBinding.videoLoading.visibility = View.GONE
            contentView.visibility = View.VISIBLE
            posterImage.visibility = View.GONE
            bubbleImage.visibility = View.GONE

            // start_play is logged at most once per start state, because second becomes true after
            // logging.
            if (!screen.playStartState.second) {
                val item = screen.pagerAdapter.itemAt(screen.mBinding.viewPager.currentItem)
                if (item is VideoEntryItem) {
                    if (
                        screen.playStartState.first == item.chapter.id
                    ) {
                        // Logged only when the visible chapter's id equals the id stored in
                        // playStartState.first.
                        AppUtils.logEvent("start_play", mapOf(
                            "book_id" to screen.mBookId,
                            "chapter_code" to item.chapter.chapterCode.toString()))
                        // Keeps the chapter id and marks it as logged, so later play toggles do
                        // not log again.
                        screen.playStartState = screen.playStartState.first to true
                    }
                }
            }
        }
    }

    override fun i0(width: Int, height: Int) {
    }

    override fun V(volume: Int, muted: Boolean) {
    }

    override fun O(mediaItem: o0_2?, reason: Int) {
    }

    override fun Q(isLoading: Boolean) {
    }

    override fun X(error: z0_2?) {
    }

    override fun d(repeatMode: Int) {
    }

    override fun J(enabled: Boolean) {
    }

    override fun i() {
    }

    override fun F(canAdvance: Boolean) {
    }

    override fun o(cueGroup: b9.c_2?) {
    }

    override fun K(playbackParameters: b1_2?) {
    }

    override fun Y(reason: Int) {
    }

    override fun Z(timeline: p1_2?, reason: Int) {
    }

    override fun e0(tracks: q1_2?) {
    }

    override fun c0(parameters: l9.m_2?) {
    }

    override fun t(cues: List<*>?) {
    }

    override fun W(playWhenReady: Boolean, playbackState: Int) {
    }

    override fun R(deviceInfo: b8.m_2?) {
    }

    override fun I(commands: c1_2.a_2?) {
    }

    override fun m(metadata: Metadata?) {
    }

    override fun d0(playWhenReady: Boolean, reason: Int) {
    }

    override fun G(events: c1_2.b_2?) {
    }

    override fun U(mediaMetadata: p0_2?) {
    }

    override fun m0(oldPosition: c1_2.d_2?, newPosition: c1_2.d_2?, reason: Int) {
    }

    override fun c(videoSize: p9.p_2?) {
    }
}
