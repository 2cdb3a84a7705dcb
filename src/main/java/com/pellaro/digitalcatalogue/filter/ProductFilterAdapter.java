/*
 * Shows product filter names as single-choice rows in a RecyclerView and paints the chosen row in
 * the theme colour. Selection state lives on the ProductFilterType objects themselves, in the list
 * the caller passed in. During binding, a row whose name matches the first saved entry of
 * AppProperty.mFilterList is marked chosen, until the user taps a row. A tap clears every other
 * row, toggles the tapped one, redraws all rows and then passes the view and position to the
 * RecyclerListner. setData swaps the contents and re-enables that preselection, and
 * getSelectedAddress reads the choice back.
 */
package com.pellaro.digitalcatalogue.filter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.pellaro.dclist.AppProperty;
import com.pellaro.digitalcatalogue.R;
import com.pellaro.digitalcatalogue.UILApplication;
import com.pellaro.digitalcatalogue.WebServices;
import com.pellaro.listner.RecyclerListner;

import java.util.ArrayList;
import java.util.List;

public class ProductFilterAdapter extends RecyclerView.Adapter<ProductFilterAdapter.MyViewHolder> {
    private List<ProductFilterType> mFilterObjectList;
    private Context mContext;
    private RecyclerListner mRecyclerListner;
    private ImageLoader imageLoader = ImageLoader.getInstance();
    private DisplayImageOptions mDisplayImageOptions;
    private WebServices wsObj = new WebServices();
    /**
     * False until a row is tapped. Binding preselects the saved filter's row only while it is
     * false, and setData sets it back to false.
     */
    private boolean mUserSelected = false;

    public ProductFilterAdapter(Context context, List<ProductFilterType> filterObjectList, RecyclerListner recyclerListner) {
        this.mFilterObjectList = filterObjectList;
        this.mContext = context;
        this.mRecyclerListner = recyclerListner;
        // The error drawable stands in while loading, for an empty URI and on failure. Images are
        // cached in memory and on disk, decoded as RGB_565 and faded in over 1000 ms.
        mDisplayImageOptions = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.ic_error)
                .showImageOnLoading(R.drawable.ic_error)
                .showImageOnFail(R.drawable.ic_error).resetViewBeforeLoading(true)
                .delayBeforeLoading(50).cacheInMemory(true)
                .displayer(new FadeInBitmapDisplayer(1000)).bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.EXACTLY).cacheOnDisk(true).build();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_product_filter, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        ProductFilterType filterObject = mFilterObjectList.get(position);
        // The shown text is also the name compared below. Example: " Red|Blue " is trimmed to
        // "Red|Blue" and shown as "Red Blue".
        String strFilter = filterObject.getName().trim().replaceAll("\\|", " ");
        holder.tvName.setText(strFilter);
        // If the first JSON entry in AppProperty.mFilterList has the same name, ignoring case, the
        // item is marked selected while binding, until the user makes a choice.
        if (!mUserSelected && AppProperty.mFilterList.size() > 0 && strFilter.equalsIgnoreCase(new Gson().fromJson(AppProperty.mFilterList.get(0), FilterType.class).getName())) {
            filterObject.setSelected(true);
        }

        // Both branches set both colours, so a rebound row never keeps its previous look.
        if (filterObject.isSelected()) {

            holder.tvName.setBackgroundColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.app_theme));
            holder.tvName.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), android.R.color.white));
        } else {
            holder.tvName.setBackgroundColor(ContextCompat.getColor(UILApplication.getAppContext(), android.R.color.white));
            holder.tvName.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.actionbar_text));
        }
        // The label and the whole row handle taps alike, using the position captured at bind time.
        // resetSelection runs first, so getSelectedAddress already reflects the tap when the
        // listener is called.
        holder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetSelection(position);
                mRecyclerListner.OnClickItem(v, position);

            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                resetSelection(position);
                mRecyclerListner.OnClickItem(v, position);
            }
        });
    }

    /**
     * Replaces the contents in place, so the list object handed to the constructor is emptied and
     * refilled. Clearing mUserSelected lets the saved filter preselect a row again on the next
     * bind.
     */
    public void setData(ArrayList<ProductFilterType> values) {
        mFilterObjectList.clear();
        mFilterObjectList.addAll(values);
        mUserSelected = false;
        notifyDataSetChanged();
    }

    /**
     * Leaves at most one row selected. Example with rows 0 to 2 and row 1 selected: tapping 2
     * clears 0 and 1 and selects 2; tapping 1 clears 0 and 2 and flips 1 off, so nothing is
     * selected.
     */
    private void resetSelection(int position) {
        // Set before the redraw so that onBindViewHolder no longer re-marks the saved filter's
        // row.
        mUserSelected = true;
        for (int j = 0; j < mFilterObjectList.size(); j++) {
            if (j != position) {
                ProductFilterType obj = mFilterObjectList.get(j);
                obj.setSelected(false);
                mFilterObjectList.set(j, obj);
            }
        }
        ProductFilterType obj = null;
        try {
            obj = mFilterObjectList.get(position);
            if (obj != null) {
                if (obj.isSelected()) {
                    obj.setSelected(false);
                } else {
                    obj.setSelected(true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mFilterObjectList.set(position, obj);

        // Rebinds every row, because a tap can change the colours of rows other than the tapped
        // one.
        notifyDataSetChanged();
    }

    /**
     * Returns the first selected item in list order, or null when none is selected, for example
     * after the selected row was tapped again.
     */
    public ProductFilterType getSelectedAddress() {
        for (int i = 0; i < mFilterObjectList.size(); i++) {
            if (mFilterObjectList.get(i).isSelected()) {

                return mFilterObjectList.get(i);
            }
        }
        return null;
    }

    @Override
    public int getItemCount() {

        return mFilterObjectList == null ? 0 : mFilterObjectList.size();
    }

    @Override
    public void setHasStableIds(boolean hasStableIds) {
        super.setHasStableIds(hasStableIds);
    }

    /**
     * With the position as view type, every row has its own type. RecyclerView then reuses a
     * holder only for the same position and creates a new holder for each new position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.product_filter_tv);
            ViewGroup parent = (ViewGroup) itemView.findViewById(R.id.parent);
            // Every new holder loads the font at AppProperty.fontStyle from assets and applies it
            // to the row layout.
            Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), AppProperty.fontStyle);
            wsObj.setFont(parent, typeface);
        }
    }

}
