package com.pellaro.digitalcatalogue.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.pellaro.dclist.AppProperty;
import com.pellaro.dclist.ClientConfig;
import com.pellaro.dclist.Department;
import com.pellaro.digitalcatalogue.R;
import com.pellaro.digitalcatalogue.UILApplication;
import com.milalor.util.PreferenceManager;
import com.milalor.util.Util;

/**
 * Adapter used to display departments
 */

public class HomeAdapterDepartment extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private final DisplayImageOptions options;
    private ImageLoader imageLoader = ImageLoader.getInstance();

    /**
     * View Holder class used to bind values of department to corresponding view.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView name, productCount, category_name_out_side;
        ImageView imageView;
        FrameLayout mTitleLyt, mTitleLytOutSide;


        /**
         * Initializes the view of the ViewHolder class
         * @param view view of the ViewHolder class
         */
        public ViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.image);
            mTitleLyt = view.findViewById(R.id.category_lyt);
            mTitleLytOutSide = view.findViewById(R.id.category_lyt_outside);
            name = view.findViewById(R.id.text);
            category_name_out_side = view.findViewById(R.id.text_outside);
            productCount = view.findViewById(R.id.product_count_tv);

            // The category name appears either inside the image layout or outside it, never both.
            if (!UILApplication.getAppFeatures().isShow_category_name_inside()) {
                mTitleLyt.setVisibility(View.GONE);
                mTitleLytOutSide.setVisibility(View.VISIBLE);
            } else {
                mTitleLyt.setVisibility(View.VISIBLE);
                mTitleLytOutSide.setVisibility(View.GONE);
            }

            // Parses the category_item_height feature as an integer and converts it before using
            // it as the image height. A non-empty value that is not a whole number throws
            // NumberFormatException here, and this happens outside the try block.
            imageView.setScaleType(ClientConfig.homeImageScaleType);
            if (!Util.getFeature(mContext.getString(R.string.category_item_height)).isEmpty()) {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, Util.convertPixelsToDp(Integer.parseInt(Util.getFeature(mContext.getString(R.string.category_item_height))))
                );

                imageView.setLayoutParams(params);
            }

            // This runs after the inside/outside choice above and overrides it. With department
            // names turned off, both title layouts are hidden whatever the other setting is.
            if (!UILApplication.getAppFeatures().isShow_department_name()) {
                mTitleLyt.setVisibility(View.GONE);
                mTitleLytOutSide.setVisibility(View.GONE);
            }

            // Kept in try because createFromAsset throws when the font named by
            // AppProperty.fontStyle cannot be loaded. The row then keeps the default typeface.
            try {
                Typeface tf = Typeface.createFromAsset(
                        UILApplication.getAppContext().getAssets(), AppProperty.fontStyle);
                name.setTypeface(tf);
                category_name_out_side.setTypeface(tf);
                productCount.setTypeface(tf);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     *
     * Initializes this class and the underlying superclass
     * @param mContext  context of the underlying class
     */
    public HomeAdapterDepartment(Context mContext) {
        this.mContext = mContext;
        options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.ic_error)
                .showImageOnFail(R.drawable.ic_error)
                .resetViewBeforeLoading(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .displayer(new FadeInBitmapDisplayer(300))
                .build();
    }

    /**
     *
     * Inflate the layout of the department based on the app features
     * @param parent view group refers to the item container of the department
     * @param viewType view type of the department
     * @return a new instance of the ViewHolder class
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout depends on the view type and the app feature flags. Type 1 uses the card
        // layout when card layout is on, and otherwise a white or gray grid row. Type 2 uses the
        // white or plain home category item.
        View itemView = null;

        if (viewType == 1) {
            if (!UILApplication.getAppFeatures().isShow_category_card_layout()) {
                if (UILApplication.getAppFeatures().isGrid_background_white()) {
                    itemView = LayoutInflater.from(mContext)
                            .inflate(R.layout.main_cat_rows, parent, false);
                } else {
                    itemView = LayoutInflater.from(mContext)
                            .inflate(R.layout.category_two_view_gray_background, parent, false);
                }
            } else {
                itemView = LayoutInflater.from(mContext)
                        .inflate(R.layout.main_cat_rows_card, parent, false);
            }
        } else if (viewType == 2) {
            if (UILApplication.getAppFeatures().isGrid_background_white())
                itemView = LayoutInflater.from(mContext).inflate(R.layout.item_home_category_white, parent, false);
            else
                itemView = LayoutInflater.from(mContext).inflate(R.layout.item_home_category, parent, false);
        } else {
            itemView = LayoutInflater.from(mContext)
                    .inflate(R.layout.main_cat_rows_card, parent, false);
        }

        return new ViewHolder(itemView);

    }

    /**
     *
     * Get the view type of the category
     * @param position position of the category
     * @return int value of the view type
     */
    @Override
    public int getItemViewType(int position) {
        // Any stored value other than 2 maps to type 1. The preference is read on every call, so a
        // change applies to rows created after it.
        int viewType = PreferenceManager.getIntPreference(UILApplication.getAppContext(), "category_view_type");
        if (viewType != 2) {
            return 1;
        } else {
            return 2;
        }
    }

    /**
     * Display the data of the department in the ViewHolder
     * @param viewHolder view holder of the department
     * @param position position of the department
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {

        // Rows come from the shared AppProperty.departments list. getItemCount reads the same
        // list, so it must not change without notifying this adapter.
        Department category = AppProperty.departments.get(position);
        try {
            ((ViewHolder) viewHolder).name.setText(AppProperty.departments.get(position).getName());
            ((ViewHolder) viewHolder).category_name_out_side.setText(AppProperty.departments.get(position).getName());
            ((ViewHolder) viewHolder).productCount.setTextSize(2, 14);
            // URLs that are null, empty or "Error" in any case are not passed to the image loader.
            if (AppProperty.departments.get(position).getImageURL() != null &&
                    !AppProperty.departments.get(position).getImageURL().isEmpty() &&
                    !AppProperty.departments.get(position).getImageURL().equalsIgnoreCase("Error")) {
                imageLoader.displayImage(
                        AppProperty.departments.get(position).getImageURL(),
                        ((ViewHolder) viewHolder).imageView, options);

            } else {
                imageLoader.cancelDisplayTask(((ViewHolder) viewHolder).imageView);
                ((ViewHolder) viewHolder).imageView.setImageDrawable(null);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * return the total number of categories in department list.
     * @return count of the departments present in the data set
     */
    @Override
    public int getItemCount() {
        return AppProperty.departments.size();
    }

}
