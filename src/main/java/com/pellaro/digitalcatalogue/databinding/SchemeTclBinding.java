/*
 * Holds typed references to every view of the scheme_tcl layout, plus the two bindable variables
 * that a concrete subclass binds into them. The static inflate and bind methods create or attach
 * an instance through DataBindingUtil. In the scheme form, though, it is mapped as an include by
 * FragmentFormSchemeBindingImpl and held there as content. From there, values flow one way: the
 * parent pushes displaySales down during its own executeBindings and then runs this binding's
 * pending work. The listener, by contrast, has to be set on this object directly.
 */
package com.pellaro.digitalcatalogue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pellaro.dclist.DisplaySales;
import com.pellaro.digitalcatalogue.R;
import com.pellaro.digitalcatalogue.form.FormSchemeFragment;

/**
 * Binding for the scheme_tcl layout, the scheme twin of display_tcl: per-brand amount and quantity
 * inputs with their labels, fourteen model buttons, and two bindable variables: displaySales and
 * listener.
 */
public abstract class SchemeTclBinding extends ViewDataBinding {
  /**
   * Fourteen amount labels ending in TextTv come first. Every field here is ordered alphabetically
   * by name rather than by screen position, so neighbouring fields need not be neighbouring views.
   */
  @NonNull
  public final TextView amountBplTextTv;

  @NonNull
  public final TextView amountHaierTextTv;

  @NonNull
  public final TextView amountHisenseTextTv;

  @NonNull
  public final TextView amountLgTextTv;

  @NonNull
  public final TextView amountMiTextTv;

  @NonNull
  public final TextView amountOneplusTextTv;

  @NonNull
  public final TextView amountOnidaTextTv;

  @NonNull
  public final TextView amountOtherTextTv;

  @NonNull
  public final TextView amountSamsungTextTv;

  @NonNull
  public final TextView amountSansuiTextTv;

  @NonNull
  public final TextView amountSonyTextTv;

  @NonNull
  public final TextView amountTclTextTv;

  @NonNull
  public final TextView amountToshibaTextTv;

  @NonNull
  public final TextView amountVuTextTv;

  /**
   * The AmountTv and QuantityTv labels for each prefix are spread through the alphabetical order.
   * There is an othersQuantityTv but no othersAmountTv, so code that finds fields by name pattern
   * must handle that row separately.
   */
  @NonNull
  public final TextView bplAmountTv;

  @NonNull
  public final TextView bplQuantityTv;

  /**
   * Fourteen EditText amount inputs, one per prefix. The binding only holds these views: nothing
   * in this class reads, parses or checks the typed text, so empty or non-numeric input has to be
   * handled by whoever reads it.
   */
  @NonNull
  public final EditText editTextAmountBpl;

  @NonNull
  public final EditText editTextAmountHaier;

  @NonNull
  public final EditText editTextAmountHisense;

  @NonNull
  public final EditText editTextAmountLg;

  @NonNull
  public final EditText editTextAmountMi;

  @NonNull
  public final EditText editTextAmountOneplus;

  @NonNull
  public final EditText editTextAmountOnida;

  @NonNull
  public final EditText editTextAmountOthers;

  @NonNull
  public final EditText editTextAmountSamsung;

  @NonNull
  public final EditText editTextAmountSansui;

  @NonNull
  public final EditText editTextAmountSony;

  @NonNull
  public final EditText editTextAmountTcl;

  @NonNull
  public final EditText editTextAmountToshiba;

  @NonNull
  public final EditText editTextAmountVu;

  /**
   * Fourteen EditText quantity inputs with the same prefixes as the amount inputs, so a row's
   * amount and quantity can be read together by prefix, for example editTextAmountLg with
   * editTextQuantityLg.
   */
  @NonNull
  public final EditText editTextQuantityBpl;

  @NonNull
  public final EditText editTextQuantityHaier;

  @NonNull
  public final EditText editTextQuantityHisense;

  @NonNull
  public final EditText editTextQuantityLg;

  @NonNull
  public final EditText editTextQuantityMi;

  @NonNull
  public final EditText editTextQuantityOneplus;

  @NonNull
  public final EditText editTextQuantityOnida;

  @NonNull
  public final EditText editTextQuantityOthers;

  @NonNull
  public final EditText editTextQuantitySamsung;

  @NonNull
  public final EditText editTextQuantitySansui;

  @NonNull
  public final EditText editTextQuantitySony;

  @NonNull
  public final EditText editTextQuantityTcl;

  @NonNull
  public final EditText editTextQuantityToshiba;

  @NonNull
  public final EditText editTextQuantityVu;

  @NonNull
  public final TextView haierAmountTv;

