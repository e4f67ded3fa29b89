/*
 * Handles a pull-to-refresh on the notification list. In edit mode it turns off the spinner that
 * the gesture started and returns; otherwise it asks the fragment's view model to reload.
 */
package app.notification;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import group.video.common.ui.message.NotificationFragment;

import app.binding.MessageListBinding;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final NotificationFragment fragment;

    @Override
    public final void onRefresh() {
        NotificationFragment this$0 = this.fragment;
        int i = NotificationFragment.INIT_TOKEN;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Pull-to-refresh is ignored while the list is in edit mode.
        if (this$0.isEditMode()) {
            ViewBinding viewBinding = this$0.getBinding();
            Intrinsics.checkNotNull(viewBinding);
            MessageListBinding mBinding = (MessageListBinding) viewBinding;
            // The swipe has already switched the spinner on, so without this call it would keep
            // showing while nothing loads.
            mBinding.messageListRefresh.setRefreshing(false);
            return;
        }
        this$0.getViewModel().reload();
    }

    public NotificationRefreshListener(NotificationFragment fragment) {
        this.fragment = fragment;
    }
}
