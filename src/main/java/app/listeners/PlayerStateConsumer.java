/*
 * Routes three of the video screen's streams, chosen by kind, into screen state. Kind 0 takes the
 * channel lookup Resource: it shows or dismisses the progress dialog and, on success, sets the
 * current channel id, the layout's channel name and the matching PaymentChannel. Kind 1 turns a
 * Boolean into the payment layout's share switch. Any other kind stores a Book on the video
 * adapter and asks every row to rebind.
 */
package app.listeners;

import com.lorsania.app.fragments.video.PaymentLayout;
import com.lorsania.app.fragments.video.VideoPlayerScreen;

import java.util.Iterator;
import java.util.Objects;

import loading.LoadingDialog;

import app.model.Book;
import app.model.PaymentChannel;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import resource.Resource;
import resource.ResourceStatus;

import kotlin.Pair;

public final class PlayerStateConsumer implements Consumer<Object> {

    public final VideoPlayerScreen screen;
    public final int kind;

    public PlayerStateConsumer(VideoPlayerScreen screen, int type) {
        this.screen = screen;
        this.kind = type;
    }

    @Override
    public final void accept(Object types) {
        // kind selects which of the screen's streams this consumer handles
        switch (this.kind) {
            case 0:
                VideoPlayerScreen videoPlayerScreen = this.screen;
                Resource resource = (Resource) types;
                int defaultIndex = VideoPlayerScreen.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(videoPlayerScreen, "this$0");
                // Only Loading shows the progress dialog; Success, Failure and every other status
                // dismiss it.
                if (Intrinsics.areEqual(resource.status, ResourceStatus.Loading.INSTANCE)) {
                    videoPlayerScreen.getProgressDialog().show();
                } else {
                    videoPlayerScreen.getProgressDialog().dismiss();
                }
                if (Intrinsics.areEqual(resource.status, ResourceStatus.Success.INSTANCE)) {
                    // The pair holds the channel id first and the channel name second. A null pair
                    // leaves the current id, name and channel as they were.
                    Pair pair = (Pair) resource.data;
                    if (pair != null) {
                        videoPlayerScreen.currentChannelId = (String) pair.getFirst();
                        videoPlayerScreen.getPaymentLayout().setCurrentChannel((String) pair.getSecond());
                        // The first channel whose name equals the pair's second value becomes
                        // current. If none matches, currentChannel is set to null while the id and
                        // layout name keep the new values.
                        Iterator iterator = videoPlayerScreen.channels.iterator();
                        while (true) {
                            if (iterator.hasNext()) {
                                PaymentChannel next = (PaymentChannel) iterator.next();
                                if (Intrinsics.areEqual(next.getChannelName(), pair.getSecond())) {
                                    videoPlayerScreen.currentChannel = next;
                                    return;
                                }
                            } else {
                                videoPlayerScreen.currentChannel = null;
                                return;
                            }
                        }
                    }
                }
                return;
            case 1:
                VideoPlayerScreen videoPlayerScreen2 = this.screen;
                Boolean bool = (Boolean) types;
                int defaultIndex2 = VideoPlayerScreen.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(videoPlayerScreen2, "this$0");
                PaymentLayout paymentLayout = videoPlayerScreen2.getPaymentLayout();
                Intrinsics.checkNotNullExpressionValue(bool, "it");
                // Unboxing throws NullPointerException if the stream emits a null Boolean.
                paymentLayout.setShareEnabled(bool.booleanValue());
                return;
            default:
                VideoPlayerScreen videoPlayerScreen3 = this.screen;
                Book book = (Book) types;
                int defaultIndex3 = VideoPlayerScreen.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(videoPlayerScreen3, "this$0");
                VideoListAdapter adapter = videoPlayerScreen3.getVideoAdapter();
                Intrinsics.checkNotNullExpressionValue(book, "it");
                Objects.requireNonNull(adapter);
                // The book replaces the adapter's album, and every row from 0 to getItemCount() is
                // notified with payload 2 so rows can update in place instead of rebinding fully.
                adapter.album = book;
                adapter.notifyItemRangeChanged(0, adapter.getItemCount(), 2);
                return;
        }
    }
}
