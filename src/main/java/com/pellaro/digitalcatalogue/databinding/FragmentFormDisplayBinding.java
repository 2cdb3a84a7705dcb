/*
 * Exposes the views of fragment_form_display and holds the displaySales variable. One of those
 * views, content, is itself a nested binding for the included display_tcl layout. Callers create
 * the binding through the inflate or bind overloads, then call setDisplaySales. setDisplaySales is
 * left to a subclass, and getDisplaySales returns whatever sits in mDisplaySales. The
 * non-deprecated overloads only add DataBindingUtil's default component before delegating.
 */
package com.pellaro.digitalcatalogue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pellaro.dclist.DisplaySales;
import com.pellaro.digitalcatalogue.R;

/**
 * Binding for fragment_form_display: the included display_tcl form (content), the root and the
 * save button, with one variable, displaySales, which is handed on to content.
 */
public abstract class FragmentFormDisplayBinding extends ViewDataBinding {
  /**
   * content is a binding, not a view, so the included layout's views and variables are reached
   * through it.
   */
  @NonNull
  public final DisplayTclBinding content;

  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final Button save;

  @Bindable
  protected DisplaySales mDisplaySales;

  /**
   * _localFieldCount sizes the table of observed fields. FragmentFormDisplayBindingImpl passes 1,
   * the slot it uses for content.
   */
  protected FragmentFormDisplayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DisplayTclBinding content, LinearLayout parent, Button save) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.parent = parent;
    this.save = save;
  }

  public abstract void setDisplaySales(@Nullable DisplaySales displaySales);

  @Nullable
  public DisplaySales getDisplaySales() {
    return mDisplaySales;
  }

  @NonNull
  public static FragmentFormDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. attachToRoot behaves as it does in LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /** @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} */
  @NonNull
  @Deprecated
  public static FragmentFormDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFormDisplayBinding>inflateInternal(inflater, R.layout.fragment_form_display, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFormDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /** @deprecated use {@link #inflate(LayoutInflater)} */
  @NonNull
  @Deprecated
  public static FragmentFormDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root is returned detached and without layout
    // parameters from a parent.
    return ViewDataBinding.<FragmentFormDisplayBinding>inflateInternal(inflater, R.layout.fragment_form_display, null, false, component);
  }

  public static FragmentFormDisplayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /** @deprecated use {@link #bind(View)} */
  @Deprecated
  public static FragmentFormDisplayBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a fragment_form_display inflation for this cast to hold.
    return (FragmentFormDisplayBinding)bind(component, view, R.layout.fragment_form_display);
  }
}
