/*
 * Adapter items wrapping a value; the helper uses that value's hashCode, widened to long, as the
 * item id.
 */
package com.qualarel.kingspay.view;

public interface Identifiable<T> extends com.jacekmarchwicki.universaladapter.BaseAdapterItem {
    T getItem();

    final class IdentifiableHelper {
        public static <T> long getItemId(Identifiable<? extends T> identifiable) {
            return identifiable.getItem().hashCode();
        }
    }
}
