package com.pellaro.digitalcatalogue.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.milalor.util.Util;
import com.pellaro.dclist.AppProperty;
import com.pellaro.dclist.ClientConfig;
import com.pellaro.dclist.MessageList;
import com.pellaro.dclist.TclAdditionalUserData;
import com.pellaro.digitalcatalogue.BaseActivity;
import com.pellaro.digitalcatalogue.R;
import com.pellaro.digitalcatalogue.form.FormCollectionPagerAdapter;
import com.pellaro.digitalcatalogue.form.FormCollectionPagerTclAdapter;
import com.pellaro.digitalcatalogue.form.FormItemFragment;
import com.pellaro.digitalcatalogue.network.model.CommonResponse;
import com.pellaro.repository.FormDataCollectionViewModel;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The store visit: a pager of form pages, chosen by the merchant (ClientConfig.merchantPath), that
 * share this activity's FormDataCollectionViewModel. What the pages publish is sent to the server
 * from here, and what they prefill is loaded here.
 */
public class FormDataCollectionActivity extends BaseActivity {

    private static final int REQUEST_LOCATION = 501;

    /** The page titles; the pager adapters take the page count and each page's title from it. */
    public static String[] mTitles;
    /** The address of the device's last known location. */
    public static String mAddress = "";

    private FormDataCollectionViewModel viewModel;
    private ViewPager mViewPager;
    private final Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_data_collection);
        Toolbar toolbar = findViewById(R.id.form_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.store_visit);

        boolean abm = ClientConfig.merchantPath.equalsIgnoreCase("ABM");
        boolean tcl = ClientConfig.merchantPath.equalsIgnoreCase("TCL");
        mTitles = getResources().getStringArray(abm ? R.array.form_titles_abm : tcl ? R.array.form_titles_tcl : R.array.form_titles_default);

        // init() comes before any page observes the repository's results.
        viewModel = new ViewModelProvider(this).get(FormDataCollectionViewModel.class);
        viewModel.init();
        observePages();

        mViewPager = findViewById(R.id.form_pager);
        // Every page stays alive, so what is typed on one page survives moving to the others.
        mViewPager.setOffscreenPageLimit(mTitles.length);
        mViewPager.setAdapter(tcl ? new FormCollectionPagerTclAdapter(getSupportFragmentManager()) : new FormCollectionPagerAdapter(getSupportFragmentManager()));
        ((TabLayout) findViewById(R.id.form_tabs)).setupWithViewPager(mViewPager);

        // What the pages show from earlier visits.
        if (abm) {
            viewModel.getMobileStoreInfo(AppProperty.buyerUserID);
            viewModel.getSalesInfo(AppProperty.buyerUserID, getString(R.string.form_mass));
        } else {
            viewModel.getTvSales(AppProperty.buyerUserID, "");
        }
        viewModel.getCustomerDetails();
        // After the pager has made its pages, so the sales page gets the address too.
        mViewPager.post(() -> {
            if (checkPermission(this, Manifest.permission.ACCESS_FINE_LOCATION, REQUEST_LOCATION)) {
                loadAddress();
            }
        });
    }

    private void observePages() {
        // The store pages: each save sends the store info with the answers of every page saved so far.
        viewModel.getAffordability().observe(this, data -> submitStoreData());
        viewModel.getFixture().observe(this, data -> submitStoreData());
        viewModel.getPromoters().observe(this, data -> submitStoreData());
        viewModel.getShopBoy().observe(this, data -> submitStoreData());
        viewModel.getVisibility().observe(this, data -> submitStoreData());
        viewModel.getFixtureTcl().observe(this, data -> submitStoreData());
        viewModel.getPromoterTclData().observe(this, data -> submitStoreData());
        viewModel.getVisibilityTclData().observe(this, data -> submitStoreData());
        viewModel.getStoreResult().observe(this, response -> showResult(response, R.string.form_store_submitted));

        // Sales: the phones' sales of a segment, the TV sales per brand (which also make an order).
        viewModel.getSalesData().observe(this, sales -> viewModel.submitSalesData(gson.toJson(sales), true));
        viewModel.getSalesDataTcl().observe(this, sales -> {
            viewModel.submitSalesData(gson.toJson(sales), true);
            AppProperty.salesDataTcl = sales;
            viewModel.createSalesOrder();
        });
        viewModel.getSalesResult().observe(this, response -> showResult(response, R.string.form_sales_submitted));
        // A segment tab shows that segment's previous sales.
        viewModel.getSegment().observe(this, segment -> viewModel.getSalesInfo(AppProperty.buyerUserID, segment));

        // Display and scheme sales become orders.
        viewModel.getDisplayData().observe(this, sales -> {
            AppProperty.displaySales = sales;
            viewModel.createDisplayOrder();
        });
        viewModel.getSchemeData().observe(this, sales -> {
            AppProperty.schemeSales = sales;
            viewModel.createSchemeOrder();
        });
        viewModel.getOrderSalesResponse().observe(this, response -> showResult(response, R.string.form_order_created));
        viewModel.getOrderDisplayResponse().observe(this, response -> showResult(response, R.string.form_order_created));
        viewModel.getOrderSchemeResponse().observe(this, response -> showResult(response, R.string.form_order_created));

        // The dealer's extra fields go with the customer the profile page saves.
        viewModel.additionalData.observe(this, this::setUserAdditionalData);

        // The branch's details fill the profile page; a saved profile moves on to the next page.
        viewModel.getBranchCustomer().observe(this, customer -> {
            if (customer != null) {
                viewModel.setCustomer(customer);
            }
        });
        viewModel.getCustomerUpdateLiveData().observe(this, updated -> {
            if (Boolean.TRUE.equals(updated) && mViewPager.getCurrentItem() < mTitles.length - 1) {
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
            }
        });
    }

    /** The store info: the stored one with each saved page's answers over it, and the user. */
    private void submitStoreData() {
        JsonObject store = new JsonObject();
        Object[] parts = {viewModel.getStoreData().getValue(), viewModel.getAffordability().getValue(), viewModel.getFixture().getValue(),
                viewModel.getPromoters().getValue(), viewModel.getShopBoy().getValue(), viewModel.getVisibility().getValue(),
                viewModel.getFixtureTcl().getValue(), viewModel.getPromoterTclData().getValue(), viewModel.getVisibilityTclData().getValue()};
        for (Object part : parts) {
            if (part != null) {
                for (Map.Entry<String, JsonElement> entry : gson.toJsonTree(part).getAsJsonObject().entrySet()) {
                    store.add(entry.getKey(), entry.getValue());
                }
            }
        }
        store.addProperty("userId", AppProperty.buyerUserID);
        viewModel.submitStoreData(store.toString());
    }

    /** Keeps the dealer's extra fields, under the keys the profile reads them by, for the customer's save. */
    private void setUserAdditionalData(TclAdditionalUserData data) {
        if (data == null) {
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put(getString(R.string.channel), data.getChannel());
            json.put(getString(R.string.dealer_name), data.getDealername());
            json.put(getString(R.string.shop_capacity_monthly_in_value), String.valueOf(data.getShopcapacityinvalue()));
            json.put(getString(R.string.shop_capacity_monthly_in_qty), String.valueOf(data.getShopcapacityinqty()));
            json.put(getString(R.string.qled_share), String.valueOf(data.getQledshare()));
            json.put(getString(R.string.big_share_55_above), String.valueOf(data.getBigshare()));
            json.put(getString(R.string.location_gps_mapping_with_camera), data.getStorelocation());
            json.put(getString(R.string.store_manager_name), data.getStoremanager());
            json.put(getString(R.string.store_manager_contact_detail), data.getStoremanagercontact());
            json.put(getString(R.string.store_manager_email_id), data.getStoremanageremail());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppProperty.user_additional_data = json.toString();
        Util.showToast(getString(R.string.form_saved));
    }

    private void showResult(CommonResponse response, int successText) {
        if (response != null && "success".equalsIgnoreCase(response.getStatus())) {
            Util.showToast(getString(successText));
        } else {
            Util.showToast(response != null && !TextUtils.isEmpty(response.getMessage()) ? response.getMessage() : MessageList.msgErrorinConn);
        }
    }

    @Override
    protected void grandPermission(int requestCode, boolean granted) {
        if (requestCode == REQUEST_LOCATION && granted) {
            loadAddress();
        }
    }

    /** Looks up the address of the device's last known location (the location is the device's). */
    @SuppressLint("MissingPermission")
    private void loadAddress() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        for (String provider : locationManager.getProviders(true)) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null) {
                new AddressTask().execute(location);
                return;
            }
        }
    }

    private class AddressTask extends AsyncTask<Location, Void, String> {

        @Override
        protected String doInBackground(Location... locations) {
            double lat = locations[0].getLatitude();
            double lng = locations[0].getLongitude();
            // The sales page keeps its own address for its sales records.
            for (Fragment page : getSupportFragmentManager().getFragments()) {
                if (page instanceof FormItemFragment) {
                    ((FormItemFragment) page).getAddressFromGoogles(lat, lng);
                }
            }
            try {
                List<Address> addresses = new Geocoder(FormDataCollectionActivity.this, Locale.getDefault()).getFromLocation(lat, lng, 1);
                if (addresses != null && !addresses.isEmpty()) {
                    StringBuilder address = new StringBuilder();
                    for (int i = 0; i <= addresses.get(0).getMaxAddressLineIndex(); i++) {
                        if (address.length() > 0) {
                            address.append(", ");
                        }
                        address.append(addresses.get(0).getAddressLine(i));
                    }
                    return address.toString();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return "";
        }

        @Override
        protected void onPostExecute(String address) {
            mAddress = address;
            viewModel.setCurrentLocationAddress(address);
        }
    }
}
