// Stand-in for JavaUniversalAdapter's UniversalAdapter (com.jacekmarchwicki.universaladapter), which is not served here.
package com.jacekmarchwicki.universaladapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Shows each item through the first manager, in list order, that matches it.
 */
public class UniversalAdapter extends RecyclerView.Adapter<ViewHolderManager.BaseViewHolder<?>> {

    private final List<ViewHolderManager> managers;
    private List<BaseAdapterItem> items = Collections.emptyList();

    public UniversalAdapter(List<ViewHolderManager> managers) {
        this.managers = managers;
    }

    /**
     * Replaces the shown items; rows are matched with matches() and compared with same() to
     * notify only what changed.
     */
    public void call(final List<BaseAdapterItem> newItems) {
        final List<BaseAdapterItem> oldItems = items;
        final List<BaseAdapterItem> copy = new ArrayList<>(newItems);
        final DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldItems.size();
            }

            @Override
            public int getNewListSize() {
                return copy.size();
            }

            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                return oldItems.get(oldItemPosition).matches(copy.get(newItemPosition));
            }

            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                return oldItems.get(oldItemPosition).same(copy.get(newItemPosition));
            }
        });
        items = copy;
        diff.dispatchUpdatesTo(this);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return items.get(position).adapterId();
    }

    @Override
    public int getItemViewType(int position) {
        final BaseAdapterItem item = items.get(position);
        for (int i = 0; i < managers.size(); i++) {
            if (managers.get(i).matches(item)) {
                return i;
            }
        }
        throw new IllegalStateException("No ViewHolderManager for item " + item);
    }

    @Override
    public ViewHolderManager.BaseViewHolder<?> onCreateViewHolder(ViewGroup parent, int viewType) {
        return managers.get(viewType).createViewHolder(parent, LayoutInflater.from(parent.getContext()));
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(ViewHolderManager.BaseViewHolder<?> holder, int position) {
        ((ViewHolderManager.BaseViewHolder<BaseAdapterItem>) holder).bind(items.get(position));
    }

    @Override
    public void onViewRecycled(ViewHolderManager.BaseViewHolder<?> holder) {
        holder.onViewRecycled();
    }
}
