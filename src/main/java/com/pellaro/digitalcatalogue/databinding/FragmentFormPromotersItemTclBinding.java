/*
 * Holds typed references to the views of fragment_form_promoters_item_tcl, plus two bindable
 * variables: a FormPromotersTclFragment.PromoterListener and a PromoterTcl. Most views are count
 * EditTexts, TextViews ending in SizeTv or NameTv, and ImageViews named attach plus a number;
 * there is also a save Button and a parent LinearLayout. A subclass implements setListener and
 * setMPromoterTcl, and the getters read the protected fields. Instances come from the inflate and
 * bind overloads, and the non-deprecated ones add DataBindingUtil's default component.
 */
package com.pellaro.digitalcatalogue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pellaro.dclist.PromoterTcl;
import com.pellaro.digitalcatalogue.R;
import com.pellaro.digitalcatalogue.form.FormPromotersTclFragment;

/**
 * Binding for the TCL promoters form: per brand a count box and, for most brands, an attach image,
 * plus the listener for image taps and the observed PromoterTcl whose counts fill the boxes.
 */
public abstract class FragmentFormPromotersItemTclBinding extends ViewDataBinding {
  /**
   * VuSizeTv begins with a capital letter, unlike its neighbours, which puts it first in the
   * constructor's parameter list. The count box with the same stem is edittextVuCount.
   */
  @NonNull
  public final TextView VuSizeTv;

  @NonNull
  public final TextView appleSizeTv;

  /**
   * There are fourteen attach ImageViews, attachOne through attachFourteen with none missing.
   * There are twenty-two EditTexts, so images cannot be matched to boxes one for one by position.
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

  @NonNull
  public final TextView bplSizeTv;

  @NonNull
  public final EditText edittextAppleCount;

  /**
   * edittextBandsCount, edittextBandtCount and edittextBandtotalCount are the three count boxes
   * that have no SizeTv TextView with the same prefix.
   */
  @NonNull
  public final EditText edittextBandsCount;

  @NonNull
  public final EditText edittextBandtCount;

  @NonNull
  public final EditText edittextBandtotalCount;

  @NonNull
  public final EditText edittextBplCount;

  @NonNull
  public final EditText edittextHaierCount;

  /**
   * This is spelled Hisence, but hisenseSizeTv uses Hisense. Names follow view ids, so a search
   * must cover both spellings.
   */
  @NonNull
  public final EditText edittextHisenceCount;

  @NonNull
  public final EditText edittextLgCount;

  @NonNull
  public final EditText edittextOneplusCount;

  @NonNull
  public final EditText edittextOnidaCount;

  @NonNull
  public final EditText edittextOppoCount;

  @NonNull
  public final EditText edittextOthersCount;

  /**
   * edittextOthersName is the only EditText whose name does not end in Count. othersNameTv shares
   * its stem.
   */
  @NonNull
  public final EditText edittextOthersName;

  @NonNull
  public final EditText edittextRealmeCount;

  /**
   * edittextSamsungSecCount is the only Samsung box, while two TextViews, samsungSizeTv and
   * samsungsSizeTv, carry the Samsung prefix. Check the layout before pairing them.
   */
  @NonNull
  public final EditText edittextSamsungSecCount;

  @NonNull
  public final EditText edittextSansuiCount;

  @NonNull
  public final EditText edittextSonyCount;

  @NonNull
  public final EditText edittextTclCount;

  @NonNull
  public final EditText edittextToshibaCount;

  @NonNull
  public final EditText edittextVivoCount;

  @NonNull
  public final EditText edittextVuCount;

  /**
   * This is spelled Xiomi, as in xiomiSizeTv.
   */
  @NonNull
  public final EditText edittextXiomiCount;

  @NonNull
  public final TextView haierSizeTv;

  @NonNull
  public final TextView hisenseSizeTv;

  @NonNull
  public final TextView lgSizeTv;

  @NonNull
  public final TextView onePlusSizeTv;

  @NonNull
  public final TextView onidaSizeTv;

  @NonNull
  public final TextView oppoSizeTv;

  @NonNull
  public final TextView othersNameTv;

  @NonNull
  public final TextView othersSizeTv;

  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final TextView realmeSizeTv;

  @NonNull
  public final TextView samsungSizeTv;

  @NonNull
  public final TextView samsungsSizeTv;

  @NonNull
  public final TextView sansuiSizeTv;

  @NonNull
  public final Button save;

  @NonNull
  public final TextView sonySizeTv;

  @NonNull
  public final TextView tclSizeTv;

  @NonNull
  public final TextView toshibaSizeTv;

  @NonNull
  public final TextView vivoSizeTv;

  @NonNull
  public final TextView xiomiSizeTv;

  @Bindable
  protected FormPromotersTclFragment.PromoterListener mListener;

  @Bindable
  protected PromoterTcl mMPromoterTcl;

