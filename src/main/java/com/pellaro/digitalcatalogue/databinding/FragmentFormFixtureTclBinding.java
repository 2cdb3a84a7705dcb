/*
 * Holds typed references to every view of fragment_form_fixture_tcl, plus two bindable variables:
 * a FormFixtureFragmentTcl.FixtureListener and a FixtureTcl. Most views come in sets that share a
 * prefix: a RadioGroup with separate Yes and No RadioButtons, a size EditText and a SizeTv
 * TextView. Around these sets sit ImageViews named attach plus a number, a save Button and three
 * LinearLayouts. Values come in through the abstract setters, which a subclass implements, and the
 * getters return the protected fields behind them. Instances come from the inflate and bind
 * overloads.
 */
package com.pellaro.digitalcatalogue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milalor.util.FixtureTcl;
import com.pellaro.digitalcatalogue.R;
import com.pellaro.digitalcatalogue.form.FormFixtureFragmentTcl;

/**
 * Binding for the TCL fixture form: per brand a yes/no group, a size box and an attach image, plus
 * the listener that receives image taps and the FixtureTcl whose sizes fill the boxes.
 */
public abstract class FragmentFormFixtureTclBinding extends ViewDataBinding {
  /**
   * Thirteen attach ImageViews are declared, and their number words do not form a run. There is no
   * attachEight, attachTen, attachThirteen, attachSixteen or attachSeventeen, so the number in a
   * name cannot serve as an index.
   */
  @NonNull
  public final ImageView attachEighteen;

  @NonNull
  public final ImageView attachEleven;

  @NonNull
  public final ImageView attachFifteen;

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
  public final ImageView attachThree;

  @NonNull
  public final ImageView attachTwelve;

  @NonNull
  public final ImageView attachTwo;

  /**
   * bplGroup, bplNo, bplYes, bplSizeTv and editTextBplSize form one set, and thirteen other
   * prefixes repeat it, for fourteen sets in all. The buttons are held apart from their group, so
   * the choice can be read either from the group's checked id or from each button's checked state.
   */
  @NonNull
  public final RadioGroup bplGroup;

  @NonNull
  public final RadioButton bplNo;

  @NonNull
  public final TextView bplSizeTv;

  @NonNull
  public final RadioButton bplYes;

  @NonNull
  public final EditText editTextBplSize;

  @NonNull
  public final EditText editTextHaierSize;

  @NonNull
  public final EditText editTextHisenseSize;

  @NonNull
  public final EditText editTextLgSize;

  @NonNull
  public final EditText editTextOneplusSize;

  @NonNull
  public final EditText editTextOnidaSize;

  @NonNull
  public final EditText editTextOthersSize;

  @NonNull
  public final EditText editTextSamsungSize;

  /**
   * editTextSamsungType and editTextTclType are the only EditTexts ending in Type. samsungTypeTv
   * and tclTypeTv share their prefixes, and the TCL pair also has its own container,
   * tclTypeLayout.
   */
  @NonNull
  public final EditText editTextSamsungType;

  @NonNull
  public final EditText editTextSansuiSize;

  @NonNull
  public final EditText editTextSonySize;

  @NonNull
  public final EditText editTextTclSize;

  @NonNull
  public final EditText editTextTclType;

  @NonNull
  public final EditText editTextToshibaSize;

  @NonNull
  public final EditText editTextVuSize;

  /**
   * This is spelled Xiomi, as is xiomiSizeTv, but xiaomiGroup, xiaomiNo and xiaomiYes use Xiaomi.
   * Field names follow the view ids, so a search for this set must cover both spellings.
   */
  @NonNull
  public final EditText editTextXiomiSize;

  @NonNull
  public final RadioGroup haierGroup;

  @NonNull
  public final RadioButton haierNo;

  @NonNull
  public final TextView haierSizeTv;

  @NonNull
  public final RadioButton haierYes;

  @NonNull
  public final RadioGroup hisenseGroup;

  @NonNull
  public final RadioButton hisenseNo;

  @NonNull
  public final TextView hisenseSizeTv;

  @NonNull
  public final RadioButton hisenseYes;

