/*
 * Adapts a SparseArray of strings to a list view, where a row's position is an index into the
 * array in ascending key order, its text is the value there and its id is the key.
 */
package com.pellaro.dclist;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * A list adapter over a SparseArray of names (id to name): position i shows the i-th name, and
 * getItem gives that name.
 */
public class SparseArrayAdapter extends BaseAdapter {

    private final Context mContext;
    private final int mItemLayout;
    /**
     * Held by reference, not copied, so getCount and the lookups below always read the array's
     * current contents.
     */
    private final SparseArray<String> mItems;

    public SparseArrayAdapter(Context context, int itemLayout, SparseArray<String> items) {
        mContext = context;
        mItemLayout = itemLayout;
        mItems = items;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public Object getItem(int position) {
        return mItems.valueAt(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the SparseArray key, not the position: for keys {7, 3}, position 0 holds key 3
        // and gets id 3.
        return mItems.keyAt(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused when the list offers one; a new row is inflated unattached
        // because the list adds it itself. The layout must contain a TextView with id
        // android.R.id.text1, or findViewById returns null and setting its text throws.
        View view = convertView != null ? convertView : LayoutInflater.from(mContext).inflate(mItemLayout, parent, false);
        ((TextView) view.findViewById(android.R.id.text1)).setText(mItems.valueAt(position));
        return view;
    }
}
