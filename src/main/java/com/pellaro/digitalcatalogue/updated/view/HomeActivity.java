/*
 * Home screen that inflates its layout through data binding and turns the bound toolbar into the
 * support action bar, with a title colour, a menu icon and some elevation. It then fills the
 * fragment container with a CategoryFragment. The options menu is inflated from menu_main, and
 * permission results are ignored here.
 */
package com.pellaro.digitalcatalogue.updated.view;

import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.pellaro.digitalcatalogue.MainActivity;
import com.pellaro.digitalcatalogue.R;
import com.pellaro.digitalcatalogue.databinding.ActivityHomeNewBinding;
import com.pellaro.digitalcatalogue.updated.view.fragment.CategoryFragment;

public class HomeActivity extends MainActivity {
    private ActionBar actionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ActivityHomeNewBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_home_new);
        binding.toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.actionbar_text));
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setVisibility(View.VISIBLE);
        binding.toolbar.setNavigationIcon(R.drawable.ic_menu2);
        // The action bar is stored and given elevation only when setSupportActionBar produced one.
        if (getSupportActionBar() != null) {
            actionBar = getSupportActionBar();
            actionBar.setElevation(4f);
        }

        // This replace runs on every onCreate, so after recreation a new CategoryFragment takes
        // over the container.
        CategoryFragment fragment = new CategoryFragment();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment, fragment)
                .commit();
    }

    @Override
    protected void grandPermission(int REQUEST_SDCARD_CODE, boolean granted) {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        super.onCreateOptionsMenu(menu);
        return true;
    }
}
