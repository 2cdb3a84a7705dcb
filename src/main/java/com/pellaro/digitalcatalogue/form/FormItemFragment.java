/*
 * Runs a sales-entry screen with ten segment tabs, each with its own panel, and turns the selected
 * panel's boxes into a SalesData record. Tapping a tab sets mSegment, passes the segment to the
 * shared FormDataCollectionViewModel, shows that tab's panel, hides the other nine and repaints
 * all ten tabs. An observer on the view model's sales-data response writes earlier amounts and
 * quantities into the label group of the segment named in the response; only mass, premium, mid,
 * high and fp have label groups. The submit button calls saveData, which reads only the panel
 * named by mSegment and treats blank boxes as zero. It sends the view model a list with one record
 * for those five segments and an empty list for the rest. getAddressFromGoogles fills mAddress
 * from coordinates, and saveData puts whatever mAddress holds at submit time into the record.
 */
package com.pellaro.digitalcatalogue.form;

import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.pellaro.dclist.AppProperty;
import com.pellaro.dclist.GetSalesDataResponse;
import com.pellaro.dclist.SalesData;
import com.pellaro.digitalcatalogue.R;
import com.pellaro.digitalcatalogue.UILApplication;
import com.pellaro.digitalcatalogue.WebServices;
import com.pellaro.repository.FormDataCollectionViewModel;
import com.milalor.util.Util;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The fragment is the click listener for the submit button and nothing else. The ten tabs get
 * their own anonymous listeners or lambdas in onViewCreated, so the onClick below never has to
 * tell views apart.
 */
public class FormItemFragment extends Fragment implements View.OnClickListener{
    /**
     * Created along with the fragment. It is used once, in onViewCreated, where the root parent
     * group is passed to its setFontBeVietnamPro method after every view has been looked up.
     */
    private final WebServices mWS = new WebServices();
    /**
     * Ten panel containers, one per segment tab. After onViewCreated exactly one is VISIBLE and
     * the rest are GONE. Every tab handler sets all ten visibilities again, so no panel stays
     * visible from an earlier selection.
     */
    private LinearLayout tab_parent;
    private LinearLayout mass_parent;
    private LinearLayout premium_parent;
    private LinearLayout mid_parent;
    private LinearLayout high_parent;
    private LinearLayout fp_parent;
    private LinearLayout fifteen_twenty_parent;
    private LinearLayout ten_fifteen_parent;
    private LinearLayout lessthan_ten_parent;
    private LinearLayout wearable_parent;
    /**
     * The ten tappable segment tabs. The selected tab gets the app_theme background and white
     * text, and the others get a white background and actionbar_text text. No tab stores whether
     * it is selected, so each handler repaints all ten.
     */
    private TextView mTabTv;
    private TextView m15_20Tv;
    private TextView m10_15Tv;
    private TextView mWearableTv;
    private TextView mLessthen10Tv;
    private TextView mFpTv;
    private TextView mPremium;
    private TextView mMidTv;
    private TextView mHighTv;
    private TextView mMassTv;
    /**
     * Name of the selected segment. saveData compares it, ignoring case, with the segment strings
     * to choose which panel to read. It is set in a field initializer through
     * UILApplication.getAppContext(), so the application context must exist before the fragment is
     * built. The mass default matches the tab that onViewCreated highlights first.
     */
    private String mSegment = UILApplication.getAppContext().getString(R.string.form_mass);
    /**
     * Null until onViewCreated assigns it. It receives the selected segment and the submitted
     * list, and it supplies the response that the observer shows in the label groups.
     */
    private FormDataCollectionViewModel viewModel;
    /**
     * Geocoded address. Only getAddressFromGoogles writes it and saveData reads it. It starts
     * empty, so a submission made before any lookup has an empty address.
     */
    private String mAddress = "";
    /**
     * Input boxes named by column, segment and kind. Each of the five saved segments (mass,
     * premium, mid, high and fp) has nine amount boxes parsed as double and nine quantity boxes
     * parsed as int. Premium, mid, high and fp also have an address box. All of them are bound in
     * onViewCreated and read only by saveData.
     */
    private EditText editText_samsung_fp, editText_realme_fp, editText_vivo_fp, editText_oneplus_fp, editText_oppo_fp,
            editText_xiaomi_fp, editText_apple_fp, editText_other_fp, editText_online_fp,editText_samsung_fp_qty,
            editText_realme_fp_qty, editText_vivo_fp_qty, editText_oneplus_fp_qty, editText_oppo_fp_qty,
            editText_xiaomi_fp_qty, editText_apple_fp_qty, editText_other_fp_qty, editText_online_fp_qty,
            editText_address_fp,editText_samsung_mid, editText_realme_mid, editText_vivo_mid, editText_oneplus_mid,
            editText_oppo_mid, editText_xiaomi_mid, editText_apple_mid, editText_other_mid, editText_online_mid, editText_samsung_mid_qty,
            editText_realme_mid_qty, editText_vivo_mid_qty, editText_oneplus_mid_qty,
            editText_oppo_mid_qty, editText_xiaomi_mid_qty, editText_apple_mid_qty, editText_other_mid_qty, editText_online_mid_qty,
            editText_address_mid,editText_address_high,editText_address_premium,editText_samsung_premium, editText_realme_premium, editText_vivo_premium, editText_oneplus_premium,
            editText_oppo_premium, editText_xiaomi_premium, editText_apple_premium, editText_other_premium, editText_online_premium, editText_samsung_premium_qty,
            editText_realme_premium_qty, editText_vivo_premium_qty, editText_oneplus_premium_qty,
            editText_oppo_premium_qty, editText_xiaomi_premium_qty, editText_apple_premium_qty, editText_other_premium_qty, editText_online_premium_qty,editText_samsung_mass,
            editText_realme_mass, editText_vivo_mass, editText_oneplus_mass,
            editText_oppo_mass, editText_xiaomi_mass, editText_apple_mass, editText_other_mass, editText_online_mass, editText_samsung_mass_qty,
            editText_realme_mass_qty, editText_vivo_mass_qty, editText_oneplus_mass_qty,
            editText_oppo_mass_qty, editText_xiaomi_mass_qty, editText_apple_mass_qty, editText_other_mass_qty, editText_online_mass_qty,
            editText_samsung_high,
            editText_realme_high, editText_vivo_high, editText_oneplus_high,
            editText_oppo_high, editText_xiaomi_high, editText_apple_high, editText_other_high, editText_online_high, editText_samsung_high_qty,
            editText_realme_high_qty, editText_vivo_high_qty, editText_oneplus_high_qty,
            editText_oppo_high_qty, editText_xiaomi_high_qty, editText_apple_high_qty, editText_other_high_qty, editText_online_high_qty;

    /**
     * Rebuilt on every saveData call and then passed to the view model. It holds at most one
     * SalesData, for the segment selected when the button is tapped.
     */
    ArrayList<SalesData> salesDataArrayList;

