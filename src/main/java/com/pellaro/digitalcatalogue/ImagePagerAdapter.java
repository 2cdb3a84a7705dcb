package com.pellaro.digitalcatalogue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.nostra13.universalimageloader.core.ImageLoader;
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

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(container.getContext());
        ImageLoader.getInstance().displayImage(Constants.imageViewerUrls.get(position), imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
