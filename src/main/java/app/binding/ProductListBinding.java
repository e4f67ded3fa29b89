/*
 * Gives typed access to a product list screen: an Epoxy list, a page status layout and a toolbar.
 * inflate inflates the product list layout unattached, adds it to the parent only when asked, and
 * delegates to bind. bind looks up the children in order, requires a top panel that it does not
 * keep, and throws naming the first missing id. c returns the CoordinatorLayout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.lorsania.app.R;

import group.video.common.widgets.StatusLayout;

public final class ProductListBinding implements y3.a_2 {
    public final CoordinatorLayout root;
    public final EpoxyRecyclerView productList;
    public final StatusLayout productPageState;
    public final Toolbar toolbar;

    /**
     * Stores the given views unchecked. bind is the path that guarantees they are non-null.
     */
    public ProductListBinding(CoordinatorLayout rootView, EpoxyRecyclerView productList2, StatusLayout productPageState2, Toolbar toolbar2) {
        this.root = rootView;
        this.productList = productList2;
        this.productPageState = productPageState2;
        this.toolbar = toolbar2;
    }

    @Override
    public final View c() {
        return this.root;
    }

    public static ProductListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach, so the branch below is the only place the view joins
        // parent. A null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.product_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ProductListBinding bind(View rootView) {
        // id of the view looked up last, named in the error if it is missing
        int id = R.id.product_list;
        EpoxyRecyclerView productList2 = (EpoxyRecyclerView) a0.l_2.f(rootView, R.id.product_list);
        if (productList2 != null) {
            id = R.id.product_page_state;
            StatusLayout productPageState2 = (StatusLayout) a0.l_2.f(rootView, R.id.product_page_state);
            if (productPageState2 != null) {
                id = R.id.toolbar;
                Toolbar toolbar2 = (Toolbar) a0.l_2.f(rootView, R.id.toolbar);
                if (toolbar2 != null) {
                    id = R.id.topPanel;
                    // topPanel is cast to FrameLayout, and here it must exist but is not stored. A
                    // different widget type under that id throws ClassCastException.
                    if (((FrameLayout) a0.l_2.f(rootView, R.id.topPanel)) != null) {
                        // The root must be a CoordinatorLayout, or the cast throws after all
                        // checks pass.
                        return new ProductListBinding((CoordinatorLayout) rootView, productList2, productPageState2, toolbar2);
                    }
                }
            }
        }
        // For example, if product_page_state is missing, id names it and neither the toolbar nor
        // topPanel is looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
