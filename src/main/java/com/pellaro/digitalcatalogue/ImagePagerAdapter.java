/*
 * Sizes a pager to the shared list of image URLs, reading the count live on each call, and treats
 * a page object as its view only when the two are the same instance.
 */
package com.pellaro.digitalcatalogue;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.pellaro.dclist.Constants;

/** Pages through the images of the size chart's rows (Constants.imageViewerUrls). */
public class ImagePagerAdapter extends PagerAdapter {

    @Override
    public int getCount() {
        return Constants.imageViewerUrls.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
