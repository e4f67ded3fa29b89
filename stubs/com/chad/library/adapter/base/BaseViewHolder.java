// Hand-on: BaseRecyclerViewAdapterHelper 2.x's view holder under its 2.x name. The served 3.0.14
// keeps the same class, with the same view helpers, in adapter.base.viewholder.
package com.chad.library.adapter.base;

import android.view.View;

public class BaseViewHolder extends com.chad.library.adapter.base.viewholder.BaseViewHolder {
    public BaseViewHolder(View view) {
        super(view);
    }

    /** 2.x meaning: true shows the view and false hides it (3.x's flag means "gone"). */
    @Override
    public BaseViewHolder setGone(int viewId, boolean visible) {
        super.setGone(viewId, !visible);
        return this;
    }
}
