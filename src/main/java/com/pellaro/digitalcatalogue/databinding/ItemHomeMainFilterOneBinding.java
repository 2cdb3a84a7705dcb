/*
 * Exposes one image view, a text view and the parent linear layout of item_home_main_filter_one,
 * together with static factories that inflate the layout or bind an existing view. Each path
 * funnels into ViewDataBinding's inflateInternal or bind with the same layout id. The overloads
 * without a component argument pass DataBindingUtil's default component, so callers normally need
 * only the inflater or the view.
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

public abstract class ItemHomeMainFilterOneBinding extends ViewDataBinding {
  @NonNull
  public final ImageView filterImage1;

  @NonNull
  public final TextView filterTv1;

  @NonNull
  public final LinearLayout parent;

  /**
   * The views arrive already found and cast. Subclasses decide how many observable fields they
   * track through _localFieldCount.
   */
  protected ItemHomeMainFilterOneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView filterImage1, TextView filterTv1, LinearLayout parent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterImage1 = filterImage1;
    this.filterTv1 = filterTv1;
    this.parent = parent;
  }

  @NonNull
  public static ItemHomeMainFilterOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ItemHomeMainFilterOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new view is added to root or only measured against its
    // layout parameters.
    return ViewDataBinding.<ItemHomeMainFilterOneBinding>inflateInternal(inflater, R.layout.item_home_main_filter_one, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeMainFilterOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(android.view.LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ItemHomeMainFilterOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller places the returned root view
    // itself.
    return ViewDataBinding.<ItemHomeMainFilterOneBinding>inflateInternal(inflater, R.layout.item_home_main_filter_one, null, false, component);
  }

  public static ItemHomeMainFilterOneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(android.view.View)}
   */
  @Deprecated
  public static ItemHomeMainFilterOneBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view that already exists. The cast holds only if the view was inflated from
    // item_home_main_filter_one.
    return (ItemHomeMainFilterOneBinding)bind(component, view, R.layout.item_home_main_filter_one);
  }
}
