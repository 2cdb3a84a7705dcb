/*
 * Declares typed handles to the views of category_item_two_view and the two variables its layout
 * binds, plus the static entry points that create a binding for that layout. Every inflate and
 * bind overload ends in the library's ViewDataBinding helpers with
 * R.layout.category_item_two_view, and the concrete subclass fills the final view fields through
 * the protected constructor. A caller gets an instance from inflate or bind, then supplies a
 * Category and optionally an AppFeatures through the abstract setters. The getters only return
 * whatever those setters last stored.
 */
package com.pellaro.digitalcatalogue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milalor.util.AppFeatures;
import com.milalor.util.MaterialRippleLayout;
import com.pellaro.dclist.Category;
import com.pellaro.digitalcatalogue.R;

/**
 * Typed access to the views of category_item_two_view, the two-column category tile, plus two
 * bindable variables, appfeatures and category.
 */
public abstract class CategoryItemTwoViewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout categoryLyt;

  @NonNull
  public final FrameLayout categoryLytOutside;

  @NonNull
  public final ImageView image;

  @NonNull
  public final MaterialRippleLayout parent;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView textOutside;

  @Bindable
  protected AppFeatures mAppfeatures;

  @Bindable
  protected Category mCategory;

  /**
   * Only the concrete subclass calls this, passing views it has already found in the inflated
   * tree; _localFieldCount is the number of observable fields that subclass tracks, and here it
   * passes 0.
   */
  protected CategoryItemTwoViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout categoryLyt, FrameLayout categoryLytOutside, ImageView image,
      MaterialRippleLayout parent, TextView text, TextView textOutside) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryLyt = categoryLyt;
    this.categoryLytOutside = categoryLytOutside;
    this.image = image;
    this.parent = parent;
    this.text = text;
    this.textOutside = textOutside;
  }

  /**
   * The implementation stores the value and marks nothing dirty, so calling it alone does not
   * refresh any view.
   */
  public abstract void setAppfeatures(@Nullable AppFeatures appfeatures);

  @Nullable
  public AppFeatures getAppfeatures() {
    return mAppfeatures;
  }

  public abstract void setCategory(@Nullable Category category);

  @Nullable
  public Category getCategory() {
    return mCategory;
  }

  /**
   * Uses the component set through DataBindingUtil's default; root supplies layout parameters for
   * the new view, and attachToRoot decides whether the view is also added to root.
   */
  @NonNull
  public static CategoryItemTwoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /** @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} */
  @NonNull
  @Deprecated
  public static CategoryItemTwoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CategoryItemTwoViewBinding>inflateInternal(inflater, R.layout.category_item_two_view, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attach, so the root view gets no layout parameters from a
   * container until someone adds it to one.
   */
  @NonNull
  public static CategoryItemTwoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /** @deprecated use {@link #inflate(LayoutInflater)} */
  @NonNull
  @Deprecated
  public static CategoryItemTwoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CategoryItemTwoViewBinding>inflateInternal(inflater, R.layout.category_item_two_view, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from category_item_two_view instead of inflating a new
   * one.
   */
  public static CategoryItemTwoViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /** @deprecated use {@link #bind(View)} */
  @Deprecated
  public static CategoryItemTwoViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (CategoryItemTwoViewBinding)bind(component, view, R.layout.category_item_two_view);
  }
}
