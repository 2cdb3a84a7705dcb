package com.pellaro.digitalcatalogue.fragment;

import androidx.fragment.app.Fragment;

/** The product image viewer; its pager's adapter is the app's image pager adapter. */
public class ImagePagerFragment extends Fragment {

    public static class ImagePagerAdapter extends com.pellaro.digitalcatalogue.ImagePagerAdapter {
    }
}