    /**
     * Inflates the form layout with attachToRoot set to false, because the fragment framework
     * attaches the returned view to the container itself. All lookups and wiring wait until
     * onViewCreated, when the view hierarchy exists.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                R.layout.fragment_form_collection_item, container, false);
        return rootView;
    }

    /**
     * Binds the views, makes mass the starting selection, subscribes to the view model's response
     * and installs a click handler on each tab. The view model is fetched before the observer and
     * the handlers are set up, and they both depend on it.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        getArguments();
        // Root group that is later passed to the font helper, once every child view has been
        // bound.
        ViewGroup mainParentView = (ViewGroup) view.findViewById(R.id.parent);
        ViewGroup llayParent = (ViewGroup) view.findViewById(R.id.filter_parent);
        ScrollView srollview=(ScrollView)view.findViewById(R.id.scrollview);

        // Tab views are bound first because the starting highlight and every click handler below
        // read these fields.
        mFpTv = view.findViewById(R.id.segment_fp);
        mMassTv = view.findViewById(R.id.segment_mass);
        mPremium = view.findViewById(R.id.segment_premium);
        mMidTv = view.findViewById(R.id.segment_mid);
        mHighTv = view.findViewById(R.id.segment_high);
        m15_20Tv = view.findViewById(R.id.segment_15_20);
        m10_15Tv = view.findViewById(R.id.segment_10_15);
        mLessthen10Tv = view.findViewById(R.id.segment_less_than_10);
        mWearableTv = view.findViewById(R.id.segment_wearable);
        mTabTv = view.findViewById(R.id.segment_tab);

        // This is the only view given this fragment's own onClick, so a tap here goes straight to
        // saveData.
        final Button btnSubmitData=(Button)view.findViewById(R.id.sales_submit);
        btnSubmitData.setOnClickListener(this);

        // Using the activity as the owner returns the same view model instance while the activity
        // lives. Other fragments of that activity share it, and it outlives a rebuild of this
        // fragment's view.
        viewModel = new ViewModelProvider(getActivity()).get(FormDataCollectionViewModel.class);
        // Label TextViews are local variables, not fields. They are final so the anonymous
        // observer below can capture them, and that observer is the only code that sets their
        // text. Each saved segment has nine amount labels followed by nine quantity labels, in the
        // same column order.
        final TextView samsung_mass_tv = (TextView) view.findViewById(R.id.samsung_mass_tv);
        final TextView realme_mass_tv = (TextView) view.findViewById(R.id.realme_mass_tv);
        final TextView vivo_mass_tv = (TextView) view.findViewById(R.id.vivo_mass_tv);
        final TextView oneplus_mass_tv = (TextView) view.findViewById(R.id.one_plus_mass_tv);
        final TextView oppo_mass_tv = (TextView) view.findViewById(R.id.oppo_mass_tv);
        final TextView xiomi_mass_tv = (TextView) view.findViewById(R.id.xiomi_mass_tv);
        final TextView apple_mass_tv = (TextView) view.findViewById(R.id.apple_mass_tv);
        final TextView other_mass_tv = (TextView) view.findViewById(R.id.other_mass_tv);
        final TextView online_mass_tv = (TextView) view.findViewById(R.id.online_mass_tv);
        final TextView samsung_mass_qty_tv = (TextView) view.findViewById(R.id.samsung_mass_qty_tv);
        final TextView realme_mass_qty_tv = (TextView) view.findViewById(R.id.realme_mass_qty_tv);
        final TextView vivo_mass_qty_tv = (TextView) view.findViewById(R.id.vivo_mass_qty_tv);
        final TextView oneplus_mass_qty_tv = (TextView) view.findViewById(R.id.oneplus_mass_qty_tv);
        final TextView oppo_mass_qty_tv = (TextView) view.findViewById(R.id.oppo_mass_qty_tv);
        final TextView xiomi_mass_qty_tv = (TextView) view.findViewById(R.id.xiaomi_mass_qty_tv);
        final TextView apple_mass_qty_tv = (TextView) view.findViewById(R.id.apple_mass_qty_tv);
        final TextView other_mass_qty_tv = (TextView) view.findViewById(R.id.other_mass_qty_tv);
        final TextView online_mass_qty_tv = (TextView) view.findViewById(R.id.online_mass_qty_tv);

        // Premium labels, laid out nine plus nine like the mass group and filled only when a
        // response names the premium segment.
        final TextView samsung_premium_tv = (TextView) view.findViewById(R.id.samsung_premium_tv);
        final TextView realme_premium_tv = (TextView) view.findViewById(R.id.realme_premium_tv);
        final TextView vivo_premium_tv = (TextView) view.findViewById(R.id.vivo_premium_tv);
        final TextView oneplus_premium_tv = (TextView) view.findViewById(R.id.one_plus_premium_tv);
        final TextView oppo_premium_tv = (TextView) view.findViewById(R.id.oppo_premium_tv);
        final TextView xiomi_premium_tv = (TextView) view.findViewById(R.id.xiomi_premium_tv);
        final TextView apple_premium_tv = (TextView) view.findViewById(R.id.apple_premium_tv);
        final TextView other_premium_tv = (TextView) view.findViewById(R.id.other_premium_tv);
        final TextView online_premium_tv = (TextView) view.findViewById(R.id.online_premium_tv);
        final TextView samsung_premium_qty_tv = (TextView) view.findViewById(R.id.samsung_premium_qty_tv);
        final TextView realme_premium_qty_tv = (TextView) view.findViewById(R.id.realme_premium_qty_tv);
        final TextView vivo_premium_qty_tv = (TextView) view.findViewById(R.id.vivo_premium_qty_tv);
        final TextView oneplus_premium_qty_tv = (TextView) view.findViewById(R.id.oneplus_premium_qty_tv);
        final TextView oppo_premium_qty_tv = (TextView) view.findViewById(R.id.oppo_premium_qty_tv);
        final TextView xiomi_premium_qty_tv = (TextView) view.findViewById(R.id.xiaomi_premium_qty_tv);
        final TextView apple_premium_qty_tv = (TextView) view.findViewById(R.id.apple_premium_qty_tv);
        final TextView other_premium_qty_tv = (TextView) view.findViewById(R.id.other_premium_qty_tv);
        final TextView online_premium_qty_tv = (TextView) view.findViewById(R.id.online_premium_qty_tv);

        // Mid labels, with the same nine amount and nine quantity layout. The observer's mid
        // branch fills them.
        final TextView samsung_mid_tv = (TextView) view.findViewById(R.id.samsung_mid_tv);
        final TextView realme_mid_tv = (TextView) view.findViewById(R.id.realme_mid_tv);
        final TextView vivo_mid_tv = (TextView) view.findViewById(R.id.vivo_mid_tv);
        final TextView oneplus_mid_tv = (TextView) view.findViewById(R.id.one_plus_mid_tv);
        final TextView oppo_mid_tv = (TextView) view.findViewById(R.id.oppo_mid_tv);
        final TextView xiomi_mid_tv = (TextView) view.findViewById(R.id.xiomi_mid_tv);
        final TextView apple_mid_tv = (TextView) view.findViewById(R.id.apple_mid_tv);
        final TextView other_mid_tv = (TextView) view.findViewById(R.id.other_mid_tv);
        final TextView online_mid_tv = (TextView) view.findViewById(R.id.online_mid_tv);
        final TextView samsung_mid_qty_tv = (TextView) view.findViewById(R.id.samsung_mid_qty_tv);
        final TextView realme_mid_qty_tv = (TextView) view.findViewById(R.id.realme_mid_qty_tv);
        final TextView vivo_mid_qty_tv = (TextView) view.findViewById(R.id.vivo_mid_qty_tv);
        final TextView oneplus_mid_qty_tv = (TextView) view.findViewById(R.id.oneplus_mid_qty_tv);
        final TextView oppo_mid_qty_tv = (TextView) view.findViewById(R.id.oppo_mid_qty_tv);
        final TextView xiomi_mid_qty_tv = (TextView) view.findViewById(R.id.xiaomi_mid_qty_tv);
        final TextView apple_mid_qty_tv = (TextView) view.findViewById(R.id.apple_mid_qty_tv);
        final TextView other_mid_qty_tv = (TextView) view.findViewById(R.id.other_mid_qty_tv);
        final TextView online_mid_qty_tv = (TextView) view.findViewById(R.id.online_mid_qty_tv);

        // High labels, with the same layout. They change only when a response names the high
        // segment.
        final TextView samsung_high_tv = (TextView) view.findViewById(R.id.samsung_high_tv);
        final TextView realme_high_tv = (TextView) view.findViewById(R.id.realme_high_tv);
        final TextView vivo_high_tv = (TextView) view.findViewById(R.id.vivo_high_tv);
        final TextView oneplus_high_tv = (TextView) view.findViewById(R.id.one_plus_high_tv);
        final TextView oppo_high_tv = (TextView) view.findViewById(R.id.oppo_high_tv);
        final TextView xiomi_high_tv = (TextView) view.findViewById(R.id.xiomi_high_tv);
        final TextView apple_high_tv = (TextView) view.findViewById(R.id.apple_high_tv);
        final TextView other_high_tv = (TextView) view.findViewById(R.id.other_high_tv);
        final TextView online_high_tv = (TextView) view.findViewById(R.id.online_high_tv);
        final TextView samsung_high_qty_tv = (TextView) view.findViewById(R.id.samsung_high_qty_tv);
        final TextView realme_high_qty_tv = (TextView) view.findViewById(R.id.realme_high_qty_tv);
        final TextView vivo_high_qty_tv = (TextView) view.findViewById(R.id.vivo_high_qty_tv);
        final TextView oneplus_high_qty_tv = (TextView) view.findViewById(R.id.oneplus_high_qty_tv);
        final TextView oppo_high_qty_tv = (TextView) view.findViewById(R.id.oppo_high_qty_tv);
        final TextView xiomi_high_qty_tv = (TextView) view.findViewById(R.id.xiaomi_high_qty_tv);
        final TextView apple_high_qty_tv = (TextView) view.findViewById(R.id.apple_high_qty_tv);
        final TextView other_high_qty_tv = (TextView) view.findViewById(R.id.other_high_qty_tv);
        final TextView online_high_qty_tv = (TextView) view.findViewById(R.id.online_high_qty_tv);


        // Fp labels, the last of the five label groups. The other five segments have no labels in
        // this fragment.
        final TextView samsung_fp_tv = (TextView) view.findViewById(R.id.samsung_fp_tv);
        final TextView realme_fp_tv = (TextView) view.findViewById(R.id.realme_fp_tv);
        final TextView vivo_fp_tv = (TextView) view.findViewById(R.id.vivo_fp_tv);
        final TextView oneplus_fp_tv = (TextView) view.findViewById(R.id.one_plus_fp_tv);
        final TextView oppo_fp_tv = (TextView) view.findViewById(R.id.oppo_fp_tv);
        final TextView xiomi_fp_tv = (TextView) view.findViewById(R.id.xiomi_fp_tv);
        final TextView apple_fp_tv = (TextView) view.findViewById(R.id.apple_fp_tv);
        final TextView other_fp_tv = (TextView) view.findViewById(R.id.other_fp_tv);
        final TextView online_fp_tv = (TextView) view.findViewById(R.id.online_fp_tv);
        final TextView samsung_fp_qty_tv = (TextView) view.findViewById(R.id.samsung_fp_qty_tv);
        final TextView realme_fp_qty_tv = (TextView) view.findViewById(R.id.realme_fp_qty_tv);
        final TextView vivo_fp_qty_tv = (TextView) view.findViewById(R.id.vivo_fp_qty_tv);
        final TextView oneplus_fp_qty_tv = (TextView) view.findViewById(R.id.oneplus_fp_qty_tv);
        final TextView oppo_fp_qty_tv = (TextView) view.findViewById(R.id.oppo_fp_qty_tv);
        final TextView xiomi_fp_qty_tv = (TextView) view.findViewById(R.id.xiaomi_fp_qty_tv);
        final TextView apple_fp_qty_tv = (TextView) view.findViewById(R.id.apple_fp_qty_tv);
        final TextView other_fp_qty_tv = (TextView) view.findViewById(R.id.other_fp_qty_tv);
        final TextView online_fp_qty_tv = (TextView) view.findViewById(R.id.online_fp_qty_tv);

        // Panels are looked up before the starting visibility block and the tab handlers, which
        // both depend on these fields being non-null.
        mass_parent = view.findViewById(R.id.mass_parent);
        premium_parent = view.findViewById(R.id.premium_parent);
        mid_parent = view.findViewById(R.id.mid_parent);
        high_parent = view.findViewById(R.id.high_parent);
        fp_parent = view.findViewById(R.id.fp_parent);
        fifteen_twenty_parent = view.findViewById(R.id.fifteen_twenty_parent);
        ten_fifteen_parent = view.findViewById(R.id.ten_fifteen_parent);
        lessthan_ten_parent = view.findViewById(R.id.lessthan_ten_parent);
        wearable_parent = view.findViewById(R.id.wearable_parent);
        tab_parent = view.findViewById(R.id.tab_parent);

        // Mass input boxes. saveData reads them only when mSegment equals the mass string,
        // ignoring case.
        editText_samsung_mass = view.findViewById(R.id.editText_samsung_mass);
        editText_realme_mass = view.findViewById(R.id.editText_realme_mass);
        editText_oneplus_mass = view.findViewById(R.id.editText_oneplus_mass);
        editText_vivo_mass = view.findViewById(R.id.editText_vivo_mass);
        editText_oppo_mass = view.findViewById(R.id.editText_oppo_mass);
        editText_xiaomi_mass = view.findViewById(R.id.editText_xiaomi_mass);
        editText_apple_mass = view.findViewById(R.id.editText_apple_mass);
        editText_other_mass = view.findViewById(R.id.editText_other_mass);
        editText_online_mass = view.findViewById(R.id.editText_online_mass);
        editText_realme_mass_qty = view.findViewById(R.id.editText_realme_mass_qty);
        editText_samsung_mass_qty = view.findViewById(R.id.editText_samsung_mass_qty);
        // The layout id of this quantity box is spelled differently from the id of the matching
        // amount box, so a layout rename has to follow both spellings.
        editText_oneplus_mass_qty = view.findViewById(R.id.editText_one_plus_mass_qty);
        editText_vivo_mass_qty = view.findViewById(R.id.editText_vivo_mass_qty);
        editText_oppo_mass_qty = view.findViewById(R.id.editText_oppo_mass_qty);
        editText_xiaomi_mass_qty = view.findViewById(R.id.editText_xiaomi_mass_qty);
        editText_apple_mass_qty = view.findViewById(R.id.editText_apple_mass_qty);
        editText_other_mass_qty = view.findViewById(R.id.editText_other_mass_qty);
        editText_online_mass_qty = view.findViewById(R.id.editText_online_mass_qty);

        // Premium input boxes. Quantities here, as in the other segments, are bound under ids that
        // differ in spelling for one column.
        editText_samsung_premium = view.findViewById(R.id.editText_samsung_premium);
        editText_vivo_premium = view.findViewById(R.id.editText_vivo_premium);
        editText_realme_premium = view.findViewById(R.id.editText_realme_premium);
        editText_oneplus_premium = view.findViewById(R.id.editText_oneplus_premium);
        editText_oppo_premium = view.findViewById(R.id.editText_oppo_premium);
        editText_xiaomi_premium = view.findViewById(R.id.editText_xiaomi_premium);
        editText_apple_premium = view.findViewById(R.id.editText_apple_premium);
        editText_other_premium = view.findViewById(R.id.editText_other_premium);
        editText_online_premium = view.findViewById(R.id.editText_online_premium);
        editText_realme_premium_qty = view.findViewById(R.id.editText_realme_premium_qty);
        editText_samsung_premium_qty = view.findViewById(R.id.editText_samsung_premium_qty);
        editText_oneplus_premium_qty = view.findViewById(R.id.editText_one_plus_premium_qty);
        editText_vivo_premium_qty = view.findViewById(R.id.editText_vivo_premium_qty);
        editText_oppo_premium_qty = view.findViewById(R.id.editText_oppo_premium_qty);
        editText_xiaomi_premium_qty = view.findViewById(R.id.editText_xiaomi_premium_qty);
        editText_apple_premium_qty = view.findViewById(R.id.editText_apple_premium_qty);
        editText_other_premium_qty = view.findViewById(R.id.editText_other_premium_qty);
        editText_online_premium_qty = view.findViewById(R.id.editText_online_premium_qty);

        // Mid input boxes, read by the mid branch of saveData.
        editText_samsung_mid = view.findViewById(R.id.editText_samsung_mid);
        editText_vivo_mid = view.findViewById(R.id.editText_vivo_mid);
        editText_realme_mid = view.findViewById(R.id.editText_realme_mid);
        editText_oneplus_mid = view.findViewById(R.id.editText_oneplus_mid);
        editText_oppo_mid = view.findViewById(R.id.editText_oppo_mid);
        editText_xiaomi_mid = view.findViewById(R.id.editText_xiaomi_mid);
        editText_apple_mid = view.findViewById(R.id.editText_apple_mid);
        editText_other_mid = view.findViewById(R.id.editText_other_mid);
        editText_online_mid = view.findViewById(R.id.editText_online_mid);
        editText_realme_mid_qty = view.findViewById(R.id.editText_realme_mid_qty);
        editText_samsung_mid_qty = view.findViewById(R.id.editText_samsung_mid_qty);
        editText_oneplus_mid_qty = view.findViewById(R.id.editText_one_plus_mid_qty);
        editText_vivo_mid_qty = view.findViewById(R.id.editText_vivo_mid_qty);
        editText_oppo_mid_qty = view.findViewById(R.id.editText_oppo_mid_qty);
        editText_xiaomi_mid_qty = view.findViewById(R.id.editText_xiaomi_mid_qty);
        editText_apple_mid_qty = view.findViewById(R.id.editText_apple_mid_qty);
        editText_other_mid_qty = view.findViewById(R.id.editText_other_mid_qty);
        editText_online_mid_qty = view.findViewById(R.id.editText_online_mid_qty);

        // High input boxes, read by the high branch of saveData.
        editText_samsung_high = view.findViewById(R.id.editText_samsung_high);
        editText_vivo_high = view.findViewById(R.id.editText_vivo_high);
        editText_realme_high = view.findViewById(R.id.editText_realme_high);
        editText_oneplus_high = view.findViewById(R.id.editText_oneplus_high);
        editText_oppo_high = view.findViewById(R.id.editText_oppo_high);
        editText_xiaomi_high = view.findViewById(R.id.editText_xiaomi_high);
        editText_apple_high= view.findViewById(R.id.editText_apple_high);
        editText_other_high = view.findViewById(R.id.editText_other_high);
        editText_online_high = view.findViewById(R.id.editText_online_high);
        editText_realme_high_qty = view.findViewById(R.id.editText_realme_high_qty);
        editText_samsung_high_qty = view.findViewById(R.id.editText_samsung_high_qty);
        editText_oneplus_high_qty = view.findViewById(R.id.editText_one_plus_high_qty);
        editText_vivo_high_qty = view.findViewById(R.id.editText_vivo_high_qty);
        editText_oppo_high_qty  = view.findViewById(R.id.editText_oppo_high_qty);
        editText_xiaomi_high_qty  = view.findViewById(R.id.editText_xiaomi_high_qty);
        editText_apple_high_qty = view.findViewById(R.id.editText_apple_high_qty);
        editText_other_high_qty  = view.findViewById(R.id.editText_other_high_qty);
        editText_online_high_qty  = view.findViewById(R.id.editText_online_high_qty);

        // Fp input boxes. The fp tab handler focuses the first of these after it makes the fp
        // panel visible.
        editText_samsung_fp = view.findViewById(R.id.editText_samsung_fp);
        editText_vivo_fp = view.findViewById(R.id.editText_vivo_fp);
        editText_realme_fp = view.findViewById(R.id.editText_realme_fp);
        editText_oneplus_fp = view.findViewById(R.id.editText_oneplus_fp);
        editText_oppo_fp = view.findViewById(R.id.editText_oppo_fp);
        editText_xiaomi_fp = view.findViewById(R.id.editText_xiaomi_fp);
        editText_apple_fp= view.findViewById(R.id.editText_apple_fp);
        editText_other_fp = view.findViewById(R.id.editText_other_fp);
        editText_online_fp = view.findViewById(R.id.editText_online_fp);
        editText_realme_fp_qty = view.findViewById(R.id.editText_realme_fp_qty);
        editText_samsung_fp_qty = view.findViewById(R.id.editText_samsung_fp_qty);
        editText_oneplus_fp_qty = view.findViewById(R.id.editText_one_plus_fp_qty);
        editText_vivo_fp_qty = view.findViewById(R.id.editText_vivo_fp_qty);
        editText_oppo_fp_qty  = view.findViewById(R.id.editText_oppo_fp_qty);
        editText_xiaomi_fp_qty  = view.findViewById(R.id.editText_xiaomi_fp_qty);
        editText_apple_fp_qty = view.findViewById(R.id.editText_apple_fp_qty);
        editText_other_fp_qty  = view.findViewById(R.id.editText_other_fp_qty);
        editText_online_fp_qty  = view.findViewById(R.id.editText_online_fp_qty);
        // The address boxes that saveData reads for premium, mid, high and fp.
        editText_address_premium = view.findViewById(R.id.editText_address_premium);
        editText_address_mid = view.findViewById(R.id.editText_address_mid);
        editText_address_high = view.findViewById(R.id.editText_address_high);
        editText_address_fp = view.findViewById(R.id.editText_address_fp);

        // Runs once, after every view has been bound, passing the root parent group to the
        // WebServices helper.
        mWS.setFontBeVietnamPro(mainParentView);

        // The starting state matches the mass default of mSegment: the mass tab is highlighted,
        // its panel is shown and the other nine panels are hidden. The other nine tabs are not
        // recoloured here, so they keep the layout's colours until a handler repaints them.
        mMassTv.setBackgroundColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.app_theme));
        mMassTv.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
        mass_parent.setVisibility(View.VISIBLE);
        premium_parent.setVisibility(View.GONE);
        mid_parent.setVisibility(View.GONE);
        high_parent.setVisibility(View.GONE);
        fp_parent.setVisibility(View.GONE);
        fifteen_twenty_parent.setVisibility(View.GONE);
        ten_fifteen_parent.setVisibility(View.GONE);
        lessthan_ten_parent.setVisibility(View.GONE);
        wearable_parent.setVisibility(View.GONE);
        tab_parent.setVisibility(View.GONE);

        // Tied to the view lifecycle owner, so the callback stops when this fragment's view is
        // destroyed. It cannot write to labels of a view that no longer exists, and the next
        // onViewCreated registers a new observer.
        viewModel.getSalesDataResponse().observe(getViewLifecycleOwner(), new Observer<GetSalesDataResponse>() {
            @Override
            public void onChanged(GetSalesDataResponse response) {
                // A null response leaves every label unchanged.
                if(response!=null){
                    // The segment in the response, not mSegment, decides which label group is
                    // written, compared ignoring case with the localized segment strings. A
                    // response for any of the other five segments matches no branch and changes no
                    // label.
                    if(response.getSalesdata().getSegment().equalsIgnoreCase(getString(R.string.form_mass))){

                        // Each mass amount label becomes the form_amount string followed by the
                        // value in brackets. If the getter returns the double 1500.0, the label
                        // ends in (1500.0). The value is concatenated as it is, with no formatting
                        // or rounding.
                        samsung_mass_tv.setText(getString(R.string.form_amount)+"("+response.getSalesdata().getSamsung()+")");
                        realme_mass_tv.setText(getString(R.string.form_amount)+"("+response.getSalesdata().getRealme()+")");
                        vivo_mass_tv.setText(getString(R.string.form_amount)+"("+response.getSalesdata().getVivo()+")");
                        oneplus_mass_tv.setText(getString(R.string.form_amount)+"("+response.getSalesdata().getOneplus()+")");
                        oppo_mass_tv.setText(getString(R.string.form_amount)+"("+response.getSalesdata().getOppo()+")");
                        xiomi_mass_tv.setText(getString(R.string.form_amount)+"("+response.getSalesdata().getXiaomi()+")");
                        apple_mass_tv.setText(getString(R.string.form_amount)+"("+response.getSalesdata().getApple()+")");
                        other_mass_tv.setText(getString(R.string.form_amount)+"("+response.getSalesdata().getOther()+")");
                        online_mass_tv.setText(getString(R.string.form_amount)+"("+response.getSalesdata().getOnline()+")");

                        // Quantity labels use the form_qty string with the count in brackets. A
                        // count of 4 shows as the quantity text followed by (4), and a count of 0
                        // as (0).
                        samsung_mass_qty_tv.setText(getString(R.string.form_qty)+"("+response.getSalesdata().getSamsungQty()+")");
                        realme_mass_qty_tv.setText(getString(R.string.form_qty)+"("+response.getSalesdata().getRealmeQty()+")");
                        vivo_mass_qty_tv.setText(getString(R.string.form_qty)+"("+response.getSalesdata().getVivoQty()+")");
                        oneplus_mass_qty_tv.setText(getString(R.string.form_qty)+"("+response.getSalesdata().getOneplusQty()+")");
                        oppo_mass_qty_tv.setText(getString(R.string.form_qty)+"("+response.getSalesdata().getOppoQty()+")");
                        xiomi_mass_qty_tv.setText(getString(R.string.form_qty)+"("+response.getSalesdata().getXiaomiQty()+")");
                        apple_mass_qty_tv.setText(getString(R.string.form_qty)+"("+response.getSalesdata().getAppleQty()+")");
                        other_mass_qty_tv.setText(getString(R.string.form_qty)+"("+response.getSalesdata().getOtherQty()+")");
                        online_mass_qty_tv.setText(getString(R.string.form_qty)+"("+response.getSalesdata().getOnlineQty()+")");
                    } else if(response.getSalesdata().getSegment().equalsIgnoreCase(getString(R.string.form_premium))){

                        // Unlike the mass group, premium amount labels start with each column's
                        // own name string. Each label therefore shows both the column name and the
                        // earlier amount.
                        samsung_premium_tv.setText(getString(R.string.form_samsung)+"("+response.getSalesdata().getSamsung()+")");
                        realme_premium_tv.setText(getString(R.string.form_realme)+"("+response.getSalesdata().getRealme()+")");
                        vivo_premium_tv.setText(getString(R.string.form_vivo)+"("+response.getSalesdata().getVivo()+")");
                        oneplus_premium_tv.setText(getString(R.string.form_one_plus)+"("+response.getSalesdata().getOneplus()+")");
                        oppo_premium_tv.setText(getString(R.string.form_oppo)+"("+response.getSalesdata().getOppo()+")");
                        xiomi_premium_tv.setText(getString(R.string.form_xiaomi)+"("+response.getSalesdata().getXiaomi()+")");
                        apple_premium_tv.setText(getString(R.string.form_apple)+"("+response.getSalesdata().getApple()+")");
                        other_premium_tv.setText(getString(R.string.form_other)+"("+response.getSalesdata().getOther()+")");
                        online_premium_tv.setText(getString(R.string.form_online)+"("+response.getSalesdata().getOnline()+")");
                        // Premium quantity labels use the same form_qty pattern as the mass group.
                        samsung_premium_qty_tv.setText(getString(R.string.form_qty)+"("+response.getSalesdata().getSamsungQty()+")");
                        realme_premium_qty_tv.setText(getString(R.string.form_qty)+"("+response.getSalesdata().getRealmeQty()+")");
                        vivo_premium_qty_tv.setText(getString(R.string.form_qty)+"("+response.getSalesdata().getVivoQty()+")");
                        oneplus_premium_qty_tv.setText(getString(R.string.form_qty)+"("+response.getSalesdata().getOneplusQty()+")");
                        oppo_premium_qty_tv.setText(getString(R.string.form_qty)+"("+response.getSalesdata().getOppoQty()+")");
                        xiomi_premium_qty_tv.setText(getString(R.string.form_qty)+"("+response.getSalesdata().getXiaomiQty()+")");
                        apple_premium_qty_tv.setText(getString(R.string.form_qty)+"("+response.getSalesdata().getAppleQty()+")");
                        other_premium_qty_tv.setText(getString(R.string.form_qty)+"("+response.getSalesdata().getOtherQty()+")");
                        online_premium_qty_tv.setText(getString(R.string.form_qty)+"("+response.getSalesdata().getOnlineQty()+")");

                    } else if(response.getSalesdata().getSegment().equalsIgnoreCase(getString(R.string.form_mid))){

                        // Mid labels are filled the same way as premium: column name strings
                        // before the amounts and form_qty before the counts.
                        samsung_mid_tv.setText(getString(R.string.form_samsung)+"("+response.getSalesdata().getSamsung()+")");
                        realme_mid_tv.setText(getString(R.string.form_realme)+"("+response.getSalesdata().getRealme()+")");
                        vivo_mid_tv.setText(getString(R.string.form_vivo)+"("+response.getSalesdata().getVivo()+")");
                        oneplus_mid_tv.setText(getString(R.string.form_one_plus)+"("+response.getSalesdata().getOneplus()+")");
                        oppo_mid_tv.setText(getString(R.string.form_oppo)+"("+response.getSalesdata().getOppo()+")");
                        xiomi_mid_tv.setText(getString(R.string.form_xiaomi)+"("+response.getSalesdata().getXiaomi()+")");
                        apple_mid_tv.setText(getString(R.string.form_apple)+"("+response.getSalesdata().getApple()+")");
                        other_mid_tv.setText(getString(R.string.form_other)+"("+response.getSalesdata().getOther()+")");
                        online_mid_tv.setText(getString(R.string.form_online)+"("+response.getSalesdata().getOnline()+")");
                        samsung_mid_qty_tv.setText(getString(R.string.form_qty)+"("+response.getSalesdata().getSamsungQty()+")");
                        realme_mid_qty_tv.setText(getString(R.string.form_qty)+"("+response.getSalesdata().getRealmeQty()+")");
                        vivo_mid_qty_tv.setText(getString(R.string.form_qty)+"("+response.getSalesdata().getVivoQty()+")");
                        oneplus_mid_qty_tv.setText(getString(R.string.form_qty)+"("+response.getSalesdata().getOneplusQty()+")");
                        oppo_mid_qty_tv.setText(getString(R.string.form_qty)+"("+response.getSalesdata().getOppoQty()+")");
                        xiomi_mid_qty_tv.setText(getString(R.string.form_qty)+"("+response.getSalesdata().getXiaomiQty()+")");
                        apple_mid_qty_tv.setText(getString(R.string.form_qty)+"("+response.getSalesdata().getAppleQty()+")");
                        other_mid_qty_tv.setText(getString(R.string.form_qty)+"("+response.getSalesdata().getOtherQty()+")");
                        online_mid_qty_tv.setText(getString(R.string.form_qty)+"("+response.getSalesdata().getOnlineQty()+")");

                    } else if(response.getSalesdata().getSegment().equalsIgnoreCase(getString(R.string.form_high))){

                        // High labels use the same column-name format. Only this branch touches
                        // the high label group.
                        samsung_high_tv.setText(getString(R.string.form_samsung)+"("+response.getSalesdata().getSamsung()+")");
                        realme_high_tv.setText(getString(R.string.form_realme)+"("+response.getSalesdata().getRealme()+")");
                        vivo_high_tv.setText(getString(R.string.form_vivo)+"("+response.getSalesdata().getVivo()+")");
                        oneplus_high_tv.setText(getString(R.string.form_one_plus)+"("+response.getSalesdata().getOneplus()+")");
                        oppo_high_tv.setText(getString(R.string.form_oppo)+"("+response.getSalesdata().getOppo()+")");
                        xiomi_high_tv.setText(getString(R.string.form_xiaomi)+"("+response.getSalesdata().getXiaomi()+")");
                        apple_high_tv.setText(getString(R.string.form_apple)+"("+response.getSalesdata().getApple()+")");
                        other_high_tv.setText(getString(R.string.form_other)+"("+response.getSalesdata().getOther()+")");
                        online_high_tv.setText(getString(R.string.form_online)+"("+response.getSalesdata().getOnline()+")");
                        samsung_high_qty_tv.setText(getString(R.string.form_qty)+"("+response.getSalesdata().getSamsungQty()+")");
                        realme_high_qty_tv.setText(getString(R.string.form_qty)+"("+response.getSalesdata().getRealmeQty()+")");
                        vivo_high_qty_tv.setText(getString(R.string.form_qty)+"("+response.getSalesdata().getVivoQty()+")");
                        oneplus_high_qty_tv.setText(getString(R.string.form_qty)+"("+response.getSalesdata().getOneplusQty()+")");
                        oppo_high_qty_tv.setText(getString(R.string.form_qty)+"("+response.getSalesdata().getOppoQty()+")");
                        xiomi_high_qty_tv.setText(getString(R.string.form_qty)+"("+response.getSalesdata().getXiaomiQty()+")");
                        apple_high_qty_tv.setText(getString(R.string.form_qty)+"("+response.getSalesdata().getAppleQty()+")");
                        other_high_qty_tv.setText(getString(R.string.form_qty)+"("+response.getSalesdata().getOtherQty()+")");
                        online_high_qty_tv.setText(getString(R.string.form_qty)+"("+response.getSalesdata().getOnlineQty()+")");

                    }else if(response.getSalesdata().getSegment().equalsIgnoreCase(getString(R.string.form_fp))){

                        // Fp labels are written last in the chain and only when the response
                        // segment equals the fp string, ignoring case.
                        samsung_fp_tv.setText(getString(R.string.form_samsung)+"("+response.getSalesdata().getSamsung()+")");
                        realme_fp_tv.setText(getString(R.string.form_realme)+"("+response.getSalesdata().getRealme()+")");
                        vivo_fp_tv.setText(getString(R.string.form_vivo)+"("+response.getSalesdata().getVivo()+")");
                        oneplus_fp_tv.setText(getString(R.string.form_one_plus)+"("+response.getSalesdata().getOneplus()+")");
                        oppo_fp_tv.setText(getString(R.string.form_oppo)+"("+response.getSalesdata().getOppo()+")");
                        xiomi_fp_tv.setText(getString(R.string.form_xiaomi)+"("+response.getSalesdata().getXiaomi()+")");
                        apple_fp_tv.setText(getString(R.string.form_apple)+"("+response.getSalesdata().getApple()+")");
                        other_fp_tv.setText(getString(R.string.form_other)+"("+response.getSalesdata().getOther()+")");
                        online_fp_tv.setText(getString(R.string.form_online)+"("+response.getSalesdata().getOnline()+")");
                        samsung_fp_qty_tv.setText(getString(R.string.form_qty)+"("+response.getSalesdata().getSamsungQty()+")");
                        realme_fp_qty_tv.setText(getString(R.string.form_qty)+"("+response.getSalesdata().getRealmeQty()+")");
                        vivo_fp_qty_tv.setText(getString(R.string.form_qty)+"("+response.getSalesdata().getVivoQty()+")");
                        oneplus_fp_qty_tv.setText(getString(R.string.form_qty)+"("+response.getSalesdata().getOneplusQty()+")");
                        oppo_fp_qty_tv.setText(getString(R.string.form_qty)+"("+response.getSalesdata().getOppoQty()+")");
                        xiomi_fp_qty_tv.setText(getString(R.string.form_qty)+"("+response.getSalesdata().getXiaomiQty()+")");
                        apple_fp_qty_tv.setText(getString(R.string.form_qty)+"("+response.getSalesdata().getAppleQty()+")");
                        other_fp_qty_tv.setText(getString(R.string.form_qty)+"("+response.getSalesdata().getOtherQty()+")");
                        online_fp_qty_tv.setText(getString(R.string.form_qty)+"("+response.getSalesdata().getOnlineQty()+")");
                    }
                }
            }
        });

        // Selects the 15-20k segment: sets mSegment, informs the view model and shows only its
        // panel. saveData has no branch for this segment, so submitting while it is selected sends
        // an empty list.
        m15_20Tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mSegment is set before the view changes, so a submit straight after the tap
                // already uses this segment.
                mSegment =getString(R.string.form_15_20k);
                viewModel.setSegment(mSegment);
                // All ten panels are set explicitly so that only the 15-20k panel ends up visible,
                // whichever panel was open before.
                mass_parent.setVisibility(View.GONE);
                premium_parent.setVisibility(View.GONE);
                mid_parent.setVisibility(View.GONE);
                high_parent.setVisibility(View.GONE);
                fifteen_twenty_parent.setVisibility(View.VISIBLE);
                ten_fifteen_parent.setVisibility(View.GONE);
                lessthan_ten_parent.setVisibility(View.GONE);
                wearable_parent.setVisibility(View.GONE);
                tab_parent.setVisibility(View.GONE);
                fp_parent.setVisibility(View.GONE);

                // Paints this tab as selected. The nine pairs that follow reset every other tab to
                // the unselected white background and actionbar_text colour.
                m15_20Tv.setBackgroundColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.app_theme));
                m15_20Tv.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));

                mFpTv.setBackgroundColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
                mFpTv.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.actionbar_text));

                mMassTv.setBackgroundColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
                mMassTv.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.actionbar_text));

                mPremium.setBackgroundColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
                mPremium.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.actionbar_text));

                mHighTv.setBackgroundColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
                mHighTv.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.actionbar_text));

                mLessthen10Tv.setBackgroundColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
                mLessthen10Tv.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.actionbar_text));

                m10_15Tv.setBackgroundColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
                m10_15Tv.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.actionbar_text));

                mWearableTv.setBackgroundColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
                mWearableTv.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.actionbar_text));

                mTabTv.setBackgroundColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
                mTabTv.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.actionbar_text));

                mMidTv.setBackgroundColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
                mMidTv.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.actionbar_text));
            }
        });
        // Selects the 10-15k segment in the same way. It has no focus request and no saveData
        // branch, so a submit here also sends an empty list.
        m10_15Tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets the segment string before the view model and the panels are updated.
                mSegment =getString(R.string.form_10_15k);
                viewModel.setSegment(mSegment);
                mass_parent.setVisibility(View.GONE);
                premium_parent.setVisibility(View.GONE);
                mid_parent.setVisibility(View.GONE);
                high_parent.setVisibility(View.GONE);
                fifteen_twenty_parent.setVisibility(View.GONE);
                ten_fifteen_parent.setVisibility(View.VISIBLE);
                lessthan_ten_parent.setVisibility(View.GONE);
                wearable_parent.setVisibility(View.GONE);
                tab_parent.setVisibility(View.GONE);
                fp_parent.setVisibility(View.GONE);

                // Highlights this tab. The nine resets below include the 15-20k tab, so moving
                // between the two price-band tabs leaves only one highlighted.
                m10_15Tv.setBackgroundColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.app_theme));
                m10_15Tv.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));

                mFpTv.setBackgroundColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
                mFpTv.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.actionbar_text));

                mMassTv.setBackgroundColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
                mMassTv.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.actionbar_text));

                mPremium.setBackgroundColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
                mPremium.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.actionbar_text));

                mHighTv.setBackgroundColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
                mHighTv.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.actionbar_text));

                mLessthen10Tv.setBackgroundColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
                mLessthen10Tv.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.actionbar_text));

                m15_20Tv.setBackgroundColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
                m15_20Tv.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.actionbar_text));

                mWearableTv.setBackgroundColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
                mWearableTv.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.actionbar_text));

                mTabTv.setBackgroundColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
                mTabTv.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.actionbar_text));

                mMidTv.setBackgroundColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
                mMidTv.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.actionbar_text));
            }
        });

        // Selects the less-than-10k segment and shows only its panel. Like the other price-band
        // tabs, it has no matching branch in saveData.
        mLessthen10Tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The value comes from the form_less_than_10k resource. The view model receives it
                // right away through setSegment.
                mSegment =getString(R.string.form_less_than_10k);
                viewModel.setSegment(mSegment);
                mass_parent.setVisibility(View.GONE);
                premium_parent.setVisibility(View.GONE);
                mid_parent.setVisibility(View.GONE);
                high_parent.setVisibility(View.GONE);
                fifteen_twenty_parent.setVisibility(View.GONE);
                ten_fifteen_parent.setVisibility(View.GONE);
                lessthan_ten_parent.setVisibility(View.VISIBLE);
                wearable_parent.setVisibility(View.GONE);
                tab_parent.setVisibility(View.GONE);
                fp_parent.setVisibility(View.GONE);

                // Marks this tab as selected. All nine other tabs are repainted as unselected,
                // whatever their earlier colours.
                mLessthen10Tv.setBackgroundColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.app_theme));
                mLessthen10Tv.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));

                mFpTv.setBackgroundColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
                mFpTv.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.actionbar_text));

                mMassTv.setBackgroundColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
                mMassTv.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.actionbar_text));

                mPremium.setBackgroundColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
                mPremium.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.actionbar_text));

                mHighTv.setBackgroundColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
                mHighTv.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.actionbar_text));

                m10_15Tv.setBackgroundColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
                m10_15Tv.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.actionbar_text));

                m15_20Tv.setBackgroundColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
                m15_20Tv.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.actionbar_text));

                mWearableTv.setBackgroundColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
                mWearableTv.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.actionbar_text));

                mTabTv.setBackgroundColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
                mTabTv.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.actionbar_text));

                mMidTv.setBackgroundColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
                mMidTv.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.actionbar_text));
            }
        });

        // Selects the wearable segment and shows only its panel. saveData has no wearable branch,
        // so the list it sends is empty.
        mWearableTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The wearable resource string becomes the current segment before the view model
                // is told.
                mSegment=getString(R.string.form_wearable);
                viewModel.setSegment(mSegment);
                mass_parent.setVisibility(View.GONE);
                premium_parent.setVisibility(View.GONE);
                mid_parent.setVisibility(View.GONE);
                high_parent.setVisibility(View.GONE);
                fifteen_twenty_parent.setVisibility(View.GONE);
                ten_fifteen_parent.setVisibility(View.GONE);
                lessthan_ten_parent.setVisibility(View.GONE);
                wearable_parent.setVisibility(View.VISIBLE);
                tab_parent.setVisibility(View.GONE);
                fp_parent.setVisibility(View.GONE);

                // Highlights the wearable tab. The resets below cover the price-band tabs as well
                // as the main segments.
                mWearableTv.setBackgroundColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.app_theme));
                mWearableTv.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));

                mFpTv.setBackgroundColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
                mFpTv.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.actionbar_text));

                mMassTv.setBackgroundColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
                mMassTv.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.actionbar_text));

                mPremium.setBackgroundColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
                mPremium.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.actionbar_text));

                mHighTv.setBackgroundColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));

                mHighTv.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.actionbar_text));

                m10_15Tv.setBackgroundColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
                m10_15Tv.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.actionbar_text));

                m15_20Tv.setBackgroundColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
                m15_20Tv.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.actionbar_text));

                mLessthen10Tv.setBackgroundColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
                mLessthen10Tv.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.actionbar_text));

                mTabTv.setBackgroundColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
                mTabTv.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.actionbar_text));

                mMidTv.setBackgroundColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
                mMidTv.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.actionbar_text));
            }
        });

        // Selects the tab segment and shows only its panel. This is the fifth tab that has no
        // branch in saveData.
        mTabTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The form_tab resource string becomes the current segment and is sent to the view
                // model.
                mSegment=getString(R.string.form_tab);
                viewModel.setSegment(mSegment);
                mass_parent.setVisibility(View.GONE);
                premium_parent.setVisibility(View.GONE);
                mid_parent.setVisibility(View.GONE);
                high_parent.setVisibility(View.GONE);
                fifteen_twenty_parent.setVisibility(View.GONE);
                ten_fifteen_parent.setVisibility(View.GONE);
                lessthan_ten_parent.setVisibility(View.GONE);
                wearable_parent.setVisibility(View.GONE);
                tab_parent.setVisibility(View.VISIBLE);
                fp_parent.setVisibility(View.GONE);

                // Highlights this tab and returns the other nine to the unselected colours.
                mTabTv.setBackgroundColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.app_theme));
                mTabTv.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));

                mFpTv.setBackgroundColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
                mFpTv.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.actionbar_text));

                mMassTv.setBackgroundColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
                mMassTv.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.actionbar_text));

                mPremium.setBackgroundColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
                mPremium.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.actionbar_text));

                mHighTv.setBackgroundColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));

                mHighTv.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.actionbar_text));

                m10_15Tv.setBackgroundColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
                m10_15Tv.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.actionbar_text));

                m15_20Tv.setBackgroundColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
                m15_20Tv.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.actionbar_text));

                mLessthen10Tv.setBackgroundColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
                mLessthen10Tv.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.actionbar_text));

                mWearableTv.setBackgroundColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
                mWearableTv.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.actionbar_text));

                mMidTv.setBackgroundColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
                mMidTv.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.actionbar_text));
            }
        });

        // Selects the fp segment, which saveData can turn into a record. All ten panels are set,
        // leaving only fp_parent visible.
        mFpTv.setOnClickListener(mSegmentView -> {
            mSegment =getString(R.string.form_fp);
                viewModel.setSegment(mSegment);
            mass_parent.setVisibility(View.GONE);
            premium_parent.setVisibility(View.GONE);
            mid_parent.setVisibility(View.GONE);
            high_parent.setVisibility(View.GONE);
            fifteen_twenty_parent.setVisibility(View.GONE);
            ten_fifteen_parent.setVisibility(View.GONE);
            lessthan_ten_parent.setVisibility(View.GONE);
            wearable_parent.setVisibility(View.GONE);
            tab_parent.setVisibility(View.GONE);
            fp_parent.setVisibility(View.VISIBLE);
            // Moves focus to the first fp amount box after its panel has been made visible.
            editText_samsung_fp.requestFocus();

            // Highlights fp and resets the other nine tabs, in the same order as the other lambda
            // handlers.
            mFpTv.setBackgroundColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.app_theme));
            mFpTv.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));

            mMassTv.setBackgroundColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
            mMassTv.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.actionbar_text));

            mPremium.setBackgroundColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
            mPremium.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.actionbar_text));

            mMidTv.setBackgroundColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
            mMidTv.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.actionbar_text));

            mHighTv.setBackgroundColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
            mHighTv.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.actionbar_text));

            m10_15Tv.setBackgroundColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
            m10_15Tv.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.actionbar_text));

            m15_20Tv.setBackgroundColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
            m15_20Tv.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.actionbar_text));

            mLessthen10Tv.setBackgroundColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
            mLessthen10Tv.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.actionbar_text));

            mWearableTv.setBackgroundColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
            mWearableTv.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.actionbar_text));

            mTabTv.setBackgroundColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
            mTabTv.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.actionbar_text));
        });

        // Selects the mass segment again. This restores the starting state and sets the view
        // model's segment to the mass string.
        mMassTv.setOnClickListener(mSegmentView -> {
            mSegment =getString(R.string.form_mass);
                viewModel.setSegment(mSegment);
            mass_parent.setVisibility(View.VISIBLE);
            premium_parent.setVisibility(View.GONE);
            mid_parent.setVisibility(View.GONE);
            high_parent.setVisibility(View.GONE);
            fp_parent.setVisibility(View.GONE);
            fifteen_twenty_parent.setVisibility(View.GONE);
            ten_fifteen_parent.setVisibility(View.GONE);
            lessthan_ten_parent.setVisibility(View.GONE);
            wearable_parent.setVisibility(View.GONE);
            tab_parent.setVisibility(View.GONE);
            // Focuses the first mass amount box once the mass panel is shown.
            editText_samsung_mass.requestFocus();

            // Repaints mass as selected and the others as unselected. Unlike the starting block in
            // onViewCreated, this also resets the other nine tabs.
            mMassTv.setBackgroundColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.app_theme));
            mMassTv.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));

            mFpTv.setBackgroundColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
            mFpTv.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.actionbar_text));

            mPremium.setBackgroundColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
            mPremium.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.actionbar_text));

            mMidTv.setBackgroundColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
            mMidTv.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.actionbar_text));

            mHighTv.setBackgroundColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
            mHighTv.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.actionbar_text));

            m10_15Tv.setBackgroundColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
            m10_15Tv.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.actionbar_text));

            m15_20Tv.setBackgroundColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
            m15_20Tv.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.actionbar_text));

            mLessthen10Tv.setBackgroundColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
            mLessthen10Tv.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.actionbar_text));

            mWearableTv.setBackgroundColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
            mWearableTv.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.actionbar_text));

            mTabTv.setBackgroundColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
            mTabTv.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.actionbar_text));
        });

        // Selects the premium segment, whose panel saveData reads together with its address box.
        mPremium.setOnClickListener(mSegmentView -> {
            mSegment =getString(R.string.form_premium);
                viewModel.setSegment(mSegment);
            // Asks for focus on the first premium amount box. The call is made before the panel
            // visibility calls that follow.
            editText_samsung_premium.requestFocus();
            mass_parent.setVisibility(View.GONE);
            premium_parent.setVisibility(View.VISIBLE);
            mid_parent.setVisibility(View.GONE);
            high_parent.setVisibility(View.GONE);
            fp_parent.setVisibility(View.GONE);
            fifteen_twenty_parent.setVisibility(View.GONE);
            ten_fifteen_parent.setVisibility(View.GONE);
            lessthan_ten_parent.setVisibility(View.GONE);
            wearable_parent.setVisibility(View.GONE);
            tab_parent.setVisibility(View.GONE);

            // Highlights premium and resets the remaining nine tabs.
            mPremium.setBackgroundColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.app_theme));
            mPremium.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));

            mFpTv.setBackgroundColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
            mFpTv.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.actionbar_text));

            mMassTv.setBackgroundColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
            mMassTv.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.actionbar_text));

            mMidTv.setBackgroundColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
            mMidTv.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.actionbar_text));

            mHighTv.setBackgroundColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
            mHighTv.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.actionbar_text));

            m10_15Tv.setBackgroundColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
            m10_15Tv.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.actionbar_text));

            m15_20Tv.setBackgroundColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
            m15_20Tv.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.actionbar_text));

            mLessthen10Tv.setBackgroundColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
            mLessthen10Tv.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.actionbar_text));

            mWearableTv.setBackgroundColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
            mWearableTv.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.actionbar_text));

            mTabTv.setBackgroundColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
            mTabTv.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.actionbar_text));
        });

        // Selects the mid segment and shows only the mid panel.
        mMidTv.setOnClickListener(mSegmentView -> {
            mSegment =getString(R.string.form_mid);
                viewModel.setSegment(mSegment);
            // Asks for focus on the first mid amount box, before the panel visibility is updated.
            editText_samsung_mid.requestFocus();
            mass_parent.setVisibility(View.GONE);
            premium_parent.setVisibility(View.GONE);
            mid_parent.setVisibility(View.VISIBLE);
            high_parent.setVisibility(View.GONE);
            fp_parent.setVisibility(View.GONE);
            fifteen_twenty_parent.setVisibility(View.GONE);
            ten_fifteen_parent.setVisibility(View.GONE);
            lessthan_ten_parent.setVisibility(View.GONE);
            wearable_parent.setVisibility(View.GONE);
            tab_parent.setVisibility(View.GONE);

            // Highlights mid and repaints the other nine tabs as unselected.
            mMidTv.setBackgroundColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.app_theme));
            mMidTv.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));

            mFpTv.setBackgroundColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
            mFpTv.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.actionbar_text));

            mMassTv.setBackgroundColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
            mMassTv.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.actionbar_text));

            mPremium.setBackgroundColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
            mPremium.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.actionbar_text));

            mHighTv.setBackgroundColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
            mHighTv.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.actionbar_text));

            m10_15Tv.setBackgroundColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
            m10_15Tv.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.actionbar_text));

            m15_20Tv.setBackgroundColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
            m15_20Tv.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.actionbar_text));

            mLessthen10Tv.setBackgroundColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
            mLessthen10Tv.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.actionbar_text));

            mWearableTv.setBackgroundColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
            mWearableTv.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.actionbar_text));

            mTabTv.setBackgroundColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
            mTabTv.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.actionbar_text));
        });

        // Selects the high segment and shows only the high panel.
        mHighTv.setOnClickListener(mSegmentView -> {
            mSegment =getString(R.string.form_high);
                viewModel.setSegment(mSegment);
            // Asks for focus on the first high amount box, before the visibility block.
            editText_samsung_high.requestFocus();
            mass_parent.setVisibility(View.GONE);
            premium_parent.setVisibility(View.GONE);
            mid_parent.setVisibility(View.GONE);
            high_parent.setVisibility(View.VISIBLE);
            fp_parent.setVisibility(View.GONE);
            fifteen_twenty_parent.setVisibility(View.GONE);
            ten_fifteen_parent.setVisibility(View.GONE);
            lessthan_ten_parent.setVisibility(View.GONE);
            wearable_parent.setVisibility(View.GONE);
            tab_parent.setVisibility(View.GONE);

            // Highlights high and resets all other tabs.
            mHighTv.setBackgroundColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.app_theme));
            mHighTv.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));

            mFpTv.setBackgroundColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
            mFpTv.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.actionbar_text));

            mMassTv.setBackgroundColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
            mMassTv.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.actionbar_text));

            mPremium.setBackgroundColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
            mPremium.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.actionbar_text));

            mMidTv.setBackgroundColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
            mMidTv.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.actionbar_text));

            m10_15Tv.setBackgroundColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
            m10_15Tv.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.actionbar_text));

            m15_20Tv.setBackgroundColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
            m15_20Tv.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.actionbar_text));

            mLessthen10Tv.setBackgroundColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
            mLessthen10Tv.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.actionbar_text));

            mWearableTv.setBackgroundColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
            mWearableTv.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.actionbar_text));

            mTabTv.setBackgroundColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
            mTabTv.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.actionbar_text));
        });
    }
    /**
     * Ignores the view argument, because in this fragment the submit button is the only view
     * registered with this listener.
     */
    @Override
    public void onClick(View v) {
        saveData();

    }

