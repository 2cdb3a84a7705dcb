/*
 * Declares the bound view handles and one variable, promo, for category_promo_item, plus factories
 * that inflate the layout or wrap an existing view of it. Inflate and bind overloads end in
 * ViewDataBinding with R.layout.category_promo_item. The concrete subclass passes the three
 * located views to the protected constructor and implements setPromo, which later writes the
 * promo's name into promoName.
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

import com.pellaro.dclist.Promo;
import com.pellaro.digitalcatalogue.R;

/**
 * Binding for category_promo_item, one page of the home promo pager, with one variable, promo.
 */
public abstract class CategoryPromoItemBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout promoPage;

  @NonNull
  public final ImageView promoImage;

  @NonNull
  public final TextView promoName;

  @Bindable
  protected Promo mPromo;

  /**
   * The concrete subclass passes 0 for _localFieldCount, since it observes no fields.
   */
  protected CategoryPromoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout promoPage, ImageView promoImage, TextView promoName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.promoPage = promoPage;
    this.promoImage = promoImage;
    this.promoName = promoName;
  }

  /**
   * The implementation marks the binding dirty and schedules a rebind rather than writing
   * promoName immediately.
   */
  public abstract void setPromo(@Nullable Promo promo);

  @Nullable
  public Promo getPromo() {
    return mPromo;
  }

  /**
   * root gives the page its layout parameters, and attachToRoot decides whether the page is also
   * added to root.
   */
  @NonNull
  public static CategoryPromoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /** @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} */
  @NonNull
  @Deprecated
  public static CategoryPromoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the caller's component instead of the default one.
    return ViewDataBinding.<CategoryPromoItemBinding>inflateInternal(inflater, R.layout.category_promo_item, root, attachToRoot, component);
  }

  /**
   * No parent is passed, so the page root gets no container layout parameters and is not attached.
   */
  @NonNull
  public static CategoryPromoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /** @deprecated use {@link #inflate(LayoutInflater)} */
  @NonNull
  @Deprecated
  public static CategoryPromoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CategoryPromoItemBinding>inflateInternal(inflater, R.layout.category_promo_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from category_promo_item.
   */
  public static CategoryPromoItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /** @deprecated use {@link #bind(View)} */
  @Deprecated
  public static CategoryPromoItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (CategoryPromoItemBinding)bind(component, view, R.layout.category_promo_item);
  }
}
