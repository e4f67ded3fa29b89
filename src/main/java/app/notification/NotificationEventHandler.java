/*
 * Handles two kinds of event for a NotificationFragment. As an Rx consumer it receives paged
 * message Resources: it removes messages whose ids are already recorded, records the new ids and
 * adds the new messages to the controller. It also marks the list as ended or failed on the
 * matching statuses. As a toolbar listener it enters edit mode, or confirms deletion of the
 * selected items through a dialog. Each late-initialised fragment property is checked first, and
 * an unset one throws UninitializedPropertyAccessException.
 */
package app.notification;

import errors.ErrorMessageFormatter;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import com.lorsania.app.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import group.video.common.ui.home.model_helpers.LoadMoreRecyclerViewScrollListener;
import group.video.common.ui.message.NotificationController;
import group.video.common.ui.message.NotificationFragment;
import group.video.common.widgets.DefaultStateHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

import app.model.MessageData;
import app.model.NewMessage;

import app.binding.MessageListBinding;

import ui.dialog.NormalDialog;

import resource.Resource;
import resource.ResourceStatus;


import utils.ListUtils;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBinding;

import io.reactivex.functions.Consumer;

public final class NotificationEventHandler implements Toolbar.OnMenuItemClickListener, Consumer<Object> {
    public final NotificationFragment fragment;

    /**
     * Handles one page result; statuses other than Success, Ended, Failure and Empty change
     * nothing beyond clearing the load-more flag.
     */
    @Override
    public final void accept(Object o) {
        NotificationFragment this$0 = this.fragment;
        Resource in = (Resource) o;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullExpressionValue(in, "it");
        LoadMoreRecyclerViewScrollListener loadMoreRecyclerViewScrollListener = this$0.scrollListener;
        if (loadMoreRecyclerViewScrollListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loadMoreListener");
            throw null;
        }
        // The load-more flag is cleared first on every result, so another page request can start
        // whatever the outcome.
        loadMoreRecyclerViewScrollListener.setIsLoadMore(false);
        ResourceStatus status = in.status;
        if (Intrinsics.areEqual(status, ResourceStatus.Success.INSTANCE)) {
            MessageData messageData = (MessageData) in.data;
            // A Success with null data stops here, after the flag reset only.
            if (messageData != null) {
                Iterable messages = messageData.getList();
                ArrayList list = new ArrayList();
                // Keep only messages whose ids have not been added yet.
                for (Object item : messages) {
                    NewMessage it2 = (NewMessage) item;
                    // The selected-id set persists across pages, so ids added from earlier pages
                    // also filter later ones.
                    Set selectedIds = this$0.getSelectedIds();
                    if (!selectedIds.contains(it2.getId())) {
                        list.add(item);
                    }
                }
                // A page holding only known ids is treated like the end of the list. Example:
                // known {1,2}, page [2,1] leaves the list empty, so no more data is requested.
                if (list.isEmpty()) {
                    DefaultStateHelper defaultStateHelper = this$0.primaryStateHelper;
                    if (defaultStateHelper == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                        throw null;
                    }
                    defaultStateHelper.showContent();
                    LoadMoreRecyclerViewScrollListener loadMoreRecyclerViewScrollListener2 = this$0.scrollListener;
                    if (loadMoreRecyclerViewScrollListener2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("loadMoreListener");
                        throw null;
                    }
                    loadMoreRecyclerViewScrollListener2.setHasMoreData(false);
                    NotificationController notificationController = this$0.notificationController;
                    if (notificationController == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("controller");
                        throw null;
                    }
                    notificationController.showLoadMoreEnded();
                    return;
                }
                // Example: known {1,2}, page [2,3,4] keeps [3,4]; the ids grow to {1,2,3,4} and
                // only [3,4] go to the controller.
                Set selectedIds2 = this$0.getSelectedIds();
                ArrayList arrayList = new ArrayList(list.size());
                Iterator it3 = list.iterator();
                while (it3.hasNext()) {
                    Object next = it3.next();
                    NewMessage it4 = (NewMessage) next;
                    arrayList.add(Integer.valueOf(it4.getId()));
                }
                // The new ids are recorded before the data is added, so a page that arrives later
                // cannot add the same messages again.
                selectedIds2.addAll(arrayList);
                NotificationController notificationController2 = this$0.notificationController;
                if (notificationController2 != null) {
                    notificationController2.addData(list);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("controller");
                    throw null;
                }
            }
        } else if (status instanceof ResourceStatus.Ended) {
            // Ended does the same three steps as an all-duplicate page: show content, stop further
            // loading and mark the footer ended.
            DefaultStateHelper defaultStateHelper2 = this$0.primaryStateHelper;
            if (defaultStateHelper2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                throw null;
            }
            defaultStateHelper2.showContent();
            LoadMoreRecyclerViewScrollListener loadMoreRecyclerViewScrollListener3 = this$0.scrollListener;
            if (loadMoreRecyclerViewScrollListener3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("loadMoreListener");
                throw null;
            }
            loadMoreRecyclerViewScrollListener3.setHasMoreData(false);
            NotificationController notificationController3 = this$0.notificationController;
            if (notificationController3 != null) {
                notificationController3.showLoadMoreEnded();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("controller");
                throw null;
            }
        } else if (status instanceof ResourceStatus.Failure) {
            // A failure shows a toast built from its code and message and marks the footer failed.
            // The has-more flag is left unchanged here.
            Context requireContext = this$0.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            ResourceStatus.Failure failure = (ResourceStatus.Failure) in.status;
            String f = ErrorMessageFormatter.format(requireContext, failure.code, failure.message);
            ListUtils.showToast(this$0.requireContext(), f);
            NotificationController notificationController4 = this$0.notificationController;
            if (notificationController4 != null) {
                notificationController4.showLoadMoreFailed();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("controller");
                throw null;
            }
        } else if (Intrinsics.areEqual(status, ResourceStatus.Empty.INSTANCE)) {
            // Empty only marks the footer ended; it neither switches the state helper nor clears
            // the has-more flag.
            NotificationController notificationController5 = this$0.notificationController;
            if (notificationController5 != null) {
                notificationController5.showLoadMoreEnded();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("controller");
                throw null;
            }
        }
    }

