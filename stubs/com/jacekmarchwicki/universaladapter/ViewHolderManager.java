// Stand-in for JavaUniversalAdapter's ViewHolderManager (com.jacekmarchwicki.universaladapter), which is not served here.
package com.jacekmarchwicki.universaladapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public interface ViewHolderManager {

    /**
     * Whether this manager shows the given item.
     */
    boolean matches(BaseAdapterItem baseAdapterItem);

    BaseViewHolder<?> createViewHolder(ViewGroup parent, LayoutInflater inflater);

    abstract class BaseViewHolder<T extends BaseAdapterItem> extends RecyclerView.ViewHolder {

        public BaseViewHolder(View itemView) {
            super(itemView);
        }

        public abstract void bind(T item);

        /**
         * Called when the adapter recycles this holder's view.
         */
        public void onViewRecycled() {
        }
    }
}
