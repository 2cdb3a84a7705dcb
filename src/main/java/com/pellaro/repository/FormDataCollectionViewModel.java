/*
 * Holds the state shared by the screens of a data-collection form. Each form section (store,
 * fixture, affordability, promoters, sales lists and so on) lives in a MutableLiveData that the UI
 * writes through a setter and reads through a read-only getter. Network work is handed to a
 * FormDataCollectionRepository that this instance creates and keeps. init() copies the
 * repository's result LiveData references into fields, so it must run before any getter for those
 * results is used. The request methods only forward their arguments to the repository and return
 * nothing.
 */
package com.pellaro.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.pellaro.dclist.Affordability;
import com.pellaro.dclist.Customer;
import com.pellaro.dclist.DisplaySales;
import com.pellaro.dclist.Fixture;
import com.pellaro.dclist.GetSalesDataResponse;
import com.pellaro.dclist.GetTvSalesResponse;
import com.pellaro.dclist.PromoterTcl;
import com.pellaro.dclist.Promoters;
import com.pellaro.dclist.SalesData;
import com.pellaro.dclist.SalesDataTcl;
import com.pellaro.dclist.ShopBoy;
import com.pellaro.dclist.StoreData;
import com.pellaro.dclist.StoreDataResponse;
import com.pellaro.dclist.TclAdditionalUserData;
import com.pellaro.dclist.VisibilityModel;
import com.pellaro.digitalcatalogue.network.model.CommonResponse;
import com.milalor.util.BrandVisibilityTcl;
import com.milalor.util.FixtureTcl;

import java.util.ArrayList;

public class FormDataCollectionViewModel extends ViewModel {

    /**
     * Null until init() runs. Like mStoreResult, mStoreInfoResult, mSalesResult, orderResponse,
     * amountQuantity and brand, it holds the repository's LiveData reference rather than a value,
     * and nothing in this class assigns it a value.
     */
    private LiveData<GetSalesDataResponse> mGetSalesDataResponse;
    /**
     * The section-state fields below start with no value, so observers receive nothing until the
     * matching setter runs.
     */
    private final MutableLiveData<ArrayList<SalesData>> mSalesList = new MutableLiveData<>();
    private final MutableLiveData<ArrayList<SalesDataTcl>> mSalesListTcl = new MutableLiveData<>();

    private final MutableLiveData<String> mSegment = new MutableLiveData<>();
    private final MutableLiveData<Integer> mUserId = new MutableLiveData<>();
    private LiveData<CommonResponse> mStoreResult;
    private final MutableLiveData<Customer> mCustomerData = new MutableLiveData<>();

    private final MutableLiveData<StoreData> mStoreData = new MutableLiveData<>();
    private final MutableLiveData<Fixture> mFixture     = new MutableLiveData<>();
    private final MutableLiveData<Affordability> mAffordability = new MutableLiveData<>();
    private final MutableLiveData<Promoters> mPromoters         = new MutableLiveData<>();
    private final MutableLiveData<ShopBoy> mShopBoy             = new MutableLiveData<>();
    private final MutableLiveData<VisibilityModel> mVisibility  = new MutableLiveData<>();
    private final MutableLiveData<Boolean> mSaveSalesData       = new MutableLiveData<>();
    private final MutableLiveData<DisplaySales> displaySalesMutableLiveData = new MutableLiveData<>();
    private final MutableLiveData<DisplaySales> schemeSalesMutableLiveData = new MutableLiveData<>();
    private final MutableLiveData<PromoterTcl> promotersTclMutableLiveData = new MutableLiveData<>();
    private final MutableLiveData<BrandVisibilityTcl> visibilityTclMutableLiveData = new MutableLiveData<>();
    private final MutableLiveData<FixtureTcl> fixtureTclMutableLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> customerUpdateLiveData = new MutableLiveData<>();
    private LiveData<StoreDataResponse> mStoreInfoResult;

    private LiveData<CommonResponse> mSalesResult;

    private LiveData<CommonResponse> orderResponse;

    private LiveData<Integer> amountQuantity;
    private LiveData<String> brand;
    /**
     * Public but assigned only in init(), so code that reads it before then gets null.
     */
    public LiveData<TclAdditionalUserData> additionalData;
    public LiveData<GetTvSalesResponse> getTvSalesData;
    private final FormDataCollectionRepository mRepository;
    /**
     * Written with postValue so that a location callback off the main thread can update it. It is
     * exposed read-only as currentLocationAddressData once init() aliases it.
     */
    private final MutableLiveData<String> currentLocationAddress = new MutableLiveData<>();
    public LiveData<String> currentLocationAddressData;



