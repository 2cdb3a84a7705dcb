/*
 * Serves the product list screen by forwarding each request to a ProductListRepository. The void
 * load, update and create methods start work in the repository, and the matching getters return
 * the repository's LiveData for observers. Cart additions go to a separate FormCartRepository
 * instead. The product repository exists only after init, so init must run before any other call
 * except addItemToCart; otherwise the forwarded call throws a NullPointerException. Methods come
 * in load/get pairs for subcategories, products, filters, cart totals, godown stock, category info
 * and albums.
 */
package com.pellaro.model;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.pellaro.dao.FilterObject;
import com.pellaro.dclist.Category;
import com.pellaro.dclist.Product;
import com.pellaro.digitalcatalogue.filter.ProductFilterType;
import com.pellaro.digitalcatalogue.network.model.CategoryInfoResponse;
import com.pellaro.digitalcatalogue.network.model.CategoryResponse;
import com.pellaro.digitalcatalogue.network.model.CommonResponse;
import com.pellaro.digitalcatalogue.network.model.GodownInfoResponse;
import com.pellaro.model.data.QuoteDetail;
import com.pellaro.repository.FormCartRepository;
import com.pellaro.repository.ProductListRepository;

import java.util.ArrayList;

public class ProductListViewModel extends ViewModel {

    /**
     * Null until init assigns it; every method here except addItemToCart dereferences it.
     */
    private ProductListRepository mProductRepository;
    private LiveData<Category> mSelectedCategory;
    /**
     * Built at construction, unlike the product repository, so adding to the cart does not depend
     * on init.
     */
    private FormCartRepository cartRepository = new FormCartRepository();

    public void init() {
        mProductRepository = new ProductListRepository();
        mSelectedCategory = new MutableLiveData<Category>();
    }

    public void loadSubCategory(int id) {
        mProductRepository.loadSubCategoryBasedOnId(id);
    }

    /**
     * pdd and segment are passed on unchanged alongside the id; their meaning is set by the
     * repository.
     */
    public void loadProducts(int id, String pdd, String segment) {
        mProductRepository.loadProductBasedOnId(id, pdd, segment);
    }

    /**
     * Passes the update id, cart id and new quantity straight through without checking them, so a
     * zero or negative quantity reaches the repository as given.
     */
    public void updateCart(int updateId, int cartId, double newQty) {
        mProductRepository.updateCartItemsOnline(updateId, cartId, newQty);
    }

    public void addTryNow(Product product) {
        mProductRepository.getTryNowAdd(product);
    }

    public void loadGroupQuestions(String group) {
        mProductRepository.loadQuestionsGroup(group);
    }

    public void calculateCart(String category) {
        mProductRepository.calculateCartTotal(category);
    }

    public LiveData<CategoryResponse> getSubCategory() {
        return mProductRepository.getSubcategory();
    }

    public LiveData<ArrayList<Product>> getProducts() {
        return mProductRepository.getProducts();
    }

    /**
     * Reads the selected category from the repository rather than from the mSelectedCategory field
     * created in init.
     */
    public LiveData<Category> getSelectedCategory(){
        return mProductRepository.getSelectedSubcategory();
    }

    public void setSelectedCategory(Category category){
         mProductRepository.setSelectedCategory(category);
    }

    public LiveData<ArrayList<FilterObject>> getFilterData() {
        return mProductRepository.getFilterData();
    }

    public LiveData<ArrayList<ProductFilterType>> getProductFilterData() {
        return mProductRepository.getProductFilterData();
    }

    public LiveData<Boolean> getCartCalculatedData() {
        return mProductRepository.getCartCalculatedData();
    }

    public LiveData<CommonResponse> tryAddNow(){
        return mProductRepository.getTryAddNow();
    }

    public LiveData<CommonResponse> getGroup(){
        return mProductRepository.getGroupResponse();
    }

    public LiveData<CategoryInfoResponse> getCategoryInfo(){
        return mProductRepository.getCategoryInfoResponse();
    }

    public LiveData<GodownInfoResponse> getGodownData(){
        return mProductRepository.getGodownResponse();
    }

    /**
     * Returns the FormCartRepository's result directly; the product repository is not involved.
     */
    public boolean addItemToCart(Product product, ArrayList<QuoteDetail> items) {
        return cartRepository.addItemToCart(product, items);
    }

    public void loadFilterData() {
        mProductRepository.loadFilterData();
    }

    public void loadGodown(String pdid, String productId, int totalAvlStock){
        mProductRepository.loadGodown(pdid, productId, totalAvlStock);
    }

    public void loadCategoryInfo(int categoryId) { mProductRepository.loadCategoryInfoApi(categoryId); }

    /**
     * Always requests with arguments 0 and 20; callers cannot choose other values.
     */
    public void loadAlbums() { mProductRepository.loadAllAlbums(0, 20); }

    public LiveData<Object> getAllAlbums(){
        return mProductRepository.getAlbums();
    }

    public LiveData<Object> getUpdateResponse() {
        return mProductRepository.updateAlbumResponse();
    }

    public LiveData<Object> getCreateResponse() {
        return mProductRepository.createAlbumResponse();
    }

    public LiveData<Object> getUploadImageResponse() {
        return mProductRepository.uploadImagesResponse();
    }

    /**
     * All ids, including the product id list, and the image are passed as strings exactly as
     * given.
     */
    public void createAlbum(String albumName, String caption, String categoryId, String productIDs, String userId, String image) {
        mProductRepository.createAlbum(albumName, caption, categoryId, productIDs, userId, image);
    }

    public void updateAlbum(int albumId, String albumName, String caption, String categoryId, String productIDs, String userId, String image) {
        mProductRepository.updateAlbum(albumId, albumName, caption, categoryId, productIDs, userId, image);
    }

    public void uploadAlbumImages(String albumId, String products) {
        mProductRepository.uploadAlbumImages(albumId, products);
    }

    /**
     * Uses the same fixed 0 and 20 arguments as loadAlbums but calls the repository's merging
     * load; getAllMergeAlbums is its paired getter.
     */
    public void loadAlbumsMerge() { mProductRepository.loadAllAlbumsWithMerge(0, 20); }
    public LiveData<Object> getAllMergeAlbums(){ return mProductRepository.getAlbumsMerge(); }
}
