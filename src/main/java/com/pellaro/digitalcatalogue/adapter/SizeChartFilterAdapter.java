/*
 * Shows a list of size filters as text rows, colouring each row by whether its SizeFilter is
 * selected. A tap on a row's text reports the tapped view and its position to a RecyclerListner.
 * The adapter never changes selection itself: it only reflects isSelected when a row is bound, so
 * the caller must update the SizeFilter and notify the adapter for a new colour to show.
 */
package com.pellaro.digitalcatalogue.adapter;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pellaro.dclist.AppProperty;
import com.pellaro.dclist.SizeFilter;
import com.pellaro.digitalcatalogue.R;
import com.pellaro.digitalcatalogue.UILApplication;
import com.pellaro.digitalcatalogue.WebServices;
import com.pellaro.listner.RecyclerListner;

import java.util.ArrayList;

public class SizeChartFilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private RecyclerListner mRecyclerListener;
    private ArrayList<SizeFilter> filterList;


    /**
     * The list is kept as given, so the caller's later changes to it are what the next bind sees.
     */
    public SizeChartFilterAdapter(ArrayList<SizeFilter> list, RecyclerListner mRecyclerListener) {
        this.filterList = list;
        this.mRecyclerListener = mRecyclerListener;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_product_filter_size_chart, parent, false);
        return new FilterHolder(itemView);
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position1) {
        // A new click listener is attached on every bind, so the listener captures the position
        // from the most recent bind of this holder.
        final SizeFilter sizeFilter = filterList.get(position1);
        ((FilterHolder) holder).tvName.setText(sizeFilter.getName());
        ((FilterHolder) holder).tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The view passed on is the tapped TextView, not the whole row.
                mRecyclerListener.OnClickItem(view, position1);
            }
        });


        // Both background and text colour are set in each branch because the holder is reused. A
        // selected row gets the app theme background with white text, and any other row gets a
        // white background with actionbar_text text.
        if (sizeFilter.isSelected()) {
            ((FilterHolder) holder).tvName.setBackgroundColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.app_theme));
            ((FilterHolder) holder).tvName.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), android.R.color.white));
        } else {
            ((FilterHolder) holder).tvName.setBackgroundColor(ContextCompat.getColor(UILApplication.getAppContext(), android.R.color.white));
            ((FilterHolder) holder).tvName.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.actionbar_text));
        }
    }


    @Override
    public int getItemCount() {
        // Unlike the other adapters, this has no null check, so the list passed to the constructor
        // must not be null.
        return filterList.size();
    }


    /**
     * Being static, the holder cannot reach adapter fields, so it takes resources from
     * UILApplication.getAppContext().
     */
    public static class FilterHolder extends RecyclerView.ViewHolder {

        TextView tvName;

        public FilterHolder(View view) {
            super(view);

            tvName = (TextView) view.findViewById(R.id.product_filter_tv);

            ViewGroup parent_view = (ViewGroup) view.findViewById(R.id.parent);
            Typeface.createFromAsset(UILApplication.getAppContext().getAssets(), AppProperty.fontStyle);
            // Applies the font to every view under the row's parent layout.
            new WebServices().setFontBeVietnamPro(parent_view);
        }
    }

}
