/*
 * Exposes every view of the fragment_form_visibility_item_tcl layout as a final field, and carries
 * two bindable variables whose setters are left to a concrete subclass. The constructor receives
 * views that are already mapped and only stores them, so the references never change afterwards.
 * The static inflate and bind methods are the entry points. Each delegates to ViewDataBinding with
 * the app's default DataBindingComponent unless a component is passed explicitly. Reading the
 * answers and the images is done through the public fields by whoever owns the binding.
 */
package com.pellaro.digitalcatalogue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milalor.util.BrandVisibilityTcl;
import com.pellaro.digitalcatalogue.R;
import com.pellaro.digitalcatalogue.form.FormVisibilityTclFragment;

/**
 * Binding for the TCL visibility form: per brand a yes/no group and an attach image, plus the
 * listener for image taps and a BrandVisibilityTcl.
 */
public abstract class FragmentFormVisibilityItemTclBinding extends ViewDataBinding {
  /**
   * Fourteen ImageView fields run from attachOne to attachFourteen. Like every field here, they
   * are ordered alphabetically by name (Eight, Eleven, Five, ...), not by number or screen
   * position.
   */
  @NonNull
  public final ImageView attachEight;

  @NonNull
  public final ImageView attachEleven;

  @NonNull
  public final ImageView attachFive;

  @NonNull
  public final ImageView attachFour;

  @NonNull
  public final ImageView attachFourteen;

  @NonNull
  public final ImageView attachNine;

  @NonNull
  public final ImageView attachOne;

  @NonNull
  public final ImageView attachSeven;

  @NonNull
  public final ImageView attachSix;

  @NonNull
  public final ImageView attachTen;

  @NonNull
  public final ImageView attachThirteen;

  @NonNull
  public final ImageView attachThree;

  @NonNull
  public final ImageView attachTwelve;

  @NonNull
  public final ImageView attachTwo;

  /**
   * Fourteen RadioGroup fields follow, each paired with a No and a Yes RadioButton.
   * getCheckedRadioButtonId() on a group returns -1 while none of its buttons is checked, so
   * callers have to treat -1 as "not answered". The last row does not share one prefix: its group
   * is xiomoGroup and its buttons are xiaomiNo and xiaomiYes, so code that finds fields by name
   * pattern must handle that row separately.
   */
  @NonNull
  public final RadioGroup bplGroup;

  @NonNull
  public final RadioButton bplNo;

  @NonNull
  public final RadioButton bplYes;

  @NonNull
  public final RadioGroup haierGroup;

  @NonNull
  public final RadioButton haierNo;

  @NonNull
  public final RadioButton haierYes;

  @NonNull
  public final RadioGroup hisenseGroup;

  @NonNull
  public final RadioButton hisenseNo;

  @NonNull
  public final RadioButton hisenseYes;

  @NonNull
  public final RadioGroup lgGroup;

  @NonNull
  public final RadioButton lgNo;

  @NonNull
  public final RadioButton lgYes;

  @NonNull
  public final RadioGroup oneplusGroup;

  @NonNull
  public final RadioButton oneplusNo;

  @NonNull
  public final RadioButton oneplusYes;

  @NonNull
  public final RadioGroup onidaGroup;

  @NonNull
  public final RadioButton onidaNo;

  @NonNull
  public final RadioButton onidaYes;

  @NonNull
  public final RadioGroup othersGroup;

  @NonNull
  public final RadioButton othersNo;

  @NonNull
  public final RadioButton othersYes;

  /**
   * parent is the only LinearLayout field held by this binding.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final RadioGroup samsungGroup;

  @NonNull
  public final RadioButton samsungNo;

  @NonNull
  public final RadioButton samsungYes;

  @NonNull
  public final RadioGroup sansuiGroup;

  @NonNull
  public final RadioButton sansuiNo;

  @NonNull
  public final RadioButton sansuiYes;

  @NonNull
  public final RadioGroup sonyGroup;

  @NonNull
  public final RadioButton sonyNo;

  @NonNull
  public final RadioButton sonyYes;

  /**
   * submit is the only Button. This class sets no click handler on it, so its handling comes from
   * the code that owns the binding.
   */
  @NonNull
  public final Button submit;

