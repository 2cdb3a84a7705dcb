/*
 * Turns an inflated layout's root view into its binding object by checking the view's tag against
 * the layout's resource id. Four static tables work together: layout resource ids map to small
 * local constants that drive the switch in getDataBinder, tag strings map back to resource ids in
 * getLayoutId, and integer binding ids map to property names in convertBrIdToString. All tables
 * are filled once, when their class is initialised, and are only read after that.
 * collectDependencies hands back one extra mapper so that a caller which consults several mappers
 * can also reach the layouts of the base adapters library.
 */
package com.pellaro.digitalcatalogue;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pellaro.digitalcatalogue.databinding.ActivityHomeNewBindingImpl;
import com.pellaro.digitalcatalogue.databinding.ActivitySplashBindingImpl;
import com.pellaro.digitalcatalogue.databinding.CategoryFragmentBindingImpl;
import com.pellaro.digitalcatalogue.databinding.CategoryItemSingleViewBindingImpl;
import com.pellaro.digitalcatalogue.databinding.CategoryItemTwoViewBindingImpl;
import com.pellaro.digitalcatalogue.databinding.CategoryItemTwoViewCardBindingImpl;
import com.pellaro.digitalcatalogue.databinding.CategoryPromoItemBindingImpl;
import com.pellaro.digitalcatalogue.databinding.DialogPutawayBindingImpl;
import com.pellaro.digitalcatalogue.databinding.DisplayTclBindingImpl;
import com.pellaro.digitalcatalogue.databinding.FilterHomeLayoutFourBindingImpl;
import com.pellaro.digitalcatalogue.databinding.FilterHomeLayoutNineBindingImpl;
import com.pellaro.digitalcatalogue.databinding.FilterHomeLayoutOneBindingImpl;
import com.pellaro.digitalcatalogue.databinding.FragmentFormDisplayBindingImpl;
import com.pellaro.digitalcatalogue.databinding.FragmentFormFixtureTclBindingImpl;
import com.pellaro.digitalcatalogue.databinding.FragmentFormPromotersItemTclBindingImpl;
import com.pellaro.digitalcatalogue.databinding.FragmentFormSchemeBindingImpl;
import com.pellaro.digitalcatalogue.databinding.FragmentFormVisibilityItemTclBindingImpl;
import com.pellaro.digitalcatalogue.databinding.FragmentUserAdditionalFieldsBindingImpl;
import com.pellaro.digitalcatalogue.databinding.ItemHomeMainFilterFourBindingImpl;
import com.pellaro.digitalcatalogue.databinding.ItemHomeMainFilterOneBindingImpl;
import com.pellaro.digitalcatalogue.databinding.ItemHomeMainFilterSixBindingImpl;
import com.pellaro.digitalcatalogue.databinding.ItemHomeTopFilterBindingImpl;
import com.pellaro.digitalcatalogue.databinding.SchemeTclBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the data binding library's DataBinderMapper. Layouts that are not in its table get null
 * instead of an exception, so a caller that asks several mappers can try the next one.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout constants run from 1 to 23 and never use 0. SparseIntArray.get returns 0 for a
   * missing key, so 0 has to stay free to mean "not one of these layouts". Adding a layout takes
   * four edits that must agree: a constant here, a put in the static block, a case in
   * getDataBinder and a tag entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYHOMENEW = 1;

  private static final int LAYOUT_ACTIVITYSPLASH = 2;

  private static final int LAYOUT_CATEGORYFRAGMENT = 3;

  private static final int LAYOUT_CATEGORYITEMSINGLEVIEW = 4;

  private static final int LAYOUT_CATEGORYITEMTWOVIEW = 5;

  private static final int LAYOUT_CATEGORYITEMTWOVIEWCARD = 6;

  private static final int LAYOUT_CATEGORYPROMOITEM = 7;

  private static final int LAYOUT_DIALOGPUTAWAY = 8;

  private static final int LAYOUT_DISPLAYTCL = 9;

  private static final int LAYOUT_FILTERHOMELAYOUTFOUR = 10;

  private static final int LAYOUT_FILTERHOMELAYOUTNINE = 11;

  private static final int LAYOUT_FILTERHOMELAYOUTONE = 12;

  private static final int LAYOUT_FRAGMENTFORMDISPLAY = 13;

  private static final int LAYOUT_FRAGMENTFORMFIXTURETCL = 14;

  private static final int LAYOUT_FRAGMENTFORMPROMOTERSITEMTCL = 15;

  private static final int LAYOUT_FRAGMENTFORMSCHEME = 16;

  private static final int LAYOUT_FRAGMENTFORMVISIBILITYITEMTCL = 17;

  private static final int LAYOUT_FRAGMENTUSERADDITIONALFIELDS = 18;

  private static final int LAYOUT_ITEMHOMEMAINFILTERFOUR = 19;

  private static final int LAYOUT_ITEMHOMEMAINFILTERONE = 20;

  private static final int LAYOUT_ITEMHOMEMAINFILTERSIX = 21;

  private static final int LAYOUT_ITEMHOMETOPFILTER = 22;

  private static final int LAYOUT_SCHEMETCL = 23;

  /**
   * The capacity of 23 equals the number of puts below; an extra entry would only make the array
   * grow.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(23);

  static {
    // The keys are the R.layout ids and the values are the local constants, so a lookup with
    // R.layout.activity_splash gives 2, and any id not listed gives 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home_new, LAYOUT_ACTIVITYHOMENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category_fragment, LAYOUT_CATEGORYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category_item_single_view, LAYOUT_CATEGORYITEMSINGLEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category_item_two_view, LAYOUT_CATEGORYITEMTWOVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category_item_two_view_card, LAYOUT_CATEGORYITEMTWOVIEWCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category_promo_item, LAYOUT_CATEGORYPROMOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_putaway, LAYOUT_DIALOGPUTAWAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.display_tcl, LAYOUT_DISPLAYTCL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filter_home_layout_four, LAYOUT_FILTERHOMELAYOUTFOUR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filter_home_layout_nine, LAYOUT_FILTERHOMELAYOUTNINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filter_home_layout_one, LAYOUT_FILTERHOMELAYOUTONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_form_display, LAYOUT_FRAGMENTFORMDISPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_form_fixture_tcl, LAYOUT_FRAGMENTFORMFIXTURETCL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_form_promoters_item_tcl, LAYOUT_FRAGMENTFORMPROMOTERSITEMTCL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_form_scheme, LAYOUT_FRAGMENTFORMSCHEME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_form_visibility_item_tcl, LAYOUT_FRAGMENTFORMVISIBILITYITEMTCL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_additional_fields, LAYOUT_FRAGMENTUSERADDITIONALFIELDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_main_filter_four, LAYOUT_ITEMHOMEMAINFILTERFOUR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_main_filter_one, LAYOUT_ITEMHOMEMAINFILTERONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_main_filter_six, LAYOUT_ITEMHOMEMAINFILTERSIX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_top_filter, LAYOUT_ITEMHOMETOPFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scheme_tcl, LAYOUT_SCHEMETCL);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only a positive value reaches the tag check, so a layout outside this table is never
    // inspected and falls through to the null at the end.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view has no tag is treated as an error rather than as "not
      // mine". It throws before the switch runs, so no binding is built.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a new binding or throws, so no case falls through into the next
      // one.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYHOMENEW: {
          // The string literal is the receiver of equals because the tag is an Object. A tag of
          // another type, or a String that differs in any character, fails the test and lands in
          // the throw below.
          if ("layout/activity_home_new_0".equals(tag)) {
            return new ActivityHomeNewBindingImpl(component, view);
          }
          // The message carries the received tag so that a mismatch between the layout id and the
          // view it was inflated from can be traced.
          throw new IllegalArgumentException("The tag for activity_home_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_CATEGORYFRAGMENT: {
          if ("layout/category_fragment_0".equals(tag)) {
            return new CategoryFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for category_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CATEGORYITEMSINGLEVIEW: {
          if ("layout/category_item_single_view_0".equals(tag)) {
            return new CategoryItemSingleViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for category_item_single_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CATEGORYITEMTWOVIEW: {
          if ("layout/category_item_two_view_0".equals(tag)) {
            return new CategoryItemTwoViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for category_item_two_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CATEGORYITEMTWOVIEWCARD: {
          if ("layout/category_item_two_view_card_0".equals(tag)) {
            return new CategoryItemTwoViewCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for category_item_two_view_card is invalid. Received: " + tag);
        }
        case  LAYOUT_CATEGORYPROMOITEM: {
          if ("layout/category_promo_item_0".equals(tag)) {
            return new CategoryPromoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for category_promo_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPUTAWAY: {
          if ("layout/dialog_putaway_0".equals(tag)) {
            return new DialogPutawayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_putaway is invalid. Received: " + tag);
        }
        case  LAYOUT_DISPLAYTCL: {
          if ("layout/display_tcl_0".equals(tag)) {
            return new DisplayTclBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for display_tcl is invalid. Received: " + tag);
        }
        case  LAYOUT_FILTERHOMELAYOUTFOUR: {
          if ("layout/filter_home_layout_four_0".equals(tag)) {
            return new FilterHomeLayoutFourBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for filter_home_layout_four is invalid. Received: " + tag);
        }
        // Each case pairs one local constant with exactly one tag literal and one binding class.
        // Changing a layout's name means changing the constant, the literal, the lookup put and
        // the InnerLayoutIdLookup key together.
        case  LAYOUT_FILTERHOMELAYOUTNINE: {
          if ("layout/filter_home_layout_nine_0".equals(tag)) {
            return new FilterHomeLayoutNineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for filter_home_layout_nine is invalid. Received: " + tag);
        }
        case  LAYOUT_FILTERHOMELAYOUTONE: {
          if ("layout/filter_home_layout_one_0".equals(tag)) {
            return new FilterHomeLayoutOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for filter_home_layout_one is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORMDISPLAY: {
          if ("layout/fragment_form_display_0".equals(tag)) {
            return new FragmentFormDisplayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_form_display is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORMFIXTURETCL: {
          if ("layout/fragment_form_fixture_tcl_0".equals(tag)) {
            return new FragmentFormFixtureTclBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_form_fixture_tcl is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORMPROMOTERSITEMTCL: {
          if ("layout/fragment_form_promoters_item_tcl_0".equals(tag)) {
            return new FragmentFormPromotersItemTclBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_form_promoters_item_tcl is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORMSCHEME: {
          if ("layout/fragment_form_scheme_0".equals(tag)) {
            return new FragmentFormSchemeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_form_scheme is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORMVISIBILITYITEMTCL: {
          if ("layout/fragment_form_visibility_item_tcl_0".equals(tag)) {
            return new FragmentFormVisibilityItemTclBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_form_visibility_item_tcl is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERADDITIONALFIELDS: {
          if ("layout/fragment_user_additional_fields_0".equals(tag)) {
            return new FragmentUserAdditionalFieldsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_additional_fields is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEMAINFILTERFOUR: {
          if ("layout/item_home_main_filter_four_0".equals(tag)) {
            return new ItemHomeMainFilterFourBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_main_filter_four is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEMAINFILTERONE: {
          if ("layout/item_home_main_filter_one_0".equals(tag)) {
            return new ItemHomeMainFilterOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_main_filter_one is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEMAINFILTERSIX: {
          if ("layout/item_home_main_filter_six_0".equals(tag)) {
            return new ItemHomeMainFilterSixBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_main_filter_six is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMETOPFILTER: {
          if ("layout/item_home_top_filter_0".equals(tag)) {
            return new ItemHomeTopFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_top_filter is invalid. Received: " + tag);
        }
        // This is the last case, matching the highest constant, 23. A new layout needs its own
        // case added alongside this one, or its valid tag would fall through to the null below.
        case  LAYOUT_SCHEMETCL: {
          if ("layout/scheme_tcl_0".equals(tag)) {
            return new SchemeTclBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scheme_tcl is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids whose lookup gave 0, so callers must be ready for null on
    // layouts this mapper does not own.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The null and empty checks come before views[0] is read, which keeps the index access from
    // failing on an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout only the first view's tag is checked, and a missing tag still throws. No
    // layout here has a multi-view case, so every path that does not throw ends in null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The map value is boxed, so the null test has to come before unboxing; otherwise an unknown
    // tag would throw NullPointerException instead of returning 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list is typed to DataBinderMapper so that the base adapters mapper, a different class
    // with the same simple name, can be added to it.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * The table sits in a nested class, so it is filled only when sKeys is first used, not when the
   * outer mapper loads. The keys run from 0 to 55 without gaps, which matches the capacity of 56.
   */
  private static class InnerBrLookup {
    /**
     * The integer keys are the binding ids that convertBrIdToString receives, and each value is
     * the property name for that id.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(56);

    static {
      // Id 0 is given the name "_all", so 0 returns a name like every other id in the table.
      sKeys.put(0, "_all");
      sKeys.put(1, "appfeatures");
      sKeys.put(2, "bplAmount");
      sKeys.put(3, "bplPromotersUnits");
      sKeys.put(4, "bplQty");
      sKeys.put(5, "category");
      sKeys.put(6, "createdBy");
      sKeys.put(7, "displaySales");
      sKeys.put(8, "haierAmount");
      sKeys.put(9, "haierPromotersUnits");
      sKeys.put(10, "haierQty");
      sKeys.put(11, "hisenseAmount");
      sKeys.put(12, "hisensePromotersUnits");
      sKeys.put(13, "hisenseQty");
      sKeys.put(14, "latitude");
      sKeys.put(15, "lgAmount");
      sKeys.put(16, "lgPromotersUnits");
      sKeys.put(17, "lgQty");
      sKeys.put(18, "listener");
      sKeys.put(19, "longitude");
      sKeys.put(20, "mFixture");
      sKeys.put(21, "mPromoterTcl");
      sKeys.put(22, "mVisibility");
      sKeys.put(23, "miAmount");
      sKeys.put(24, "miPromotersUnits");
      sKeys.put(25, "miQty");
      sKeys.put(26, "oneplusAmount");
      sKeys.put(27, "oneplusPromotersUnits");
      sKeys.put(28, "oneplusQty");
      sKeys.put(29, "onidaAmount");
      sKeys.put(30, "onidaPromotersUnits");
      sKeys.put(31, "onidaQty");
      sKeys.put(32, "otherPromoters");
      sKeys.put(33, "otherPromotersUnits");
      sKeys.put(34, "othersAmount");
      sKeys.put(35, "othersQty");
      sKeys.put(36, "product");
      sKeys.put(37, "promo");
      sKeys.put(38, "samsungAmount");
      sKeys.put(39, "samsungPromotersUnits");
      sKeys.put(40, "samsungQty");
      sKeys.put(41, "sansuiAmount");
      sKeys.put(42, "sansuiPromotersUnits");
      sKeys.put(43, "sansuiQty");
      sKeys.put(44, "sonyAmount");
      sKeys.put(45, "sonyPromotersUnits");
      sKeys.put(46, "sonyQty");
      sKeys.put(47, "tclAmount");
      sKeys.put(48, "tclPromotersUnits");
      sKeys.put(49, "tclQty");
      sKeys.put(50, "toshibaAmount");
      sKeys.put(51, "toshibaQty");
      sKeys.put(52, "userId");
      sKeys.put(53, "vuAmount");
      sKeys.put(54, "vuPromotersUnits");
      sKeys.put(55, "vuQty");
    }
  }

  /**
   * The keys must be exactly the literals that getDataBinder compares against. A tag that
   * getLayoutId accepts leads to a layout whose case accepts that same tag only if both lists are
   * edited together.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The capacity of 23 matches the number of layouts here and in INTERNAL_LAYOUT_ID_LOOKUP.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(23);

    static {
      // Each key is the layout's name placed between "layout/" and "_0". The value is the same
      // R.layout id used as a key in INTERNAL_LAYOUT_ID_LOOKUP, so the two tables translate in
      // opposite directions between the same 23 layouts.
      sKeys.put("layout/activity_home_new_0", R.layout.activity_home_new);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/category_fragment_0", R.layout.category_fragment);
      sKeys.put("layout/category_item_single_view_0", R.layout.category_item_single_view);
      sKeys.put("layout/category_item_two_view_0", R.layout.category_item_two_view);
      sKeys.put("layout/category_item_two_view_card_0", R.layout.category_item_two_view_card);
      sKeys.put("layout/category_promo_item_0", R.layout.category_promo_item);
      sKeys.put("layout/dialog_putaway_0", R.layout.dialog_putaway);
      sKeys.put("layout/display_tcl_0", R.layout.display_tcl);
      sKeys.put("layout/filter_home_layout_four_0", R.layout.filter_home_layout_four);
      sKeys.put("layout/filter_home_layout_nine_0", R.layout.filter_home_layout_nine);
      sKeys.put("layout/filter_home_layout_one_0", R.layout.filter_home_layout_one);
      sKeys.put("layout/fragment_form_display_0", R.layout.fragment_form_display);
      sKeys.put("layout/fragment_form_fixture_tcl_0", R.layout.fragment_form_fixture_tcl);
      sKeys.put("layout/fragment_form_promoters_item_tcl_0", R.layout.fragment_form_promoters_item_tcl);
      sKeys.put("layout/fragment_form_scheme_0", R.layout.fragment_form_scheme);
      sKeys.put("layout/fragment_form_visibility_item_tcl_0", R.layout.fragment_form_visibility_item_tcl);
      sKeys.put("layout/fragment_user_additional_fields_0", R.layout.fragment_user_additional_fields);
      sKeys.put("layout/item_home_main_filter_four_0", R.layout.item_home_main_filter_four);
      sKeys.put("layout/item_home_main_filter_one_0", R.layout.item_home_main_filter_one);
      sKeys.put("layout/item_home_main_filter_six_0", R.layout.item_home_main_filter_six);
      sKeys.put("layout/item_home_top_filter_0", R.layout.item_home_top_filter);
      sKeys.put("layout/scheme_tcl_0", R.layout.scheme_tcl);
    }
  }
}
