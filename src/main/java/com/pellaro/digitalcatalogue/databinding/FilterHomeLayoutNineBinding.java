/*
 * Declares typed handles for the nine image views, nine labels and root LinearLayout of
 * filter_home_layout_nine, with factories that inflate the layout or wrap an existing view of it.
 * The layout binds no data, so the class has no variables, setters or getters, only final view
 * fields. Every inflate and bind overload routes to ViewDataBinding with
 * R.layout.filter_home_layout_nine. The concrete subclass locates the nineteen views and passes
 * them to the protected constructor in a fixed order.
 */
package com.pellaro.digitalcatalogue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pellaro.digitalcatalogue.R;

/**
 * Binding for the filter_home_layout_nine layout: nine image and label pairs in three rows, where
 * the suffix 1 to 9 ties filterImageN to filterTvN.
 */
public abstract class FilterHomeLayoutNineBinding extends ViewDataBinding {
  /**
   * filterImage1 to filterImage9 pair with filterTv1 to filterTv9 by their digit; the concrete
   * subclass takes filterImageN from bindings slot 2N−1, so filterImage5 comes from slot 9.
   */
  @NonNull
  public final ImageView filterImage1;

  @NonNull
  public final ImageView filterImage2;

  @NonNull
  public final ImageView filterImage3;

  @NonNull
  public final ImageView filterImage4;

  @NonNull
  public final ImageView filterImage5;

  @NonNull
  public final ImageView filterImage6;

  @NonNull
  public final ImageView filterImage7;

  @NonNull
  public final ImageView filterImage8;

  @NonNull
  public final ImageView filterImage9;

  /**
   * filterTvN comes from bindings slot 2N, right after its image; filterTv5 comes from slot 10.
   */
  @NonNull
  public final TextView filterTv1;

  @NonNull
  public final TextView filterTv2;

  @NonNull
  public final TextView filterTv3;

  @NonNull
  public final TextView filterTv4;

  @NonNull
  public final TextView filterTv5;

  @NonNull
  public final TextView filterTv6;

  @NonNull
  public final TextView filterTv7;

  @NonNull
  public final TextView filterTv8;

  @NonNull
  public final TextView filterTv9;

  /**
   * The root of the inflated layout; the concrete subclass takes it from slot 0.
   */
  @NonNull
  public final LinearLayout parent;

  /**
   * Arguments arrive as all nine images, then all nine labels, then the root, matching the field
   * order; _localFieldCount is 0 because no fields are observed.
   */
  protected FilterHomeLayoutNineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView filterImage1, ImageView filterImage2, ImageView filterImage3,
      ImageView filterImage4, ImageView filterImage5, ImageView filterImage6,
      ImageView filterImage7, ImageView filterImage8, ImageView filterImage9, TextView filterTv1,
      TextView filterTv2, TextView filterTv3, TextView filterTv4, TextView filterTv5,
      TextView filterTv6, TextView filterTv7, TextView filterTv8, TextView filterTv9,
      LinearLayout parent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterImage1 = filterImage1;
    this.filterImage2 = filterImage2;
    this.filterImage3 = filterImage3;
    this.filterImage4 = filterImage4;
    this.filterImage5 = filterImage5;
    this.filterImage6 = filterImage6;
    this.filterImage7 = filterImage7;
    this.filterImage8 = filterImage8;
    this.filterImage9 = filterImage9;
    this.filterTv1 = filterTv1;
    this.filterTv2 = filterTv2;
    this.filterTv3 = filterTv3;
    this.filterTv4 = filterTv4;
    this.filterTv5 = filterTv5;
    this.filterTv6 = filterTv6;
    this.filterTv7 = filterTv7;
    this.filterTv8 = filterTv8;
    this.filterTv9 = filterTv9;
    this.parent = parent;
  }

  /**
   * root supplies layout parameters, and attachToRoot decides whether the inflated layout is added
   * to root.
   */
  @NonNull
  public static FilterHomeLayoutNineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /** @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} */
  @NonNull
  @Deprecated
  public static FilterHomeLayoutNineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the caller's component through in place of the default one.
    return ViewDataBinding.<FilterHomeLayoutNineBinding>inflateInternal(inflater, R.layout.filter_home_layout_nine, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root LinearLayout gets no container layout parameters and is
   * not attached.
   */
  @NonNull
  public static FilterHomeLayoutNineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /** @deprecated use {@link #inflate(LayoutInflater)} */
  @NonNull
  @Deprecated
  public static FilterHomeLayoutNineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FilterHomeLayoutNineBinding>inflateInternal(inflater, R.layout.filter_home_layout_nine, null, false, component);
  }

  /**
   * Wraps a view already inflated from filter_home_layout_nine.
   */
  public static FilterHomeLayoutNineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /** @deprecated use {@link #bind(View)} */
  @Deprecated
  public static FilterHomeLayoutNineBinding bind(@NonNull View view, @Nullable Object component) {
    return (FilterHomeLayoutNineBinding)bind(component, view, R.layout.filter_home_layout_nine);
  }
}
