/*
 * Handles three more of the video screen's streams, chosen by kind. Kind 0 replaces the screen's
 * payment channels and picks the first one's code as current. Kind 1 applies a VIP state to the
 * payment layout and, while that layout is attached, replays the last chapter through the player
 * view model. Any other kind takes a pair of a success flag and a code after adding to the
 * library: it marks library rows hidden once and shows a toast for codes 1 and 3.
 */
package app.listeners;

import com.lorsania.app.R;
import com.lorsania.app.fragments.video.VideoPlayerScreen;

import java.util.List;

import app.model.PaymentChannel;
import app.model.UserVipOwner;

import prefs.AppPrefs;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

import utils.ListUtils;

public final class PlaylistConsumer implements Consumer<Object> {

    public final VideoPlayerScreen screen;
    public final int kind;

    public PlaylistConsumer(VideoPlayerScreen videoPlayerScreen, int type) {
        this.screen = videoPlayerScreen;
        this.kind = type;
    }

    @Override
    public final void accept(Object types) {
        switch (this.kind) {
            case 0:
                VideoPlayerScreen videoPlayerScreen = this.screen;
                List list = (List) types;
                int defaultIndex = VideoPlayerScreen.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(videoPlayerScreen, "this$0");
                Intrinsics.checkNotNullExpressionValue(list, "it");
                // An empty list leaves the old channels and current channel id untouched.
                if (!list.isEmpty()) {
                    videoPlayerScreen.currentChannelId = ((PaymentChannel) list.get(0)).getChannelCode();
                    // Clearing before addAll replaces the channel list rather than adding to it,
                    // so a second emission of two channels leaves two, not four.
                    videoPlayerScreen.channels.clear();
                    videoPlayerScreen.channels.addAll(list);
                    return;
                }
                return;
            case 1:
                VideoPlayerScreen videoPlayerScreen2 = this.screen;
                UserVipOwner userVipOwner = (UserVipOwner) types;
                int defaultIndex2 = VideoPlayerScreen.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(videoPlayerScreen2, "this$0");
                // The layout receives the inverse of opening.
                videoPlayerScreen2.getPaymentLayout().setVipState(!userVipOwner.getOpening());
                // The current chapter is replayed only while the payment layout is attached.
                // lastChapterId must parse as an int, or parseInt throws.
                if (videoPlayerScreen2.getPaymentLayout().getParent() != null) {
                    // Mask 24 leaves the last two flags at their defaults
                    VideoPlayerViewModel.Companion.play(videoPlayerScreen2.getPlayerViewModel(), Integer.parseInt(videoPlayerScreen2.lastChapterId), 0, false, false, false);
                    // After the replay lastChapterId becomes "0", so a later replay on this path
                    // uses chapter 0 unless another handler sets the id again.
                    videoPlayerScreen2.lastChapterId = "0";
                    return;
                }
                return;
            default:
                VideoPlayerScreen videoPlayerScreen3 = this.screen;
                Pair pair = (Pair) types;
                int defaultIndex3 = VideoPlayerScreen.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(videoPlayerScreen3, "this$0");
                // The pair holds a Boolean flag first and a Number code second. A false flag ends
                // the handler with nothing changed.
                boolean booleanValue = ((Boolean) pair.getFirst()).booleanValue();
                if (booleanValue) {
                    VideoListAdapter adapter = videoPlayerScreen3.getVideoAdapter();
                    // The flag is set and rows are notified with payload 0 only on the first
                    // change; later successes skip the rebind.
                    if (!adapter.libraryHidden) {
                        adapter.libraryHidden = true;
                        adapter.notifyItemRangeChanged(0, adapter.getItemCount(), 0);
                    }
                    int intValue = ((Number) pair.getSecond()).intValue();
                    // Code 1 shows the success toast and records markShown in AppPrefs; code 3
                    // shows only the toast; any other code adds no feedback.
                    if (intValue == 1) {
                        String string = videoPlayerScreen3.getString(R.string.video_add_to_lib_success);
                        ListUtils.showToast(videoPlayerScreen3.requireContext(), string);
                        AppPrefs.getInstance(videoPlayerScreen3).markShown();
                        return;
                    } else if (intValue == 3) {
                        String string2 = videoPlayerScreen3.getString(R.string.video_add_to_lib_success);
                        ListUtils.showToast(videoPlayerScreen3.requireContext(), string2);
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
        }
    }
}