  /**
   * Parameters are in ASCII order of field name, which is why VuSizeTv, with its capital V, comes
   * before appleSizeTv. Most neighbours share EditText or TextView as their type, so a swapped
   * pair still compiles and binds the wrong view. _localFieldCount sizes ViewDataBinding's table
   * of observed fields.
   */
  protected FragmentFormPromotersItemTclBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView VuSizeTv, TextView appleSizeTv, ImageView attachEight,
      ImageView attachEleven, ImageView attachFive, ImageView attachFour, ImageView attachFourteen,
      ImageView attachNine, ImageView attachOne, ImageView attachSeven, ImageView attachSix,
      ImageView attachTen, ImageView attachThirteen, ImageView attachThree, ImageView attachTwelve,
      ImageView attachTwo, TextView bplSizeTv, EditText edittextAppleCount,
      EditText edittextBandsCount, EditText edittextBandtCount, EditText edittextBandtotalCount,
      EditText edittextBplCount, EditText edittextHaierCount, EditText edittextHisenceCount,
      EditText edittextLgCount, EditText edittextOneplusCount, EditText edittextOnidaCount,
      EditText edittextOppoCount, EditText edittextOthersCount, EditText edittextOthersName,
      EditText edittextRealmeCount, EditText edittextSamsungSecCount, EditText edittextSansuiCount,
      EditText edittextSonyCount, EditText edittextTclCount, EditText edittextToshibaCount,
      EditText edittextVivoCount, EditText edittextVuCount, EditText edittextXiomiCount,
      TextView haierSizeTv, TextView hisenseSizeTv, TextView lgSizeTv, TextView onePlusSizeTv,
      TextView onidaSizeTv, TextView oppoSizeTv, TextView othersNameTv, TextView othersSizeTv,
      LinearLayout parent, TextView realmeSizeTv, TextView samsungSizeTv, TextView samsungsSizeTv,
      TextView sansuiSizeTv, Button save, TextView sonySizeTv, TextView tclSizeTv,
      TextView toshibaSizeTv, TextView vivoSizeTv, TextView xiomiSizeTv) {
    // Each final field is assigned once, in the same order as the parameters.
    super(_bindingComponent, _root, _localFieldCount);
    this.VuSizeTv = VuSizeTv;
    this.appleSizeTv = appleSizeTv;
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
    this.bplSizeTv = bplSizeTv;
    this.edittextAppleCount = edittextAppleCount;
    this.edittextBandsCount = edittextBandsCount;
    this.edittextBandtCount = edittextBandtCount;
    this.edittextBandtotalCount = edittextBandtotalCount;
    this.edittextBplCount = edittextBplCount;
    this.edittextHaierCount = edittextHaierCount;
    this.edittextHisenceCount = edittextHisenceCount;
    this.edittextLgCount = edittextLgCount;
    this.edittextOneplusCount = edittextOneplusCount;
    this.edittextOnidaCount = edittextOnidaCount;
    this.edittextOppoCount = edittextOppoCount;
    this.edittextOthersCount = edittextOthersCount;
    this.edittextOthersName = edittextOthersName;
    this.edittextRealmeCount = edittextRealmeCount;
    this.edittextSamsungSecCount = edittextSamsungSecCount;
    this.edittextSansuiCount = edittextSansuiCount;
    this.edittextSonyCount = edittextSonyCount;
    this.edittextTclCount = edittextTclCount;
    this.edittextToshibaCount = edittextToshibaCount;
    this.edittextVivoCount = edittextVivoCount;
    this.edittextVuCount = edittextVuCount;
    this.edittextXiomiCount = edittextXiomiCount;
    this.haierSizeTv = haierSizeTv;
    this.hisenseSizeTv = hisenseSizeTv;
    this.lgSizeTv = lgSizeTv;
    this.onePlusSizeTv = onePlusSizeTv;
    this.onidaSizeTv = onidaSizeTv;
    this.oppoSizeTv = oppoSizeTv;
    this.othersNameTv = othersNameTv;
    this.othersSizeTv = othersSizeTv;
    this.parent = parent;
    this.realmeSizeTv = realmeSizeTv;
    this.samsungSizeTv = samsungSizeTv;
    this.samsungsSizeTv = samsungsSizeTv;
    this.sansuiSizeTv = sansuiSizeTv;
    this.save = save;
    this.sonySizeTv = sonySizeTv;
    this.tclSizeTv = tclSizeTv;
    this.toshibaSizeTv = toshibaSizeTv;
    this.vivoSizeTv = vivoSizeTv;
    this.xiomiSizeTv = xiomiSizeTv;
  }

  /**
   * setListener is abstract, so a subclass decides how the listener is stored and announced.
   * getListener only reads mListener.
   */
  public abstract void setListener(@Nullable FormPromotersTclFragment.PromoterListener listener);

  @Nullable
  public FormPromotersTclFragment.PromoterListener getListener() {
    return mListener;
  }

  /**
   * getMPromoterTcl below reads mMPromoterTcl, so it is null until an implementation of this
   * setter stores a value.
   */
  public abstract void setMPromoterTcl(@Nullable PromoterTcl mPromoterTcl);

  @Nullable
  public PromoterTcl getMPromoterTcl() {
    return mMPromoterTcl;
  }

  @NonNull
  public static FragmentFormPromotersItemTclBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds DataBindingUtil's default component. attachToRoot behaves as it does in LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /** @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} */
  @NonNull
  @Deprecated
  public static FragmentFormPromotersItemTclBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_form_promoters_item_tcl and returns the binding built for
    // it, typed by the explicit type argument.
    return ViewDataBinding.<FragmentFormPromotersItemTclBinding>inflateInternal(inflater, R.layout.fragment_form_promoters_item_tcl, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFormPromotersItemTclBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /** @deprecated use {@link #inflate(LayoutInflater)} */
  @NonNull
  @Deprecated
  public static FragmentFormPromotersItemTclBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root is returned unattached and the caller must add it.
    return ViewDataBinding.<FragmentFormPromotersItemTclBinding>inflateInternal(inflater, R.layout.fragment_form_promoters_item_tcl, null, false, component);
  }

  public static FragmentFormPromotersItemTclBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /** @deprecated use {@link #bind(View)} */
  @Deprecated
  public static FragmentFormPromotersItemTclBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a fragment_form_promoters_item_tcl inflation for this cast to hold.
    return (FragmentFormPromotersItemTclBinding)bind(component, view, R.layout.fragment_form_promoters_item_tcl);
  }
}
