/*
 * Adapts a list of Category entries to a RecyclerView using one of three data-bound layouts.
 * getItemViewType reads a stored preference to choose a two-column or a single-row look, and
 * onCreateViewHolder uses an app feature flag to pick the card form of the two-column case. Each
 * holder styles its root once with the shared font and a background colour. Binding then pushes
 * the category and app features into the layout, decides where the category name shows and loads
 * the image through Universal Image Loader. Row clicks are passed to the RecyclerListner with the
 * bound position.
 */
package com.pellaro.digitalcatalogue.updated.view.adapter;

import android.content.Context;
import android.graphics.Color;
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
import com.pellaro.dclist.Category;
import com.pellaro.dclist.ClientConfig;
import com.pellaro.digitalcatalogue.R;
import com.pellaro.digitalcatalogue.UILApplication;
import com.pellaro.digitalcatalogue.WebServices;
import com.pellaro.digitalcatalogue.databinding.CategoryItemSingleViewBinding;
import com.pellaro.digitalcatalogue.databinding.CategoryItemTwoViewBinding;
import com.pellaro.digitalcatalogue.databinding.CategoryItemTwoViewCardBinding;
import com.pellaro.listner.RecyclerListner;
import com.milalor.util.PreferenceManager;
import com.milalor.util.Util;

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Static so the static holder classes can reach it; each adapter constructor replaces it, so
     * an adapter must be built before any holder is created.
     */
    private static WebServices webServices;
    private final Context mContext;
    private final ImageLoader imageLoader = ImageLoader.getInstance();
    private final RecyclerListner mListener;
    private final ArrayList<Category> mList;
    private final DisplayImageOptions options;

    /**
     * Keeps the caller's list reference, so later changes to it show once the caller notifies the
     * adapter.
     */
    public CategoryAdapter(Context mContext, ArrayList<Category> mList, RecyclerListner mListener) {
        this.mContext = mContext;
        this.mList = mList;
        this.mListener = mListener;
        webServices = new WebServices();
        // resetViewBeforeLoading clears a recycled ImageView before the new image arrives, so a
        // reused row does not show the previous category's picture. Empty URIs and failed loads
        // show ic_error, and loaded bitmaps fade in over 300 ms.
        options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.ic_error)
                .showImageOnFail(R.drawable.ic_error)
                .resetViewBeforeLoading(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .displayer(new FadeInBitmapDisplayer(300))
                .build();

    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Type 1 is the two-column look: the card layout is chosen when show_category_card_layout
        // is on, otherwise the plain two-view layout. Type 2 gets the single-row layout.
        if (viewType == 1) {
            if (!UILApplication.getAppFeatures().isShow_category_card_layout()) {
                CategoryItemTwoViewBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.category_item_two_view, parent, false);
                return new CategoryViewHolder(binding);
            } else {
                CategoryItemTwoViewCardBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.category_item_two_view_card, parent, false);
                return new CategoryViewCardHolder(binding);
            }
        } else if (viewType == 2) {
            CategoryItemSingleViewBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.category_item_single_view, parent, false);
            return new CategoryViewSingleHolder(binding);
        } else {
            CategoryItemTwoViewBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.category_item_two_view_card, parent, false);
            return new CategoryViewHolder(binding);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The position is read from the holder and captured by the click listener, so a click
        // reports the index this row had when it was bound.
        final int pos = holder.getAdapterPosition();

        final Category storeItem = mList.get(pos);
        holder.itemView.setOnClickListener(view -> mListener.OnClickItem(view, pos));

        // Each of the three holder branches repeats the same steps on its own binding class: set
        // the data variables, apply ClientConfig.homeImageScaleType, place the name label and load
        // the image.
        if (holder instanceof CategoryViewHolder) {
            final CategoryViewHolder viewHolder = (CategoryViewHolder) holder;
            final CategoryItemTwoViewBinding binding = viewHolder.binding;
            binding.setCategory(storeItem);

            binding.setAppfeatures(UILApplication.getAppFeatures());
            binding.image.setScaleType(ClientConfig.homeImageScaleType);

            // Name placement: with show_category_name off, both labels are hidden. With it on,
            // show_category_name_inside picks the inner label and otherwise the outer one. Every
            // branch sets both labels, so at most one is visible.
            if (!UILApplication.getAppFeatures().isShow_category_name()) {
                binding.categoryLyt.setVisibility(View.GONE);
                binding.categoryLytOutside.setVisibility(View.GONE);
            } else {
                if (UILApplication.getAppFeatures().isShow_category_name_inside()) {
                    binding.categoryLyt.setVisibility(View.VISIBLE);
                    binding.categoryLytOutside.setVisibility(View.GONE);
                } else {
                    binding.categoryLyt.setVisibility(View.GONE);
                    binding.categoryLytOutside.setVisibility(View.VISIBLE);
                }
            }
            // The value Util.getImageUrl returns for the image source is what the loader fetches
            // into binding.image; an empty one shows ic_error through the options.
            imageLoader.displayImage(Util.getImageUrl(storeItem.getImageSource()), binding.image, options);

        } else if (holder instanceof CategoryViewCardHolder) {
            final CategoryViewCardHolder viewHolder = (CategoryViewCardHolder) holder;
            final CategoryItemTwoViewCardBinding binding = viewHolder.binding;
            binding.setCategory(storeItem);

            binding.setAppfeatures(UILApplication.getAppFeatures());
            binding.image.setScaleType(ClientConfig.homeImageScaleType);

            if (!UILApplication.getAppFeatures().isShow_category_name()) {
                binding.categoryLyt.setVisibility(View.GONE);
                binding.categoryLytOutside.setVisibility(View.GONE);
            } else {
                if (UILApplication.getAppFeatures().isShow_category_name_inside()) {
                    binding.categoryLyt.setVisibility(View.VISIBLE);
                    binding.categoryLytOutside.setVisibility(View.GONE);
                } else {
                    binding.categoryLyt.setVisibility(View.GONE);
                    binding.categoryLytOutside.setVisibility(View.VISIBLE);
                }
            }

            imageLoader.displayImage(Util.getImageUrl(storeItem.getImageSource()), binding.image, options);

        } else if (holder instanceof CategoryViewSingleHolder) {
            final CategoryViewSingleHolder viewHolder = (CategoryViewSingleHolder) holder;
            final CategoryItemSingleViewBinding binding = viewHolder.binding;
            binding.setCategory(storeItem);

            binding.setAppfeatures(UILApplication.getAppFeatures());
            binding.image.setScaleType(ClientConfig.homeImageScaleType);

            if (!UILApplication.getAppFeatures().isShow_category_name()) {
                binding.categoryLyt.setVisibility(View.GONE);
                binding.categoryLytOutside.setVisibility(View.GONE);
            } else {
                if (UILApplication.getAppFeatures().isShow_category_name_inside()) {
                    binding.categoryLyt.setVisibility(View.VISIBLE);
                    binding.categoryLytOutside.setVisibility(View.GONE);
                } else {
                    binding.categoryLyt.setVisibility(View.GONE);
                    binding.categoryLytOutside.setVisibility(View.VISIBLE);
                }
            }

            imageLoader.displayImage(Util.getImageUrl(storeItem.getImageSource()), binding.image, options);

        }
    }


    /**
     * The position is not consulted, so every row gets the same type. The category_view_type
     * preference is read on each call: a stored 2 gives the single-row type 2, and any other value
     * gives type 1. For example, 0 and 3 both map to the two-column layout.
     */
    @Override
    public int getItemViewType(int position) {
        if (PreferenceManager.getIntPreference(UILApplication.getAppContext(), "category_view_type") != 2) {
            return 1;//this is a two layout item view type
        } else {
            return 2;//this is a single layout item view type
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Holder for the plain two-column layout. Its constructor applies the font through the shared
     * WebServices and colours the root white when grid_background_white is set, else with
     * category_item_background.
     */
    public static class CategoryViewHolder extends RecyclerView.ViewHolder {
        private final CategoryItemTwoViewBinding binding;

        public CategoryViewHolder(CategoryItemTwoViewBinding itemView) {
            super(itemView.parent);
            binding = itemView;
            webServices.setFont(itemView.parent);
            // The background is chosen once per holder here, since the flag is read only at
            // creation and not again on bind.
            if (UILApplication.getAppFeatures().isGrid_background_white()) {
                itemView.parent.setBackgroundColor(Color.WHITE);
            } else {
                itemView.parent.setBackgroundColor(ContextCompat.getColor(itemView.parent.getContext(), R.color.category_item_background));
            }
        }
    }

    /**
     * Card variant of the two-column holder, styled the same way at creation.
     */
    public static class CategoryViewCardHolder extends RecyclerView.ViewHolder {
        private final CategoryItemTwoViewCardBinding binding;

        public CategoryViewCardHolder(CategoryItemTwoViewCardBinding itemView) {
            super(itemView.parent);
            binding = itemView;
            webServices.setFont(itemView.parent);
            if (UILApplication.getAppFeatures().isGrid_background_white()) {
                itemView.parent.setBackgroundColor(Color.WHITE);
            } else {
                itemView.parent.setBackgroundColor(ContextCompat.getColor(itemView.parent.getContext(), R.color.category_item_background));
            }
        }
    }

    /**
     * Single-row holder. Besides the same font and background styling, it shows marginLayout only
     * with the white background and hides it otherwise.
     */
    public static class CategoryViewSingleHolder extends RecyclerView.ViewHolder {
        private final CategoryItemSingleViewBinding binding;

        public CategoryViewSingleHolder(CategoryItemSingleViewBinding itemView) {
            super(itemView.parent);
            binding = itemView;
            webServices.setFont(itemView.parent);
            if (UILApplication.getAppFeatures().isGrid_background_white()) {
                itemView.parent.setBackgroundColor(Color.WHITE);
                itemView.marginLayout.setVisibility(View.VISIBLE);
            } else {
                itemView.parent.setBackgroundColor(ContextCompat.getColor(itemView.parent.getContext(), R.color.category_item_background));
                itemView.marginLayout.setVisibility(View.GONE);
            }
        }
    }
}
