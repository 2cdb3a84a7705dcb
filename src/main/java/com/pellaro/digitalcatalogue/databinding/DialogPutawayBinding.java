/*
 * Gives typed access to the views of the dialog_putaway layout: a root LinearLayout, six
 * EditTexts, two Buttons and an ImageView. Callers get an instance from inflate, which builds a
 * new view tree and binds it, or from bind, which attaches to a tree already inflated from the
 * same layout. A concrete subclass fills these final fields once, in its constructor.
 */
package com.pellaro.digitalcatalogue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pellaro.digitalcatalogue.R;

public abstract class DialogPutawayBinding extends ViewDataBinding {
  @NonNull
  public final Button addBtn;

  @NonNull
  public final EditText batchEdt;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final EditText expiryEdt;

  @NonNull
  public final EditText godownEdt;

  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final EditText quantityEdt;

  @NonNull
  public final EditText rackEdt;

  @NonNull
  public final ImageView scannerIv;

  @NonNull
  public final EditText stockEdt;

  /**
   * Only subclasses call this, passing views already found in the layout; _localFieldCount tells
   * the base class how many observable fields to track.
   */
  protected DialogPutawayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button addBtn, EditText batchEdt, Button cancelBtn, EditText expiryEdt, EditText godownEdt,
      LinearLayout parent, EditText quantityEdt, EditText rackEdt, ImageView scannerIv,
      EditText stockEdt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addBtn = addBtn;
    this.batchEdt = batchEdt;
    this.cancelBtn = cancelBtn;
    this.expiryEdt = expiryEdt;
    this.godownEdt = godownEdt;
    this.parent = parent;
    this.quantityEdt = quantityEdt;
    this.rackEdt = rackEdt;
    this.scannerIv = scannerIv;
    this.stockEdt = stockEdt;
  }

  /**
   * Uses the app-wide default binding component; with attachToRoot true the new tree is added to
   * root, otherwise root only supplies layout parameters.
   */
  @NonNull
  public static DialogPutawayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPutawayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPutawayBinding>inflateInternal(inflater, R.layout.dialog_putaway, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view is detached and has no parent layout parameters
   * until something adds it to a container.
   */
  @NonNull
  public static DialogPutawayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPutawayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogPutawayBinding>inflateInternal(inflater, R.layout.dialog_putaway, null, false, component);
  }

  /**
   * view must be the root of a tree inflated from dialog_putaway; the cast in the two-argument
   * form assumes the binding found for it is this type.
   */
  public static DialogPutawayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPutawayBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogPutawayBinding)bind(component, view, R.layout.dialog_putaway);
  }
}