    /**
     * Builds at most one SalesData from the selected segment's panel and passes the list to the
     * view model. Blank boxes become 0.00 or 0. A non-empty box that is not a valid number makes
     * Double.parseDouble or Integer.parseInt throw NumberFormatException, which leaves this method
     * before setSalesData is called.
     */
    public void saveData(){
            // A new list is made on each call, so records from an earlier submission are never
            // sent again.
            salesDataArrayList = new ArrayList<>();
            // mSegment only ever holds the segment resource strings set by the tab handlers. The
            // five segments without a branch skip every block, and the list stays empty.
            if(mSegment.equalsIgnoreCase(getString(R.string.form_mass))){
                // One SalesData is filled per submission, holding all nine columns for this
                // segment.
                SalesData salesData = new SalesData();
                // Each amount is parsed only if its box is not empty, otherwise 0.00 is stored.
                // For example, "2500.50" gives 2500.5 and a blank box gives 0.0. Util.getEditText
                // is called twice for each field, once for the check and once for the parse.
                salesData.setSamsung(!TextUtils.isEmpty(Util.getEditText(editText_samsung_mass)) ?Double.parseDouble(Util.getEditText(editText_samsung_mass)):0.00);
                salesData.setRealme(!TextUtils.isEmpty(Util.getEditText(editText_realme_mass)) ?Double.parseDouble(Util.getEditText(editText_realme_mass)):0.00);
                salesData.setOneplus(!TextUtils.isEmpty(Util.getEditText(editText_oneplus_mass)) ?Double.parseDouble(Util.getEditText(editText_oneplus_mass)):0.00);
                salesData.setVivo(!TextUtils.isEmpty(Util.getEditText(editText_vivo_mass)) ?Double.parseDouble(Util.getEditText(editText_vivo_mass)):0.00);
                salesData.setOppo(!TextUtils.isEmpty(Util.getEditText(editText_oppo_mass)) ?Double.parseDouble(Util.getEditText(editText_oppo_mass)):0.00);
                salesData.setXiaomi(!TextUtils.isEmpty(Util.getEditText(editText_xiaomi_mass)) ?Double.parseDouble(Util.getEditText(editText_xiaomi_mass)):0.00);
                salesData.setApple(!TextUtils.isEmpty(Util.getEditText(editText_apple_mass)) ?Double.parseDouble(Util.getEditText(editText_apple_mass)):0.00);
                salesData.setOther(!TextUtils.isEmpty(Util.getEditText(editText_other_mass)) ?Double.parseDouble(Util.getEditText(editText_other_mass)):0.00);
                salesData.setOnline(!TextUtils.isEmpty(Util.getEditText(editText_online_mass)) ?Double.parseDouble(Util.getEditText(editText_online_mass)):0.00);

                // Quantities use Integer.parseInt, so a decimal such as "2.5" throws instead of
                // being rounded, and a blank box gives 0. Values outside the int range also throw.
                salesData.setSamsungQty(!TextUtils.isEmpty(Util.getEditText(editText_samsung_mass_qty)) ?Integer.parseInt(Util.getEditText(editText_samsung_mass_qty)):0);
                salesData.setRealmeQty(!TextUtils.isEmpty(Util.getEditText(editText_realme_mass_qty)) ?Integer.parseInt(Util.getEditText(editText_realme_mass_qty)):0);
                salesData.setOneplusQty(!TextUtils.isEmpty(Util.getEditText(editText_oneplus_mass_qty)) ?Integer.parseInt(Util.getEditText(editText_oneplus_mass_qty)):0);
                salesData.setVivoQty(!TextUtils.isEmpty(Util.getEditText(editText_vivo_mass_qty)) ?Integer.parseInt(Util.getEditText(editText_vivo_mass_qty)):0);
                salesData.setOppoQty(!TextUtils.isEmpty(Util.getEditText(editText_oppo_mass_qty)) ?Integer.parseInt(Util.getEditText(editText_oppo_mass_qty)):0);
                salesData.setXiaomiQty(!TextUtils.isEmpty(Util.getEditText(editText_xiaomi_mass_qty)) ?Integer.parseInt(Util.getEditText(editText_xiaomi_mass_qty)):0);
                salesData.setAppleQty(!TextUtils.isEmpty(Util.getEditText(editText_apple_mass_qty)) ?Integer.parseInt(Util.getEditText(editText_apple_mass_qty)):0);
                salesData.setOtherQty(!TextUtils.isEmpty(Util.getEditText(editText_other_mass_qty)) ?Integer.parseInt(Util.getEditText(editText_other_mass_qty)):0);
                salesData.setOnlineQty(!TextUtils.isEmpty(Util.getEditText(editText_online_mass_qty)) ?Integer.parseInt(Util.getEditText(editText_online_mass_qty)):0);

                // The mass record's address comes only from mAddress, which stays empty until
                // getAddressFromGoogles has run.
                salesData.setAddress(mAddress);
                // The segment is written from the resource string, not copied from mSegment, so
                // the stored text uses the resource's exact casing.
                salesData.setSegment(getString(R.string.form_mass));
                // The user id is read from the static AppProperty.buyerUserID at submit time, so
                // it is whatever value was last stored there.
                salesData.setUserId(AppProperty.buyerUserID);
                // The single record is added, and the list is passed on at the end of the method.
                salesDataArrayList.add(salesData);

            }
            else if(mSegment.equalsIgnoreCase(getString(R.string.form_premium))){
                // Premium branch: it builds the record in the same steps as mass but reads the
                // premium boxes. The amount setters run in a different order, which has no effect
                // because each setter fills its own column.
                SalesData salesData=new SalesData();
                salesData.setSamsung(!TextUtils.isEmpty(Util.getEditText(editText_samsung_premium)) ?Double.parseDouble(Util.getEditText(editText_samsung_premium)):0.00);
                salesData.setRealme(!TextUtils.isEmpty(Util.getEditText(editText_realme_premium)) ?Double.parseDouble(Util.getEditText(editText_realme_premium)):0.00);
                salesData.setVivo(!TextUtils.isEmpty(Util.getEditText(editText_vivo_premium)) ?Double.parseDouble(Util.getEditText(editText_vivo_premium)):0.00);
                salesData.setOppo(!TextUtils.isEmpty(Util.getEditText(editText_oppo_premium)) ?Double.parseDouble(Util.getEditText(editText_oppo_premium)):0.00);
                salesData.setOneplus(!TextUtils.isEmpty(Util.getEditText(editText_oneplus_premium)) ?Double.parseDouble(Util.getEditText(editText_oneplus_premium)):0.00);
                salesData.setXiaomi(!TextUtils.isEmpty(Util.getEditText(editText_xiaomi_premium)) ?Double.parseDouble(Util.getEditText(editText_xiaomi_premium)):0.00);
                salesData.setApple(!TextUtils.isEmpty(Util.getEditText(editText_apple_premium)) ?Double.parseDouble(Util.getEditText(editText_apple_premium)):0.00);
                salesData.setOther(!TextUtils.isEmpty(Util.getEditText(editText_other_premium)) ?Double.parseDouble(Util.getEditText(editText_other_premium)):0.00);
                salesData.setOnline(!TextUtils.isEmpty(Util.getEditText(editText_online_premium)) ?Double.parseDouble(Util.getEditText(editText_online_premium)):0.00);
                // A blank premium address box gives an empty string, never null.
                salesData.setAddress(!TextUtils.isEmpty(Util.getEditText(editText_address_premium)) ?Util.getEditText(editText_address_premium):"");

                // Premium quantities follow the same rule: blank gives 0, anything else must be a
                // valid whole number.
                salesData.setSamsungQty(!TextUtils.isEmpty(Util.getEditText(editText_samsung_premium_qty)) ?Integer.parseInt(Util.getEditText(editText_samsung_premium_qty)):0);
                salesData.setRealmeQty(!TextUtils.isEmpty(Util.getEditText(editText_realme_premium_qty)) ?Integer.parseInt(Util.getEditText(editText_realme_premium_qty)):0);
                salesData.setOneplusQty(!TextUtils.isEmpty(Util.getEditText(editText_oneplus_premium_qty)) ?Integer.parseInt(Util.getEditText(editText_oneplus_premium_qty)):0);
                salesData.setVivoQty(!TextUtils.isEmpty(Util.getEditText(editText_vivo_premium_qty)) ?Integer.parseInt(Util.getEditText(editText_vivo_premium_qty)):0);
                salesData.setOppoQty(!TextUtils.isEmpty(Util.getEditText(editText_oppo_premium_qty)) ?Integer.parseInt(Util.getEditText(editText_oppo_premium_qty)):0);
                salesData.setXiaomiQty(!TextUtils.isEmpty(Util.getEditText(editText_xiaomi_premium_qty)) ?Integer.parseInt(Util.getEditText(editText_xiaomi_premium_qty)):0);
                salesData.setAppleQty(!TextUtils.isEmpty(Util.getEditText(editText_apple_premium_qty)) ?Integer.parseInt(Util.getEditText(editText_apple_premium_qty)):0);
                salesData.setOtherQty(!TextUtils.isEmpty(Util.getEditText(editText_other_premium_qty)) ?Integer.parseInt(Util.getEditText(editText_other_premium_qty)):0);
                salesData.setOnlineQty(!TextUtils.isEmpty(Util.getEditText(editText_online_premium_qty)) ?Integer.parseInt(Util.getEditText(editText_online_premium_qty)):0);

                // mAddress holds the last geocoded address, or an empty string if no lookup has
                // produced one.
                salesData.setAddress(mAddress);
                // Premium segment string, current user id, then the record is added to the list.
                salesData.setSegment(getString(R.string.form_premium));
                salesData.setUserId(AppProperty.buyerUserID);
                salesDataArrayList.add(salesData);

            } else if(mSegment.equalsIgnoreCase(getString(R.string.form_mid))){
                // Mid branch, built in the same steps from the mid boxes.
                SalesData salesData=new SalesData();
                salesData.setSamsung(!TextUtils.isEmpty(Util.getEditText(editText_samsung_mid)) ?Double.parseDouble(Util.getEditText(editText_samsung_mid)):0.00);
                salesData.setRealme(!TextUtils.isEmpty(Util.getEditText(editText_realme_mid)) ?Double.parseDouble(Util.getEditText(editText_realme_mid)):0.00);
                salesData.setVivo(!TextUtils.isEmpty(Util.getEditText(editText_vivo_mid)) ?Double.parseDouble(Util.getEditText(editText_vivo_mid)):0.00);
                salesData.setOneplus(!TextUtils.isEmpty(Util.getEditText(editText_oneplus_mid)) ?Double.parseDouble(Util.getEditText(editText_oneplus_mid)):0.00);
                salesData.setOppo(!TextUtils.isEmpty(Util.getEditText(editText_oppo_mid)) ?Double.parseDouble(Util.getEditText(editText_oppo_mid)):0.00);
                salesData.setXiaomi(!TextUtils.isEmpty(Util.getEditText(editText_xiaomi_mid)) ?Double.parseDouble(Util.getEditText(editText_xiaomi_mid)):0.00);
                salesData.setApple(!TextUtils.isEmpty(Util.getEditText(editText_apple_mid)) ?Double.parseDouble(Util.getEditText(editText_apple_mid)):0.00);
                salesData.setOther(!TextUtils.isEmpty(Util.getEditText(editText_other_mid)) ?Double.parseDouble(Util.getEditText(editText_other_mid)):0.00);
                salesData.setOnline(!TextUtils.isEmpty(Util.getEditText(editText_online_mid)) ?Double.parseDouble(Util.getEditText(editText_online_mid)):0.00);
                // A blank mid address box gives an empty string.
                salesData.setAddress(!TextUtils.isEmpty(Util.getEditText(editText_address_mid)) ?Util.getEditText(editText_address_mid):"");

                // Mid quantities are parsed as ints, and a blank box gives 0.
                salesData.setSamsungQty(!TextUtils.isEmpty(Util.getEditText(editText_samsung_mid_qty)) ?Integer.parseInt(Util.getEditText(editText_samsung_mid_qty)):0);
                salesData.setRealmeQty(!TextUtils.isEmpty(Util.getEditText(editText_realme_mid_qty)) ?Integer.parseInt(Util.getEditText(editText_realme_mid_qty)):0);
                salesData.setOneplusQty(!TextUtils.isEmpty(Util.getEditText(editText_oneplus_mid_qty)) ?Integer.parseInt(Util.getEditText(editText_oneplus_mid_qty)):0);
                salesData.setVivoQty(!TextUtils.isEmpty(Util.getEditText(editText_vivo_mid_qty)) ?Integer.parseInt(Util.getEditText(editText_vivo_mid_qty)):0);
                salesData.setOppoQty(!TextUtils.isEmpty(Util.getEditText(editText_oppo_mid_qty)) ?Integer.parseInt(Util.getEditText(editText_oppo_mid_qty)):0);
                salesData.setXiaomiQty(!TextUtils.isEmpty(Util.getEditText(editText_xiaomi_mid_qty)) ?Integer.parseInt(Util.getEditText(editText_xiaomi_mid_qty)):0);
                salesData.setAppleQty(!TextUtils.isEmpty(Util.getEditText(editText_apple_mid_qty)) ?Integer.parseInt(Util.getEditText(editText_apple_mid_qty)):0);
                salesData.setOtherQty(!TextUtils.isEmpty(Util.getEditText(editText_other_mid_qty)) ?Integer.parseInt(Util.getEditText(editText_other_mid_qty)):0);
                salesData.setOnlineQty(!TextUtils.isEmpty(Util.getEditText(editText_online_mid_qty)) ?Integer.parseInt(Util.getEditText(editText_online_mid_qty)):0);

                salesData.setAddress(mAddress);
                // The stored segment is the mid resource string, whatever case mSegment had.
                salesData.setSegment(getString(R.string.form_mid));
                salesData.setUserId(AppProperty.buyerUserID);
                salesDataArrayList.add(salesData);

            }else if(mSegment.equalsIgnoreCase(getString(R.string.form_high))){
                // High branch, built from the high boxes in the same steps as the branches above.
                SalesData salesData = new SalesData();
                salesData.setSamsung(!TextUtils.isEmpty(Util.getEditText(editText_samsung_high)) ?Double.parseDouble(Util.getEditText(editText_samsung_high)):0.00);
                salesData.setRealme(!TextUtils.isEmpty(Util.getEditText(editText_realme_high)) ?Double.parseDouble(Util.getEditText(editText_realme_high)):0.00);
                salesData.setVivo(!TextUtils.isEmpty(Util.getEditText(editText_vivo_high)) ?Double.parseDouble(Util.getEditText(editText_vivo_high)):0.00);
                salesData.setOneplus(!TextUtils.isEmpty(Util.getEditText(editText_oneplus_high)) ?Double.parseDouble(Util.getEditText(editText_oneplus_high)):0.00);
                salesData.setOppo(!TextUtils.isEmpty(Util.getEditText(editText_oppo_high)) ?Double.parseDouble(Util.getEditText(editText_oppo_high)):0.00);
                salesData.setXiaomi(!TextUtils.isEmpty(Util.getEditText(editText_xiaomi_high)) ?Double.parseDouble(Util.getEditText(editText_xiaomi_high)):0.00);
                salesData.setApple(!TextUtils.isEmpty(Util.getEditText(editText_apple_high)) ?Double.parseDouble(Util.getEditText(editText_apple_high)):0.00);
                salesData.setOther(!TextUtils.isEmpty(Util.getEditText(editText_other_high)) ?Double.parseDouble(Util.getEditText(editText_other_high)):0.00);
                salesData.setOnline(!TextUtils.isEmpty(Util.getEditText(editText_online_high)) ?Double.parseDouble(Util.getEditText(editText_online_high)):0.00);
                // A blank high address box gives an empty string.
                salesData.setAddress(!TextUtils.isEmpty(Util.getEditText(editText_address_high)) ?Util.getEditText(editText_address_high):"");

                // High quantities are whole numbers, and a blank box gives 0.
                salesData.setSamsungQty(!TextUtils.isEmpty(Util.getEditText(editText_samsung_high_qty)) ?Integer.parseInt(Util.getEditText(editText_samsung_high_qty)):0);
                salesData.setRealmeQty(!TextUtils.isEmpty(Util.getEditText(editText_realme_high_qty)) ?Integer.parseInt(Util.getEditText(editText_realme_high_qty)):0);
                salesData.setOneplusQty(!TextUtils.isEmpty(Util.getEditText(editText_oneplus_high_qty)) ?Integer.parseInt(Util.getEditText(editText_oneplus_high_qty)):0);
                salesData.setVivoQty(!TextUtils.isEmpty(Util.getEditText(editText_vivo_high_qty)) ?Integer.parseInt(Util.getEditText(editText_vivo_high_qty)):0);
                salesData.setOppoQty(!TextUtils.isEmpty(Util.getEditText(editText_oppo_high_qty)) ?Integer.parseInt(Util.getEditText(editText_oppo_high_qty)):0);
                salesData.setXiaomiQty(!TextUtils.isEmpty(Util.getEditText(editText_xiaomi_high_qty)) ?Integer.parseInt(Util.getEditText(editText_xiaomi_high_qty)):0);
                salesData.setAppleQty(!TextUtils.isEmpty(Util.getEditText(editText_apple_high_qty)) ?Integer.parseInt(Util.getEditText(editText_apple_high_qty)):0);
                salesData.setOtherQty(!TextUtils.isEmpty(Util.getEditText(editText_other_high_qty)) ?Integer.parseInt(Util.getEditText(editText_other_high_qty)):0);
                salesData.setOnlineQty(!TextUtils.isEmpty(Util.getEditText(editText_online_high_qty)) ?Integer.parseInt(Util.getEditText(editText_online_high_qty)):0);

                salesData.setAddress(mAddress);
                // The stored segment is the high resource string, followed by the user id and the
                // add.
                salesData.setSegment(getString(R.string.form_high));
                salesData.setUserId(AppProperty.buyerUserID);
                salesDataArrayList.add(salesData);

            }else if(mSegment.equalsIgnoreCase(getString(R.string.form_fp))){
                // Fp branch, the last of the five branches that produce a record.
                SalesData salesData = new SalesData();
                salesData.setSamsung(!TextUtils.isEmpty(Util.getEditText(editText_samsung_fp)) ?Double.parseDouble(Util.getEditText(editText_samsung_fp)):0.00);
                salesData.setRealme(!TextUtils.isEmpty(Util.getEditText(editText_realme_fp)) ?Double.parseDouble(Util.getEditText(editText_realme_fp)):0.00);
                salesData.setVivo(!TextUtils.isEmpty(Util.getEditText(editText_vivo_fp)) ?Double.parseDouble(Util.getEditText(editText_vivo_fp)):0.00);
                salesData.setOppo(!TextUtils.isEmpty(Util.getEditText(editText_oppo_fp)) ?Double.parseDouble(Util.getEditText(editText_oppo_fp)):0.00);
                salesData.setOneplus(!TextUtils.isEmpty(Util.getEditText(editText_oneplus_fp)) ?Double.parseDouble(Util.getEditText(editText_oneplus_fp)):0.00);
                salesData.setXiaomi(!TextUtils.isEmpty(Util.getEditText(editText_xiaomi_fp)) ?Double.parseDouble(Util.getEditText(editText_xiaomi_fp)):0.00);
                salesData.setApple(!TextUtils.isEmpty(Util.getEditText(editText_apple_fp)) ?Double.parseDouble(Util.getEditText(editText_apple_fp)):0.00);
                salesData.setOther(!TextUtils.isEmpty(Util.getEditText(editText_other_fp)) ?Double.parseDouble(Util.getEditText(editText_other_fp)):0.00);
                salesData.setOnline(!TextUtils.isEmpty(Util.getEditText(editText_online_fp)) ?Double.parseDouble(Util.getEditText(editText_online_fp)):0.00);
                // A blank fp address box gives an empty string.
                salesData.setAddress(!TextUtils.isEmpty(Util.getEditText(editText_address_fp)) ?Util.getEditText(editText_address_fp):"");

                // Fp quantities use the same parse-or-zero rule.
                salesData.setSamsungQty(!TextUtils.isEmpty(Util.getEditText(editText_samsung_fp_qty)) ?Integer.parseInt(Util.getEditText(editText_samsung_fp_qty)):0);
                salesData.setRealmeQty(!TextUtils.isEmpty(Util.getEditText(editText_realme_fp_qty)) ?Integer.parseInt(Util.getEditText(editText_realme_fp_qty)):0);
                salesData.setOneplusQty(!TextUtils.isEmpty(Util.getEditText(editText_oneplus_fp_qty)) ?Integer.parseInt(Util.getEditText(editText_oneplus_fp_qty)):0);
                salesData.setVivoQty(!TextUtils.isEmpty(Util.getEditText(editText_vivo_fp_qty)) ?Integer.parseInt(Util.getEditText(editText_vivo_fp_qty)):0);
                salesData.setOppoQty(!TextUtils.isEmpty(Util.getEditText(editText_oppo_fp_qty)) ?Integer.parseInt(Util.getEditText(editText_oppo_fp_qty)):0);
                salesData.setXiaomiQty(!TextUtils.isEmpty(Util.getEditText(editText_xiaomi_fp_qty)) ?Integer.parseInt(Util.getEditText(editText_xiaomi_fp_qty)):0);
                salesData.setAppleQty(!TextUtils.isEmpty(Util.getEditText(editText_apple_fp_qty)) ?Integer.parseInt(Util.getEditText(editText_apple_fp_qty)):0);
                salesData.setOtherQty(!TextUtils.isEmpty(Util.getEditText(editText_other_fp_qty)) ?Integer.parseInt(Util.getEditText(editText_other_fp_qty)):0);
                salesData.setOnlineQty(!TextUtils.isEmpty(Util.getEditText(editText_online_fp_qty)) ?Integer.parseInt(Util.getEditText(editText_online_fp_qty)):0);

                salesData.setAddress(mAddress);
                // The stored segment is the fp resource string. The user id and the list add
                // follow in the same order as in the other branches.
                salesData.setSegment(getString(R.string.form_fp));
                salesData.setUserId(AppProperty.buyerUserID);
                salesDataArrayList.add(salesData);

            }
            // salesDataArrayList was assigned at the start of this method, so the check that
            // decides anything is on viewModel. It is null if saveData runs before onViewCreated,
            // and then nothing is sent.
            if (salesDataArrayList != null && viewModel != null) {
                // An empty list is passed as well, for the segments without a branch.
                viewModel.setSalesData(salesDataArrayList);
            }
    }

