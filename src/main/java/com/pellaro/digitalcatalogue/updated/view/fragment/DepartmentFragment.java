/*
 * Inflates a grid, binds two LiveData to it and then sends one Retrofit request for the selected
 * user's departments. Results are handed over only with postValue, and observers tied to the
 * view's lifecycle apply them, so nothing reaches a view that is gone. A received list is stored
 * in the shared AppProperty.departments before a new adapter is attached, and that adapter is
 * given only the activity. Failures of any kind end as a centred toast.
 */
package com.pellaro.digitalcatalogue.updated.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.milalor.util.PreferenceManager;
import com.milalor.util.Util;
import com.pellaro.dclist.AppProperty;
import com.pellaro.dclist.ClientConfig;
import com.pellaro.dclist.Department;
import com.pellaro.dclist.MessageList;
import com.pellaro.digitalcatalogue.R;
import com.pellaro.digitalcatalogue.WebServices;
import com.pellaro.digitalcatalogue.adapter.HomeAdapterDepartment;
import com.pellaro.digitalcatalogue.updated.base.BaseFragmentNew;
import com.pellaro.digitalcatalogue.updated.network.RetrofitService;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Departments grid of the home (when the config has departments): loads AppProperty.departments
 * from the server and lists them with HomeAdapterDepartment, in as many columns as the category grid.
 */
public class DepartmentFragment extends BaseFragmentNew {

    /**
     * Created with the fragment, not the view, so both outlive a recreated view; a new view's
     * observers get the last value at once and then the answer to the request that view sends.
     */
    private final MutableLiveData<ArrayList<Department>> departmentData = new MutableLiveData<>();
    private final MutableLiveData<String> errorData = new MutableLiveData<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_department, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView departmentList = view.findViewById(R.id.department_list);
        // Any value below 1, such as 0 or -1, falls back to 2 columns, since GridLayoutManager
        // rejects a span count under 1.
        int columns = PreferenceManager.getIntPreference(getActivity(), "catGridcoloumn");
        departmentList.setLayoutManager(new GridLayoutManager(getActivity(), columns < 1 ? 2 : columns));

        // A fresh adapter is set for each list received rather than the old one being notified.
        departmentData.observe(getViewLifecycleOwner(), departments -> {
            AppProperty.departments = departments;
            departmentList.setAdapter(new HomeAdapterDepartment(getActivity()));
        });
        errorData.observe(getViewLifecycleOwner(), error -> {
            // A null or empty message shows no toast.
            if (!TextUtils.isEmpty(error))
                Util.showToastCenter(error);
        });

        // Offline, no request is sent and the grid keeps no adapter; setValue is used because this
        // runs on the main thread during view creation.
        if (!new WebServices().isOnline()) {
            errorData.setValue(MessageList.INTERNET_NOT_AVAILABLE);
            return;
        }
        // The base URL is the REST host, then the merchant path, then a trailing slash, which
        // Retrofit requires of a base URL.
        RetrofitService.getInterface(String.format("%s%s/", ClientConfig.REST_HOSTNAME, ClientConfig.merchantPath))
                .getAllDepartments(AppProperty.selected_userId).enqueue(new Callback<ArrayList<Department>>() {
                    @Override
                    public void onResponse(Call<ArrayList<Department>> call, Response<ArrayList<Department>> response) {
                        // A non-2xx answer has a null body and lands in the error branch; an empty
                        // list still counts as success and shows an empty grid.
                        if (response.body() != null) {
                            departmentData.postValue(response.body());
                        } else {
                            errorData.postValue(MessageList.error_fetching_data);
                        }
                    }

                    @Override
                    public void onFailure(Call<ArrayList<Department>> call, Throwable t) {
                        errorData.postValue(MessageList.error_fetching_data);
                    }
                });
    }
}
