/*
 * Handles three more of the video screen's streams, chosen by kind. Kind 0 takes a product
 * Resource: on success it appends each product id to the screen's selected ids and shows the
 * products with the current channels. Kind 1 takes a share-unlock Resource: success replays the
 * last chapter and turns sharing off, failure shows a formatted error. Any other kind takes a
 * chapter id and a Boolean after a vote: it toggles that chapter's like count and flag in the
 * adapter and shows a vote or cancel toast.
 */
package app.listeners;

import android.content.Context;

import mappers.ModelMappers;

import kotlin.collections.CollectionsKt;

import kotlin.NoWhenBranchMatchedException;
import com.lorsania.app.R;
import com.lorsania.app.fragments.video.VideoPlayerScreen;

import errors.ErrorMessageFormatter;

import items.ChapterItem;
import items.VideoEntryItem;
import items.VideoItem;

import java.util.ArrayList;
import java.util.List;

import app.model.ChapterDetail;
import app.model.ShareUnlockMessage;

import app.payment2.ProductSku;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import resource.Resource;
import resource.ResourceStatus;

import kotlin.Pair;

import utils.ListUtils;

public final class VoteResultConsumer implements Consumer<Object> {

    public final VideoPlayerScreen screen;
    public final int kind;

    public VoteResultConsumer(VideoPlayerScreen videoPlayerScreen, int type) {
        this.screen = videoPlayerScreen;
        this.kind = type;
    }

    @Override
    public final void accept(Object types) {
        switch (this.kind) {
            case 0:
                VideoPlayerScreen videoPlayerScreen = this.screen;
                Resource resource = (Resource) types;
                int defaultIndex = VideoPlayerScreen.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(videoPlayerScreen, "this$0");
                // Loading, Failure and other statuses are ignored, as is a Success without data.
                if (Intrinsics.areEqual(resource.status, ResourceStatus.Success.INSTANCE)) {
                    List list = (List) resource.data;
                    if (list != null) {
                        List selectedIds = videoPlayerScreen.getSelectedIds();
                        Iterable products = (Iterable) resource.data;
                        // The initial capacity is the product count when data is a Collection, or
                        // 10 otherwise.
                        ArrayList ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(products, 10));
                        for (ProductSku productSku : (Iterable<ProductSku>) products) {
                            ids.add(productSku.getProduct().getId());
                        }
                        // The new ids are added to the selected ids list; nothing here clears it
                        // first, so earlier ids stay.
                        selectedIds.addAll(ids);
                        videoPlayerScreen.getPaymentLayout().showProducts(videoPlayerScreen.channels, list);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                VideoPlayerScreen videoPlayerScreen2 = this.screen;
                Resource resource2 = (Resource) types;
                int defaultIndex2 = VideoPlayerScreen.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(videoPlayerScreen2, "this$0");
                Intrinsics.checkNotNullExpressionValue(resource2, "it");
                ResourceStatus commandState = resource2.status;
                if (commandState instanceof ResourceStatus.Success) {
                    ShareUnlockMessage shareUnlockMessage = (ShareUnlockMessage) resource2.data;
                    if (shareUnlockMessage != null) {
                        // Mask 24 leaves the last two flags at their defaults
                        VideoPlayerViewModel.Companion.play(videoPlayerScreen2.getPlayerViewModel(), Integer.parseInt(videoPlayerScreen2.lastChapterId), 0, true, false, false);
                        videoPlayerScreen2.lastChapterId = "0";
                        // Sharing is switched off after one successful unlock, and lastChapterId
                        // goes back to "0" first.
                        videoPlayerScreen2.getPaymentLayout().setShareEnabled(false);
                        return;
                    }
                    return;
                } else if (commandState instanceof ResourceStatus.Failure) {
                    Context requireContext = videoPlayerScreen2.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                    ResourceStatus.Failure failure = (ResourceStatus.Failure) resource2.status;
                    // Formatting uses the Failure's code and message; the player is not touched on
                    // failure.
                    ListUtils.showToast(videoPlayerScreen2.requireContext(), ErrorMessageFormatter.format(requireContext, failure.code, failure.message));
                    return;
                } else {
                    return;
                }
            default:
                VideoPlayerScreen videoPlayerScreen3 = this.screen;
                Pair pair = (Pair) types;
                int defaultIndex3 = VideoPlayerScreen.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(videoPlayerScreen3, "this$0");
                VideoListAdapter adapter = videoPlayerScreen3.getVideoAdapter();
                // The pair holds the chapter id first and a Boolean second; the Boolean picks the
                // toast below.
                int intValue = ((Number) pair.getFirst()).intValue();
                // The adapter's video list is searched for the first item that matches the
                // predicate built from the id; a negative result means no row matched and the
                // counts are left alone.
                int position = ModelMappers.indexOfFirst(adapter.videos, new ChapterIndexPredicate(intValue));
                if (position >= 0) {
                    VideoItem videoItem = adapter.videos.get(position);
                    ChapterDetail chapterDetail;
                    if (videoItem instanceof VideoEntryItem) {
                        chapterDetail = ((VideoEntryItem) videoItem).chapter;
                    } else {
                        if (!(videoItem instanceof ChapterItem)) {
                            // Items in the list must be VideoEntryItem or ChapterItem; any other
                            // type throws NoWhenBranchMatchedException.
                            throw new NoWhenBranchMatchedException();
                        }
                        chapterDetail = ((ChapterItem) videoItem).chapter;
                    }
                    // The like is toggled: a userLike of 0 moves likeNum from 10 to 11 and sets it
                    // to 1; any other userLike moves 10 to 9 and sets it to 0.
                    if (chapterDetail.getUserLike() == 0) {
                        chapterDetail.setLikeNum(chapterDetail.getLikeNum() + 1);
                        chapterDetail.setUserLike(1);
                    } else {
                        chapterDetail.setLikeNum(chapterDetail.getLikeNum() - 1);
                        chapterDetail.setUserLike(0);
                    }
                    // Payload 1 lets the row update its like display without a full rebind.
                    adapter.notifyItemChanged(position, 1);
                }
                // The toast is shown even when no row matched: true gives the cancel-vote text,
                // false the vote text.
                if (((Boolean) pair.getSecond()).booleanValue()) {
                    String string = videoPlayerScreen3.getString(R.string.cancel_vote_success_toast);
                    ListUtils.showToast(videoPlayerScreen3.requireContext(), string);
                    return;
                }
                String string2 = videoPlayerScreen3.getString(R.string.vote_success_toast);
                ListUtils.showToast(videoPlayerScreen3.requireContext(), string2);
                return;
        }
    }
}