    /**
     * The repository is created once here and lives as long as this ViewModel. Wiring the result
     * fields is left to init().
     */
    public FormDataCollectionViewModel() {
        mRepository = new FormDataCollectionRepository();
    }

    /**
     * Must run before getSalesResult, getStoreResult, getStoreInfoResult, getSalesDataResponse,
     * getOrderResponse, amountQuantity, getBrand or the public fields are used, because each of
     * them returns null until this assigns it.
     */
    public void init() {
        mGetSalesDataResponse = mRepository.getSalesDataResponse();
        mStoreResult = mRepository.getStoreResult();
        mStoreInfoResult = mRepository.getStoreInfoResult();
        mSalesResult = mRepository.getSalesResult();
        orderResponse = mRepository.getOrderResponse();
        amountQuantity = mRepository.orderAmountQuantity();
        brand = mRepository.brand();
        additionalData = mRepository.additionalData;
        getTvSalesData = mRepository.getTvSalesData;
        currentLocationAddressData = currentLocationAddress;
    }

    public LiveData<StoreData> getStoreData() {
        return mStoreData;
    }

    /**
     * setValue delivers the value at once to active observers and must be called on the main
     * thread. The same holds for every local-field setter here except setCurrentLocationAddress.
     */
    public void setStoreData(StoreData data) {
        mStoreData.setValue(data);
    }

    public LiveData<CommonResponse> getSalesResult() {
        return mSalesResult;
    }

    public LiveData<Fixture> getFixture() {
        return mFixture;
    }

    public void setFixtureData(Fixture data) {
        mFixture.setValue(data);
    }

    public LiveData<ArrayList<SalesData>> getSalesData() {
        return mSalesList;
    }

    public void setSalesData(ArrayList<SalesData> sales) {
        mSalesList.setValue(sales);
    }

    public LiveData<ArrayList<SalesDataTcl>> getSalesDataTcl() {
        return mSalesListTcl;
    }

    public void setSalesDataTcl(ArrayList<SalesDataTcl> sales) {
        mSalesListTcl.setValue(sales);
    }

    public LiveData<Boolean> getSaveSalesData() {
        return mSaveSalesData;
    }

    public void setSaveSalesData(Boolean saveData) {
        mSaveSalesData.setValue(saveData);
    }

    public LiveData<Affordability> getAffordability() {
        return mAffordability;
    }

    public void setAffordability(Affordability affordability) {
        mAffordability.setValue(affordability);
    }

    public LiveData<Promoters> getPromoters() {
        return mPromoters;
    }

    public void setPromoters(Promoters promoters) {
        mPromoters.setValue(promoters);
    }

    public LiveData<ShopBoy> getShopBoy() {
        return mShopBoy;
    }

    public void setShopBoy(ShopBoy shopBoy) {
        mShopBoy.setValue(shopBoy);
    }

    public LiveData<VisibilityModel> getVisibility() {
        return mVisibility;
    }

    public void setVisibility(VisibilityModel visibility) {
        mVisibility.setValue(visibility);
    }

    /**
     * Only forwards the data string and finish flag to the repository, unchanged, and returns
     * nothing.
     */
    public void submitSalesData(String data, boolean finish) {
        mRepository.submitFormData(data, finish);
    }

    public void submitStoreData(String data) {
        mRepository.submitStoreData(data);
    }

    /**
     * Despite their names, the get* request methods from here through getAmountQuantity start
     * repository calls and return nothing.
     */
    public void getMobileStoreInfo(int userId) {
        mRepository.getMobileStoreInfo(userId);
    }

    public void getSalesInfo(int userId, String segment) {
        mRepository.getSalesDataInfo(userId, segment);
    }

    public void getTvSales(int userId, String segment) {
        mRepository.getTvSalesData(userId, segment);
    }

    public void getCustomerDetails(){
        mRepository.getUserDetails();
    }
    /**
     * Each create method calls its own repository method and passes no arguments.
     */
    public void createOrder() {
        mRepository.createOrderRest();
    }

    public void createSalesOrder() {
        mRepository.createOrderSales();
    }

