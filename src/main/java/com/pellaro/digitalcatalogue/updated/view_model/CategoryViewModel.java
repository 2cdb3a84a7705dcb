/*
 * Holds the category screen's LiveData, each taken directly from the CategoryRepo created with
 * this view model, so observers see the repository's own streams. init starts the category, promo
 * and banner loads, and the main-filter load when the home page filter feature holds a
 * comma-separated id and type. The other methods forward single requests to the repository.
 */
package com.pellaro.digitalcatalogue.updated.view_model;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.pellaro.dclist.Category;
import com.pellaro.dclist.Promo;
import com.pellaro.dclist.admin.Data;
import com.pellaro.digitalcatalogue.UILApplication;
import com.pellaro.digitalcatalogue.updated.repository.CategoryRepo;

import java.util.ArrayList;
import java.util.List;

public class CategoryViewModel extends ViewModel {

    private final CategoryRepo categoryRepo;

    public LiveData<ArrayList<Category>> categoryData;
    public LiveData<ArrayList<Promo>> categoryPromoData;
    public LiveData<ArrayList<Promo>> categoryBannerData;
    public LiveData<List<Data>> topFilterData;
    public LiveData<List<Data>> mainFilterData;
    public LiveData<String> errorData;

    public CategoryViewModel() {
        categoryRepo = new CategoryRepo();

        categoryData = categoryRepo.categoryData;
        categoryPromoData = categoryRepo.categoryPromoData;
        categoryBannerData = categoryRepo.categoryBannerData;
        topFilterData = categoryRepo.topFilterData;
        mainFilterData = categoryRepo.mainFilterData;
        errorData = categoryRepo.errorData;
    }

    /**
     * For "12,5" this calls doMainFilters(12). A value without a comma skips the main filter, and
     * "x,5" logs the parse failure after the other loads have started.
     */
    public void init() {
        categoryRepo.doCategoryMain();
        categoryRepo.doPromosNBanners();

        if (!TextUtils.isEmpty(UILApplication.getAppFeatures().getHome_page_filter_categoryId_and_type()) &&
                UILApplication.getAppFeatures().getHome_page_filter_categoryId_and_type().contains(",")) {
            // Only the id before the comma is used here; the fragment reads the type after it.
            String[] subCategoryVals = UILApplication.getAppFeatures().getHome_page_filter_categoryId_and_type().split(",");
            try {
                doMainFilters(Integer.parseInt(subCategoryVals[0]));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void doCategories() {
        categoryRepo.doCategoryMain();
    }

    public void doPromosNBanners() {
        categoryRepo.doPromosNBanners();
    }

    public void doTopFilters(int mFilterId) {
        categoryRepo.doTopFilter(mFilterId);
    }

    public void doMainFilters(int mFilterId) {
        categoryRepo.doMainFilter(mFilterId);
    }
}
