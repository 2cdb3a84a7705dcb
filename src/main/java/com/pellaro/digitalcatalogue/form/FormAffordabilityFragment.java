/*
 * Collects six yes/no affordability answers as radio groups and passes them to the
 * FormDataCollectionViewModel shared by the hosting activity. The view model's store-info result
 * pre-checks each group. Every checked change is written as "Y" or "N" into the fragment's
 * Affordability and, once it is loaded, into the StoreData. The Affordability outlives recreation
 * through the saved-instance Bundle, which onCreate reads back before onViewCreated keeps it. The
 * answers reach the view model only when saveData runs, as the button's click does.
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

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.pellaro.dclist.Affordability;
import com.pellaro.dclist.StoreData;
import com.pellaro.dclist.StoreDataResponse;
import com.pellaro.digitalcatalogue.R;
import com.pellaro.digitalcatalogue.WebServices;
import com.pellaro.digitalcatalogue.dialog.ImageSelectionDialogForAll;
import com.pellaro.repository.FormDataCollectionViewModel;

public class FormAffordabilityFragment extends Fragment implements View.OnClickListener {

    /**
     * One yes/no group per affordability field, kept as fields so the store-info observer and the
     * change listeners can reach them.
     */
    private RadioGroup sf_group, hdb_group, home_credit_group, capital_first_group, pinlab_group, bajaj_group;
    /**
     * Activity-scoped, so it is the same instance any fragment of the hosting activity gets
     * through ViewModelProvider(getActivity()).
     */
    private FormDataCollectionViewModel viewModel;
    /**
     * Holds the answers as "Y"/"N" strings. This object is what gets saved in the Bundle and
     * handed to the view model.
     */
    private Affordability mAffordability;
    /**
     * Null until a successful store-info result arrives; the listeners update it only from then
     * on.
     */
    private StoreData mStoreData;
    private final WebServices mWS = new WebServices();
    private ImageSelectionDialogForAll imageSelectionDialogForAll;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_form_affordability_item, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        final ViewGroup parent = (ViewGroup) view.findViewById(R.id.parent);
        // Keeps an instance restored in onCreate; a new one only when nothing was restored.
        if (mAffordability == null) mAffordability =new Affordability();
        viewModel = new ViewModelProvider(getActivity()).get(FormDataCollectionViewModel.class);
        FormDataCollectionViewModel viewModels = new ViewModelProvider(this).get(FormDataCollectionViewModel.class);

        // The only path in this class to saveData. Checking radio buttons alone never calls
        // setAffordability.
        Button button = (Button) view.findViewById(R.id.affordability_button);
        button.setOnClickListener(this);

         // Kept in fields because the observer and the listeners below both use them.
         pinlab_group = (RadioGroup) view.findViewById(R.id.pinlabs_group);
         bajaj_group = (RadioGroup) view.findViewById(R.id.bajaj_group);
         capital_first_group = (RadioGroup) view.findViewById(R.id.capital_group);
         home_credit_group = (RadioGroup) view.findViewById(R.id.home_credit_group);
         hdb_group = (RadioGroup) view.findViewById(R.id.hdb_group);
         sf_group = (RadioGroup) view.findViewById(R.id.sf_group);

        ImageView image_attachment_one = (ImageView) view.findViewById(R.id.attach_one);
        ImageView image_attachment_two = (ImageView) view.findViewById(R.id.attach_two);
        ImageView image_attachment_three = (ImageView) view.findViewById(R.id.attach_three);
        ImageView image_attachment_four = (ImageView) view.findViewById(R.id.attach_four);
        ImageView image_attachment_five = (ImageView) view.findViewById(R.id.attach_five);
        ImageView image_attachment_six = (ImageView) view.findViewById(R.id.attach_six);

        ImageView image_attachment_seven = (ImageView) view.findViewById(R.id.attach_seven);
        ImageView image_attachment_eight = (ImageView) view.findViewById(R.id.attach_eight);
        ImageView image_attachment_nine = (ImageView) view.findViewById(R.id.attach_nine);
        ImageView image_attachment_ten = (ImageView) view.findViewById(R.id.attach_ten);
        ImageView image_attachment_eleven = (ImageView) view.findViewById(R.id.attach_eleven);
        ImageView image_attachment_twelve = (ImageView) view.findViewById(R.id.attach_twelve);
        ImageView image_attachment_thirteen = (ImageView) view.findViewById(R.id.attach_thirteen);
        ImageView image_attachment_fourteen = (ImageView) view.findViewById(R.id.attach_fourteen);


        mWS.setFontBeVietnamPro(parent);

        // LiveData delivers to the view lifecycle owner only once it has started, which is after
        // onViewCreated returns. So the change listeners set below are already in place when this
        // runs. Each check that changes a group's selection also copies that value into
        // mAffordability and mStoreData.
        viewModel.getStoreInfoResult().observe(getViewLifecycleOwner(), new Observer<StoreDataResponse>() {
            @Override
            public void onChanged(StoreDataResponse storeDataResponse) {

                // On any other status, a null response or missing store info, the groups stay as
                // they are.
                if (storeDataResponse != null && storeDataResponse.getStatus().equalsIgnoreCase("success")) {
                    if (storeDataResponse.getStoreinfo() != null) {
                        mStoreData = storeDataResponse.getStoreinfo();
                        viewModel.setStoreData(storeDataResponse.getStoreinfo());
                        // Putting the literal first makes a null field safe. "Y" or "y" checks the
                        // yes button; null, "N" or any other value checks no. The same rule holds
                        // for each group below.
                        pinlab_group.check("Y".equalsIgnoreCase(storeDataResponse.getStoreinfo().getCompetitionpinelabsaffordability()) ?
                                R.id.pine_yes : R.id.pine_no);

                        bajaj_group.check("Y".equalsIgnoreCase(storeDataResponse.getStoreinfo().getCompetitionbajajaffordability()) ?
                                R.id.bajaj_yes : R.id.bajaj_no);

                        capital_first_group.check("Y".equalsIgnoreCase(storeDataResponse.getStoreinfo().getCompetitioncapitalfirstaffordability()) ?
                                R.id.capital_first_yes : R.id.capital_first_no);

                        // Reaches the same result through an emptiness check, because calling
                        // equalsIgnoreCase on a null field would throw.
                        home_credit_group.check(!TextUtils.isEmpty(storeDataResponse.getStoreinfo().getCompetitionhomecreditaffordability())&& storeDataResponse.getStoreinfo().getCompetitionhomecreditaffordability().equalsIgnoreCase("Y") ?
                                R.id.home_yes : R.id.home_no);

                        hdb_group.check("Y".equalsIgnoreCase(storeDataResponse.getStoreinfo().getSamsunghdbaffordability()) ?
                                R.id.hdb_yes : R.id.hdb_no);

                        sf_group.check("Y".equalsIgnoreCase(storeDataResponse.getStoreinfo().getSamsungsfaffordability()) ?
                                R.id.sf_yes : R.id.sf_no);

                    }
                }
            }
        });

        pinlab_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Reads the button just checked and records "Y" when its label reads YES in any
                // case, or "N" for any other label. The stored value therefore depends on the
                // layout's button text.
                RadioButton checkedRadioButton = group.findViewById(checkedId);
                boolean isChecked = checkedRadioButton.isChecked();
                if (isChecked) {
                    // Changes for checked radio button
                    mAffordability.setCompetitionpinelabsaffordability(checkedRadioButton.getText().toString().equalsIgnoreCase("YES")?"Y":"N");
                    // Before a successful store-info result, mStoreData is null and only
                    // mAffordability takes the answer.
                    if (mStoreData != null)
                        mStoreData.setCompetitionpinelabsaffordability(checkedRadioButton.getText().toString().equalsIgnoreCase("YES")?"Y":"N");
                }
            }
        });
        // Same label-to-Y/N mapping, written to the bajaj fields.
        bajaj_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                RadioButton checkedRadioButton = group.findViewById(checkedId);
                boolean isChecked = checkedRadioButton.isChecked();
                if (isChecked) {
                    // Changes for checked radio button
                    mAffordability.setCompetitionbajajaffordability(checkedRadioButton.getText().toString().equalsIgnoreCase("YES")?"Y":"N");
                    if (mStoreData != null)
                        mStoreData.setCompetitionbajajaffordability(checkedRadioButton.getText().toString().equalsIgnoreCase("YES")?"Y":"N");
                }
            }
        });
        // Same mapping, written to the capital first fields.
        capital_first_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                RadioButton checkedRadioButton = group.findViewById(checkedId);
                boolean isChecked = checkedRadioButton.isChecked();
                if (isChecked) {
                    // Changes for checked radio button
                    mAffordability.setCompetitioncapitalfirstaffordability(checkedRadioButton.getText().toString().equalsIgnoreCase("YES")?"Y":"N");
                    if (mStoreData != null)
                        mStoreData.setCompetitioncapitalfirstaffordability(checkedRadioButton.getText().toString().equalsIgnoreCase("YES")?"Y":"N");
                }
            }
        });
        // Same mapping, written to the home credit fields.
        home_credit_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                RadioButton checkedRadioButton = group.findViewById(checkedId);
                boolean isChecked = checkedRadioButton.isChecked();
                if (isChecked) {
                    // Changes for checked radio button
                    mAffordability.setCompetitionhomecreditaffordability(checkedRadioButton.getText().toString().equalsIgnoreCase("YES")?"Y":"N");
                    if (mStoreData != null)
                        mStoreData.setCompetitionhomecreditaffordability(checkedRadioButton.getText().toString().equalsIgnoreCase("YES")?"Y":"N");
                }
            }
        });
        // Same mapping, written to the hdb fields.
        hdb_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                RadioButton checkedRadioButton = group.findViewById(checkedId);
                boolean isChecked = checkedRadioButton.isChecked();
                if (isChecked) {
                    // Changes for checked radio button
                    mAffordability.setSamsunghdbaffordability(checkedRadioButton.getText().toString().equalsIgnoreCase("YES")?"Y":"N");
                    if (mStoreData != null)
                        mStoreData.setSamsunghdbaffordability(checkedRadioButton.getText().toString().equalsIgnoreCase("YES")?"Y":"N");
                }
            }
        });
        // Same mapping, written to the sf fields.
        sf_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                RadioButton checkedRadioButton = group.findViewById(checkedId);
                boolean isChecked = checkedRadioButton.isChecked();
                if (isChecked) {
                    // Changes for checked radio button
                    mAffordability.setSamsungsfaffordability(checkedRadioButton.getText().toString().equalsIgnoreCase("YES")?"Y":"N");
                    if (mStoreData != null)
                        mStoreData.setSamsungsfaffordability(checkedRadioButton.getText().toString().equalsIgnoreCase("YES")?"Y":"N");
                }
            }
        });



    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // savedInstanceState is null on a first creation, so mAffordability stays null here until
        // onViewCreated creates it.
        if (savedInstanceState != null) {
            mAffordability = (Affordability) savedInstanceState.getSerializable("affordability");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written under the same "affordability" key that onCreate reads; this relies on
        // Affordability being Serializable.
        outState.putSerializable("affordability", mAffordability);
    }

    @Override
    public void onClick(View v) {
        saveData();
    }
    /**
     * Hands the current Affordability object to the shared view model. Being public, it can run
     * without the button.
     */
    public void saveData(){
        viewModel.setAffordability(mAffordability);

    }

}
