/*
 * Tests that DataBindingUtil inflates the app's layouts into their generated binding classes, that
 * each binding field is the very view found by id, and that bound data reaches the views once
 * pending bindings run. One test checks the home and category layouts in detail and a category
 * item's bound text. The other inflates each listed layout in turn, then follows a DisplaySales
 * quantity into a layout reached through an include.
 */
package com.pellaro.digitalcatalogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.gson.Gson;
import com.pellaro.dclist.Category;
import com.pellaro.dclist.DisplaySales;
import com.pellaro.digitalcatalogue.databinding.ActivityHomeNewBinding;
import com.pellaro.digitalcatalogue.databinding.CategoryFragmentBinding;
import com.pellaro.digitalcatalogue.databinding.CategoryItemSingleViewBinding;
import com.pellaro.digitalcatalogue.databinding.FragmentFormDisplayBinding;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The data-binding layer: DataBindingUtil finds the app's mapper, its layouts and its bindings. */
public class DataBindingTest extends AppTestBase {

    /**
     * A themed context lets layouts that use theme attributes inflate; each layout is inflated
     * with no parent and not attached.
     */
    private final LayoutInflater inflater = LayoutInflater.from(
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

    @Test
    public void homeLayoutsBindTheirViews() {
        ActivityHomeNewBinding home = DataBindingUtil.inflate(inflater, R.layout.activity_home_new, null, false);
        // assertSame proves the binding field holds the same view instance that findViewById
        // returns.
        assertSame(home.getRoot().findViewById(R.id.toolbar), home.toolbar);
        assertSame(home.getRoot().findViewById(R.id.fragment), home.fragment);

        CategoryFragmentBinding categories = DataBindingUtil.inflate(inflater, R.layout.category_fragment, null, false);
        assertSame(categories.getRoot().findViewById(R.id.gridView_home), categories.gridViewHome);
        assertSame(categories.getRoot().findViewById(R.id.pager), categories.pager);
        assertSame(categories.getRoot().findViewById(R.id.main_filter), categories.mainFilter);

        CategoryItemSingleViewBinding item = DataBindingUtil.inflate(inflater, R.layout.category_item_single_view, null, false);
        // Only name and imageSource are set on the category, from JSON through Gson.
        item.setCategory(new Gson().fromJson("{\"name\":\"Shirts\",\"imageSource\":\"shirts.jpg\"}", Category.class));
        // Bindings are deferred until the next frame; this applies them at once so the text can be
        // read.
        item.executePendingBindings();
        assertSame(item.getRoot(), item.parent);
        assertEquals("Shirts", item.text.getText().toString());
        assertEquals("Shirts", item.textOutside.getText().toString());
        // The root view is tagged with its binding, so getBinding returns this same object.
        assertSame(item, DataBindingUtil.getBinding(item.getRoot()));
    }

    @Test
    public void everyMappedLayoutBindsAndFormsFillTheirInclude() {
        int[] layouts = {R.layout.activity_home_new, R.layout.activity_splash, R.layout.category_fragment,
                R.layout.category_item_single_view, R.layout.category_item_two_view, R.layout.category_item_two_view_card,
                R.layout.category_promo_item, R.layout.dialog_putaway, R.layout.display_tcl, R.layout.filter_home_layout_four,
                R.layout.filter_home_layout_nine, R.layout.filter_home_layout_one, R.layout.fragment_form_display,
                R.layout.fragment_form_fixture_tcl, R.layout.fragment_form_promoters_item_tcl, R.layout.fragment_form_scheme,
                R.layout.fragment_form_visibility_item_tcl, R.layout.fragment_user_additional_fields,
                R.layout.item_home_main_filter_four, R.layout.item_home_main_filter_one, R.layout.item_home_main_filter_six,
                R.layout.item_home_top_filter, R.layout.scheme_tcl};
        for (int layout : layouts) {
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout, null, false);
            // The message is the layout's resource name, so a null binding reports which layout
            // DataBindingUtil could not map.
            assertNotNull(inflater.getContext().getResources().getResourceEntryName(layout), binding);
            binding.executePendingBindings();
        }

        FragmentFormDisplayBinding display = DataBindingUtil.inflate(inflater, R.layout.fragment_form_display, null, false);
        DisplaySales sales = new DisplaySales();
        sales.setTclQty(3);
        display.setDisplaySales(sales);
        display.executePendingBindings();
        // content is the binding of the included layout; the quantity 3 shows as text in its
        // quantity field.
        assertEquals("3", display.content.editTextQuantityTcl.getText().toString());
        sales.setTclQty(5);
        display.executePendingBindings();
        // The second value shows only if the binding picks up the change made after it was set.
        assertEquals("5", display.content.editTextQuantityTcl.getText().toString());
    }
}
