package com.pellaro.digitalcatalogue;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.pellaro.dclist.ClientConfig;
import com.pellaro.digitalcatalogue.activity.FormDataCollectionActivity;
import com.pellaro.digitalcatalogue.form.FormAffordabilityFragment;
import com.pellaro.digitalcatalogue.form.FormDisplayFragment;
import com.pellaro.digitalcatalogue.form.FormFixtureFragment;
import com.pellaro.digitalcatalogue.form.FormFixtureFragmentTcl;
import com.pellaro.digitalcatalogue.form.FormPromotersFragment;
import com.pellaro.digitalcatalogue.form.FormPromotersTclFragment;
import com.pellaro.digitalcatalogue.form.FormSalesDataABMFragment;
import com.pellaro.digitalcatalogue.form.FormSalesDataTclFragment;
import com.pellaro.digitalcatalogue.form.FormSchemeFragment;
import com.pellaro.digitalcatalogue.form.FormShopBoyFragment;
import com.pellaro.digitalcatalogue.form.FormVisibilityFragment;
import com.pellaro.digitalcatalogue.form.FormVisibilityTclFragment;
import com.pellaro.digitalcatalogue.form.FragmentUserProfile;
import com.pellaro.digitalcatalogue.form.TclStockFragment;
import com.pellaro.digitalcatalogue.form.UserAdditionalFieldsFragment;
import com.pellaro.digitalcatalogue.updated.view.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Issue 8: the store-visit forms (FormDataCollectionActivity and its pages). */
public class StoreVisitFormsTest extends AppTestBase {

    private final String merchantPath = ClientConfig.merchantPath;
    private ActivityController<FormDataCollectionActivity> forms;

    @Before
    public void setUp() {
        signIn("demo", "demo123");
    }

    @After
    public void tearDown() {
        ClientConfig.merchantPath = merchantPath;
    }

    /** Opens the store visit from the main screen's menu, for the given merchant. */
    private FormDataCollectionActivity open(String merchant) {
        ClientConfig.merchantPath = merchant;
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle();
        shadowOf(home).clickMenuItem(R.id.item_store_visit);
        Intent next = shadowOf(home).getNextStartedActivity();
        forms = Robolectric.buildActivity(FormDataCollectionActivity.class, next).setup();
        settle();
        return forms.get();
    }

    /** The pages in pager order (each page carries its title). */
    private List<Class<?>> pages() {
        List<Class<?>> classes = new ArrayList<>();
        for (String title : FormDataCollectionActivity.mTitles) {
            for (Fragment f : forms.get().getSupportFragmentManager().getFragments()) {
                if (f.getArguments() != null && title.equals(f.getArguments().getString("title"))) {
                    classes.add(f.getClass());
                }
            }
        }
        return classes;
    }

    @SuppressWarnings("unchecked")
    private <T extends Fragment> T page(Class<T> type) {
        for (Fragment f : forms.get().getSupportFragmentManager().getFragments()) {
            if (f.getClass() == type) {
                return (T) f;
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    private <T extends View> T view(Class<? extends Fragment> type, int id) {
        return page(type).getView().findViewById(id);
    }

    @Test
    public void eachMerchantHasItsPageSet() {
        open("kindle");
        assertEquals(Arrays.asList(FragmentUserProfile.class, UserAdditionalFieldsFragment.class, TclStockFragment.class,
                FormSalesDataTclFragment.class, FormDisplayFragment.class), pages());
        forms.pause().stop().destroy();
        open("ABM");
        assertEquals(Arrays.asList(FragmentUserProfile.class, FormSalesDataABMFragment.class, FormFixtureFragment.class,
                FormPromotersFragment.class, FormShopBoyFragment.class, FormVisibilityFragment.class, FormAffordabilityFragment.class), pages());
        forms.pause().stop().destroy();
        open("TCL");
        assertEquals(Arrays.asList(FragmentUserProfile.class, FragmentUserProfile.class, FormSalesDataTclFragment.class, FormDisplayFragment.class,
                FormSchemeFragment.class, FormFixtureFragmentTcl.class, FormPromotersTclFragment.class, FormVisibilityTclFragment.class), pages());
    }
}
