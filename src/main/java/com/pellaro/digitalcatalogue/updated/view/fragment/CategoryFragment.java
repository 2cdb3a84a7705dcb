/*
 * Builds the category home screen. When the activity is created it gets a CategoryViewModel and
 * starts its loads, then observes six LiveData streams. Their values fill a promo pager, a banner
 * pager, a category grid, a horizontal top-filter row and a main-filter grid, or show an error as
 * a centred toast. Category data triggers setUpAdapterGridType, which chooses the grid's span
 * count from the app features and stored preferences, then stores the result. Promo data starts a
 * Timer that advances the promo pager through a Handler. Touching the pager stops it, and any
 * non-zero app bar offset after a touch restarts it.
 */
package com.pellaro.digitalcatalogue.updated.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.JsonSyntaxException;
import com.pellaro.digitalcatalogue.R;
import com.pellaro.digitalcatalogue.UILApplication;
import com.pellaro.digitalcatalogue.WebServices;
import com.pellaro.digitalcatalogue.databinding.CategoryFragmentBinding;
import com.pellaro.digitalcatalogue.form.ProductListActivity;
import com.pellaro.digitalcatalogue.updated.base.BaseFragmentNew;
import com.pellaro.digitalcatalogue.updated.view.adapter.CategoryAdapter;
import com.pellaro.digitalcatalogue.updated.view.adapter.CategoryPromoAdapter;
import com.pellaro.digitalcatalogue.updated.view.adapter.HomeMainFilterAdapter;
import com.pellaro.digitalcatalogue.updated.view.adapter.HomeTopFilterAdapter;
import com.pellaro.digitalcatalogue.updated.view_model.CategoryViewModel;
import com.pellaro.listner.RecyclerListner;
import com.milalor.util.AppFeatures;
import com.milalor.util.PreferenceManager;
import com.milalor.util.Util;

import java.util.Timer;
import java.util.TimerTask;

public class CategoryFragment extends BaseFragmentNew implements AppBarLayout.OnOffsetChangedListener {

    /**
     * Assigned in onCreateView; every later callback reads views through it.
     */
    private CategoryFragmentBinding binding;

    private CategoryViewModel mViewModel;

    /**
     * Recreated on each category emission before setUpAdapterGridType runs, which sets its span
     * count, so that method must only be called after this is assigned.
     */
    private GridLayoutManager mCategoryLayoutManager;
    private View view;
    /**
     * Category grid type from the app features; stays null while that value is empty, which makes
     * a one-column grid store view type 2.
     */
    private String mGrid_Type;
    /**
     * Timer tasks run on the Timer's own thread, so page changes are posted here to run on the
     * thread that created the fragment; onDestroyView empties its queue.
     */
    private final Handler mTimerHandler = new Handler();
    private TimerTask mTt1;
    private Timer mTimer1;
    /**
     * True after the user touches the promo pager; while true, auto-advance is stopped and the
     * parent view stays disabled.
     */
    private boolean isPagerSelected = false;
    /**
     * currentPromoImage is the page last auto-selected, promoCount bounds its wrap, and timer is
     * the auto-advance period in milliseconds.
     */
    private int currentPromoImage = 0, promoCount = 0, timer;

    public static CategoryFragment newInstance() {
        return new CategoryFragment();
    }

