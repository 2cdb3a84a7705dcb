/*
 * Gives typed access to the three views of filter_home_layout_one. Instances come either from
 * inflating that layout or from wrapping a view already inflated from it. Each public inflate or
 * bind overload passes DataBindingUtil's default component to its deprecated counterpart. That
 * counterpart calls into ViewDataBinding, which does the work and returns the concrete binding it
 * builds.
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
 * Binding for the filter_home_layout_one layout: one image with its label.
 */
public abstract class FilterHomeLayoutOneBinding extends ViewDataBinding {
  @NonNull
  public final ImageView filterImage1;

  @NonNull
  public final TextView filterTv1;

  @NonNull
  public final LinearLayout parent;

  /**
   * Each view field is final and set only here. _localFieldCount tells ViewDataBinding how many
   * observable fields to track, and FilterHomeLayoutOneBindingImpl passes 0 for it.
   */
  protected FilterHomeLayoutOneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView filterImage1, TextView filterTv1, LinearLayout parent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterImage1 = filterImage1;
    this.filterTv1 = filterTv1;
    this.parent = parent;
  }

  @NonNull
  public static FilterHomeLayoutOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component. When attachToRoot is true the
    // inflated layout is added to root, as LayoutInflater does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /** @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} */
  @NonNull
  @Deprecated
  public static FilterHomeLayoutOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FilterHomeLayoutOneBinding>inflateInternal(inflater, R.layout.filter_home_layout_one, root, attachToRoot, component);
  }

  @NonNull
  public static FilterHomeLayoutOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /** @deprecated use {@link #inflate(LayoutInflater)} */
  @NonNull
  @Deprecated
  public static FilterHomeLayoutOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the root comes back detached and the caller must
    // add it to a hierarchy.
    return ViewDataBinding.<FilterHomeLayoutOneBinding>inflateInternal(inflater, R.layout.filter_home_layout_one, null, false, component);
  }

  public static FilterHomeLayoutOneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /** @deprecated use {@link #bind(View)} */
  @Deprecated
  public static FilterHomeLayoutOneBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a filter_home_layout_one inflation for this cast to hold.
    return (FilterHomeLayoutOneBinding)bind(component, view, R.layout.filter_home_layout_one);
  }
}
