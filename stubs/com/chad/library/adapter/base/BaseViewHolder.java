// Hand-on: BaseRecyclerViewAdapterHelper 2.x's view holder under its 2.x name. The served 3.0.14
// keeps the same class, with the same view helpers, in adapter.base.viewholder.
package com.chad.library.adapter.base;

import android.view.View;

public class BaseViewHolder extends com.chad.library.adapter.base.viewholder.BaseViewHolder {
    public BaseViewHolder(View view) {
        super(view);
    }
}
