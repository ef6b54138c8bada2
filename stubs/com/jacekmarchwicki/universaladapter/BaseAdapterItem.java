// Stand-in for JavaUniversalAdapter's BaseAdapterItem (com.jacekmarchwicki.universaladapter), which is not served here.
package com.jacekmarchwicki.universaladapter;

import androidx.recyclerview.widget.RecyclerView;

public interface BaseAdapterItem {

    /**
     * Stable id of the item; no item in the app gives one, so by default there is none.
     */
    default long adapterId() {
        return RecyclerView.NO_ID;
    }

    /**
     * Whether the given item stands for the same entry as this one (its content may differ).
     */
    boolean matches(BaseAdapterItem item);

    /**
     * Whether the given item has the same content as this one.
     */
    boolean same(BaseAdapterItem item);
}