  @NonNull
  public final TextView haierQuantityTv;

  /**
   * headerTitle and tclParent are the two fields that belong to no prefixed row and are not model
   * buttons.
   */
  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final TextView hisenseAmountTv;

  @NonNull
  public final TextView hisenseQuantityTv;

  @NonNull
  public final TextView lgAmountTv;

  @NonNull
  public final TextView lgQuantityTv;

  @NonNull
  public final TextView miAmountTv;

  @NonNull
  public final TextView miQuantityTv;

  /**
   * The model buttons are named with number words that do not match their position. Counted in
   * number order (One, Two, Three, Four, Five, Six, Eight, Ten, Eleven, Twelve, Thirteen,
   * Fourteen, Fifteen, Sixteen), modelButtonEight is the seventh and modelButtonSixteen the
   * fourteenth. Code that indexes the buttons must use its own mapping, not the number in the
   * name.
   */
  @NonNull
  public final Button modelButtonEight;

  @NonNull
  public final Button modelButtonEleven;

  @NonNull
  public final Button modelButtonFifteen;

  @NonNull
  public final Button modelButtonFive;

  @NonNull
  public final Button modelButtonFour;

  @NonNull
  public final Button modelButtonFourteen;

  @NonNull
  public final Button modelButtonOne;

  @NonNull
  public final Button modelButtonSix;

  @NonNull
  public final Button modelButtonSixteen;

  @NonNull
  public final Button modelButtonTen;

  @NonNull
  public final Button modelButtonThirteen;

  @NonNull
  public final Button modelButtonThree;

  @NonNull
  public final Button modelButtonTwelve;

  @NonNull
  public final Button modelButtonTwo;

  @NonNull
  public final TextView oneplusAmountTv;

  @NonNull
  public final TextView oneplusQuantityTv;

  @NonNull
  public final TextView onidaAmountTv;

  @NonNull
  public final TextView onidaQuantityTv;

  @NonNull
  public final TextView otherMassTv;

  @NonNull
  public final TextView othersQuantityTv;

  @NonNull
  public final TextView samsungAmountTv;

  @NonNull
  public final TextView samsungQuantityTv;

  @NonNull
  public final TextView sansuiAmountTv;

  @NonNull
  public final TextView sansuiQuantityTv;

  @NonNull
  public final TextView sonyAmountTv;

  @NonNull
  public final TextView sonyQuantityTv;

  @NonNull
  public final TextView tclAmountTv;

  /**
   * tclParent is the only container field here; every other field is a leaf view.
   */
  @NonNull
  public final LinearLayout tclParent;

  @NonNull
  public final TextView tclQuantityTv;

  @NonNull
  public final TextView toshibaAmountTv;

  @NonNull
  public final TextView toshibaQuantityTv;

  @NonNull
  public final TextView vuAmountTv;

  @NonNull
  public final TextView vuQuantityTv;

  /**
   * In the scheme form, FragmentFormSchemeBindingImpl writes this value during its executeBindings
   * whenever its displaySales bit (0x2) or full-refresh bit (0x4) is dirty. So a new parent value
   * arrives here on the parent's next pass, not when the parent's setter runs.
   */
  @Bindable
  protected DisplaySales mDisplaySales;

  /**
   * FragmentFormSchemeBindingImpl.setListener keeps only its own copy, and its executeBindings
   * forwards displaySales alone. So this field is filled only by calling setListener on this
   * binding directly.
   */
  @Bindable
  protected FormSchemeFragment.FormSchemeListener mListener;