  @NonNull
  public final RadioGroup lgGroup;

  @NonNull
  public final RadioButton lgNo;

  @NonNull
  public final TextView lgSizeTv;

  @NonNull
  public final RadioButton lgYes;

  /**
   * This is written onePlusSizeTv, while its group, its buttons and editTextOneplusSize use
   * oneplus.
   */
  @NonNull
  public final TextView onePlusSizeTv;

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
  public final TextView onidaSizeTv;

  @NonNull
  public final RadioButton onidaYes;

  @NonNull
  public final RadioGroup othersGroup;

  @NonNull
  public final RadioButton othersNo;

  @NonNull
  public final TextView othersSizeTv;

  @NonNull
  public final RadioButton othersYes;

  /**
   * parent, tclTypeLayout and typeLayout are the three LinearLayout fields.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final RadioGroup samsungGroup;

  @NonNull
  public final RadioButton samsungNo;

  @NonNull
  public final TextView samsungSizeTv;

  @NonNull
  public final TextView samsungTypeTv;

  @NonNull
  public final RadioButton samsungYes;

  @NonNull
  public final RadioGroup sansuiGroup;

  @NonNull
  public final RadioButton sansuiNo;

  @NonNull
  public final TextView sansuiSizeTv;

  @NonNull
  public final RadioButton sansuiYes;

  @NonNull
  public final Button save;

  @NonNull
  public final RadioGroup sonyGroup;

  @NonNull
  public final RadioButton sonyNo;

  @NonNull
  public final TextView sonySizeTv;

  @NonNull
  public final RadioButton sonyYes;

  @NonNull
  public final RadioGroup tclGroup;

  @NonNull
  public final RadioButton tclNo;

  @NonNull
  public final TextView tclSizeTv;

  @NonNull
  public final LinearLayout tclTypeLayout;

  @NonNull
  public final TextView tclTypeTv;

  @NonNull
  public final RadioButton tclYes;

  @NonNull
  public final RadioGroup toshibaGroup;

  @NonNull
  public final RadioButton toshibaNo;

  @NonNull
  public final TextView toshibaSizeTv;

  @NonNull
  public final RadioButton toshibaYes;

  @NonNull
  public final LinearLayout typeLayout;

  @NonNull
  public final RadioGroup vuGroup;

  @NonNull
  public final RadioButton vuNo;

  @NonNull
  public final TextView vuSizeTv;

  @NonNull
  public final RadioButton vuYes;

  @NonNull
  public final RadioGroup xiaomiGroup;

  @NonNull
  public final RadioButton xiaomiNo;

  @NonNull
  public final RadioButton xiaomiYes;

  @NonNull
  public final TextView xiomiSizeTv;

  @Bindable
  protected FormFixtureFragmentTcl.FixtureListener mListener;

  @Bindable
  protected FixtureTcl mMFixture;

  /**
   * Parameters follow field names in ASCII order, not the order of views on screen; for example,
   * onePlusSizeTv (capital P) comes before oneplusGroup (lowercase p). Many neighbours share a
   * type, so two swapped EditText or RadioButton arguments still compile and silently bind the
   * wrong view. Match each argument to its parameter name. _localFieldCount sizes
   * ViewDataBinding's table of observed fields.
   */
  protected FragmentFormFixtureTclBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView attachEighteen, ImageView attachEleven,
      ImageView attachFifteen, ImageView attachFive, ImageView attachFour, ImageView attachFourteen,
      ImageView attachNine, ImageView attachOne, ImageView attachSeven, ImageView attachSix,
      ImageView attachThree, ImageView attachTwelve, ImageView attachTwo, RadioGroup bplGroup,
      RadioButton bplNo, TextView bplSizeTv, RadioButton bplYes, EditText editTextBplSize,
      EditText editTextHaierSize, EditText editTextHisenseSize, EditText editTextLgSize,
      EditText editTextOneplusSize, EditText editTextOnidaSize, EditText editTextOthersSize,
      EditText editTextSamsungSize, EditText editTextSamsungType, EditText editTextSansuiSize,
      EditText editTextSonySize, EditText editTextTclSize, EditText editTextTclType,
      EditText editTextToshibaSize, EditText editTextVuSize, EditText editTextXiomiSize,
      RadioGroup haierGroup, RadioButton haierNo, TextView haierSizeTv, RadioButton haierYes,
      RadioGroup hisenseGroup, RadioButton hisenseNo, TextView hisenseSizeTv,
      RadioButton hisenseYes, RadioGroup lgGroup, RadioButton lgNo, TextView lgSizeTv,
      RadioButton lgYes, TextView onePlusSizeTv, RadioGroup oneplusGroup, RadioButton oneplusNo,
      RadioButton oneplusYes, RadioGroup onidaGroup, RadioButton onidaNo, TextView onidaSizeTv,
      RadioButton onidaYes, RadioGroup othersGroup, RadioButton othersNo, TextView othersSizeTv,
      RadioButton othersYes, LinearLayout parent, RadioGroup samsungGroup, RadioButton samsungNo,
      TextView samsungSizeTv, TextView samsungTypeTv, RadioButton samsungYes,
      RadioGroup sansuiGroup, RadioButton sansuiNo, TextView sansuiSizeTv, RadioButton sansuiYes,
      Button save, RadioGroup sonyGroup, RadioButton sonyNo, TextView sonySizeTv,
      RadioButton sonyYes, RadioGroup tclGroup, RadioButton tclNo, TextView tclSizeTv,
      LinearLayout tclTypeLayout, TextView tclTypeTv, RadioButton tclYes, RadioGroup toshibaGroup,
      RadioButton toshibaNo, TextView toshibaSizeTv, RadioButton toshibaYes,
      LinearLayout typeLayout, RadioGroup vuGroup, RadioButton vuNo, TextView vuSizeTv,
      RadioButton vuYes, RadioGroup xiaomiGroup, RadioButton xiaomiNo, RadioButton xiaomiYes,
      TextView xiomiSizeTv) {
    // Each final field is assigned exactly once, in the same order as the parameter list.
    super(_bindingComponent, _root, _localFieldCount);
    this.attachEighteen = attachEighteen;
    this.attachEleven = attachEleven;
    this.attachFifteen = attachFifteen;
    this.attachFive = attachFive;
    this.attachFour = attachFour;
    this.attachFourteen = attachFourteen;
    this.attachNine = attachNine;
    this.attachOne = attachOne;
    this.attachSeven = attachSeven;
    this.attachSix = attachSix;
    this.attachThree = attachThree;
    this.attachTwelve = attachTwelve;
    this.attachTwo = attachTwo;
    this.bplGroup = bplGroup;
    this.bplNo = bplNo;
    this.bplSizeTv = bplSizeTv;
    this.bplYes = bplYes;
    this.editTextBplSize = editTextBplSize;
    this.editTextHaierSize = editTextHaierSize;
    this.editTextHisenseSize = editTextHisenseSize;
    this.editTextLgSize = editTextLgSize;
    this.editTextOneplusSize = editTextOneplusSize;
    this.editTextOnidaSize = editTextOnidaSize;
    this.editTextOthersSize = editTextOthersSize;
    this.editTextSamsungSize = editTextSamsungSize;
    this.editTextSamsungType = editTextSamsungType;
    this.editTextSansuiSize = editTextSansuiSize;
    this.editTextSonySize = editTextSonySize;
    this.editTextTclSize = editTextTclSize;
    this.editTextTclType = editTextTclType;
    this.editTextToshibaSize = editTextToshibaSize;
    this.editTextVuSize = editTextVuSize;
    this.editTextXiomiSize = editTextXiomiSize;
    this.haierGroup = haierGroup;
    this.haierNo = haierNo;
    this.haierSizeTv = haierSizeTv;
    this.haierYes = haierYes;
    this.hisenseGroup = hisenseGroup;
    this.hisenseNo = hisenseNo;
    this.hisenseSizeTv = hisenseSizeTv;
    this.hisenseYes = hisenseYes;
    this.lgGroup = lgGroup;
    this.lgNo = lgNo;
    this.lgSizeTv = lgSizeTv;
    this.lgYes = lgYes;
    this.onePlusSizeTv = onePlusSizeTv;
    this.oneplusGroup = oneplusGroup;
    this.oneplusNo = oneplusNo;
    this.oneplusYes = oneplusYes;
    this.onidaGroup = onidaGroup;
    this.onidaNo = onidaNo;
    this.onidaSizeTv = onidaSizeTv;
    this.onidaYes = onidaYes;
    this.othersGroup = othersGroup;
    this.othersNo = othersNo;
    this.othersSizeTv = othersSizeTv;
    this.othersYes = othersYes;
    this.parent = parent;
    this.samsungGroup = samsungGroup;
    this.samsungNo = samsungNo;
    this.samsungSizeTv = samsungSizeTv;
    this.samsungTypeTv = samsungTypeTv;
    this.samsungYes = samsungYes;
    this.sansuiGroup = sansuiGroup;
    this.sansuiNo = sansuiNo;
    this.sansuiSizeTv = sansuiSizeTv;
    this.sansuiYes = sansuiYes;
    this.save = save;
    this.sonyGroup = sonyGroup;
    this.sonyNo = sonyNo;
    this.sonySizeTv = sonySizeTv;
    this.sonyYes = sonyYes;
    this.tclGroup = tclGroup;
    this.tclNo = tclNo;
    this.tclSizeTv = tclSizeTv;
    this.tclTypeLayout = tclTypeLayout;
    this.tclTypeTv = tclTypeTv;
    this.tclYes = tclYes;
    this.toshibaGroup = toshibaGroup;
    this.toshibaNo = toshibaNo;
    this.toshibaSizeTv = toshibaSizeTv;
    this.toshibaYes = toshibaYes;
    this.typeLayout = typeLayout;
    this.vuGroup = vuGroup;
    this.vuNo = vuNo;
    this.vuSizeTv = vuSizeTv;
    this.vuYes = vuYes;
    this.xiaomiGroup = xiaomiGroup;
    this.xiaomiNo = xiaomiNo;
    this.xiaomiYes = xiaomiYes;
    this.xiomiSizeTv = xiomiSizeTv;
  }

  /**
   * setListener is abstract, so storing the listener and announcing the change is up to a
   * subclass. getListener only reads mListener.
   */
  public abstract void setListener(@Nullable FormFixtureFragmentTcl.FixtureListener listener);

  @Nullable
  public FormFixtureFragmentTcl.FixtureListener getListener() {
    return mListener;
  }

  /**
   * getMFixture below reads mMFixture, so it returns null until an implementation of this setter
   * stores a FixtureTcl there.
   */
  public abstract void setMFixture(@Nullable FixtureTcl mFixture);

  @Nullable
  public FixtureTcl getMFixture() {
    return mMFixture;
  }

  @NonNull
  public static FragmentFormFixtureTclBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. When attachToRoot is true the inflated root is
    // added to root, as LayoutInflater does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /** @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} */
  @NonNull
  @Deprecated
  public static FragmentFormFixtureTclBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_form_fixture_tcl and returns the binding created
    // for it, typed by the explicit type argument.
    return ViewDataBinding.<FragmentFormFixtureTclBinding>inflateInternal(inflater, R.layout.fragment_form_fixture_tcl, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFormFixtureTclBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the deprecated form below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /** @deprecated use {@link #inflate(LayoutInflater)} */
  @NonNull
  @Deprecated
  public static FragmentFormFixtureTclBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attach, so the root comes back detached and the caller must add it to
    // a hierarchy.
    return ViewDataBinding.<FragmentFormFixtureTclBinding>inflateInternal(inflater, R.layout.fragment_form_fixture_tcl, null, false, component);
  }

  public static FragmentFormFixtureTclBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /** @deprecated use {@link #bind(View)} */
  @Deprecated
  public static FragmentFormFixtureTclBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of a fragment_form_fixture_tcl inflation.
    return (FragmentFormFixtureTclBinding)bind(component, view, R.layout.fragment_form_fixture_tcl);
  }
}
