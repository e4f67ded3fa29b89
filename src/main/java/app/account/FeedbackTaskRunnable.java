/*
 * Runs one of two deferred actions, chosen by kind. Kind 0 sets report_ad_convert to false through
 * the user preference repository's cache. Any other kind gathers a feedback form's trimmed text,
 * reply target, type and attached images and uploads them through the feedback view model's
 * repository. Images are re-encoded as JPEG under a size limit first. Upload errors are turned
 * into a value before the result reaches the view model, and the subscription is kept in the view
 * model's disposables.
 */
package app.account;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import group.video.common.ui.feedback.submit.SubmitFeedBackFragment;
import group.video.common.ui.feedback.submit.SubmitFeedBackImgAdapter;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Objects;

import app.binding.FeedBackBinding;
import feedback.FeedbackErrorMapper;
import feedback.FeedbackViewModel;
import io.reactivex.Single;
import kotlin.collections.CollectionsKt;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import kotlin.text.StringsKt;
import app.store2.CallbackDispatcher;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBinding;

/**
 * One task type for two targets, chosen by kind. Kind 0 clears a cache flag of the session's flag store;
 * any other kind submits feedback from a SubmitFeedBackFragment.
 */
public final class FeedbackTaskRunnable implements Action {
    /**
     * kind picks the branch in run(), and target must match it: a UserPreferenceRepository for
     * kind 0, a SubmitFeedBackFragment otherwise. A mismatch fails on the cast.
     */
    public final int kind;
    public final Object target;

    public FeedbackTaskRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * FileNotFoundException is declared because opening an image URI through the content resolver
     * can throw it, and that ends the whole submission.
     */
    @SuppressWarnings("unchecked")
    @Override
    public final void run() throws FileNotFoundException {
        switch (this.kind) {
            case 0: {
                UserPreferenceRepository this$0 = (UserPreferenceRepository) this.target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.getContainer().cache.putBoolean("report_ad_convert", false);
                return;
            }
            default: {
                SubmitFeedBackFragment this$02 = (SubmitFeedBackFragment) this.target;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                FeedbackViewModel viewModel = this$02.getFeedbackViewModel();
                ViewBinding viewBinding = this$02.getBinding();
                Intrinsics.checkNotNull(viewBinding);
                String content = StringsKt.trim((CharSequence) String.valueOf(((FeedBackBinding) viewBinding).editInput.getText())).toString();
                // Outside reply mode the reply target is sent as 0.
                int replyTarget = this$02.isReply() ? this$02.getReplyTarget() : 0;
                int feedBackType = this$02.getFeedBackType();
                Intrinsics.checkNotNullExpressionValue(Build.VERSION.RELEASE, "RELEASE");
                Iterable data = this$02.getImgAdapter().getData();
                Intrinsics.checkNotNullExpressionValue(data, "imgAdapter.data");
                ArrayList images = new ArrayList<>();
                // Only ImgItem entries are kept, so any other adapter entry is skipped.
                for (Object o : data) {
                    if (o instanceof SubmitFeedBackImgAdapter.ImgItem) {
                        images.add(o);
                    }
                }
                ArrayList imageBytes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(images, 10));
                for (SubmitFeedBackImgAdapter.ImgItem item : (ArrayList<SubmitFeedBackImgAdapter.ImgItem>) images) {
                    Bitmap bitmap = BitmapFactory.decodeStream(this$02.requireContext().getContentResolver()
                            .openInputStream(item.getUri()));
                    byte[] bytes;
                    // A stream that decodes to no bitmap yields an empty byte array. The byte list
                    // therefore keeps one entry per image item, in the same order.
                    if (bitmap != null) {
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        int quality = 90;
                        // Compression starts at quality 90. Integer division makes the limit
                        // coarse: 51,200 bytes gives 50 and passes, while 52,224 bytes and up give
                        // 51 and are recompressed.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
                        // Lower the JPEG quality in steps of 10 until the image fits in 50 KB
                        while (stream.toByteArray().length / 1024 > 50) {
                            stream.reset();
                            // Each round resets the buffer and drops 10 points, going 80, 70 and
                            // so on down to 20. At 10 it compresses one last time and stops,
                            // keeping that result even if it is still over the limit.
                            quality -= 10;
                            if (quality <= 10) {
                                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
                                break;
                            }
                            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
                        }
                        bytes = stream.toByteArray();
                    } else {
                        bytes = new byte[0];
                    }
                    imageBytes.add(bytes);
                }
                Objects.requireNonNull(viewModel);
                Intrinsics.checkNotNullParameter(content, "content");
                // The repository's feedback upload (UserRepositoryImpl.searchBooks builds the multipart).
                Single request = viewModel.repository.searchBooks(content, replyTarget, feedBackType, imageBytes);
                FeedbackErrorMapper errorMapper = FeedbackErrorMapper.INSTANCE;
                Objects.requireNonNull(request);
                // FeedbackErrorMapper turns a failure into a normal value, so the success hook
                // below receives a value when the upload fails as well.
                Single withFallback = request.onErrorReturn(errorMapper);
                // store2 CallbackDispatcher kind 2 hands the message to the view model.
                CallbackDispatcher consumer = new CallbackDispatcher(viewModel, 2);
                Disposable disposable = withFallback.doOnSuccess(consumer).subscribe();
                // The subscription is stored in the view model's disposables, not held here.
                viewModel.getDisposables().add(disposable);
                return;
            }
        }
    }
}
