/*
 * Collects per-brand staff counts and an "other" brand name for a store form, and hands them to a
 * FormDataCollectionViewModel shared with the activity. Store info already held by that view model
 * appears in the labels beside each input, while the inputs themselves start empty. A button tap
 * copies the trimmed text of the nine inputs into one ShopBoy and passes it to the view model with
 * setShopBoy. The ShopBoy survives recreation through the saved-state Bundle: onCreate restores it
 * before onViewCreated runs, and onViewCreated keeps it.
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

import com.pellaro.dclist.ShopBoy;
import com.pellaro.dclist.StoreDataResponse;
import com.pellaro.digitalcatalogue.R;
import com.pellaro.digitalcatalogue.WebServices;
import com.pellaro.digitalcatalogue.dialog.ImageSelectionDialogForAll;
import com.pellaro.repository.FormDataCollectionViewModel;

public class FormShopBoyFragment extends Fragment implements View.OnClickListener {

    /**
     * In this class it only applies the shared font to the layout's view tree.
     */
    private final WebServices mWS = new WebServices();
    /**
     * The same instance is refilled and resent on every saveData call rather than a new one being
     * built.
     */
    private ShopBoy mShopBoy;
    /**
     * Taken from the activity's ViewModelProvider, so other fragments of the same activity that
     * ask for FormDataCollectionViewModel get this same instance; the store info comes in through
     * it and the ShopBoy goes out through it.
     */
    private FormDataCollectionViewModel viewModel;
    /**
     * Assigned in onViewCreated and read in saveData, so saveData must not run before the view
     * exists.
     */
    private EditText edittext_others_count, edittext_samsung_count, edittext_apple_count,edittext_oppo_count, edittext_vivo_count, edittext_xiomi_count, edittext_realme_count, edittext_oneplus_count, edittext_others_name;
    private ImageSelectionDialogForAll imageSelectionDialogForAll = null;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_form_shop_boy_item, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        //set font style for all views
        ViewGroup parentGroup = view.findViewById(R.id.parent);
        mWS.setFontBeVietnamPro(parentGroup);

        // Keeps an instance restored in onCreate; a new one only when nothing was restored.
        if (mShopBoy == null) mShopBoy = new ShopBoy();
        // getActivity() must be non-null here, which holds while the fragment is attached.
        viewModel = new ViewModelProvider(this.getActivity()).get(FormDataCollectionViewModel.class);
        Button button = view.findViewById(R.id.shop_boy_button);

        edittext_others_count = view.findViewById(R.id.edittext_others_count);
        edittext_samsung_count = view.findViewById(R.id.edittext_samsung_count);
        edittext_apple_count = view.findViewById(R.id.edittext_apple_count);
        edittext_oppo_count = view.findViewById(R.id.edittext_oppo_count);
        edittext_vivo_count = view.findViewById(R.id.edittext_vivo_count);
        edittext_xiomi_count = view.findViewById(R.id.edittext_xiomi_count);
        edittext_realme_count = view.findViewById(R.id.edittext_realme_count);
        edittext_oneplus_count = view.findViewById(R.id.edittext_oneplus_count);
        edittext_others_name = view.findViewById(R.id.edittext_others_name);

        TextView others_size_tv = view.findViewById(R.id.others_size_tv);
        TextView others_name_tv = view.findViewById(R.id.others_name_tv);
        TextView samsung_size_tv = view.findViewById(R.id.samsung_size_tv);
        TextView apple_size_tv = view.findViewById(R.id.apple_size_tv);
        TextView oppo_size_tv = view.findViewById(R.id.oppo_size_tv);
        TextView vivo_size_tv = view.findViewById(R.id.vivo_size_tv);
        TextView one_plus_size_tv = view.findViewById(R.id.one_plus_size_tv);
        TextView realme_size_tv = view.findViewById(R.id.realme_size_tv);
        TextView xiomi_size_tv = view.findViewById(R.id.xiomi_size_tv);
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

        // The fragment is the listener and onClick does not check which view was tapped, so any
        // view given this listener triggers saveData.
        button.setOnClickListener(this);

        //Set form data
        viewModel.getStoreInfoResult().observe(getViewLifecycleOwner(), new Observer<StoreDataResponse>() {
            // Bound to the view's lifecycle, so updates stop once this view is destroyed and the
            // captured label locals are not written after that.
            @Override
            public void onChanged(StoreDataResponse storeDataResponse) {
                // A null response or a status other than "success" (in any letter case) leaves the
                // labels as the layout set them.
                if(storeDataResponse != null && storeDataResponse.getStatus().equalsIgnoreCase("success")) {
                    if(storeDataResponse.getStoreinfo() != null) {
                        // Each label changes only when its count is non-empty; for example a
                        // Samsung count of "4" shows the form_count text followed by "(4)", while
                        // an empty or null count leaves that label untouched.
                        if (!TextUtils.isEmpty(storeDataResponse.getStoreinfo().getSamsungshopboycount()))
                            samsung_size_tv.setText(getString(R.string.form_count) + "(" + storeDataResponse.getStoreinfo().getSamsungshopboycount() + ")");

                        if (!TextUtils.isEmpty(storeDataResponse.getStoreinfo().getAppleshopboycount()))
                            apple_size_tv.setText(getString(R.string.form_count) + "(" + storeDataResponse.getStoreinfo().getAppleshopboycount() + ")");

                        if (!TextUtils.isEmpty(storeDataResponse.getStoreinfo().getOpposhopboycount()))
                            oppo_size_tv.setText(getString(R.string.form_count) + "(" + storeDataResponse.getStoreinfo().getOpposhopboycount() + ")");

                        if (!TextUtils.isEmpty(storeDataResponse.getStoreinfo().getOneplusshopboycount()))
                            one_plus_size_tv.setText(getString(R.string.form_count) + "(" + storeDataResponse.getStoreinfo().getOneplusshopboycount() + ")");

                        if (!TextUtils.isEmpty(storeDataResponse.getStoreinfo().getRealmeshopboycount()))
                            realme_size_tv.setText(getString(R.string.form_count) + "(" + storeDataResponse.getStoreinfo().getRealmeshopboycount() + ")");

                        if (!TextUtils.isEmpty(storeDataResponse.getStoreinfo().getVivoshopboycount()))
                            vivo_size_tv.setText(getString(R.string.form_count) + "(" + storeDataResponse.getStoreinfo().getVivoshopboycount() + ")");

                        if (!TextUtils.isEmpty(storeDataResponse.getStoreinfo().getXiaomishopboycount()))
                            xiomi_size_tv.setText(getString(R.string.form_count) + "(" + storeDataResponse.getStoreinfo().getXiaomishopboycount() + ")");

                        if (!TextUtils.isEmpty(storeDataResponse.getStoreinfo().getOthersshopboycount()))
                            others_size_tv.setText(getString(R.string.form_count) + "(" + storeDataResponse.getStoreinfo().getOthersshopboycount() + ")");

                        // Same rule for the other brand's name, prefixed with the
                        // form_other_band_name text.
                        if (!TextUtils.isEmpty(storeDataResponse.getStoreinfo().getOthershopboybrandname()))
                            others_name_tv.setText(getString(R.string.form_other_band_name) + "(" + storeDataResponse.getStoreinfo().getOthershopboybrandname() + ")");
                    }
                }
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-null Bundle means the fragment is being recreated; the ShopBoy saved under
        // "shopboy" is put back before onViewCreated, which still creates a new one if that entry
        // held null.
        if (savedInstanceState != null) {
            mShopBoy = (ShopBoy) savedInstanceState.getSerializable("shopboy");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the ShopBoy as last filled by saveData; text typed into the inputs but not yet
        // submitted is not part of this entry.
        outState.putSerializable("shopboy", mShopBoy);
    }

    @Override
    public void onClick(View view) {
            saveData();
    }
    /**
     * Stores each input's text with surrounding whitespace trimmed and no number check, so " 12 "
     * becomes "12" and an empty input becomes an empty string. Needs the fields set in
     * onViewCreated and a non-null mShopBoy.
     */
    public void saveData(){
        mShopBoy.setSamsungshopboycount(edittext_samsung_count.getText().toString().trim());
        mShopBoy.setAppleshopboycount(edittext_apple_count.getText().toString().trim());
        mShopBoy.setOneplusshopboycount(edittext_oneplus_count.getText().toString().trim());
        mShopBoy.setRealmeshopboycount(edittext_realme_count.getText().toString().trim());
        mShopBoy.setOpposhopboycount(edittext_oppo_count.getText().toString().trim());
        mShopBoy.setVivoshopboycount(edittext_vivo_count.getText().toString().trim());
        mShopBoy.setXiaomishopboycount(edittext_xiomi_count.getText().toString().trim());
        mShopBoy.setOthershopboybrandname(edittext_others_name.getText().toString().trim());
        mShopBoy.setOthersshopboycount(edittext_others_count.getText().toString().trim());

        // The view model receives the ShopBoy only after all nine fields have been set.
        viewModel.setShopBoy(mShopBoy);

    }
}
