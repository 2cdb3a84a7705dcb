/*
 * Shows a yes/no radio group per brand for signage visibility and records each answer as "Y" or
 * "N" in a VisibilityModel, which a button tap hands to a FormDataCollectionViewModel shared with
 * the activity. When that view model's store info arrives with a "success" status, the StoreData
 * is kept, passed back with setStoreData, and used to check each group. Each checked change,
 * including those caused by the observer's own check calls, writes the value into the
 * VisibilityModel and, once present, into the kept StoreData, so both follow the screen. The
 * VisibilityModel crosses recreation in the saved-state Bundle under "visibility".
 */
package com.pellaro.digitalcatalogue.form;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.pellaro.dclist.StoreData;
import com.pellaro.dclist.StoreDataResponse;
import com.pellaro.dclist.VisibilityModel;
import com.pellaro.digitalcatalogue.R;
import com.pellaro.digitalcatalogue.WebServices;
import com.pellaro.digitalcatalogue.dialog.ImageSelectionDialogForAll;
import com.pellaro.repository.FormDataCollectionViewModel;

public class FormVisibilityFragment extends Fragment implements View.OnClickListener {

    private final WebServices mWS = new WebServices();
    /**
     * Activity-scoped and shared with other fragments of the same activity; it supplies the store
     * info and receives the StoreData and the VisibilityModel.
     */
    private FormDataCollectionViewModel viewModel;
    /**
     * Scoped to this fragment, so it is a separate instance from viewModel and does not share its
     * data.
     */
    private FormDataCollectionViewModel viewModelFragment;
    /**
     * The observer checks buttons by ids such as R.id.apple_yes and R.id.apple_no, so those
     * buttons must sit inside the matching group.
     */
    private RadioGroup samsung_group, apple_group, oppo_group, vivo_group, oneplus_group, realme_group, xiaomi_group, others_group;
    private RadioButton samsung_yes, samsung_no;
    /**
     * Filled by the change listeners, not by saveData, so at any moment it holds the last checked
     * answer of each group that has fired.
     */
    private VisibilityModel mVisibility;
    /**
     * Null until a successful response with store info arrives; the listeners skip it while null,
     * so earlier changes reach only mVisibility.
     */
    private StoreData mStoreData;
    private ImageSelectionDialogForAll imageSelectionDialogForAll = null;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_form_visibility_item, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        ViewGroup parentGroup = view.findViewById(R.id.parent);

        Button button = view.findViewById(R.id.visibility_button);
        button.setOnClickListener(this);
        viewModel = new ViewModelProvider(this.getActivity()).get(FormDataCollectionViewModel.class);
        viewModelFragment = new ViewModelProvider(this).get(FormDataCollectionViewModel.class);

        samsung_group = view.findViewById(R.id.samsung_group);
        apple_group = view.findViewById(R.id.apple_group);
        oppo_group = view.findViewById(R.id.oppo_group);
        vivo_group = view.findViewById(R.id.vivo_group);
        oneplus_group = view.findViewById(R.id.oneplus_group);
        realme_group = view.findViewById(R.id.realme_group);
        xiaomi_group = view.findViewById(R.id.xiomo_group);
        others_group = view.findViewById(R.id.others_group);

        samsung_yes = view.findViewById(R.id.samsung_yes);
        samsung_no = view.findViewById(R.id.samsung_no);

        ImageView attach_one = view.findViewById(R.id.attach_one);
        ImageView attach_two = view.findViewById(R.id.attach_two);
        ImageView attach_three = view.findViewById(R.id.attach_three);
        ImageView attach_four = view.findViewById(R.id.attach_four);
        ImageView attach_five = view.findViewById(R.id.attach_five);
        ImageView attach_six = view.findViewById(R.id.attach_six);
        ImageView attach_seven = view.findViewById(R.id.attach_seven);
        ImageView attach_eight = view.findViewById(R.id.attach_eight);
        ImageView attach_nine = view.findViewById(R.id.attach_nine);
        ImageView attach_ten = view.findViewById(R.id.attach_ten);
        ImageView attach_eleven = view.findViewById(R.id.attach_eleven);
        ImageView attach_twelve = view.findViewById(R.id.attach_twelve);
        ImageView attach_thirteen = view.findViewById(R.id.attach_thirteen);
        ImageView attach_fourteen = view.findViewById(R.id.attach_fourteen);

