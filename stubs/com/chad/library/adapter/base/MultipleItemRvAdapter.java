// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base), which the
// registry does not serve: an adapter that hands each view type to a registered BaseItemProvider.
package com.chad.library.adapter.base;

import android.util.SparseArray;
import android.view.ViewGroup;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import java.util.List;

public abstract class MultipleItemRvAdapter<T, V extends BaseViewHolder> extends BaseQuickAdapter<T, V> {
    /** The providers by view type. */
    public static class ProviderDelegate {
        final SparseArray<BaseItemProvider> providers = new SparseArray<>();

        public void registerProvider(BaseItemProvider provider) {
            providers.put(provider.viewType(), provider);
        }
    }

    protected ProviderDelegate mProviderDelegate;

    public MultipleItemRvAdapter(List<T> data) {
        super(data);
    }

    protected abstract int getViewType(T t);

    public abstract void registerItemProvider();

    /** Builds the delegate and lets the subclass register its providers. */
    public void finishInitialize() {
        mProviderDelegate = new ProviderDelegate();
        registerItemProvider();
    }

    @Override
    protected int getDefItemViewType(int position) {
        return getViewType(mData.get(position));
    }

    @Override
    protected V onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, mProviderDelegate.providers.get(viewType).layout());
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void convert(V helper, T item) {
        BaseItemProvider provider = mProviderDelegate.providers.get(helper.getItemViewType());
        provider.mContext = helper.itemView.getContext();
        // Only the provider's convert is called here. The library's adapter also hands the
        // provider the data list and routes row clicks and long clicks to the provider's onClick
        // and onLongClick, which never run in this stub.
        provider.convert(helper, item, helper.getLayoutPosition());
    }
}
