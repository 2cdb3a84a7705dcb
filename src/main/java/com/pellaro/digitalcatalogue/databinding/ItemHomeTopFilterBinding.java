/*
 * Defines the binding for item_home_top_filter: fixed references to an image, a text view and the
 * parent layout, plus one bindable Data variable named product. Subclasses implement setProduct to
 * store the value and schedule a rebind, and getProduct reads the stored field back. Static
 * inflate and bind overloads all reach ViewDataBinding's inflateInternal or bind with this layout
 * id, using DataBindingUtil's default component when none is given.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pellaro.dclist.admin.Data;
import com.pellaro.digitalcatalogue.R;

public abstract class ItemHomeTopFilterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView filterImage;

  @NonNull
  public final TextView filterText;

  @NonNull
  public final LinearLayout parent;

  @Bindable
  protected Data mProduct;

  protected ItemHomeTopFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView filterImage, TextView filterText, LinearLayout parent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterImage = filterImage;
    this.filterText = filterText;
    this.parent = parent;
  }

  /**
   * Implementations must store the value in mProduct and mark the binding dirty so the views pick
   * it up. Null is allowed.
   */
  public abstract void setProduct(@Nullable Data product);

  @Nullable
  public Data getProduct() {
    // Returns the stored field as is, without checking for pending bindings, so it may be newer
    // than what the views show.
    return mProduct;
  }

  @NonNull
  public static ItemHomeTopFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ItemHomeTopFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeTopFilterBinding>inflateInternal(inflater, R.layout.item_home_top_filter, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeTopFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(android.view.LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ItemHomeTopFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent supplying layout parameters.
    return ViewDataBinding.<ItemHomeTopFilterBinding>inflateInternal(inflater, R.layout.item_home_top_filter, null, false, component);
  }

  public static ItemHomeTopFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(android.view.View)}
   */
  @Deprecated
  public static ItemHomeTopFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for views inflated from item_home_top_filter.
    return (ItemHomeTopFilterBinding)bind(component, view, R.layout.item_home_top_filter);
  }
}
