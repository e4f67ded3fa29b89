/*
 * Hides an unread badge in the notification header when an opened screen returns. The result's
 * "type" extra picks which badge: 1 is system, 3 comment, 4 follow and 5 writer. A result with no
 * data, or any other type, changes nothing.
 */
package app.notification;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import group.video.common.ui.message.NotificationFragment;

import app.binding.MessageListBinding;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationResultCallback implements ActivityResultCallback<ActivityResult> {
    public final NotificationFragment fragment;

    @Override
    public final void onActivityResult(ActivityResult obj) {
        NotificationFragment fragment = this.fragment;
        ActivityResult it = obj;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // A result returned without an Intent is ignored.
        Intent data = it.getData();
        if (data != null) {
            // A missing "type" extra reads as 2, which matches no branch, so such a result hides
            // nothing.
            int intExtra = data.getIntExtra("type", 2);
            // Type 1 falls to the outer else, and type 3 to the inner else; 4 and 5 are tested
            // inside.
            if (intExtra != 1) {
                if (intExtra != 3) {
                    // Example: type 4 hides only the follow badge and leaves the others as they
                    // are.
                    if (intExtra == 4) {
                        ViewBinding viewBinding = fragment.getBinding();
                        Intrinsics.checkNotNull(viewBinding);
                        MessageListBinding mBinding = ((MessageListBinding) viewBinding);
                        View tvFollowUnread = mBinding.header.tvFollowUnread;
                        Intrinsics.checkNotNullExpressionValue(tvFollowUnread, "mBinding.header.tvFollowUnread");
                        tvFollowUnread.setVisibility(View.GONE);
                    } else if (intExtra == 5) {
                        ViewBinding viewBinding2 = fragment.getBinding();
                        Intrinsics.checkNotNull(viewBinding2);
                        MessageListBinding mBinding2 = (MessageListBinding) viewBinding2;
                        View tvWriterUnread = mBinding2.header.tvWriterUnread;
                        Intrinsics.checkNotNullExpressionValue(tvWriterUnread, "mBinding.header.tvWriterUnread");
                        tvWriterUnread.setVisibility(View.GONE);
                    }
                } else {
                    // Type 3 hides the comment badge.
                    ViewBinding viewBinding3 = fragment.getBinding();
                    Intrinsics.checkNotNull(viewBinding3);
                    MessageListBinding mBinding3 = (MessageListBinding) viewBinding3;
                    View tvCommentUnread = mBinding3.header.tvCommentUnread;
                    Intrinsics.checkNotNullExpressionValue(tvCommentUnread, "mBinding.header.tvCommentUnread");
                    tvCommentUnread.setVisibility(View.GONE);
                }
            } else {
                // Type 1 hides the system badge.
                ViewBinding viewBinding4 = fragment.getBinding();
                Intrinsics.checkNotNull(viewBinding4);
                MessageListBinding mBinding4 = (MessageListBinding) viewBinding4;
                View tvSystemUnread = mBinding4.header.tvSystemUnread;
                Intrinsics.checkNotNullExpressionValue(tvSystemUnread, "mBinding.header.tvSystemUnread");
                tvSystemUnread.setVisibility(View.GONE);
            }
        }
    }

    public NotificationResultCallback(NotificationFragment fragment) {
        this.fragment = fragment;
    }
}