  @NonNull
  public final RadioGroup tclGroup;

  @NonNull
  public final RadioButton tclNo;

  @NonNull
  public final RadioButton tclYes;

  @NonNull
  public final RadioGroup toshibaGroup;

  @NonNull
  public final RadioButton toshibaNo;

  @NonNull
  public final RadioButton toshibaYes;

  @NonNull
  public final RadioGroup vuGroup;

  @NonNull
  public final RadioButton vuNo;

  @NonNull
  public final RadioButton vuYes;

  @NonNull
  public final RadioButton xiaomiNo;

  @NonNull
  public final RadioButton xiaomiYes;

  @NonNull
  public final RadioGroup xiomoGroup;

  /**
   * Protected, so the subclass's setListener can store into it. It stays null until a listener is
   * set, and getListener returns it unchanged.
   */
  @Bindable
  protected FormVisibilityTclFragment.VisibilityListener mListener;

  /**
   * Written only through the subclass's setMVisibility. The doubled M in the field name carries
   * into both accessors, setMVisibility and getMVisibility.
   */
  @Bindable
  protected BrandVisibilityTcl mMVisibility;

  /**
   * The view parameters come in the same alphabetical order as the fields. The subclass fills them
   * by casting slots of its bindings array, so adding a view means changing the field, this
   * parameter list and that cast list together.
   */
  protected FragmentFormVisibilityItemTclBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView attachEight, ImageView attachEleven, ImageView attachFive,
      ImageView attachFour, ImageView attachFourteen, ImageView attachNine, ImageView attachOne,
      ImageView attachSeven, ImageView attachSix, ImageView attachTen, ImageView attachThirteen,
      ImageView attachThree, ImageView attachTwelve, ImageView attachTwo, RadioGroup bplGroup,
      RadioButton bplNo, RadioButton bplYes, RadioGroup haierGroup, RadioButton haierNo,
      RadioButton haierYes, RadioGroup hisenseGroup, RadioButton hisenseNo, RadioButton hisenseYes,
      RadioGroup lgGroup, RadioButton lgNo, RadioButton lgYes, RadioGroup oneplusGroup,
      RadioButton oneplusNo, RadioButton oneplusYes, RadioGroup onidaGroup, RadioButton onidaNo,
      RadioButton onidaYes, RadioGroup othersGroup, RadioButton othersNo, RadioButton othersYes,
      LinearLayout parent, RadioGroup samsungGroup, RadioButton samsungNo, RadioButton samsungYes,
      RadioGroup sansuiGroup, RadioButton sansuiNo, RadioButton sansuiYes, RadioGroup sonyGroup,
      RadioButton sonyNo, RadioButton sonyYes, Button submit, RadioGroup tclGroup,
      RadioButton tclNo, RadioButton tclYes, RadioGroup toshibaGroup, RadioButton toshibaNo,
      RadioButton toshibaYes, RadioGroup vuGroup, RadioButton vuNo, RadioButton vuYes,
      RadioButton xiaomiNo, RadioButton xiaomiYes, RadioGroup xiomoGroup) {
    // _localFieldCount sizes the base class's table of observed objects for the subclass. It must
    // run before the field assignments, as Java requires.
    super(_bindingComponent, _root, _localFieldCount);
    this.attachEight = attachEight;
    this.attachEleven = attachEleven;
    this.attachFive = attachFive;
    this.attachFour = attachFour;
    this.attachFourteen = attachFourteen;
    this.attachNine = attachNine;
    this.attachOne = attachOne;
    this.attachSeven = attachSeven;
    this.attachSix = attachSix;
    this.attachTen = attachTen;
    this.attachThirteen = attachThirteen;
    this.attachThree = attachThree;
    this.attachTwelve = attachTwelve;
    this.attachTwo = attachTwo;
    this.bplGroup = bplGroup;
    this.bplNo = bplNo;
    this.bplYes = bplYes;
    this.haierGroup = haierGroup;
    this.haierNo = haierNo;
    this.haierYes = haierYes;
    this.hisenseGroup = hisenseGroup;
    this.hisenseNo = hisenseNo;
    this.hisenseYes = hisenseYes;
    this.lgGroup = lgGroup;
    this.lgNo = lgNo;
    this.lgYes = lgYes;
    this.oneplusGroup = oneplusGroup;
    this.oneplusNo = oneplusNo;
    this.oneplusYes = oneplusYes;
    this.onidaGroup = onidaGroup;
    this.onidaNo = onidaNo;
    this.onidaYes = onidaYes;
    this.othersGroup = othersGroup;
    this.othersNo = othersNo;
    this.othersYes = othersYes;
    this.parent = parent;
    this.samsungGroup = samsungGroup;
    this.samsungNo = samsungNo;
    this.samsungYes = samsungYes;
    this.sansuiGroup = sansuiGroup;
    this.sansuiNo = sansuiNo;
    this.sansuiYes = sansuiYes;
    this.sonyGroup = sonyGroup;
    this.sonyNo = sonyNo;
    this.sonyYes = sonyYes;
    this.submit = submit;
    this.tclGroup = tclGroup;
    this.tclNo = tclNo;
    this.tclYes = tclYes;
    this.toshibaGroup = toshibaGroup;
    this.toshibaNo = toshibaNo;
    this.toshibaYes = toshibaYes;
    this.vuGroup = vuGroup;
    this.vuNo = vuNo;
    this.vuYes = vuYes;
    this.xiaomiNo = xiaomiNo;
    this.xiaomiYes = xiaomiYes;
    this.xiomoGroup = xiomoGroup;
  }

  /**
   * The concrete subclass stores the listener and decides whether the views are rebound. This
   * class only reads the value back.
   */
  public abstract void setListener(@Nullable FormVisibilityTclFragment.VisibilityListener listener);

  @Nullable
  public FormVisibilityTclFragment.VisibilityListener getListener() {
    return mListener;
  }

  /**
   * Abstract for the same reason: the subclass chooses the dirty bit and the rebind behaviour for
   * a new visibility value.
   */
  public abstract void setMVisibility(@Nullable BrandVisibilityTcl mVisibility);

  @Nullable
  public BrandVisibilityTcl getMVisibility() {
    return mMVisibility;
  }

  /**
   * Uses DataBindingUtil.getDefaultComponent(), so any binding adapters come from the app-wide
   * default component, if one has been set.
   */
  @NonNull
  public static FragmentFormVisibilityItemTclBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /** @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} */
  @NonNull
  @Deprecated
  public static FragmentFormVisibilityItemTclBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root, attaching it only when attachToRoot is true, and returns the
    // binding created for the inflated root.
    return ViewDataBinding.<FragmentFormVisibilityItemTclBinding>inflateInternal(inflater, R.layout.fragment_form_visibility_item_tcl, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFormVisibilityItemTclBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /** @deprecated use {@link #inflate(LayoutInflater)} */
  @NonNull
  @Deprecated
  public static FragmentFormVisibilityItemTclBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the view comes back detached and without parent layout params,
    // so the caller must add it to a container.
    return ViewDataBinding.<FragmentFormVisibilityItemTclBinding>inflateInternal(inflater, R.layout.fragment_form_visibility_item_tcl, null, false, component);
  }

  /**
   * Attaches to a view already inflated from this layout and creates no new views. The view has to
   * be the root of fragment_form_visibility_item_tcl.
   */
  public static FragmentFormVisibilityItemTclBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /** @deprecated use {@link #bind(View)} */
  @Deprecated
  public static FragmentFormVisibilityItemTclBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns ViewDataBinding. It holds only because the
    // layout id passed is this layout's.
    return (FragmentFormVisibilityItemTclBinding)bind(component, view, R.layout.fragment_form_visibility_item_tcl);
  }
}
