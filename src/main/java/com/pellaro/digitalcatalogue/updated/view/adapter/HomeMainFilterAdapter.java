/*
 * Shows the home page filter entries (Data items) in a RecyclerView, picking the layout from a
 * type number in the app features configuration. getItemViewType derives that number, and it
 * switches the last item to type 1 when the final row is not full. onCreateViewHolder maps types
 * to three data-bound layouts. Binding loads the image and sets the name, hiding it when
 * hide_filter_name is on. Clicks go to the RecyclerListner with the bound position.
 */
package com.pellaro.digitalcatalogue.updated.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.pellaro.dclist.admin.Data;
import com.pellaro.digitalcatalogue.R;
import com.pellaro.digitalcatalogue.UILApplication;
import com.pellaro.digitalcatalogue.WebServices;
import com.pellaro.digitalcatalogue.databinding.ItemHomeMainFilterFourBinding;
import com.pellaro.digitalcatalogue.databinding.ItemHomeMainFilterOneBinding;
import com.pellaro.digitalcatalogue.databinding.ItemHomeMainFilterSixBinding;
import com.pellaro.listner.RecyclerListner;
import com.milalor.util.Util;

import java.util.List;

public class HomeMainFilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Static and replaced by each constructor; the static holders use it to set fonts, so an
     * adapter must exist before a holder is built.
     */
    private static WebServices webServices;
    private final Context mContext;
    private final ImageLoader imageLoader = ImageLoader.getInstance();
    private final RecyclerListner mListener;
    private final List<Data> mList;
    private final DisplayImageOptions options;
    /**
     * Scratch value rewritten on every getItemViewType call; nothing else in the adapter reads it.
     */
    private int type = 4;
    /**
     * Grid column count from the constructor; getItemViewType divides by it to detect an
     * incomplete last row.
     */
    private int spanCount = 4;
    public HomeMainFilterAdapter(Context mContext ,int spanCount, List<Data> mList, RecyclerListner mRecyclerListner) {
        this.mContext = mContext;
        this.mList = mList;
        this.spanCount = spanCount;
        this.mListener = mRecyclerListner;
        webServices = new WebServices();
        options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.ic_error)
                .showImageOnFail( R.drawable.ic_error)
                .resetViewBeforeLoading( true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .displayer(new FadeInBitmapDisplayer(300))
                .build();

    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Type 1 gets the single-item layout. Types 2, 4 and 5 share item_home_main_filter_four, and
        // every other type (6 to 10) uses the six layout.
        if (viewType == 1) {
            ItemHomeMainFilterOneBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_home_main_filter_one, parent, false);
            return new FilterOneViewHolder(binding);
        }

        else if (viewType == 2 || viewType == 4 || viewType == 5) {
            ItemHomeMainFilterFourBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_home_main_filter_four, parent, false);
            return new FilterFourViewHolder(binding);
        }
        else {
            ItemHomeMainFilterSixBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_home_main_filter_six, parent, false);
            return new FilterNineViewHolder(binding);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final int pos = holder.getAdapterPosition();
        // The position comes from the holder and is captured by the click listener, so clicks
        // report the index at bind time.
        final Data filter = mList.get(pos);
        holder.itemView.setOnClickListener(view -> mListener.OnClickItem(view, pos));
        // All three branches do the same work: load the image into filterImage1 with the shared
        // options, set filterTv1 to the name, and hide it when hide_filter_name is on.
        if (holder instanceof FilterOneViewHolder) {
            final FilterOneViewHolder filterOneViewHolder = (FilterOneViewHolder) holder;
            final ItemHomeMainFilterOneBinding binding = filterOneViewHolder.binding;
            imageLoader.displayImage(Util.getImageUrl(filter.getImageSource()) ,binding.filterImage1, options);
            binding.filterTv1.setText(filter.getName());
            if (UILApplication.getAppFeatures().isHide_filter_name()){
                binding.filterTv1.setVisibility(View.GONE);

            }
        } else if (holder instanceof FilterFourViewHolder) {
            final FilterFourViewHolder filterFourViewHolder = (FilterFourViewHolder) holder;
            final ItemHomeMainFilterFourBinding binding = filterFourViewHolder.binding;
            imageLoader.displayImage(Util.getImageUrl(filter.getImageSource()) ,binding.filterImage1, options);
            binding.filterTv1.setText(filter.getName());
            if (UILApplication.getAppFeatures().isHide_filter_name()){
                binding.filterTv1.setVisibility(View.GONE);
            }

        } else if (holder instanceof FilterNineViewHolder) {
            final FilterNineViewHolder filterNineHolder = (FilterNineViewHolder) holder;
            final ItemHomeMainFilterSixBinding binding = filterNineHolder.binding;
            imageLoader.displayImage(Util.getImageUrl(filter.getImageSource()) ,binding.filterImage1, options);
            binding.filterTv1.setText(filter.getName());
            if (UILApplication.getAppFeatures().isHide_filter_name()){
                binding.filterTv1.setVisibility(View.GONE);

            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Reset to 4 first so that a missing or unparsable configuration yields the default four
        // layout.
        type = 4; // default type
        if (!TextUtils.isEmpty(UILApplication.getAppFeatures().getHome_page_filter_categoryId_and_type())) {
            // Only the second comma-separated field is used, as the layout type; for "x,6" the
            // type is 6. A value with no comma throws ArrayIndexOutOfBoundsException and a
            // non-number throws NumberFormatException; both are caught and leave type at 4.
            String filterId[] = UILApplication.getAppFeatures().getHome_page_filter_categoryId_and_type().split(",");
            try {
                type = Integer.parseInt(filterId[1]);
                // When the item count is not a multiple of spanCount, only the last item becomes
                // type 1 and gets the single layout. For example, with 7 items and spanCount 4, 7
                // % 4 = 3, so position 6 gets type 1; with 8 items no item does. A spanCount of 0
                // throws inside the try, which keeps the parsed type.
                if (mList.size() % spanCount > 0 && position == mList.size() - 1) {
                    type = 1;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Only 1 and 5 to 10 pass through; any other value, including 2 and 3, becomes 4.
        switch (type) {
            case 1:
                return 1;
            case 5:
                return 5;
            case 6:
                return 6;
            case 7:
                return 7;
            case 8:
                return 8;
            case 9:
                return 9;
            case 10:
                return 10;
            default:
                return 4;
        }
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }


    /**
     * Holder for type 1. Each holder only stores its binding and applies the shared font to the
     * root.
     */
    public static class FilterOneViewHolder extends RecyclerView.ViewHolder {
        private final ItemHomeMainFilterOneBinding binding;

        public FilterOneViewHolder(ItemHomeMainFilterOneBinding binding) {
            super(binding.parent);
            this.binding = binding;

            webServices.setFont(binding.parent);
        }
    }

    /**
     * Holder for types 4 and 5.
     */
    public static class FilterFourViewHolder extends RecyclerView.ViewHolder {
        private final ItemHomeMainFilterFourBinding  binding;

        public FilterFourViewHolder(ItemHomeMainFilterFourBinding binding) {
            super(binding.parent);
            this.binding = binding;

            webServices.setFont(binding.parent);
        }
    }

    /**
     * Holder for types 6 to 10, built on the six layout.
     */
    public static class FilterNineViewHolder extends RecyclerView.ViewHolder {
        private final ItemHomeMainFilterSixBinding binding;

        public FilterNineViewHolder(ItemHomeMainFilterSixBinding binding) {
            super(binding.parent);
            this.binding = binding;
            webServices.setFont(binding.parent);
        }
    }

}
