/*
 * Gives screens the cart as LiveData and adds a product with its quote details, passing both calls
 * straight to a FormCartRepository created along with the view model.
 */
package com.pellaro.model;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.pellaro.dclist.Product;
import com.pellaro.model.data.OrderItem;
import com.pellaro.model.data.QuoteDetail;
import com.pellaro.repository.FormCartRepository;

import java.util.ArrayList;

public class FormCartViewModel extends ViewModel {

    FormCartRepository cartRepo = new FormCartRepository();

    public LiveData<ArrayList<OrderItem>> getCart(){
        return cartRepo.getCart();
    }

    public boolean addItemToCart(Product product, ArrayList<QuoteDetail> items){
        return cartRepo.addItemToCart(product, items);
    }

}
