/*
 * Edits one DisplaySales record that holds an amount and a quantity per brand, each either typed
 * by hand or filled from a product list screen. The record is bound to the layout; saveData copies
 * the typed values into it, and the save button then hands it to a view model scoped to the
 * activity. Tapping a brand opens ProductListActivity for a result, and onActivityResult passes
 * the returned brand to setData, which writes totals taken from AppProperty into that brand's
 * fields. Across recreation the record is serialized under "scheme" and restored through a view
 * model scoped to this fragment, whose observer rebinds it.
 */
package com.pellaro.digitalcatalogue.form;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.pellaro.dclist.AppProperty;
import com.pellaro.dclist.DisplaySales;
import com.pellaro.digitalcatalogue.R;
import com.pellaro.digitalcatalogue.WebServices;
import com.pellaro.digitalcatalogue.databinding.FragmentFormSchemeBinding;
import com.pellaro.repository.FormDataCollectionViewModel;
import com.milalor.util.Util;

public class FormSchemeFragment extends Fragment {
    private FormDataCollectionViewModel viewModel;
    private FormDataCollectionViewModel viewModels;
    FragmentFormSchemeBinding binding;
    private FormSchemeListener listener;
    private DisplaySales displaySales;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return (binding = DataBindingUtil.inflate(inflater, R.layout.fragment_form_scheme, container, false)).getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        // A blank record is made only when onCreate restored nothing. The creator id from
        // AppProperty.buyerUserID is set on every view creation, including on a restored record.
        if (displaySales == null) {
            displaySales = new DisplaySales();
        }
        displaySales.createdBy=AppProperty.buyerUserID;
        binding.setDisplaySales(displaySales);
        listener=new FormSchemeListener(getActivity());
        // The listener is given to the included content layout's binding, which holds the
        // per-brand model handlers.
        binding.content.setListener(listener);

        new WebServices().setFontBeVietnamPro(binding.parent);


        // The fragment-scoped model is used for restoring state; the activity-scoped one below
        // receives the record on save.
        viewModel = new ViewModelProvider(this).get(FormDataCollectionViewModel.class);
        viewModels = new ViewModelProvider(getActivity()).get(FormDataCollectionViewModel.class);

        // Receives the model's latest value when the view starts, so a record restored in onCreate
        // replaces the blank one and is rebound. A null value is ignored.
        viewModel.getSchemeData().observe(getViewLifecycleOwner(), new Observer<DisplaySales>() {
            @Override
            public void onChanged(DisplaySales mDisplaySales) {

                if (mDisplaySales != null) {
                    displaySales = mDisplaySales;
                    binding.setDisplaySales(displaySales);
                }
            }
        });

        // Copies the typed values first, then publishes the updated record to the activity-scoped
        // model.
        binding.save.setOnClickListener((v) -> {
            saveData();
            viewModels.setSchemeData(displaySales);


        });

