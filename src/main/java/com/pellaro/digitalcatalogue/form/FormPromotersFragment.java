/*
 * Collects promoter counts per brand, plus a free-text name for another brand, into one Promoters
 * object. That object goes to the activity-scoped view model when the save button is tapped. While
 * the view is shown, store info emitted by the same view model only labels each input with the
 * count already on record. The Promoters object survives recreation through the saved-state
 * bundle: onCreate restores it, onViewCreated keeps it, and saveData fills and publishes it.
 * Inputs come from findViewById lookups done once in onViewCreated.
 */
package com.pellaro.digitalcatalogue.form;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.pellaro.dclist.Promoters;
import com.pellaro.dclist.StoreDataResponse;
import com.pellaro.digitalcatalogue.R;
import com.pellaro.digitalcatalogue.WebServices;
import com.pellaro.digitalcatalogue.dialog.ImageSelectionDialogForAll;
import com.pellaro.repository.FormDataCollectionViewModel;

public class FormPromotersFragment extends Fragment implements View.OnClickListener {
    private Promoters mPromoters;
    private FormDataCollectionViewModel viewModel;
    private final WebServices mWS = new WebServices();
    private ImageSelectionDialogForAll imageSelectionDialogForAll = null;

    /**
     * Looked up in onViewCreated. saveData reads ten of these, so it must not run before the view
     * exists.
     */
    private EditText edittext_apple_count, edittext_bands_count, edittext_bandt_count, edittext_bandtotal_count,
            edittext_oneplus_count, edittext_oppo_count, edittext_others_count, edittext_others_name,
            edittext_realme_count, edittext_sec_count,
            edittext_vivo_count, edittext_xiomi_count;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Plain inflation with no data binding; widgets are found by id in onViewCreated.
        return inflater.inflate(R.layout.fragment_form_promoters_item, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        final ViewGroup group = view.findViewById(R.id.parent);
        Button saveFm = view.findViewById(R.id.save);
        // The fragment itself is the click handler, and onClick routes the click to saveData.
        saveFm.setOnClickListener(this);
        // saveData writes into this instance, and onSaveInstanceState serializes it. An instance
        // restored in onCreate is kept.
        if (mPromoters == null) mPromoters = new Promoters();
        // Activity scope: the saved promoters and the store info observed below are shared with
        // the activity and with anything else that takes the model from it.
        viewModel = new ViewModelProvider(getActivity()).get(FormDataCollectionViewModel.class);

        edittext_others_count = view.findViewById(R.id.edittext_others_count);
        // Ids and field names differ here. edittext_samsung_sec_count feeds the Samsung SEC count,
        // and edittext_bands_count below feeds the Samsung cofounded count in saveData.
        edittext_sec_count = view.findViewById(R.id.edittext_samsung_sec_count);
        edittext_bands_count = view.findViewById(R.id.edittext_bands_count);
        edittext_bandt_count = view.findViewById(R.id.edittext_bandt_count);
        edittext_bandtotal_count = view.findViewById(R.id.edittext_bandtotal_count);
        edittext_apple_count = view.findViewById(R.id.edittext_apple_count);
        edittext_oppo_count = view.findViewById(R.id.edittext_oppo_count);
        edittext_vivo_count = view.findViewById(R.id.edittext_vivo_count);
        edittext_xiomi_count = view.findViewById(R.id.edittext_xiomi_count);
        edittext_realme_count = view.findViewById(R.id.edittext_realme_count);
        edittext_oneplus_count = view.findViewById(R.id.edittext_oneplus_count);
        edittext_others_name = view.findViewById(R.id.edittext_others_name);

        // These labels show the counts on record from store info; they are display only and never
        // read back.
        final TextView others_size_tv = view.findViewById(R.id.others_size_tv);
        final TextView others_name_tv = view.findViewById(R.id.others_name_tv);
        final TextView samsung_size_tv = view.findViewById(R.id.samsung_size_tv);
        final TextView samsungs_size_tv = view.findViewById(R.id.samsungs_size_tv);
        final TextView apple_size_tv = view.findViewById(R.id.apple_size_tv);
        final TextView oppo_size_tv = view.findViewById(R.id.oppo_size_tv);
        final TextView vivo_size_tv = view.findViewById(R.id.vivo_size_tv);
        final TextView one_plus_size_tv = view.findViewById(R.id.one_plus_size_tv);
        final TextView realme_size_tv = view.findViewById(R.id.realme_size_tv);
        final TextView xiomi_size_tv = view.findViewById(R.id.xiomi_size_tv);

        final ImageView attach_one = view.findViewById(R.id.attach_one);
        final ImageView attach_two = view.findViewById(R.id.attach_two);
        final ImageView attach_three = view.findViewById(R.id.attach_three);
        final ImageView attach_four = view.findViewById(R.id.attach_four);
        final ImageView attach_five = view.findViewById(R.id.attach_five);
        final ImageView attach_six = view.findViewById(R.id.attach_six);
        final ImageView attach_seven = view.findViewById(R.id.attach_seven);
        final ImageView attach_eight = view.findViewById(R.id.attach_eight);
        final ImageView attach_nine = view.findViewById(R.id.attach_nine);
        final ImageView attach_ten = view.findViewById(R.id.attach_ten);
        final ImageView attach_eleven = view.findViewById(R.id.attach_eleven);
        final ImageView attach_twelve = view.findViewById(R.id.attach_twelve);
        final ImageView attach_thirteen = view.findViewById(R.id.attach_thirteen);
        final ImageView attach_fourteen = view.findViewById(R.id.attach_fourteen);

        mWS.setFontBeVietnamPro(group);

        // Each non-empty value from a successful response is appended to its label in parentheses.
        // An Apple count of "3", for example, makes the Apple label the form_count string followed
        // by "(3)". Null or empty values leave the label as laid out, a response with any other
        // status is ignored, and the input fields are never prefilled.
        viewModel.getStoreInfoResult().observe(getViewLifecycleOwner(), new Observer<StoreDataResponse>() {
            @Override
            public void onChanged(StoreDataResponse storeDataResponse) {
                if (storeDataResponse != null) {
                    // Compared ignoring case, so "Success" or "SUCCESS" also pass.
                    if (storeDataResponse.getStatus().equalsIgnoreCase("success")) {
                        if (storeDataResponse.getStoreinfo() != null) {

                            if (!TextUtils.isEmpty(storeDataResponse.getStoreinfo().getSamsungsecpromotercount())) {
                                samsung_size_tv.setText(getString(R.string.form_count) + "(" + storeDataResponse.getStoreinfo().getSamsungsecpromotercount() + ")");
                            }
                            if (!TextUtils.isEmpty(storeDataResponse.getStoreinfo().getSamsungcofoundedpromotercount())) {
                                samsungs_size_tv.setText(getString(R.string.form_count) + "(" + storeDataResponse.getStoreinfo().getSamsungcofoundedpromotercount() + ")");
                            }
                            if (!TextUtils.isEmpty(storeDataResponse.getStoreinfo().getApplepromotercount())) {
                                apple_size_tv.setText(getString(R.string.form_count) + "(" + storeDataResponse.getStoreinfo().getApplepromotercount() + ")");
                            }
                            if (!TextUtils.isEmpty(storeDataResponse.getStoreinfo().getOppopromotercount())) {
                                oppo_size_tv.setText(getString(R.string.form_count) + "(" + storeDataResponse.getStoreinfo().getOppopromotercount() + ")");
                            }
                            if (!TextUtils.isEmpty(storeDataResponse.getStoreinfo().getOnepluspromotercount())) {
                                one_plus_size_tv.setText(getString(R.string.form_count) + "(" + storeDataResponse.getStoreinfo().getOnepluspromotercount() + ")");
                            }
                            if (!TextUtils.isEmpty(storeDataResponse.getStoreinfo().getRealmepromotercount())) {
                                realme_size_tv.setText(getString(R.string.form_count) + "(" + storeDataResponse.getStoreinfo().getRealmepromotercount() + ")");
                            }
                            if (!TextUtils.isEmpty(storeDataResponse.getStoreinfo().getVivopromotercount())) {
                                vivo_size_tv.setText(getString(R.string.form_count) + "(" + storeDataResponse.getStoreinfo().getVivopromotercount() + ")");
                            }
                            if (!TextUtils.isEmpty(storeDataResponse.getStoreinfo().getXiaomipromotercount())) {
                                xiomi_size_tv.setText(getString(R.string.form_count) + "(" + storeDataResponse.getStoreinfo().getXiaomipromotercount() + ")");
                            }
                            if (!TextUtils.isEmpty(storeDataResponse.getStoreinfo().getOtherpromotercount())) {
                                others_size_tv.setText(getString(R.string.form_count) + "(" + storeDataResponse.getStoreinfo().getOtherpromotercount() + ")");
                            }  if (!TextUtils.isEmpty(storeDataResponse.getStoreinfo().getOtherpromoterbrandname())) {
                                // Uses the form_other_band_name string rather than form_count.
                                // This check runs whatever the other-count check found.
                                others_name_tv.setText(getString(R.string.form_other_band_name) + "(" + storeDataResponse.getStoreinfo().getOtherpromoterbrandname() + ")");
                            }
                        }
                    }
                }
            }
        });

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // The key matches onSaveInstanceState. The restored object is neither written into the
            // inputs nor sent to the view model here; it is only kept for the next saveData.
            mPromoters = (Promoters) savedInstanceState.getSerializable("promoters");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores mPromoters as saveData last left it; text typed since the last save is not copied
        // in first.
        outState.putSerializable("promoters", mPromoters);
    }