    /**
     * Always reports the click to the tracking helper and returns false, whichever item was
     * pressed.
     */
    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        NotificationFragment this$0 = this.fragment;
        int i = NotificationFragment.INIT_TOKEN;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        int itemId = item.getItemId();
        boolean z = true;
        // Entering edit mode swaps the navigation icon to a close icon and hides menu item 0 in
        // favour of item 1.
        if (itemId == R.id.notification_edit) {
            this$0.setEditMode(true);
            ViewBinding viewBinding = this$0.getBinding();
            Intrinsics.checkNotNull(viewBinding);
            MessageListBinding mBinding = (MessageListBinding) viewBinding;
            mBinding.toolbar.setNavigationIcon(R.drawable.ic_toolbar_close);
            mBinding.toolbar.getMenu().getItem(0).setVisible(false);
            mBinding.toolbar.getMenu().getItem(1).setVisible(true);
            // Pull-to-refresh is disabled during edit mode; NotificationRefreshListener also
            // checks edit mode for a refresh that still arrives.
            mBinding.messageListRefresh.setEnabled(false);
            // For message type 2 the header block is hidden while editing.
            if (this$0.getMessageType() == 2) {
                View view = mBinding.header.clHead;
                Intrinsics.checkNotNullExpressionValue(view, "mBinding.header.clHead");
                view.setVisibility(View.GONE);
            }
            NotificationController notificationController = this$0.notificationController;
            if (notificationController != null) {
                notificationController.enterEditMode();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("controller");
                throw null;
            }
        } else if (itemId == R.id.notification_delete) {
            NotificationController notificationController2 = this$0.notificationController;
            if (notificationController2 != null) {
                // With no selected items the delete item does nothing, so no empty confirmation
                // dialog is shown.
                if (notificationController2.getSelectedItems().isEmpty()) {
                    z = false;
                }
                if (z) {
                    String string = this$0.getString(R.string.notification_delete_dialog_title);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.notif…tion_delete_dialog_title)");
                    String string2 = this$0.getString(R.string.notification_delete_dialog_multi_desc);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.notif…delete_dialog_multi_desc)");
                    String string3 = this$0.getString(R.string.cancel);
                    String string4 = this$0.getString(R.string.notification_delete_dialog_delete);
                    // The dialog reads its texts from the argument keys dia_title, dia_desc,
                    // dia_negative and dia_positive.
                    NormalDialog normalDialog = new NormalDialog();
                    Bundle bundle = new Bundle();
                    bundle.putString("dia_title", string);
                    bundle.putString("dia_desc", string2);
                    bundle.putString("dia_negative", string3);
                    bundle.putString("dia_positive", string4);
                    normalDialog.setArguments(bundle);
                    // The deletion runs only when the user confirms the dialog, through
                    // DeleteSelectedItemsAction bound to this fragment.
                    normalDialog.setOnConfirmAction(new DeleteSelectedItemsAction(this$0));
                    FragmentManager childFragmentManager = this$0.getChildFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                    // Showing the dialog through the child fragment manager ties it to this
                    // fragment; no tag is given.
                    normalDialog.show(childFragmentManager, null);
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("controller");
                throw null;
            }
        }
        SensorsDataAutoTrackHelper.trackMenuItem(item);
        return false;
    }

    public NotificationEventHandler(NotificationFragment fragment) {
        this.fragment = fragment;
    }
}