    public void createDisplayOrder() {
        mRepository.createOrderRestDisplay();
    }

    public void createSchemeOrder() {
        mRepository.createOrderRestScheme();
    }

    public void getAmountQuantity(int categoryId) {
        mRepository.getAmountQuantity(categoryId);
    }

    public LiveData<CommonResponse> getStoreResult() {
        return mStoreResult;
    }

    public LiveData<StoreDataResponse> getStoreInfoResult() {
        return mStoreInfoResult;
    }

    public LiveData<GetSalesDataResponse> getSalesDataResponse() {
        return mGetSalesDataResponse;
    }

    public LiveData<String> getSegment() {
        return mSegment;
    }

    public void setSegment(String segment) {
        mSegment.setValue(segment);
    }

    public LiveData<Integer> getSelectedUserId() {
        return mUserId;
    }

    public void setUser(int userId) {
        mUserId.setValue(userId);
    }

    public LiveData<Customer> getCustomer() {
        return mCustomerData;
    }

    public void setCustomer(Customer customer) {
        mCustomerData.setValue(customer);
    }

    public LiveData<CommonResponse> getOrderResponse() {
        return orderResponse;
    }

    /**
     * Unlike getOrderResponse, these three ask the repository on every call instead of returning a
     * field set in init(), so they do not depend on init() having run.
     */
    public LiveData<CommonResponse> getOrderDisplayResponse() {
        return mRepository.getOrderDisplayResponse();
    }
    public LiveData<CommonResponse> getOrderSchemeResponse() {
        return mRepository.getOrderSchemeResponse();
    }
    public LiveData<CommonResponse> getOrderSalesResponse() {
        return mRepository.getOrderSalesResponse();
    }

    public LiveData<Integer> amountQuantity() {
        return amountQuantity;
    }

    public LiveData<String> getBrand() {
        return brand;
    }

    /**
     * Unlike the other setters, this writes to the repository instead of a local field. getBrand
     * returns the LiveData taken from mRepository.brand() in init().
     */
    public void setBrand(String brand) {
        mRepository.setBrand(brand);
    }

    public LiveData<DisplaySales> getDisplayData() {
        return displaySalesMutableLiveData;
    }

    public void setDisplayData(DisplaySales displaySales) {
        displaySalesMutableLiveData.setValue(displaySales);
    }

    public LiveData<DisplaySales> getSchemeData() {
        return schemeSalesMutableLiveData;
    }

    public void setSchemeData(DisplaySales displaySales) {
        schemeSalesMutableLiveData.setValue(displaySales);
    }


    public LiveData<PromoterTcl> getPromoterTclData() {
        return promotersTclMutableLiveData;
    }

    public void setPromoterTclData(PromoterTcl promoterTcl) {
        promotersTclMutableLiveData.setValue(promoterTcl);
    }


    public LiveData<BrandVisibilityTcl> getVisibilityTclData() {
        return visibilityTclMutableLiveData;
    }


    /**
     * Fetched from the repository on each call, so it does not depend on init().
     */
    public LiveData<Customer> getBranchCustomer() {
        return mRepository.getBranchCustomer();
    }

    public void setVisibilityTclData(BrandVisibilityTcl visibilityTcl) {
        visibilityTclMutableLiveData.setValue(visibilityTcl);
    }


    public LiveData<FixtureTcl> getFixtureTcl() {
        return fixtureTclMutableLiveData;
    }

    public void setFixtureTclData(FixtureTcl data) {
        fixtureTclMutableLiveData.setValue(data);
    }

    /**
     * Returns the mutable type, so callers can also set the value directly instead of going
     * through setCustomerUpdateLiveData.
     */
    public MutableLiveData<Boolean> getCustomerUpdateLiveData() {
        return customerUpdateLiveData;
    }

    public void setCustomerUpdateLiveData(Boolean data) {
        customerUpdateLiveData.setValue(data);
    }

    /**
     * Stored through the repository. The public additionalData field is the repository's LiveData
     * captured in init().
     */
    public void setUserAdditionalData(TclAdditionalUserData additionalData) {
        mRepository.setUserAdditionalData(additionalData);
    }

    /**
     * postValue lets this run on any thread. If several posts happen before the main thread
     * handles them, only the last value is delivered.
     */
    public void setCurrentLocationAddress(String mAddress) {
        currentLocationAddress.postValue(mAddress);
    }
}