        new WebServices().setFontBeVietnamPro(binding.parent);

    }

    /**
     * Reads every amount and quantity box through the binding, so it needs a live view. How blank
     * or non-numeric text becomes a number is decided by Util.getEditTextDouble and
     * Util.getEditTextInt.
     */
    private void saveData() {
        displaySales.setTclAmount(Util.getEditTextDouble(binding.content.editTextAmountTcl));
        displaySales.setTclQty(Util.getEditTextInt(binding.content.editTextQuantityTcl));
        displaySales.setSamsungAmount(Util.getEditTextDouble(binding.content.editTextAmountSamsung));
        displaySales.setSamsungQty(Util.getEditTextInt(binding.content.editTextQuantitySamsung));
        displaySales.setLgAmount(Util.getEditTextDouble(binding.content.editTextAmountLg));
        displaySales.setLgQty(Util.getEditTextInt(binding.content.editTextQuantityLg));
        displaySales.setSonyAmount(Util.getEditTextDouble(binding.content.editTextAmountSony));
        displaySales.setSonyQty(Util.getEditTextInt(binding.content.editTextQuantitySony));
        displaySales.setOnidaAmount(Util.getEditTextDouble(binding.content.editTextAmountOnida));
        displaySales.setOnidaQty(Util.getEditTextInt(binding.content.editTextQuantityOnida));
        displaySales.setVuAmount(Util.getEditTextDouble(binding.content.editTextAmountVu));
        displaySales.setVuQty(Util.getEditTextInt(binding.content.editTextQuantityVu));
        displaySales.setBplAmount(Util.getEditTextDouble(binding.content.editTextAmountBpl));
        displaySales.setBplQty(Util.getEditTextInt(binding.content.editTextQuantityBpl));
        displaySales.setSansuiAmount(Util.getEditTextDouble(binding.content.editTextAmountSansui));
        displaySales.setSansuiQty(Util.getEditTextInt(binding.content.editTextQuantitySansui));
        displaySales.setHisenseAmount(Util.getEditTextDouble(binding.content.editTextAmountHisense));
        displaySales.setHisenseQty(Util.getEditTextInt(binding.content.editTextQuantityHisense));
        displaySales.setOneplusAmount(Util.getEditTextDouble(binding.content.editTextAmountOneplus));
        displaySales.setOneplusQty(Util.getEditTextInt(binding.content.editTextQuantityOneplus));
        displaySales.setMiAmount(Util.getEditTextDouble(binding.content.editTextAmountMi));
        displaySales.setMiQty(Util.getEditTextInt(binding.content.editTextQuantityMi));
        displaySales.setHaierAmount(Util.getEditTextDouble(binding.content.editTextAmountHaier));
        displaySales.setHaierQty(Util.getEditTextInt(binding.content.editTextQuantityHaier));
        displaySales.setOthersAmount(Util.getEditTextDouble(binding.content.editTextAmountOthers));
        displaySales.setOthersQty(Util.getEditTextInt(binding.content.editTextQuantityOthers));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // ViewModelProvider returns the cached instance for this owner, so this call yields the
        // same model that was fetched earlier.
        viewModel = new ViewModelProvider(this).get(FormDataCollectionViewModel.class);


    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only a recreated fragment has saved state. The record stored under "scheme" goes into
        // the fragment-scoped model, and the observer binds it once the view starts.
        if (savedInstanceState != null) {
            viewModel = new ViewModelProvider(this).get(FormDataCollectionViewModel.class);
            displaySales = (DisplaySales) savedInstanceState.getSerializable("scheme");
            viewModel.setSchemeData(displaySales);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Typed values are copied in first, so the serialized record matches what is on screen
        // rather than the state at the last save click.
        saveData();
        outState.putSerializable("scheme", displaySales);
    }

    public class  FormSchemeListener{
        Context context;

        public FormSchemeListener(Context context) {
            this.context = context;
        }

        /**
         * Opens the product list for the tapped brand, taken from the view's tag, with category_id
         * 1000, type "scheme" and request code 1000. The answer comes back through
         * onActivityResult.
         */
        public void onClickModel(View view) {
            Intent mProductModelIntent = new Intent(getActivity(), ProductListActivity.class);
            mProductModelIntent.putExtra("category_id", 1000);
            mProductModelIntent.putExtra("brand",view.getTag().toString());
            mProductModelIntent.putExtra("type","scheme");
            startActivityForResult(mProductModelIntent, 1000);
        }
    }
    /**
     * Tests the brand string against each brand's resource text in a fixed order and updates only
     * the first match, so a string containing two brand names fills the earlier one. The amount
     * and quantity come from AppProperty.total_amount and total_count, not from the string, and
     * must parse as a double and an int. If nothing matches, the record is left unchanged.
     */
    private void setData(String stringExtra) {

        if (stringExtra.contains( getString(R.string.form_tcl))) {
            displaySales.setTclAmount(Double.parseDouble(AppProperty.total_amount));
            displaySales.setTclQty(Integer.parseInt(AppProperty.total_count));
        } else if (stringExtra.contains(getString(R.string.form_samsung))) {
            displaySales.setSamsungAmount(Double.parseDouble(AppProperty.total_amount));
            displaySales.setSamsungQty(Integer.parseInt(AppProperty.total_count));
        } else if (stringExtra.contains(getString(R.string.form_lg))) {
            displaySales.setLgAmount(Double.parseDouble(AppProperty.total_amount));
            displaySales.setLgQty(Integer.parseInt(AppProperty.total_count));
        } else if (stringExtra.contains(getString(R.string.form_sony))) {
            displaySales.setSonyAmount(Double.parseDouble(AppProperty.total_amount));
            displaySales.setSonyQty(Integer.parseInt(AppProperty.total_count));
        } else if (stringExtra.contains( getString(R.string.form_onida))) {
            displaySales.setOnidaAmount(Double.parseDouble(AppProperty.total_amount));
            displaySales.setOnidaQty(Integer.parseInt(AppProperty.total_count));
        } else if ( stringExtra.contains(getString(R.string.form_Vu))) {
            displaySales.setVuAmount(Double.parseDouble(AppProperty.total_amount));
            displaySales.setVuQty(Integer.parseInt(AppProperty.total_count));
        } else if (stringExtra.contains(getString(R.string.form_bpl))) {
            displaySales.setBplAmount(Double.parseDouble(AppProperty.total_amount));
            displaySales.setBplQty(Integer.parseInt(AppProperty.total_count));
        } else if ( stringExtra.contains(getString(R.string.form_sansui))) {
            displaySales.setSansuiAmount(Double.parseDouble(AppProperty.total_amount));
            displaySales.setSansuiQty(Integer.parseInt(AppProperty.total_count));
        } else if ( stringExtra.contains(getString(R.string.form_hisense))) {
            displaySales.setHisenseAmount(Double.parseDouble(AppProperty.total_amount));
            displaySales.setHisenseQty(Integer.parseInt(AppProperty.total_count));
        } else if (stringExtra.contains( getString(R.string.form_oneplus))) {
            displaySales.setOneplusAmount(Double.parseDouble(AppProperty.total_amount));
            displaySales.setOneplusQty(Integer.parseInt(AppProperty.total_count));
        } else if ( stringExtra.contains(getString(R.string.form_mi))) {
            displaySales.setMiAmount(Double.parseDouble(AppProperty.total_amount));
            displaySales.setMiQty(Integer.parseInt(AppProperty.total_count));
        } else if (stringExtra.contains(getString(R.string.form_haier))) {
            displaySales.setHaierAmount(Double.parseDouble(AppProperty.total_amount));
            displaySales.setHaierQty(Integer.parseInt(AppProperty.total_count));
        } else if (stringExtra.contains( getString(R.string.form_others))) {
            displaySales.setOthersAmount(Double.parseDouble(AppProperty.total_amount));
            displaySales.setOthersQty(Integer.parseInt(AppProperty.total_count));
        }
    }

    @Override
    public void onActivityResult(int request_code, int result_code, @Nullable Intent data) {

        // The record is updated only for an OK result whose "brand" extra is present and
        // non-empty; any other result leaves it as it was.
        if (result_code == Activity.RESULT_OK) {
            if (data != null && !TextUtils.isEmpty(data.getStringExtra("brand"))) {
                setData(data.getStringExtra("brand"));
            }
        }

        super.onActivityResult(request_code, result_code, data);
    }


}
