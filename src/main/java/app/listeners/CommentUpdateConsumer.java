/*
 * Turns values emitted to the video player screen into screen actions; kind picks which one. With
 * kind 0 it takes a list of payment orders, shows a non-cancellable loading dialog, raises the
 * screen's shared counter once for each order and pushes a CompleteOrder for each onto the payment
 * view model's pay state. With any other kind it takes a video item, and the item's action decides
 * whether it is appended, inserted at the top or swapped in for the current chapter. The counter
 * is later counted down by PurchaseResultConsumer, which closes the dialog.
 */
package app.listeners;

import android.view.View;

import app.binding.PlayerPageBinding;

import app.payment.PaymentViewModel;

import com.lorsania.app.R;
import com.lorsania.app.fragments.video.VideoPlayerScreen;

import loading.LoadingDialog;

import items.ChapterItem;
import items.VideoEntryItem;
import items.VideoItem;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import app.model.PaymentOrder;
import app.model.VideoInfo;
import app.model.VideoUrl;

import app.payment2.CompleteOrder;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import utils.ListUtils;

import androidx.viewbinding.ViewBinding;

public final class CommentUpdateConsumer implements Consumer<Object> {

    /**
     * 0 selects the pending-order handler; every other value selects the video item handler, so
     * the emitted object must match the chosen branch or the cast throws ClassCastException.
     */
    public final int kind;
    public final VideoPlayerScreen screen;

    public CommentUpdateConsumer(VideoPlayerScreen videoPlayerScreen, int type) {
        this.screen = videoPlayerScreen;
        this.kind = type;
    }