    private final WebServices webServices = new WebServices();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.category_fragment, container, false);
        view = binding.getRoot();

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        webServices.setFont(binding.parent);

        binding.appbar.addOnOffsetChangedListener(this);

        // Returning false lets the pager still handle the touch, so swiping works and only the
        // auto-advance stops.
        binding.pager.setOnTouchListener((v, event) -> {
            isPagerSelected = true;
            stopTimer();
            return false;
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The provider scopes the view model to this fragment. Observers are registered after
        // init, but LiveData delivers its latest value on registration, so results that arrive
        // early are not lost.
        mViewModel = new ViewModelProvider(this).get(CategoryViewModel.class);
        mViewModel.init();

        // The top filter is requested only when this feature value is non-empty; the value is
        // parsed as the filter id.
        if (!TextUtils.isEmpty(UILApplication.getAppFeatures().getFilter_categories_home()))
            mViewModel.doTopFilters(Integer.parseInt(UILApplication.getAppFeatures().getFilter_categories_home()));

        mViewModel.categoryPromoData.observe(getViewLifecycleOwner(), categoryPromos -> {

            // Set before the timer restarts so the wrap bound matches the new list. The timer may
            // fire before the adapter below is set; the task checks for a null adapter.
            promoCount = categoryPromos.size();
            binding.promoLayout.setVisibility(View.VISIBLE);
            animatePromoImages();
            binding.pager.setAdapter(new CategoryPromoAdapter(getActivity(), categoryPromos, (view, position) -> {
            }));
        });

        mViewModel.categoryBannerData.observe(getViewLifecycleOwner(), categoryPromos -> {

            binding.bannerLayout.setVisibility(View.VISIBLE);
            binding.bannerPager.setAdapter(new CategoryPromoAdapter(getActivity(), categoryPromos, (view, position) -> {
            }));
        });

        mViewModel.categoryData.observe(getViewLifecycleOwner(), categories -> {

            // Starts at two spans; setUpAdapterGridType replaces the count just after the adapter
            // is set.
            mCategoryLayoutManager = new GridLayoutManager(getActivity(), 2);

            binding.gridViewHome.setLayoutManager(mCategoryLayoutManager);
            binding.gridViewHome.setHasFixedSize(true);

            binding.gridViewHome.setAdapter(new CategoryAdapter(getActivity(), categories, (view, position) -> {
                // The tapped category's id goes to ProductListActivity as the "category_id" extra.
                startActivity(new Intent(getActivity(), ProductListActivity.class).putExtra("category_id", categories.get(position).getCategoryId()));
            }));
            setUpAdapterGridType();

        });

        mViewModel.topFilterData.observe(getViewLifecycleOwner(), topFilterData -> {

            // A null or empty list leaves the section's visibility unchanged.
            if (topFilterData != null && topFilterData.size() > 0) {

                binding.shopByCategoryProductLyt.setVisibility(View.VISIBLE);

                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                binding.topFilter.setLayoutManager(layoutManager);
                binding.topFilter.setHasFixedSize(false);

                binding.topFilter.setAdapter(new HomeTopFilterAdapter(getActivity(), topFilterData,
                        new RecyclerListner() {
                            @Override
                            public void OnClickItem(View view, int position) {

                            }

                        }));

            }
        });

        mViewModel.mainFilterData.observe(getViewLifecycleOwner(), mainFilterData -> {

            if (mainFilterData != null && mainFilterData.size() > 0) {

                // One column unless a listed type is given. For "12,5" the type 5 gives 2 columns.
                // For "12,8" the type is unlisted and stays 1. For "12,x" parsing fails, the error
                // is logged and the count stays 1.
                int col = 1;
                if (!TextUtils.isEmpty(UILApplication.getAppFeatures().getHome_page_filter_categoryId_and_type()) && UILApplication.getAppFeatures().getHome_page_filter_categoryId_and_type().contains(",")) {

                    // second value of "categoryId,type" selects the column count
                    String[] subCategoryVals = UILApplication.getAppFeatures().getHome_page_filter_categoryId_and_type().split(",");
                    try {
                        switch (Integer.parseInt(subCategoryVals[1])) {
                            case 1:
                                col = 1;
                                break;
                            case 4:
                            case 5:
                                col = 2;
                                break;
                            case 6:
                            case 7:
                            case 9:
                            case 10:
                                col = 3;
                                break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Visibility and the layout manager are set only when the feature value has a
                    // comma; the adapter below is set either way.
                    binding.mainFilterLayout.setVisibility(View.VISIBLE);

                    GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), col);
                    binding.mainFilter.setLayoutManager(mLayoutManager);
                    binding.mainFilter.setHasFixedSize(false);

                }

                // The column count is also passed to the adapter so its items match the grid.
                int finalCol = col;
                binding.mainFilter.setAdapter(new HomeMainFilterAdapter(getActivity(), finalCol, mainFilterData,
                        new RecyclerListner() {
                            @Override
                            public void OnClickItem(View view, int position) {

                            }

                        }));
            }
        });

        mViewModel.errorData.observe(getViewLifecycleOwner(), error -> {
            // Null or empty messages are ignored.
            if (!TextUtils.isEmpty(error))
                Util.showToastCenter(error);
        });

    }

    /**
     * Reads the stored column count and type. A non-empty feature grid type overrides the count
     * with its first character when the stored count is 0 or less, the stored type differs, or the
     * type is one character long. It also stores view type 1 or 2, clamps the count into 1 to 3,
     * applies it and saves it.
     */
    private void setUpAdapterGridType() {
        int CategoryGridColoumnPreference = PreferenceManager.getIntPreference(getActivity(), "catGridcoloumn");
        String CategoryGridType = PreferenceManager.getPreference(getActivity(), "catGridtype");
        try {
            AppFeatures appFeatures = UILApplication.getAppFeatures();
            if (!appFeatures.getCategory_grid_type().isEmpty()) {

                // If the stored type matches and is longer than one character, the stored count is
                // kept. With stored count 2, stored type "2a" and feature type "3b", the types
                // differ, so the count becomes 3.
                if (CategoryGridColoumnPreference <= 0 || !CategoryGridType.equalsIgnoreCase(appFeatures.getCategory_grid_type()) || appFeatures.getCategory_grid_type().length() == 1) {
                    // A non-digit first character throws NumberFormatException. The handler below
                    // falls back to the stored count.
                    CategoryGridColoumnPreference = Integer.parseInt(String.valueOf(appFeatures.getCategory_grid_type().trim().charAt(0)));
                }
                mGrid_Type = appFeatures.getCategory_grid_type();
                PreferenceManager.setPreference(getActivity(), "catGridtype", mGrid_Type);
            } else {
                CategoryGridColoumnPreference = PreferenceManager.getIntPreference(getActivity(), "catGridcoloumn");
            }
        } catch (JsonSyntaxException e) {
            CategoryGridColoumnPreference = PreferenceManager.getIntPreference(getActivity(), "catGridcoloumn");
            e.printStackTrace();
        } catch (NumberFormatException e) {
            CategoryGridColoumnPreference = PreferenceManager.getIntPreference(getActivity(), "catGridcoloumn");
            e.printStackTrace();
        }

        // The view type is chosen before clamping. One column with a type containing "4" gives 1,
        // one column otherwise gives 2, and any other count gives 1.
        switch (CategoryGridColoumnPreference) {
            case 1:
                if (mGrid_Type != null && mGrid_Type.contains("4")) {
                    PreferenceManager.setIntPreference(UILApplication.getAppContext(), "category_view_type", 1);
                } else {
                    PreferenceManager.setIntPreference(UILApplication.getAppContext(), "category_view_type", 2);
                }
                break;
            default:
                PreferenceManager.setIntPreference(UILApplication.getAppContext(), "category_view_type", 1);
                break;
        }

        // Out-of-range counts are corrected. For type "5x" the count 5 stored view type 1 above
        // and becomes 1 column here; a count of 0 becomes 2.
        if (CategoryGridColoumnPreference < 1) {
            CategoryGridColoumnPreference = 2;
        } else if (CategoryGridColoumnPreference > 3) {
            CategoryGridColoumnPreference = 1;
        }

        binding.gridViewHome.setExpanded(true);
        // This needs the layout manager created by the category observer.
        mCategoryLayoutManager.setSpanCount(CategoryGridColoumnPreference);

        // The clamped value is saved, so the next call starts from a valid count.
        PreferenceManager.setIntPreference(getActivity(), "catGridcoloumn", CategoryGridColoumnPreference);
    }

    /**
     * Reads the period from a string resource through Util.hasData and restarts auto-advance. If
     * that read throws, the running timer is neither stopped nor restarted.
     */
    private void animatePromoImages() {
        try {
            timer = 7500;
            timer = Util.hasData(getString(R.string.promo_animation_time));

            // Stopping first keeps a single scheduled task at a time.
            stopTimer();
            startTimer();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancelling the Timer ends its thread. The reference is kept, and startTimer replaces it.
     */
    private void stopTimer() {
        if (mTimer1 != null) {
            mTimer1.cancel();
        }

        if (mTt1 != null) {
            mTt1.cancel();
            mTt1 = null;
        }
    }

    @Override
    public void onDestroyView() {
        stopTimer();
        // A null token removes every pending callback and message, so no page change reaches a
        // destroyed view.
        mTimerHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    private void startTimer() {

        // A new Timer is made each time because a cancelled Timer cannot schedule tasks again.
        mTimer1 = new Timer();
        if (mTt1 != null) {
            mTt1.cancel();
            mTt1 = null;
        }
        mTt1 = new TimerTask() {
            public void run() {
                mTimerHandler.post(new Runnable() {
                    public void run() {
                        try {
                            // The index runs 0..promoCount-1 and then wraps. With 3 promos the pages
                            // visited are 1, 2, 0, 1, …
                            currentPromoImage++;

                            // With promoCount 0 the index stays at 0.
                            if (currentPromoImage >= promoCount) {
                                currentPromoImage = 0;
                            }
                            try {
                                // getActivity returns null once the fragment is detached.
                                FragmentActivity activity = getActivity();
                                assert activity != null;
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            // The adapter is null until the promo observer sets
                                            // it.
                                            if (binding.pager.getAdapter() != null) {
                                                binding.pager.setCurrentItem(currentPromoImage);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            } catch (NullPointerException e) {
                                e.printStackTrace();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        };

        // The first run comes after 1 ms, then one every timer milliseconds. A period of 0 or less
        // makes schedule throw, which animatePromoImages catches.
        mTimer1.schedule(mTt1, 1, timer);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // The first non-zero offset after a pager touch clears the flag and restarts auto-advance.
        if (verticalOffset != 0 && isPagerSelected) {
            isPagerSelected = false;
            animatePromoImages();
        }
        // The parent is enabled only when the app bar is at offset 0 and the pager has not been
        // touched.
        binding.parent.setEnabled(verticalOffset == 0 && !isPagerSelected);
    }
}
