/*
 * Feeds a ViewPager with one page per promo. Each page binds its promo through data binding and
 * loads its image by URL with Universal Image Loader. It reports a tap to the listener with the
 * page's position. The pager asks for pages through instantiateItem and drops them through
 * destroyItem. Each page's root view doubles as the key object that isViewFromObject matches.
 */
package com.pellaro.digitalcatalogue.updated.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import com.milalor.util.Util;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.pellaro.dclist.Promo;
import com.pellaro.digitalcatalogue.R;
import com.pellaro.digitalcatalogue.databinding.CategoryPromoItemBinding;
import com.pellaro.listner.RecyclerListner;

import java.util.ArrayList;

/**
 * Pages of the home promo (and banner) pager: each page is a promo's image with its name, and a tap
 * is reported to the listener with the page's position.
 */
public class CategoryPromoAdapter extends PagerAdapter {
    private final Context mContext;
    /**
     * The list is held, not copied. getCount reads its size on each call, so any change to the
     * list must be followed by notifyDataSetChanged.
     */
    private final ArrayList<Promo> mPromos;
    private final RecyclerListner mListener;
    private final ImageLoader imageLoader = ImageLoader.getInstance();
    private final DisplayImageOptions options;

    public CategoryPromoAdapter(Context context, ArrayList<Promo> promos, RecyclerListner listener) {
        this.mContext = context;
        this.mPromos = promos;
        this.mListener = listener;
        // Built once per adapter, not per page. An empty or failed image URL shows ic_error, and
        // loaded images are cached in memory and on disk, so swiping back to a page does not fetch
        // the image again.
        options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.ic_error)
                .showImageOnFail(R.drawable.ic_error)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
    }

    @Override
    public int getCount() {
        return mPromos.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // attachToRoot is false because the root is added to the container by hand below, as
        // instantiateItem must do.
        CategoryPromoItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext),
                R.layout.category_promo_item, container, false);
        Promo promo = mPromos.get(position);
        binding.setPromo(promo);
        imageLoader.displayImage(Util.getImageUrl(promo.getImage()), binding.promoImage, options);
        // The lambda captures position, so the listener gets the index into mPromos that the page
        // was made for.
        binding.promoPage.setOnClickListener(view -> mListener.OnClickItem(view, position));
        container.addView(binding.getRoot());
        // The root view returned here is the key that destroyItem and isViewFromObject receive
        // back.
        return binding.getRoot();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // object is the root view that instantiateItem returned, so the cast holds.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // This is an identity test, true only for the root this adapter returned for that page.
        return view == object;
    }
}