    @Override
    public void onClick(View v) {
        saveData();
    }

    /**
     * Public, and reads the EditTexts directly, so callers must wait until onViewCreated has run.
     * Every field is set from the current text, so an emptied input overwrites an earlier value
     * with an empty string.
     */
    public void saveData() {
        // Each value is trimmed, so "  4 " is stored as "4"; the other-brand name is trimmed the
        // same way.
        mPromoters.setSamsungsecpromotercount(edittext_sec_count.getText().toString().trim());
        mPromoters.setSamsungcofoundedpromotercount(edittext_bands_count.getText().toString().trim());
        mPromoters.setApplepromotercount(edittext_apple_count.getText().toString().trim());
        mPromoters.setOppopromotercount(edittext_oppo_count.getText().toString().trim());
        mPromoters.setOnepluspromotercount(edittext_oneplus_count.getText().toString().trim());
        mPromoters.setRealmepromotercount(edittext_realme_count.getText().toString().trim());
        mPromoters.setVivopromotercount(edittext_vivo_count.getText().toString().trim());
        mPromoters.setXiaomipromotercount(edittext_xiomi_count.getText().toString().trim());
        mPromoters.setOtherpromotercount(edittext_others_count.getText().toString().trim());
        mPromoters.setOtherpromoterbrandname(edittext_others_name.getText().toString().trim());
        // Hands the filled object to the activity-scoped model; no other method in this class
        // sends it there.
        viewModel.setPromoters(mPromoters);
    }

}
