/*
 * Wraps another SpinnerAdapter and shifts its items down by one. Position 0 shows an inflated hint
 * view that cannot be selected, and position n maps to wrapped item n-1. Data-set observers and
 * the stable-id and emptiness queries pass straight to the wrapped adapter, so its change
 * notifications reach the spinner unchanged.
 */
package com.qualarel.kingspay.view.payment.numericpad;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

public class HintSpinnerAdapter implements SpinnerAdapter, ListAdapter {
    protected SpinnerAdapter adapter;
    protected LayoutInflater layoutInflater;
    protected Context context;
    /**
     * Layout inflated for position 0 by getView().
     */
    protected int hintViewResource;

    /*
     * If this is constructed with a dropDownHintResource,
     * then the dropDownView will be created using this resource.
     * Otherwise, the dropDownView will be blank.
     */
    protected int dropDownHintResource;

    /*
     * Although this is spinnerAdapter, could be also used on normal listview
     */
    public HintSpinnerAdapter(SpinnerAdapter adapter, int hintResource, Context context) {
        // The value -1 marks that there is no drop-down hint; getDropDownView turns it into a
        // blank View instead of inflating a layout.
        this(adapter, hintResource, -1, context);
    }

    public HintSpinnerAdapter(SpinnerAdapter adapter, int hintViewResource, int dropDownHintResource, Context context) {
        this.adapter = adapter;
        this.context = context;
        this.hintViewResource = hintViewResource;
        this.dropDownHintResource = dropDownHintResource;
        layoutInflater = LayoutInflater.from(context);
    }

    protected View createHintView(ViewGroup parent) {
        return layoutInflater.inflate(hintViewResource, parent, false);
    }

    protected View createDropDownHintView(ViewGroup parent) {
        return layoutInflater.inflate(dropDownHintResource, parent, false);
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        // Position 0, the hint, is the only disabled row.
        return position != 0;
    }

    @Override
    public int getCount() {
        int count = adapter.getCount();
        // Adds one slot for the hint only when the wrapped adapter has items. For example, 3 items
        // give 4 positions and 0 items give 0, so an empty list shows no hint.
        return count == 0 ? 0 : ++count;
    }

    @Override
    public Object getItem(int position) {
        if (position == 0)
            return null;
        return adapter.getItem(position - 1);
    }

    @Override
    public long getItemId(int position) {
        if (position >= 1)
            return adapter.getItemId(position - 1);
        // For the hint at position 0 this returns -1.
        return position - 1;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        if (position == 0)
            return createHintView(parent);

        // Passes null as convertView, so the wrapped adapter inflates a new row each time. The
        // cast requires the wrapped adapter to return TextView rows; any other view throws
        // ClassCastException.
        TextView view = (TextView) adapter.getView(position - 1, null, parent);
        view.setPadding(0, 0, 0, 0); // remove internal padding

        return view;
    }

    @Override
    public int getItemViewType(int position) {
        return 0; // hint view isn't recyclable
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public boolean hasStableIds() {
        return adapter.hasStableIds();
    }

    @Override
    public boolean isEmpty() {
        // Reports the wrapped adapter's emptiness, which matches getCount() being 0.
        return adapter.isEmpty();
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        adapter.registerDataSetObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        adapter.unregisterDataSetObserver(observer);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        if (position == 0) {
            return dropDownHintResource == -1 ? new View(context) : createDropDownHintView(parent);
        }
        // Drop-down rows pass through unchanged, without the padding reset that getView applies.
        return adapter.getDropDownView(position - 1, null, parent);
    }

}