  /**
   * The view parameters come in the same alphabetical order as the fields, and the subclass fills
   * them by casting slots of its bindings array. Adding a view therefore means changing the field,
   * this parameter list and that cast list together.
   */
  protected SchemeTclBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView amountBplTextTv, TextView amountHaierTextTv, TextView amountHisenseTextTv,
      TextView amountLgTextTv, TextView amountMiTextTv, TextView amountOneplusTextTv,
      TextView amountOnidaTextTv, TextView amountOtherTextTv, TextView amountSamsungTextTv,
      TextView amountSansuiTextTv, TextView amountSonyTextTv, TextView amountTclTextTv,
      TextView amountToshibaTextTv, TextView amountVuTextTv, TextView bplAmountTv,
      TextView bplQuantityTv, EditText editTextAmountBpl, EditText editTextAmountHaier,
      EditText editTextAmountHisense, EditText editTextAmountLg, EditText editTextAmountMi,
      EditText editTextAmountOneplus, EditText editTextAmountOnida, EditText editTextAmountOthers,
      EditText editTextAmountSamsung, EditText editTextAmountSansui, EditText editTextAmountSony,
      EditText editTextAmountTcl, EditText editTextAmountToshiba, EditText editTextAmountVu,
      EditText editTextQuantityBpl, EditText editTextQuantityHaier,
      EditText editTextQuantityHisense, EditText editTextQuantityLg, EditText editTextQuantityMi,
      EditText editTextQuantityOneplus, EditText editTextQuantityOnida,
      EditText editTextQuantityOthers, EditText editTextQuantitySamsung,
      EditText editTextQuantitySansui, EditText editTextQuantitySony, EditText editTextQuantityTcl,
      EditText editTextQuantityToshiba, EditText editTextQuantityVu, TextView haierAmountTv,
      TextView haierQuantityTv, TextView headerTitle, TextView hisenseAmountTv,
      TextView hisenseQuantityTv, TextView lgAmountTv, TextView lgQuantityTv, TextView miAmountTv,
      TextView miQuantityTv, Button modelButtonEight, Button modelButtonEleven,
      Button modelButtonFifteen, Button modelButtonFive, Button modelButtonFour,
      Button modelButtonFourteen, Button modelButtonOne, Button modelButtonSix,
      Button modelButtonSixteen, Button modelButtonTen, Button modelButtonThirteen,
      Button modelButtonThree, Button modelButtonTwelve, Button modelButtonTwo,
      TextView oneplusAmountTv, TextView oneplusQuantityTv, TextView onidaAmountTv,
      TextView onidaQuantityTv, TextView otherMassTv, TextView othersQuantityTv,
      TextView samsungAmountTv, TextView samsungQuantityTv, TextView sansuiAmountTv,
      TextView sansuiQuantityTv, TextView sonyAmountTv, TextView sonyQuantityTv,
      TextView tclAmountTv, LinearLayout tclParent, TextView tclQuantityTv,
      TextView toshibaAmountTv, TextView toshibaQuantityTv, TextView vuAmountTv,
      TextView vuQuantityTv) {
    // _localFieldCount sizes the base class's table of observed objects. After this call the
    // fields are assigned once, and since they are final, the references never change.
    super(_bindingComponent, _root, _localFieldCount);
    this.amountBplTextTv = amountBplTextTv;
    this.amountHaierTextTv = amountHaierTextTv;
    this.amountHisenseTextTv = amountHisenseTextTv;
    this.amountLgTextTv = amountLgTextTv;
    this.amountMiTextTv = amountMiTextTv;
    this.amountOneplusTextTv = amountOneplusTextTv;
    this.amountOnidaTextTv = amountOnidaTextTv;
    this.amountOtherTextTv = amountOtherTextTv;
    this.amountSamsungTextTv = amountSamsungTextTv;
    this.amountSansuiTextTv = amountSansuiTextTv;
    this.amountSonyTextTv = amountSonyTextTv;
    this.amountTclTextTv = amountTclTextTv;
    this.amountToshibaTextTv = amountToshibaTextTv;
    this.amountVuTextTv = amountVuTextTv;
    this.bplAmountTv = bplAmountTv;
    this.bplQuantityTv = bplQuantityTv;
    this.editTextAmountBpl = editTextAmountBpl;
    this.editTextAmountHaier = editTextAmountHaier;
    this.editTextAmountHisense = editTextAmountHisense;
    this.editTextAmountLg = editTextAmountLg;
    this.editTextAmountMi = editTextAmountMi;
    this.editTextAmountOneplus = editTextAmountOneplus;
    this.editTextAmountOnida = editTextAmountOnida;
    this.editTextAmountOthers = editTextAmountOthers;
    this.editTextAmountSamsung = editTextAmountSamsung;
    this.editTextAmountSansui = editTextAmountSansui;
    this.editTextAmountSony = editTextAmountSony;
    this.editTextAmountTcl = editTextAmountTcl;
    this.editTextAmountToshiba = editTextAmountToshiba;
    this.editTextAmountVu = editTextAmountVu;
    this.editTextQuantityBpl = editTextQuantityBpl;
    this.editTextQuantityHaier = editTextQuantityHaier;
    this.editTextQuantityHisense = editTextQuantityHisense;
    this.editTextQuantityLg = editTextQuantityLg;
    this.editTextQuantityMi = editTextQuantityMi;
    this.editTextQuantityOneplus = editTextQuantityOneplus;
    this.editTextQuantityOnida = editTextQuantityOnida;
    this.editTextQuantityOthers = editTextQuantityOthers;
    this.editTextQuantitySamsung = editTextQuantitySamsung;
    this.editTextQuantitySansui = editTextQuantitySansui;
    this.editTextQuantitySony = editTextQuantitySony;
    this.editTextQuantityTcl = editTextQuantityTcl;
    this.editTextQuantityToshiba = editTextQuantityToshiba;
    this.editTextQuantityVu = editTextQuantityVu;
    this.haierAmountTv = haierAmountTv;
    this.haierQuantityTv = haierQuantityTv;
    this.headerTitle = headerTitle;
    this.hisenseAmountTv = hisenseAmountTv;
    this.hisenseQuantityTv = hisenseQuantityTv;
    this.lgAmountTv = lgAmountTv;
    this.lgQuantityTv = lgQuantityTv;
    this.miAmountTv = miAmountTv;
    this.miQuantityTv = miQuantityTv;
    this.modelButtonEight = modelButtonEight;
    this.modelButtonEleven = modelButtonEleven;
    this.modelButtonFifteen = modelButtonFifteen;
    this.modelButtonFive = modelButtonFive;
    this.modelButtonFour = modelButtonFour;
    this.modelButtonFourteen = modelButtonFourteen;
    this.modelButtonOne = modelButtonOne;
    this.modelButtonSix = modelButtonSix;
    this.modelButtonSixteen = modelButtonSixteen;
    this.modelButtonTen = modelButtonTen;
    this.modelButtonThirteen = modelButtonThirteen;
    this.modelButtonThree = modelButtonThree;
    this.modelButtonTwelve = modelButtonTwelve;
    this.modelButtonTwo = modelButtonTwo;
    this.oneplusAmountTv = oneplusAmountTv;
    this.oneplusQuantityTv = oneplusQuantityTv;
    this.onidaAmountTv = onidaAmountTv;
    this.onidaQuantityTv = onidaQuantityTv;
    this.otherMassTv = otherMassTv;
    this.othersQuantityTv = othersQuantityTv;
    this.samsungAmountTv = samsungAmountTv;
    this.samsungQuantityTv = samsungQuantityTv;
    this.sansuiAmountTv = sansuiAmountTv;
    this.sansuiQuantityTv = sansuiQuantityTv;
    this.sonyAmountTv = sonyAmountTv;
    this.sonyQuantityTv = sonyQuantityTv;
    this.tclAmountTv = tclAmountTv;
    this.tclParent = tclParent;
    this.tclQuantityTv = tclQuantityTv;
    this.toshibaAmountTv = toshibaAmountTv;
    this.toshibaQuantityTv = toshibaQuantityTv;
    this.vuAmountTv = vuAmountTv;
    this.vuQuantityTv = vuQuantityTv;
  }

  /**
   * The concrete subclass decides how a new value marks itself dirty and schedules a rebind. In
   * the scheme form, this is called inside the parent's executeBindings, just before
   * executeBindingsOn(content).
   */
  public abstract void setDisplaySales(@Nullable DisplaySales displaySales);

  /**
   * Returns the last value stored. Before the parent's first binding pass, and unless set
   * directly, the field still holds null.
   */
  @Nullable
  public DisplaySales getDisplaySales() {
    return mDisplaySales;
  }

  /**
   * Abstract, so the subclass can store the listener and choose whether any view is rebound when
   * it changes.
   */
  public abstract void setListener(@Nullable FormSchemeFragment.FormSchemeListener listener);

  @Nullable
  public FormSchemeFragment.FormSchemeListener getListener() {
    return mListener;
  }

  /**
   * Uses DataBindingUtil.getDefaultComponent(), so any binding adapters come from the app-wide
   * default component, if one has been set.
   */
  @NonNull
  public static SchemeTclBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /** @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} */
  @NonNull
  @Deprecated
  public static SchemeTclBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates scheme_tcl into root, attaching it only when attachToRoot is true, and returns the
    // binding created for the inflated root.
    return ViewDataBinding.<SchemeTclBinding>inflateInternal(inflater, R.layout.scheme_tcl, root, attachToRoot, component);
  }

  @NonNull
  public static SchemeTclBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /** @deprecated use {@link #inflate(LayoutInflater)} */
  @NonNull
  @Deprecated
  public static SchemeTclBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the view comes back detached and without parent layout params,
    // so the caller must add it to a container.
    return ViewDataBinding.<SchemeTclBinding>inflateInternal(inflater, R.layout.scheme_tcl, null, false, component);
  }

  public static SchemeTclBinding bind(@NonNull View view) {
    // Attaches to a view already inflated from scheme_tcl and creates no new views. The view has
    // to be the root of that layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /** @deprecated use {@link #bind(View)} */
  @Deprecated
  public static SchemeTclBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns ViewDataBinding. It holds only because the
    // layout id passed is scheme_tcl.
    return (SchemeTclBinding)bind(component, view, R.layout.scheme_tcl);
  }
}
