/*
 * Exposes 41 views of the category_fragment screen as public final fields, from the swipe-refresh
 * container and collapsing app bar down to filter lists, pagers, seller and category lists,
 * shimmer placeholders and a speed-dial menu. The protected constructor is the only writer: a
 * library-built subclass passes the views in after locating them in the inflated tree. The static
 * inflate and bind factories hand the layout id to the data binding library and cast the result
 * back to this type. The short forms forward with the default binding component.
 */
package com.pellaro.digitalcatalogue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.itsronald.widget.ViewPagerIndicator;
import com.leinardi.android.speeddial.SpeedDialOverlayLayout;
import com.leinardi.android.speeddial.SpeedDialView;
import com.pellaro.digitalcatalogue.R;
import com.milalor.util.ExpandableGridView;
import com.milalor.util.MaterialRippleLayout;

public abstract class CategoryFragmentBinding extends ViewDataBinding {
  /**
   * Every field below is declared non-null and final and is set once in the constructor, so it
   * names the same view for the binding's whole life. A new view tree needs a new binding.
   */
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FrameLayout bannerLayout;

  /**
   * Shares the ViewPager type with pager, so only each argument's position in the subclass's super
   * call decides which view lands here. Swapping the two would still compile.
   */
  @NonNull
  public final ViewPager bannerPager;

  @NonNull
  public final Button bookAppointment;

  @NonNull
  public final MaterialRippleLayout bookAppointmentLyt;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ImageButton customerOrderButton;

  @NonNull
  public final MaterialRippleLayout customerOrderLayout;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ExpandableGridView gridViewHome;

  @NonNull
  public final LinearLayout hideCategoryLyt;

  /**
   * One of five RecyclerView fields, together with mainFilter, productByCategoryRv, sellersRv and
   * topFilter. Like the pagers, they are told apart only by their position in the constructor.
   */
  @NonNull
  public final RecyclerView hidedCategoryRv;

  @NonNull
  public final ImageView imageView2;

  /**
   * indicator and indicatorBanner are both ViewPagerIndicator and follow the same positional rule
   * as pager and bannerPager.
   */
  @NonNull
  public final ViewPagerIndicator indicator;

  @NonNull
  public final ViewPagerIndicator indicatorBanner;

  @NonNull
  public final TextView locateStore;

  @NonNull
  public final LinearLayout locateUsLayout;

  @NonNull
  public final RecyclerView mainFilter;

  @NonNull
  public final LinearLayout mainFilterLayout;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final SpeedDialOverlayLayout overlaySpeed;

  @NonNull
  public final ViewPager pager;

  /**
   * Here parent is a SwipeRefreshLayout, while CategoryItemSingleViewBinding uses the same name
   * for a MaterialRippleLayout, so code shared between the two bindings cannot assume one type for
   * it.
   */
  @NonNull
  public final SwipeRefreshLayout parent;

  @NonNull
  public final TextView popularProductsTitleTv;

  @NonNull
  public final LinearLayout productByCategoryLyt;

  @NonNull
  public final RecyclerView productByCategoryRv;

  @NonNull
  public final FrameLayout promoLayout;

  @NonNull
  public final ImageView questionLayout;

  @NonNull
  public final Spinner searchBySpinner;

  @NonNull
  public final LinearLayout sellerLyt;

  @NonNull
  public final TextView sellerTitle;

  @NonNull
  public final RecyclerView sellersRv;

