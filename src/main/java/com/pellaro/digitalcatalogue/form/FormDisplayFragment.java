/*
 * Collects display sales figures, an amount and a quantity for each of thirteen brands, on one
 * form page and hands them to an activity-scoped view model on submit. The layout is bound to a
 * single DisplaySales record, and saveData copies the edit-text values into it both on submit and
 * before state is saved. After recreation the record travels from onCreate through a
 * fragment-scoped view model to the observer set up in onViewCreated, which rebinds the layout.
 * Tapping a brand opens ProductListActivity, and its result fills that brand's totals from
 * AppProperty.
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

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.pellaro.dclist.AppProperty;
import com.pellaro.dclist.DisplaySales;
import com.pellaro.digitalcatalogue.R;
import com.pellaro.digitalcatalogue.WebServices;
import com.pellaro.digitalcatalogue.databinding.FragmentFormDisplayBinding;
import com.pellaro.repository.FormDataCollectionViewModel;
import com.milalor.util.Util;

public class FormDisplayFragment extends Fragment {
	
	private FragmentFormDisplayBinding binding;
	/**
	 * viewModel is scoped to this fragment and carries a restored record back to the view;
	 * viewModels is scoped to the host activity, so what is submitted here lands in an instance
	 * the activity owns.
	 */
	private FormDataCollectionViewModel viewModel,viewModels;
	private FormDisplayListener listener;
	/**
	 * One record shared by the binding, saveData, setData and the saved state; whenever it is
	 * replaced, binding.setDisplaySales must be called again, as the observer does.
	 */
	private DisplaySales displaySales;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(inflater,R.layout.fragment_form_display, container, false);
		return binding.getRoot();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {

		// An existing record, such as one kept from an earlier view of this fragment, is reused so
		// previously entered figures are not lost.
		if(displaySales==null)
			displaySales = new DisplaySales();

		// createdBy is overwritten with the current buyer each time the view is created, including
		// for a reused record.
		displaySales.createdBy = AppProperty.buyerUserID;
		binding.setDisplaySales(displaySales);

		listener = new FormDisplayListener(getActivity());
		binding.content.setListener(listener);
		WebServices web = new WebServices();
		web.setFontBeVietnamPro(binding.parent);

		viewModel = new ViewModelProvider(this).get(FormDataCollectionViewModel.class);
		// Asking two different owners for the same class yields two separate view model instances.
		viewModels = new ViewModelProvider(getActivity()).get(FormDataCollectionViewModel.class);

		// After a restore this fires with the record set in onCreate; a null value is ignored, so
		// the record already bound stays in place.
		viewModel.getDisplayData().observe(getViewLifecycleOwner(), new Observer<DisplaySales>() {
			@Override
			public void onChanged(DisplaySales o) {
				if(o!=null){
					displaySales = o;
					binding.setDisplaySales(displaySales);
				}
			}
		});

		binding.save.setText(getString(R.string.submit));
		// The order matters: saveData runs first, so the activity-scoped view model receives the
		// values currently typed rather than the last bound ones.
		binding.save.setOnClickListener(view1 -> {

			saveData();
			viewModels.setDisplayData(displaySales);

		});

	}

	/**
	 * Each pair of calls overwrites one brand's amount and quantity from its two edit texts, for
	 * all thirteen brands. How blank or non-numeric text becomes a number is left to
	 * Util.getEditTextDouble and Util.getEditTextInt.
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
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Runs only on recreation: the restored record goes into the fragment-scoped view model,
		// and the observer registered later in onViewCreated binds it.
		if(savedInstanceState!=null){

			viewModel = new ViewModelProvider(this).get(FormDataCollectionViewModel.class);

			displaySales = (DisplaySales) savedInstanceState.getSerializable("display");
			viewModel.setDisplayData(displaySales);

		}

	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		// Copies unsubmitted edits into the record first so they survive recreation; the save
		// button does not need to have been pressed.
		saveData();

		outState.putSerializable("display",displaySales);

	}

	// Fills in the totals picked in the product list for the matching brand
	private void setData(String brand) {

		// The branches are tested in order with contains, so the first brand string found inside
		// the given text wins, and text matching none changes nothing. Both totals are parsed from
		// AppProperty strings, so a value that is not numeric throws NumberFormatException.
		if (brand.contains(getString(R.string.form_tcl))) {
			displaySales.setTclAmount(Double.parseDouble(AppProperty.total_amount));
			displaySales.setTclQty(Integer.parseInt(AppProperty.total_count));
		} else if (brand.contains(getString(R.string.form_samsung))){
			displaySales.setSamsungAmount(Double.parseDouble(AppProperty.total_amount));
			displaySales.setSamsungQty(Integer.parseInt(AppProperty.total_count));
		}else if (brand.contains(getString(R.string.form_lg))){
			displaySales.setLgAmount(Double.parseDouble(AppProperty.total_amount));
			displaySales.setLgQty(Integer.parseInt(AppProperty.total_count));
		}else if (brand.contains(getString(R.string.form_sony))){
			displaySales.setSonyAmount(Double.parseDouble(AppProperty.total_amount));
			displaySales.setSonyQty(Integer.parseInt(AppProperty.total_count));
		}else if (brand.contains(getString(R.string.form_onida))){
			displaySales.setOnidaAmount(Double.parseDouble(AppProperty.total_amount));
			displaySales.setOnidaQty(Integer.parseInt(AppProperty.total_count));
		}else if (brand.contains(getString(R.string.form_Vu))){
			displaySales.setVuAmount(Double.parseDouble(AppProperty.total_amount));
			displaySales.setVuQty(Integer.parseInt(AppProperty.total_count));
		}else if (brand.contains(getString(R.string.form_bpl))){
			displaySales.setBplAmount(Double.parseDouble(AppProperty.total_amount));
			displaySales.setBplQty(Integer.parseInt(AppProperty.total_count));
		}else if (brand.contains(getString(R.string.form_sansui))){
			displaySales.setSansuiAmount(Double.parseDouble(AppProperty.total_amount));
			displaySales.setSansuiQty(Integer.parseInt(AppProperty.total_count));
		}else if (brand.contains(getString(R.string.form_hisense))){
			displaySales.setHisenseAmount(Double.parseDouble(AppProperty.total_amount));
			displaySales.setHisenseQty(Integer.parseInt(AppProperty.total_count));
		}else if (brand.contains(getString(R.string.form_oneplus))){
			displaySales.setOneplusAmount(Double.parseDouble(AppProperty.total_amount));
			displaySales.setOneplusQty(Integer.parseInt(AppProperty.total_count));
		}else if (brand.contains(getString(R.string.form_mi))){
			displaySales.setMiAmount(Double.parseDouble(AppProperty.total_amount));
			displaySales.setMiQty(Integer.parseInt(AppProperty.total_count));
		}else if (brand.contains(getString(R.string.form_haier))){
			displaySales.setHaierAmount(Double.parseDouble(AppProperty.total_amount));
			displaySales.setHaierQty(Integer.parseInt(AppProperty.total_count));
		}else if (brand.contains(getString(R.string.form_others))){
			displaySales.setOthersAmount(Double.parseDouble(AppProperty.total_amount));
			displaySales.setOthersQty(Integer.parseInt(AppProperty.total_count));
		}


	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		// The request code is not checked: any OK result carrying a non-empty "brand" extra
		// updates the record.
		if (resultCode == Activity.RESULT_OK && data != null && !TextUtils.isEmpty(data.getStringExtra("brand"))) {
			setData(data.getStringExtra("brand"));
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	public class FormDisplayListener {

		Context context;

		public FormDisplayListener(Context context) {
			this.context = context;
		}

		public void onClickModel(View view) {

			// The same 1000 is sent both as the category_id extra and as the request code.
			int category_id = 1000;

			Intent cat = new Intent(getActivity(), ProductListActivity.class);
			cat.putExtra("category_id", category_id);
			// The brand comes from the clicked view's tag, so each brand view in the layout needs
			// a tag set.
			cat.putExtra("brand", view.getTag().toString());
			cat.putExtra("type", "display");
			// Calling the fragment's own startActivityForResult routes the result back to this
			// fragment's onActivityResult rather than only to the activity.
			startActivityForResult(cat, category_id);
		}

	}

}
