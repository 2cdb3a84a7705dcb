/*
 * Collects extra store and dealer fields from a data-bound form and hands them to the
 * activity-scoped FormDataCollectionViewModel. The view model is shared with the host activity, so
 * the GPS location text arrives through its currentLocationAddressData LiveData and the finished
 * record leaves through setUserAdditionalData. The update button checks the required fields in
 * order and stops at the first empty one with focus and a toast. It then parses the four numeric
 * fields as doubles and builds a TclAdditionalUserData. The location field is not among the
 * checked fields.
 */
package com.pellaro.digitalcatalogue.form;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.pellaro.dclist.Customer;
import com.pellaro.dclist.TclAdditionalUserData;
import com.pellaro.digitalcatalogue.R;
import com.pellaro.digitalcatalogue.activity.FormDataCollectionActivity;
import com.pellaro.digitalcatalogue.databinding.FragmentUserAdditionalFieldsBinding;
import com.pellaro.repository.FormDataCollectionViewModel;
import com.milalor.util.Util;

public class UserAdditionalFieldsFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    private FragmentUserAdditionalFieldsBinding binding;
    private FormDataCollectionViewModel viewModel;
    private Customer mCustomer;

    /**
     * Both strings go into the arguments bundle, which the framework keeps across recreation;
     * onCreate reads them back.
     */
    public static UserAdditionalFieldsFragment newInstance(String param1, String param2) {
        UserAdditionalFieldsFragment fragment = new UserAdditionalFieldsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The arguments are null when the fragment was created without newInstance, and both
        // fields then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // The binding is kept in a field because the click listener and the observer read the form
        // through it later.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_user_additional_fields, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to the activity rather than the fragment, so this fragment and its activity get
        // the same ViewModel instance; this runs in onActivityCreated, where getActivity is set.
        viewModel = new ViewModelProvider(getActivity()).get(FormDataCollectionViewModel.class);

        // Only a non-empty address overwrites the location field, so a later empty emission leaves
        // the current text in place; the observer stops with the view lifecycle.
        viewModel.currentLocationAddressData.observe(getViewLifecycleOwner(), s -> {
            if (!TextUtils.isEmpty(s)) {
                binding.locationGpsEdittext.setText(s);
            }
        });

        // Checks run in screen order and stop at the first empty field. For example, with channel
        // filled and dealer name blank, focus moves to the dealer field and nothing is saved. Only
        // emptiness is checked, so text made only of spaces passes.
        binding.updateButton.setOnClickListener(v -> {
            if (TextUtils.isEmpty(binding.channelEdittext.getText().toString())) {
                binding.channelEdittext.requestFocus();
                Util.showToast("Invalid channel");
                return;
            }
            if (TextUtils.isEmpty(binding.dealerNameEdittext.getText().toString())) {
                binding.dealerNameEdittext.requestFocus();
                Util.showToast("Invalid dealer name");
                return;
            }
            if (TextUtils.isEmpty(binding.shopCapasityMonthlyEdittext.getText().toString())) {
                binding.shopCapasityMonthlyEdittext.requestFocus();
                Util.showToast("Invalid monthly value");
                return;
            }

            if (TextUtils.isEmpty(binding.shopCapacityMonthlyInQtyEdittext.getText().toString())) {
                binding.shopCapacityMonthlyInQtyEdittext.requestFocus();
                Util.showToast("Invalid monthly quantity");
                return;
            }

            if (TextUtils.isEmpty(binding.qledShareEdittext.getText().toString())) {
                binding.qledShareEdittext.requestFocus();
                Util.showToast("Invalid QLED Share");
                return;
            }

            if (TextUtils.isEmpty(binding.bigShareEdittext.getText().toString())) {
                binding.bigShareEdittext.requestFocus();
                Util.showToast("Invalid Big Share");
                return;
            }

            if (TextUtils.isEmpty(binding.storeManagerNameEdittext.getText().toString())) {
                binding.storeManagerNameEdittext.requestFocus();
                Util.showToast("Invalid store manager name");
                return;
            }

            if (TextUtils.isEmpty(binding.storeManagerContactEdittext.getText().toString())) {
                binding.storeManagerContactEdittext.requestFocus();
                Util.showToast("Invalid store manager contact");
                return;
            }

            if (TextUtils.isEmpty(binding.storeManagerEmailEdittext.getText().toString())) {
                binding.storeManagerEmailEdittext.requestFocus();
                Util.showToast("Invalid store manager email");
                return;
            }
            TclAdditionalUserData tclAdditionalUserData = new TclAdditionalUserData();
            tclAdditionalUserData.setChannel(binding.channelEdittext.getText().toString());
            tclAdditionalUserData.setDealername(binding.dealerNameEdittext.getText().toString());

            // All four numbers are parsed inside one try. "12.5" becomes 12.5, but "12,5" throws
            // NumberFormatException, which shows a toast and returns before anything reaches the
            // view model.
            try {
            if (!TextUtils.isEmpty(binding.shopCapasityMonthlyEdittext.getText().toString())) {
                tclAdditionalUserData.setShopcapacityinvalue(Double.parseDouble(binding.shopCapasityMonthlyEdittext.getText().toString()));
            }
            if (!TextUtils.isEmpty(binding.shopCapacityMonthlyInQtyEdittext.getText().toString())) {
                tclAdditionalUserData.setShopcapacityinqty(Double.parseDouble(binding.shopCapacityMonthlyInQtyEdittext.getText().toString()));
            }
            if (!TextUtils.isEmpty(binding.qledShareEdittext.getText().toString())) {
                tclAdditionalUserData.setQledshare(Double.parseDouble(binding.qledShareEdittext.getText().toString()));
            }
            if (!TextUtils.isEmpty(binding.bigShareEdittext.getText().toString())) {
                tclAdditionalUserData.setBigshare(Double.parseDouble(binding.bigShareEdittext.getText().toString()));
            }
            } catch (NumberFormatException e) {
                Util.showToast("Invalid number");
                return;
            }
            // The location text is copied as is, empty or not, since no check covers it.
            tclAdditionalUserData.setStorelocation(binding.locationGpsEdittext.getText().toString());
            tclAdditionalUserData.setStoremanager(binding.storeManagerNameEdittext.getText().toString());
            tclAdditionalUserData.setStoremanagercontact(binding.storeManagerContactEdittext.getText().toString());
            tclAdditionalUserData.setStoremanageremail(binding.storeManagerEmailEdittext.getText().toString());
            // Handing the record to the shared view model is this fragment's only output; what
            // happens to it next is up to the view model.
            viewModel.setUserAdditionalData(tclAdditionalUserData);
        });

    }

    /**
     * Fills the form from the addData string: each value is looked up with
     * Util.getUserAdditionalData, using its label string resource as the key. The result of the
     * location lookup is discarded, and the location field is set from
     * FormDataCollectionActivity.mAddress instead.
     */
    private void setAdditionalData(String addData) {
        String channel = Util.getUserAdditionalData(addData, getString(R.string.channel));
        String dealer_name = Util.getUserAdditionalData(addData, getString(R.string.dealer_name));
        String shop_monthly = Util.getUserAdditionalData(addData, getString(R.string.shop_capacity_monthly_in_value));
        String shop_monthly_in_qty = Util.getUserAdditionalData(addData, getString(R.string.shop_capacity_monthly_in_qty));
        String qled_share = Util.getUserAdditionalData(addData, getString(R.string.qled_share));
        String big_share = Util.getUserAdditionalData(addData, getString(R.string.big_share_55_above));
        Util.getUserAdditionalData(addData, getString(R.string.location_gps_mapping_with_camera));
        String manager_name = Util.getUserAdditionalData(addData, getString(R.string.store_manager_name));
        String store_manager_contact = Util.getUserAdditionalData(addData, getString(R.string.store_manager_contact_detail));
        String store_manager_email = Util.getUserAdditionalData(addData, getString(R.string.store_manager_email_id));

        binding.channelEdittext.setText(channel);
        binding.dealerNameEdittext.setText(dealer_name);
        binding.shopCapasityMonthlyEdittext.setText(shop_monthly);
        binding.shopCapacityMonthlyInQtyEdittext.setText(shop_monthly_in_qty);
        binding.qledShareEdittext.setText(qled_share);
        binding.bigShareEdittext.setText(big_share);
        binding.locationGpsEdittext.setText(FormDataCollectionActivity.mAddress);
        binding.storeManagerNameEdittext.setText(manager_name);
        binding.storeManagerContactEdittext.setText(store_manager_contact);
        binding.storeManagerEmailEdittext.setText(store_manager_email);
    }

}