        //set font style for all views
        mWS.setFontBeVietnamPro(parentGroup);

        // Keeps an instance restored in onCreate; a new one only when nothing was restored.
        if (mVisibility == null) mVisibility = new VisibilityModel();

        // An observer bound to the fragment's view is first called only once the view is started,
        // which is after onViewCreated returns. The change listeners registered below are
        // therefore already attached when the groups are checked here.
        viewModel.getStoreInfoResult().observe(getViewLifecycleOwner(), new Observer<StoreDataResponse>() {
            @Override
            public void onChanged(StoreDataResponse response) {
                // A null response, a non-success status or missing store info leaves the groups
                // and both models unchanged.
                if(response != null) {
                    if (response.getStatus().equalsIgnoreCase("success") && response.getStoreinfo() != null) {
                        // Keeping this reference lets later listener calls edit the StoreData that
                        // came with this response.
                        mStoreData = response.getStoreinfo();
                        // Handed to the view model before the groups are checked; the listener
                        // writes that follow go into mStoreData.
                        viewModel.setStoreData(response.getStoreinfo());

                        // Only a value equal to "Y" in any letter case checks the yes button; "y"
                        // checks samsung_yes while "N", "" or null checks samsung_no. A check that
                        // changes the selection fires that group's listener, which copies the
                        // value into mVisibility and mStoreData.
                        samsung_group.check(!TextUtils.isEmpty(response.getStoreinfo().getSamsungsignagevisibility()) && response.getStoreinfo().getSamsungsignagevisibility().equalsIgnoreCase("Y") ? R.id.samsung_yes : R.id.samsung_no);
                        apple_group.check(!TextUtils.isEmpty(response.getStoreinfo().getApplesignagevisibility()) && response.getStoreinfo().getApplesignagevisibility().equalsIgnoreCase("Y") ? R.id.apple_yes : R.id.apple_no);
                        oppo_group.check(!TextUtils.isEmpty(response.getStoreinfo().getOpposignagevisibility()) && response.getStoreinfo().getOpposignagevisibility().equalsIgnoreCase("Y") ? R.id.oppo_yes : R.id.oppo_no);
                        vivo_group.check(!TextUtils.isEmpty(response.getStoreinfo().getVivosignagevisibility()) && response.getStoreinfo().getVivosignagevisibility().equalsIgnoreCase("Y") ? R.id.vivo_yes : R.id.vivo_no);
                        oneplus_group.check(!TextUtils.isEmpty(response.getStoreinfo().getOneplussignagevisibility()) && response.getStoreinfo().getOneplussignagevisibility().equalsIgnoreCase("Y") ? R.id.oneplus_yes : R.id.oneplus_no);
                        realme_group.check(!TextUtils.isEmpty(response.getStoreinfo().getRealmesignagevisibility()) && response.getStoreinfo().getRealmesignagevisibility().equalsIgnoreCase("Y") ? R.id.realme_yes : R.id.realme_no);
                        xiaomi_group.check(!TextUtils.isEmpty(response.getStoreinfo().getXiaomisignagevisibility()) && response.getStoreinfo().getXiaomisignagevisibility().equalsIgnoreCase("Y") ? R.id.xiaomi_yes : R.id.xiaomi_no);
                        others_group.check(!TextUtils.isEmpty(response.getStoreinfo().getOthersbrandsignagevisibility()) && response.getStoreinfo().getOthersbrandsignagevisibility().equalsIgnoreCase("Y") ? R.id.others_yes : R.id.others_no);
                    }
                }
            }
        });