  /**
   * Two ShimmerFrameLayout fields exist, this one and topFilterShimmer, again separated only by
   * argument order.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final LinearLayout shopByCategoryProductLyt;

  @NonNull
  public final Button showAllStoreBtn;

  @NonNull
  public final SpeedDialView speedDial;

  @NonNull
  public final RecyclerView topFilter;

  @NonNull
  public final ShimmerFrameLayout topFilterShimmer;

  @NonNull
  public final ImageButton whatsAppShareButton;

  @NonNull
  public final MaterialRippleLayout whatsAppShareLayout;

  /**
   * Parameters run in the same order as the fields, and any caller must pass the views in exactly
   * that order. The 41 assignments follow the base-class call, which Java requires to come first.
   */
  protected CategoryFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, FrameLayout bannerLayout, ViewPager bannerPager, Button bookAppointment,
      MaterialRippleLayout bookAppointmentLyt, CollapsingToolbarLayout collapsingToolbar,
      CoordinatorLayout coordinator, ImageButton customerOrderButton,
      MaterialRippleLayout customerOrderLayout, FrameLayout frame, ExpandableGridView gridViewHome,
      LinearLayout hideCategoryLyt, RecyclerView hidedCategoryRv, ImageView imageView2,
      ViewPagerIndicator indicator, ViewPagerIndicator indicatorBanner, TextView locateStore,
      LinearLayout locateUsLayout, RecyclerView mainFilter, LinearLayout mainFilterLayout,
      NestedScrollView nestedScroll, SpeedDialOverlayLayout overlaySpeed, ViewPager pager,
      SwipeRefreshLayout parent, TextView popularProductsTitleTv, LinearLayout productByCategoryLyt,
      RecyclerView productByCategoryRv, FrameLayout promoLayout, ImageView questionLayout,
      Spinner searchBySpinner, LinearLayout sellerLyt, TextView sellerTitle, RecyclerView sellersRv,
      ShimmerFrameLayout shimmerViewContainer, LinearLayout shopByCategoryProductLyt,
      Button showAllStoreBtn, SpeedDialView speedDial, RecyclerView topFilter,
      ShimmerFrameLayout topFilterShimmer, ImageButton whatsAppShareButton,
      MaterialRippleLayout whatsAppShareLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.bannerLayout = bannerLayout;
    this.bannerPager = bannerPager;
    this.bookAppointment = bookAppointment;
    this.bookAppointmentLyt = bookAppointmentLyt;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinator = coordinator;
    this.customerOrderButton = customerOrderButton;
    this.customerOrderLayout = customerOrderLayout;
    this.frame = frame;
    this.gridViewHome = gridViewHome;
    this.hideCategoryLyt = hideCategoryLyt;
    this.hidedCategoryRv = hidedCategoryRv;
    this.imageView2 = imageView2;
    this.indicator = indicator;
    this.indicatorBanner = indicatorBanner;
    this.locateStore = locateStore;
    this.locateUsLayout = locateUsLayout;
    this.mainFilter = mainFilter;
    this.mainFilterLayout = mainFilterLayout;
    this.nestedScroll = nestedScroll;
    this.overlaySpeed = overlaySpeed;
    this.pager = pager;
    this.parent = parent;
    this.popularProductsTitleTv = popularProductsTitleTv;
    this.productByCategoryLyt = productByCategoryLyt;
    this.productByCategoryRv = productByCategoryRv;
    this.promoLayout = promoLayout;
    this.questionLayout = questionLayout;
    this.searchBySpinner = searchBySpinner;
    this.sellerLyt = sellerLyt;
    this.sellerTitle = sellerTitle;
    this.sellersRv = sellersRv;
    this.shimmerViewContainer = shimmerViewContainer;
    this.shopByCategoryProductLyt = shopByCategoryProductLyt;
    this.showAllStoreBtn = showAllStoreBtn;
    this.speedDial = speedDial;
    this.topFilter = topFilter;
    this.topFilterShimmer = topFilterShimmer;
    this.whatsAppShareButton = whatsAppShareButton;
    this.whatsAppShareLayout = whatsAppShareLayout;
  }

  @NonNull
  public static CategoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, filling in the default component from DataBindingUtil, which
    // may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, otherwise
   * behavior is same as {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static CategoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates category_fragment under root. The parent is used for layout parameters and, when
    // attachToRoot is true, also receives the new tree.
    return ViewDataBinding.<CategoryFragmentBinding>inflateInternal(inflater, R.layout.category_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CategoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation with the default component, for callers that attach the root themselves
    // later.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, otherwise
   * behavior is same as {@link #inflate(LayoutInflater)}.
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static CategoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false means the top-level layout_ attributes of
    // category_fragment are not applied.
    return ViewDataBinding.<CategoryFragmentBinding>inflateInternal(inflater, R.layout.category_fragment, null, false, component);
  }

  public static CategoryFragmentBinding bind(@NonNull View view) {
    // Takes a view tree that already came from category_fragment rather than inflating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, otherwise
   * behavior is same as {@link #bind(View)}.
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static CategoryFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding for this layout id. The cast to
    // CategoryFragmentBinding assumes the tree really is category_fragment.
    return (CategoryFragmentBinding)bind(component, view, R.layout.category_fragment);
  }
}
