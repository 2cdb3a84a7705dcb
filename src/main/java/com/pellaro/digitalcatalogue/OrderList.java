package com.pellaro.digitalcatalogue;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.pellaro.dclist.AppProperty;
import com.pellaro.dclist.ClientConfig;
import com.pellaro.dclist.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * The orders: one tab per order status (ClientConfig.filterOrderLogin), each showing the orders of
 * that status in a TabFragment. A distributor sees its branch's orders, a manager those of the users
 * under it.
 */
public class OrderList extends Fragment {

    public static boolean isFromNetwork = false;
    public static boolean isDistributor = false;
    public static List<String> orderStatusList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_order_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isDistributor = AppProperty.buyerRole.equalsIgnoreCase(Constants.DISTRIBUTOR);
        isFromNetwork = AppProperty.buyerRole.equalsIgnoreCase(Constants.MANAGER) && ClientConfig.canSeeSubUserOrders;
        orderStatusList = new ArrayList<>(ClientConfig.filterOrderLogin);

        TabLayout tabs = view.findViewById(R.id.order_tabs);
        for (String status : orderStatusList) {
            tabs.addTab(tabs.newTab().setText(status), false);
        }
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showStatus(tab.getText().toString());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        if (savedInstanceState == null && tabs.getTabCount() > 0) {
            tabs.getTabAt(0).select();
        }
    }

    /** Shows the orders of a status; the list's paging starts again from its first page. */
    private void showStatus(String status) {
        AppProperty.currentCounter = 0;
        AppProperty.hasMoreData = true;
        getChildFragmentManager().beginTransaction().replace(R.id.order_tab_container, TabFragment.newInstance(status)).commit();
    }
}