    // Resolves the coordinates to a single comma-joined address stored for the next submission.
    public void getAddressFromGoogles(double lat, double lng){
        // The Geocoder uses the activity context and the device's default locale, so the address
        // lines come back in that locale.
        Geocoder geocoder=new Geocoder(getActivity(), Locale.getDefault());
        try {
            // Asks for at most one result. getFromLocation reports a failed lookup as IOException,
            // which is caught below.
            List<Address> addressList = geocoder.getFromLocation(lat,lng,1);
            StringBuilder builder=new StringBuilder();
            // add starts empty. If no usable result comes back, mAddress is reset to an empty
            // string instead of keeping its earlier value.
            String add="";

            // A result is used only if the list is non-empty, its first entry is non-null and that
            // entry has a first address line.
            if (addressList != null && !addressList.isEmpty() && addressList.get(0)!=null && addressList.get(0).getAddressLine(0)!=null) {
                // getMaxAddressLineIndex() is the index of the last line, so 0 means a single
                // line. The joining loop runs only when there are two or more lines.
                if (addressList.get(0).getMaxAddressLineIndex()>0) {
                    // The inclusive upper bound visits every line, and null lines are skipped. For
                    // lines "A", "B" and "C" (max index 2), the builder ends as "A,B,C,".
                    for (int i = 0; i <= addressList.get(0).getMaxAddressLineIndex(); i++) {
                        if (addressList.get(0).getAddressLine(i)!=null) {
                            builder.append(addressList.get(0).getAddressLine(i)).append(",");
                        }
                    }
                    add = builder.toString();
                    // The joined text, trailing comma included, goes through Util.removeCommas
                    // before it is kept.
                    add = Util.removeCommas(add);
                } else {
                    // With a single line, that line is used as it is, with no comma handling.
                    add = addressList.get(0).getAddressLine(0);
                }
            }
            // mAddress is assigned even when add is still empty, so a lookup that finds nothing
            // clears the earlier address.
            mAddress = add;
        } catch (IOException e) {
            // On IOException the stack trace is printed and mAddress keeps its earlier value,
            // because the assignment above is skipped.
            e.printStackTrace();
        }
    }
}
