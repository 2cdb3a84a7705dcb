/*
 * Shows a list of SizeFilter names as tappable chips in a RecyclerView and highlights the ones
 * marked selected. Data enters through setData, which replaces the adapter's own list and redraws
 * every row. Taps go to the RecyclerListner with the row's current position. The adapter never
 * changes selection itself, so the listener must update the filters and pass them back through
 * setData before the colours change.
 */
package com.pellaro.digitalcatalogue.adapter;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pellaro.dclist.AppProperty;
import com.pellaro.dclist.SizeFilter;
import com.pellaro.digitalcatalogue.R;
import com.pellaro.digitalcatalogue.UILApplication;
import com.pellaro.digitalcatalogue.WebServices;
import com.pellaro.listner.RecyclerListner;

import java.util.ArrayList;

public class CommonSliderFilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Filled only by setData, so later edits to the caller's list are not seen here until setData
     * runs again.
     */
    private ArrayList<SizeFilter> filterList = new ArrayList<>();

    private RecyclerListner mRecyclerListener;

    public CommonSliderFilterAdapter(RecyclerListner listner) {
        mRecyclerListener = listner;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_common, parent, false);

        return new FilterHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final SizeFilter size = filterList.get(holder.getAdapterPosition());

        ((FilterHolder) holder).tvName.setText(size.getName());
        ((FilterHolder) holder).tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The position is read when the tap happens rather than at bind time, so after
                // insertions or removals the listener still gets the row's current index.
                mRecyclerListener.OnClickItem(v, holder.getAdapterPosition());
            }
        });

        // Selected chips get the app_theme background with white text, and unselected chips get a
        // white background with actionbar_text text. Both branches set both colours, so a recycled
        // holder never keeps its previous look.
        if (size.isSelected()) {
            ((FilterHolder) holder).tvName.setBackgroundColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.app_theme));
            ((FilterHolder) holder).tvName.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), android.R.color.white));

        } else {
            ((FilterHolder) holder).tvName.setBackgroundColor(ContextCompat.getColor(UILApplication.getAppContext(), android.R.color.white));
            ((FilterHolder) holder).tvName.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.actionbar_text));

        }
    }

    public void setData(ArrayList<SizeFilter> list) {
        this.filterList.clear();
        this.filterList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return filterList.size();
    }


    public static class FilterHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        public FilterHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.filter_tv);
            ViewGroup viewGroup = itemView.findViewById(R.id.parent);
            Typeface tf = Typeface.createFromAsset(
                    UILApplication.getAppContext().getAssets(), AppProperty.fontStyle);
            WebServices webServices = new WebServices();
            webServices.setFontBeVietnamPro(
                    viewGroup
            );
        }

    }
}
