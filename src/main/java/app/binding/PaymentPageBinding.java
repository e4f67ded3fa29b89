/*
 * Binds the payment page: a CoordinatorLayout root with an app bar, a toolbar, a list, a status
 * view and a pull-to-refresh wrapper. bind checks five children in order, starting with appbar,
 * and keeps four of them. appbar must be present but is not stored. A missing child ends the
 * labelled block, and its ID is named in a NullPointerException. A root that is not a
 * CoordinatorLayout fails only at the final cast.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsania.app.R;
import com.google.android.material.appbar.AppBarLayout;

import group.video.common.widgets.ScrollChildSwipeRefreshLayout;
import group.video.common.widgets.StatusLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class PaymentPageBinding implements ViewBinding {
    public final CoordinatorLayout rootView;

    /**
     * The RecyclerView found under payment_list; any depth below the root is accepted.
     */
    public final RecyclerView paymentList;

    public final StatusLayout paymentPageState;

    public final ScrollChildSwipeRefreshLayout paymentRefresh;

    public final Toolbar toolbar;

    public PaymentPageBinding(CoordinatorLayout rootView, RecyclerView paymentList,
                              StatusLayout paymentPageState,
                              ScrollChildSwipeRefreshLayout paymentRefresh, Toolbar toolbar) {
        this.rootView = rootView;
        this.paymentList = paymentList;
        this.paymentPageState = paymentPageState;
        this.paymentRefresh = paymentRefresh;
        this.toolbar = toolbar;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static PaymentPageBinding bind(View rootView) {
        // Each lookup records its ID so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.appbar;
            // Found only so that its presence is required; no field or constructor argument
            // receives it.
            AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.payment_list;
            RecyclerView paymentList = ViewBindings.findChildViewById(rootView, id);
            if (paymentList == null) {
                break missingId;
            }

            id = R.id.payment_page_state;
            StatusLayout paymentPageState = ViewBindings.findChildViewById(rootView, id);
            if (paymentPageState == null) {
                break missingId;
            }

            id = R.id.payment_refresh;
            ScrollChildSwipeRefreshLayout paymentRefresh = ViewBindings.findChildViewById(rootView, id);
            if (paymentRefresh == null) {
                break missingId;
            }

            // The search descends through each child of the root, so a toolbar nested inside the
            // app bar is still found.
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new PaymentPageBinding((CoordinatorLayout) rootView, paymentList, paymentPageState, paymentRefresh,
                    toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
