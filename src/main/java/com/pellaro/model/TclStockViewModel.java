/*
 * Loads products by id and godown data for a product through a TclStockRepository built with the
 * view model, so no init call is needed; the getters return the repository's LiveData.
 */
package com.pellaro.model;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.pellaro.dclist.Product;
import com.pellaro.digitalcatalogue.network.model.GodownInfoResponse;
import com.pellaro.repository.TclStockRepository;

import java.util.ArrayList;

public class TclStockViewModel extends ViewModel {

    /**
     * Public, so callers may also reach the repository directly instead of going through these
     * methods.
     */
    public TclStockRepository repository = new TclStockRepository();

    public void loadProducts(int id) {
        repository.loadProductBasedOnId(id);
    }

    public void loadGodown(String pdid, String productId) {
        repository.loadGodown(pdid, productId);
    }

    public LiveData<ArrayList<Product>> getProducts() {
        return repository.getTclProducts();
    }

    public LiveData<GodownInfoResponse> getGodownData(){
        return repository.getGodownResponse();
    }

}
