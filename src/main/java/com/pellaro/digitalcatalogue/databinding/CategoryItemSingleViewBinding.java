/*
 * Binds one cell of the category_item_single_view layout: eight views plus two data variables, a
 * Category and an AppFeatures object. Callers set the variables through the abstract setters,
 * which a concrete subclass implements. The values are read back from the protected @Bindable
 * fields through the getters. The inflate and bind factories route through the data binding
 * library with this layout's id.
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

import com.pellaro.dclist.Category;
import com.pellaro.digitalcatalogue.R;
import com.milalor.util.AppFeatures;
import com.milalor.util.MaterialRippleLayout;

public abstract class CategoryItemSingleViewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout categoryLyt;

  @NonNull
  public final FrameLayout categoryLytOutside;

  @NonNull
  public final ImageView image;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View marginLayout;

  @NonNull
  public final MaterialRippleLayout parent;

  @NonNull
  public final TextView productCountTv;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView textOutside;

  @Bindable
  protected AppFeatures mAppfeatures;

  @Bindable
  protected Category mCategory;

  /**
   * Only stores the eight views, so both variables start out null.
   */
  protected CategoryItemSingleViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout categoryLyt, FrameLayout categoryLytOutside, ImageView image,
      View marginLayout, MaterialRippleLayout parent, TextView productCountTv, TextView text,
      TextView textOutside) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryLyt = categoryLyt;
    this.categoryLytOutside = categoryLytOutside;
    this.image = image;
    this.marginLayout = marginLayout;
    this.parent = parent;
    this.productCountTv = productCountTv;
    this.text = text;
    this.textOutside = textOutside;
  }

  /**
   * Abstract, so the concrete binding decides how the value reaches mAppfeatures and which views
   * react. A null value is accepted by the signature.
   */
  public abstract void setAppfeatures(@Nullable AppFeatures appfeatures);

  @Nullable
  public AppFeatures getAppfeatures() {
    // Returns the field as it stands, so it is null before any setAppfeatures call.
    return mAppfeatures;
  }

  public abstract void setCategory(@Nullable Category category);

  @Nullable
  public Category getCategory() {
    // Null until setCategory has stored a Category.
    return mCategory;
  }

  @NonNull
  public static CategoryItemSingleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, which may itself be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, otherwise
   * behavior is same as {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static CategoryItemSingleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view
    // itself.
    return ViewDataBinding.<CategoryItemSingleViewBinding>inflateInternal(inflater, R.layout.category_item_single_view, root, attachToRoot, component);
  }

  @NonNull
  public static CategoryItemSingleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, otherwise
   * behavior is same as {@link #inflate(LayoutInflater)}.
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static CategoryItemSingleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parentless inflation, so the top-level layout_ attributes of category_item_single_view are
    // not applied.
    return ViewDataBinding.<CategoryItemSingleViewBinding>inflateInternal(inflater, R.layout.category_item_single_view, null, false, component);
  }

  public static CategoryItemSingleViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, otherwise
   * behavior is same as {@link #bind(View)}.
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static CategoryItemSingleViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for an already inflated category_item_single_view tree. The cast
    // assumes the tree matches that layout.
    return (CategoryItemSingleViewBinding)bind(component, view, R.layout.category_item_single_view);
  }
}
