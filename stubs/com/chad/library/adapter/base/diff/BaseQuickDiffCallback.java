// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base), which the
// registry does not serve: a DiffUtil callback comparing the adapter's list with a new list.
package com.chad.library.adapter.base.diff;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import java.util.ArrayList;
import java.util.List;

/**
 * DiffUtil callback comparing an old list, empty until setOldList, with the new list (null becomes
 * empty); position checks call the typed abstract comparisons.
 */
public abstract class BaseQuickDiffCallback<T> extends DiffUtil.Callback {
    private final List<T> mNewList;
    private List<T> mOldList = new ArrayList<>();

    public BaseQuickDiffCallback(List<T> newList) {
        mNewList = newList == null ? new ArrayList<>() : newList;
    }

    public List<T> getNewList() {
        return mNewList;
    }

    public List<T> getOldList() {
        return mOldList;
    }

    public void setOldList(List<T> mOldList) {
        this.mOldList = mOldList;
    }

    protected abstract boolean areItemsTheSame(@NonNull T oldItem, @NonNull T newItem);

    protected abstract boolean areContentsTheSame(@NonNull T oldItem, @NonNull T newItem);

    @Override
    public int getOldListSize() {
        return mOldList.size();
    }

    @Override
    public int getNewListSize() {
        return mNewList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return areItemsTheSame(mOldList.get(oldItemPosition), mNewList.get(newItemPosition));
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return areContentsTheSame(mOldList.get(oldItemPosition), mNewList.get(newItemPosition));
    }
}