        // All eight listeners follow one pattern and differ only in the brand setter; each touches
        // only its own brand's field, so their registration order does not matter.
        apple_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // i is the id of the newly checked button, looked up within the group that
                // reported the change.
                RadioButton rb=(RadioButton)radioGroup.findViewById(i);
                if(rb.isChecked()){
                    // The value comes from the button's label: "YES" in any letter case gives "Y"
                    // and any other text gives "N", so a label "Yes" yields "Y" and "No" yields
                    // "N".
                    mVisibility.setApplesignagevisibility(rb.getText().toString().equalsIgnoreCase("YES") ? "Y" : "N");
                    // The kept StoreData gets the same value when present, so it matches what the
                    // screen shows.
                    if (mStoreData != null )
                        mStoreData.setApplesignagevisibility( rb.getText().toString().equalsIgnoreCase("YES") ? "Y" : "N");
                }
            }
        });

        // Other brands use the same rule, stored in the others-brand signage field.
        others_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                RadioButton rb=(RadioButton)radioGroup.findViewById(i);
                if(rb.isChecked()){
                    mVisibility.setOthersbrandsignagevisibility(rb.getText().toString().equalsIgnoreCase("YES") ? "Y" : "N");
                    if (mStoreData != null)
                        mStoreData.setOthersbrandsignagevisibility( rb.getText().toString().equalsIgnoreCase("YES") ? "Y" : "N");
                }
            }
        });

        xiaomi_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                RadioButton rb=(RadioButton)radioGroup.findViewById(i);
                if(rb.isChecked()){
                    mVisibility.setXiaomisignagevisibility(rb.getText().toString().equalsIgnoreCase("YES") ? "Y" : "N");
                    if (mStoreData != null)
                        mStoreData.setXiaomisignagevisibility( rb.getText().toString().equalsIgnoreCase("YES") ? "Y" : "N");
                }
            }
        });

        realme_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                RadioButton rb=(RadioButton)radioGroup.findViewById(i);
                if(rb.isChecked()){
                    mVisibility.setRealmesignagevisibility(rb.getText().toString().equalsIgnoreCase("YES") ? "Y" : "N");
                    if (mStoreData != null )
                        mStoreData.setRealmesignagevisibility( rb.getText().toString().equalsIgnoreCase("YES") ? "Y" : "N");
                }
            }
        });

        oneplus_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                RadioButton rb=(RadioButton)radioGroup.findViewById(i);
                if(rb.isChecked()){
                    mVisibility.setOneplussignagevisibility(rb.getText().toString().equalsIgnoreCase("YES") ? "Y" : "N");
                    if (mStoreData != null )
                        mStoreData.setOneplussignagevisibility( rb.getText().toString().equalsIgnoreCase("YES") ? "Y" : "N");
                }
            }
        });

        vivo_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                RadioButton rb=(RadioButton)radioGroup.findViewById(i);
                if(rb.isChecked()){
                    mVisibility.setVivosignagevisibility(rb.getText().toString().equalsIgnoreCase("YES") ? "Y" : "N");
                    if (mStoreData != null )
                        mStoreData.setVivosignagevisibility( rb.getText().toString().equalsIgnoreCase("YES") ? "Y" : "N");
                }
            }
        });

        // Samsung follows the same rule; the button is found through the reported id.
        samsung_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                RadioButton rb=(RadioButton)radioGroup.findViewById(i);
                if(rb.isChecked()){
                    mVisibility.setSamsungsignagevisibility(rb.getText().toString().equalsIgnoreCase("YES") ? "Y" : "N");
                    if (mStoreData != null )
                        mStoreData.setSamsungsignagevisibility( rb.getText().toString().equalsIgnoreCase("YES") ? "Y" : "N");
                }
            }
        });

        oppo_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                RadioButton rb=(RadioButton)radioGroup.findViewById(i);
                if(rb.isChecked()){
                    mVisibility.setOpposignagevisibility(rb.getText().toString().equalsIgnoreCase("YES") ? "Y" : "N");
                    if (mStoreData != null)
                        mStoreData.setOpposignagevisibility(rb.getText().toString().equalsIgnoreCase("YES") ? "Y" : "N");
                }
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the answers before onViewCreated, which keeps them; mStoreData is not part of
        // the saved state, so after recreation it stays null until the observer receives a
        // successful response.
        if (savedInstanceState != null) {
            mVisibility = (VisibilityModel) savedInstanceState.getSerializable("visibility");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the answers are saved; the StoreData reference is not.
        outState.putSerializable("visibility", mVisibility);
    }

    @Override
    public void onClick(View view) {
        saveData();
    }
    /**
     * Reads no views, because the listeners already keep mVisibility current; it relies on
     * viewModel, which is assigned in onViewCreated.
     */
    public void saveData() {
        viewModel.setVisibility(mVisibility);
    }
}