    @Override
    public final void accept(Object types) {
        switch (this.kind) {
            case 0:
                VideoPlayerScreen videoPlayerScreen = this.screen;
                // The list elements are cast to PaymentOrder one at a time inside the loop, so a
                // wrong element type fails only when it is reached.
                List list = (List) types;
                int defaultIndex = VideoPlayerScreen.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(videoPlayerScreen, "this$0");
                Intrinsics.checkNotNullExpressionValue(list, "it");
                // An empty list does nothing: the dialog stays hidden and counter is
                // unchanged.
                if (!list.isEmpty()) {
                    LoadingDialog loadingDialog = videoPlayerScreen.getLoadingDialog();
                    String string = videoPlayerScreen.getString(R.string.dialog_text_finish_purchase);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.dialog_text_finish_purchase)");
                    Objects.requireNonNull(loadingDialog);
                    loadingDialog.setMessage(string);
                    // Tapping outside cannot close the dialog. It closes when
                    // PurchaseResultConsumer counts the counter down to zero.
                    videoPlayerScreen.getLoadingDialog().setCanceledOnTouchOutside(false);
                    videoPlayerScreen.getLoadingDialog().show();
                    // Each order raises the counter before its CompleteOrder is emitted, so a
                    // result that reports straight away still finds its own order counted. With
                    // three orders the counter rises by three before any of them can bring it back
                    // to zero.
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        PaymentOrder paymentOrder = (PaymentOrder) it.next();
                        videoPlayerScreen.counter.getAndIncrement();
                        String orderChannel = paymentOrder.getChannel();
                        PaymentViewModel paymentViewModel = videoPlayerScreen.getPaymentViewModel();
                        String packageName = videoPlayerScreen.requireContext().getPackageName();
                        Intrinsics.checkNotNullExpressionValue(packageName, "requireContext().packageName");
                        String skuId = paymentOrder.getSkuId();
                        String remark = paymentOrder.getRemark();
                        String orderNo = paymentOrder.getId();
                        String channel = paymentOrder.getChannel();
                        // The request carries the app package name plus the order's sku, remark,
                        // id and channel, in that order.
                        CompleteOrder completeOrder = new CompleteOrder(packageName, skuId, remark, orderNo, channel);
                        Objects.requireNonNull(paymentViewModel);
                        // Emitting on the pay state stream is what starts completion; the outcome
                        // comes back later as a Resource handled by PurchaseResultConsumer.
                        paymentViewModel.getPayState().onNext(completeOrder);
                    }
                    return;
                }
                return;
            default:
                VideoPlayerScreen videoPlayerScreen2 = this.screen;
                // Only VideoEntryItem and ChapterItem are handled below; any other VideoItem falls
                // through and nothing happens.
                VideoItem videoItem = (VideoItem) types;
                int defaultIndex2 = VideoPlayerScreen.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(videoPlayerScreen2, "this$0");
                Intrinsics.checkNotNullExpressionValue(videoItem, "it");
                if (videoItem instanceof VideoEntryItem) {
                    VideoEntryItem videoEntryItem = (VideoEntryItem) videoItem;
                    Objects.toString(videoEntryItem.chapter.getVideoInfo());
                    // Action -1 appends the item and starts playback, 1 inserts it at the top of
                    // the list, and 0 replaces the current video. Any other value is ignored.
                    int action = videoEntryItem.action;
                    if (action == -1) {
                        videoPlayerScreen2.getVideoAdapter().addVideo(videoItem);
                        VideoInfo videoInfo = videoEntryItem.chapter.getVideoInfo();
                        VideoUrl videoUrl;
                        String defaultUrl;
                        // A missing video info, video URL or default URL all fall back to an empty
                        // string, so preparePlayer is always given a non-null string.
                        if (videoInfo == null || (videoUrl = videoInfo.getVideoUrl()) == null || (defaultUrl = videoUrl.getDefault()) == null) {
                            defaultUrl = "";
                        }
                        videoPlayerScreen2.preparePlayer(defaultUrl);

                    } else if (action != 0) {
                        if (action == 1) {
                            VideoListAdapter adapter = videoPlayerScreen2.getVideoAdapter();
                            Objects.requireNonNull(adapter);
                            // Inserting at index 0 and then sending notifyItemInserted(0) keeps
                            // the adapter's list and the RecyclerView in step; positions of the
                            // existing rows shift down by one.
                            adapter.videos.add(0, videoItem);
                            adapter.notifyItemInserted(0);
                        }
                    } else if (!Intrinsics.areEqual(videoPlayerScreen2.lastChapterId, videoEntryItem.chapterId)) {
                        // The old player is released before the adapter swaps the item, so two
                        // players never run at once, and the loading overlay stays visible until
                        // playback takes over.
                        videoPlayerScreen2.releasePlayer();
                        ViewBinding viewBinding = videoPlayerScreen2.getBinding();
                        Intrinsics.checkNotNull(viewBinding);
                        View view = ((PlayerPageBinding) viewBinding).videoLoading;
                        Intrinsics.checkNotNullExpressionValue(view, "mBinding.videoLoading");
                        view.setVisibility(View.VISIBLE);
                        videoPlayerScreen2.getVideoAdapter().replaceVideo(videoItem, videoEntryItem.scroll);

                        // With scroll set, showChapter gets the pager's current position after
                        // replaceVideo has run.
                        if (videoEntryItem.scroll) {
                            ViewBinding viewBinding2 = videoPlayerScreen2.getBinding();
                            Intrinsics.checkNotNull(viewBinding2);
                            videoPlayerScreen2.showChapter(videoItem, ((PlayerPageBinding) viewBinding2).videoViewPage.getCurrentItem());
                        }
                        // The unlock-success toast appears only for entries flagged as unlocked,
                        // and only on the replace path.
                        if (videoEntryItem.unlocked) {
                            String string2 = videoPlayerScreen2.getString(R.string.video_unlock_success);
                            ListUtils.showToast(videoPlayerScreen2.requireContext(), string2);
                        }
                    }
                } else if (videoItem instanceof ChapterItem) {
                    ChapterItem chapterItem = (ChapterItem) videoItem;
                    Objects.toString(chapterItem.chapter);
                    int action = chapterItem.action;
                    if (action == -1) {
                        videoPlayerScreen2.getVideoAdapter().addVideo(videoItem);
                    } else if (action != 0) {
                        if (action == 1) {
                            VideoListAdapter adapter2 = videoPlayerScreen2.getVideoAdapter();
                            Objects.requireNonNull(adapter2);
                            adapter2.videos.add(0, videoItem);
                            adapter2.notifyItemInserted(0);
                        }
                    } else if (!Intrinsics.areEqual(videoPlayerScreen2.lastChapterId, chapterItem.chapterId)) {
                        videoPlayerScreen2.releasePlayer();
                        videoPlayerScreen2.getVideoAdapter().replaceVideo(videoItem, chapterItem.scroll);
                        if (chapterItem.scroll) {
                            ViewBinding viewBinding3 = videoPlayerScreen2.getBinding();
                            Intrinsics.checkNotNull(viewBinding3);
                            PlayerPageBinding playerPageBinding = (PlayerPageBinding) viewBinding3;
                            videoPlayerScreen2.showChapter(videoItem, playerPageBinding.videoViewPage.getCurrentItem());
                        }
                    }
                }
                return;
        }
    }
}
