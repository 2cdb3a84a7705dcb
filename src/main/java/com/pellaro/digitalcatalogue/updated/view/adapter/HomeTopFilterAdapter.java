/*
 * Lists the top filter entries (Data items) in a RecyclerView with a single data-bound layout.
 * Each bind sets the entry on the binding, shows or hides its label from hide_top_filter_name, and
 * builds and loads the image URL. It also wires the row, image and label to report the position to
 * the RecyclerListner. setThemeBackground is a separate helper that styles any given view from the
 * gradient_theme flag.
 */
package com.pellaro.digitalcatalogue.updated.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.pellaro.dclist.ClientConfig;
import com.pellaro.dclist.admin.Data;
import com.pellaro.digitalcatalogue.R;
import com.pellaro.digitalcatalogue.UILApplication;
import com.pellaro.digitalcatalogue.WebServices;
import com.pellaro.digitalcatalogue.databinding.ItemHomeTopFilterBinding;
import com.pellaro.listner.RecyclerListner;
import com.milalor.util.Util;

import java.io.File;
import java.util.List;

public class HomeTopFilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {
    private final Context mContext;
    private final RecyclerListner mRecyclerListner;
    private final LayoutInflater inflater;
    private final DisplayImageOptions mImageOptions;
    private final List<Data> mCategoryFilters;
    private final WebServices webServices = new WebServices();
    private final ImageLoader imageLoader = ImageLoader.getInstance();

    /**
     * Takes an Activity so its LayoutInflater can be kept and reused for every holder.
     */
    public HomeTopFilterAdapter(Activity context, List<Data> categoryFilters, RecyclerListner recyclerListner) {

        this.mContext = context;
        this.mRecyclerListner = recyclerListner;
        this.mCategoryFilters = categoryFilters;

        inflater = context.getLayoutInflater();

        // Here ic_error also shows while loading, and bitmaps are cached in memory as well as on
        // disk. RGB_565 uses 2 bytes per pixel instead of the 4 of ARGB_8888. The 500 ms fade runs
        // for images from network, disk and memory alike.
        mImageOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_error)
                .showImageForEmptyUri(R.drawable.ic_error)
                .showImageOnFail(R.drawable.ic_error)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .displayer(new FadeInBitmapDisplayer(500, true, true, true))
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemHomeTopFilterBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.item_home_top_filter, parent, false);
        binding.getRoot();
        return new CategoryHolder(binding);
    }


    /**
     * The argument is not stored; the call only forces every row to rebind.
     */
    public void setType(int type) {
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Uses the bind-time position directly; the click listeners below capture this same value.
        Data category = mCategoryFilters.get(position);
        final CategoryHolder productHolder = (CategoryHolder) holder;
        final ItemHomeTopFilterBinding productBinding = productHolder.binding;

        if (category != null) {
            productBinding.setProduct(category);

            // Visibility is set in both branches, so a recycled holder takes the current flag
            // rather than the one from its last bind.
            if (UILApplication.getAppFeatures().isHide_top_filter_name()) {
                productBinding.filterText.setVisibility(View.GONE);

            } else {
                productBinding.filterText.setVisibility(View.VISIBLE);
            }

            Util.logError("IMAGE URL", ClientConfig.FILES_HOSTNAME + ClientConfig.merchantPath.toUpperCase() + File.separator + category.getImageSource());

            // A non-empty source containing "http" is used unchanged. Anything else, an empty
            // source included, is prefixed with FILES_HOSTNAME, the upper-cased merchantPath and
            // File.separator. For example, source "a.png" with merchantPath "shop" becomes
            // FILES_HOSTNAME + "SHOP/a.png".
            imageLoader.displayImage(!TextUtils.isEmpty(category.getImageSource()) && category.getImageSource().contains("http") ? category.getImageSource() : ClientConfig.FILES_HOSTNAME + ClientConfig.merchantPath.toUpperCase() + File.separator + category.getImageSource(), productBinding.filterImage, mImageOptions);

            // The image and label get the same listener as the row root, so a tap on any of them
            // reports this position.
            productBinding.parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mRecyclerListner.OnClickItem(view, position);
                }
            });
            productBinding.filterImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mRecyclerListner.OnClickItem(view, position);
                }
            });

            productBinding.filterText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mRecyclerListner.OnClickItem(view, position);
                }
            });


        }
    }

    @Override
    public int getItemCount() {
        return mCategoryFilters.size();
    }

    /**
     * Sets bottom_background_shape on the given view when gradient_theme is off and
     * login_background_gradient when it is on, loading both through the application context.
     */
    public void setThemeBackground(View background) {
        if (!UILApplication.getAppFeatures().isGradient_theme())
            background.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.bottom_background_shape));
        else
            background.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.login_background_gradient));
    }


    /**
     * Inner rather than static, so it can reach the adapter's own WebServices to apply the font to
     * the root.
     */
    public class CategoryHolder extends RecyclerView.ViewHolder {

        private final ItemHomeTopFilterBinding binding;

        public CategoryHolder(ItemHomeTopFilterBinding v) {
            super(v.parent);
            binding = v;
            webServices.setFont(binding.parent);


        }

    }


}
