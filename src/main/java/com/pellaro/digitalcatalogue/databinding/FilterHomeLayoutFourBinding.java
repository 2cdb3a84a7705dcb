/*
 * Exposes the views of the filter_home_layout_four layout: four ImageViews and four TextViews
 * numbered 1 to 4, plus a LinearLayout named parent. Instances come from inflate, which builds a
 * new tree, or from bind, which wraps a tree already inflated from that layout. A subclass fills
 * the final fields once, in the constructor.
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

public abstract class FilterHomeLayoutFourBinding extends ViewDataBinding {
  /**
   * Images and text views are both numbered 1 to 4; nothing in this class links an image to the
   * text with the same number, so any pairing is up to the caller.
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
  public final TextView filterTv1;

  @NonNull
  public final TextView filterTv2;

  @NonNull
  public final TextView filterTv3;

  @NonNull
  public final TextView filterTv4;

  @NonNull
  public final LinearLayout parent;

  /**
   * Images come first, then the text views, then parent; swapping two ImageViews or two TextViews
   * still compiles but binds the wrong widget.
   */
  protected FilterHomeLayoutFourBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView filterImage1, ImageView filterImage2,
      ImageView filterImage3, ImageView filterImage4, TextView filterTv1, TextView filterTv2,
      TextView filterTv3, TextView filterTv4, LinearLayout parent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterImage1 = filterImage1;
    this.filterImage2 = filterImage2;
    this.filterImage3 = filterImage3;
    this.filterImage4 = filterImage4;
    this.filterTv1 = filterTv1;
    this.filterTv2 = filterTv2;
    this.filterTv3 = filterTv3;
    this.filterTv4 = filterTv4;
    this.parent = parent;
  }

  /**
   * Uses the default component; with attachToRoot false, root only supplies layout parameters to
   * the new tree.
   */
  @NonNull
  public static FilterHomeLayoutFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FilterHomeLayoutFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FilterHomeLayoutFourBinding>inflateInternal(inflater, R.layout.filter_home_layout_four, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent at all, so the returned root is detached and has no parent layout
   * parameters.
   */
  @NonNull
  public static FilterHomeLayoutFourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FilterHomeLayoutFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FilterHomeLayoutFourBinding>inflateInternal(inflater, R.layout.filter_home_layout_four, null, false, component);
  }

  /**
   * view must be the root of a filter_home_layout_four tree; the cast in the overload below
   * assumes the returned binding is this type.
   */
  public static FilterHomeLayoutFourBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FilterHomeLayoutFourBinding bind(@NonNull View view, @Nullable Object component) {
    return (FilterHomeLayoutFourBinding)bind(component, view, R.layout.filter_home_layout_four);
  }
}
