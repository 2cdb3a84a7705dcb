/*
 * Builds one input row per TV brand from a string array, labels each row with that brand's last
 * stored amount and quantity when the shared view model delivers them, and on Submit turns the
 * boxes' contents into SalesDataTcl records handed back to that view model. Rows and brands share
 * an index: mRows.get(i) belongs to mBrands[i]. Both the observer and saveData rely on this, so
 * the rows must be built in onViewCreated before either runs.
 */
package com.pellaro.digitalcatalogue.form;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.pellaro.dclist.AppProperty;
import com.pellaro.dclist.SalesDataTcl;
import com.pellaro.digitalcatalogue.R;
import com.pellaro.digitalcatalogue.WebServices;
import com.pellaro.repository.FormDataCollectionViewModel;
import com.milalor.util.Util;

import java.util.ArrayList;

/**
 * TV sales of the store per brand: one amount and quantity row per brand of R.array.form_tv_brands.
 * The values last stored on the server are shown in the row labels; Submit publishes one
 * SalesDataTcl per brand to the activity-scoped view model.
 */
public class FormSalesDataTclFragment extends Fragment implements View.OnClickListener {

    /**
     * Taken from the activity's ViewModelProvider, so the other pages of the form and the host see
     * this same instance and its data.
     */
    private FormDataCollectionViewModel viewModel;
    private final WebServices mWS = new WebServices();
    private String[] mBrands;
    /**
     * The inflated brand rows, in the order of mBrands; position i here is position i there.
     */
    private final ArrayList<View> mRows = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_form_sales_tcl, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        ViewGroup parent = view.findViewById(R.id.parent);
        LinearLayout rowsParent = view.findViewById(R.id.sales_tcl_parent);
        Button submit = view.findViewById(R.id.sales_submit);
        submit.setOnClickListener(this);

        mBrands = getResources().getStringArray(R.array.form_tv_brands);
        // The fragment instance and this list outlive a recreated view. Without the clear, new
        // rows would be appended after the old ones and index i would point at a row that is no
        // longer shown.
        mRows.clear();
        for (String brand : mBrands) {
            // Inflated against the container so it gets LinearLayout params, but not attached
            // (false) because addView does that next.
            View row = getLayoutInflater().inflate(R.layout.item_form_sales_tcl, rowsParent, false);
            ((TextView) row.findViewById(R.id.brand_tv)).setText(brand);
            rowsParent.addView(row);
            mRows.add(row);
        }
        mWS.setFontBeVietnamPro(parent);

        viewModel = new ViewModelProvider(getActivity()).get(FormDataCollectionViewModel.class);
        // The previous values of each brand, as "Amount(x)" and "Qty(y)".
        viewModel.getTvSalesData.observe(getViewLifecycleOwner(), response -> {
            // An answer with no sales list leaves the labels as they are.
            if (response != null && response.getSalesdata() != null) {
                for (SalesDataTcl sales : response.getSalesdata()) {
                    // Brands are matched ignoring case, so a server brand that differs from a row
                    // only in letter case still labels that row. A server brand that matches no
                    // entry is skipped.
                    for (int i = 0; i < mBrands.length; i++) {
                        if (mBrands[i].equalsIgnoreCase(sales.getBrand())) {
                            ((TextView) mRows.get(i).findViewById(R.id.amount_tv)).setText(getString(R.string.form_amount) + "(" + sales.getAmount() + ")");
                            ((TextView) mRows.get(i).findViewById(R.id.qty_tv)).setText(getString(R.string.form_qty) + "(" + sales.getQty() + ")");
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        saveData();
    }

    /**
     * One record per brand with what its boxes hold (an empty box counts 0).
     */
    public void saveData() {
        ArrayList<SalesDataTcl> salesList = new ArrayList<>();
        // Walks mBrands, not the server data, so every brand gets a record even when both of its
        // boxes are empty.
        for (int i = 0; i < mBrands.length; i++) {
            SalesDataTcl sales = new SalesDataTcl();
            sales.setBrand(mBrands[i]);
            // For example, a blank amount box and a quantity box holding "3" give amount 0.0 and
            // qty 3.
            sales.setAmount(Util.getEditTextDouble((EditText) mRows.get(i).findViewById(R.id.amount_edittext)));
            sales.setQty(Util.getEditTextInt((EditText) mRows.get(i).findViewById(R.id.qty_edittext)));
            // Each record carries the logged-in buyer's id from the app-wide AppProperty.
            sales.setUserId(AppProperty.buyerUserID);
            salesList.add(sales);
        }
        // The whole list goes to the activity-scoped view model in one call per tap.
        viewModel.setSalesDataTcl(salesList);
    }
}
