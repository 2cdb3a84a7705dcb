/*
 * Keeps an in-memory cart of order items in a LiveData holder that is created on first use.
 * getCart and addItemToCart both make sure the holder exists and holds an empty list before using
 * it. Adding builds a new OrderItem from the product and its quote details.
 */
package com.pellaro.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.pellaro.dclist.Product;
import com.pellaro.model.data.OrderItem;
import com.pellaro.model.data.QuoteDetail;

import java.util.ArrayList;

public class FormCartRepository {

    private MutableLiveData<ArrayList<OrderItem>> mutableCart;

    public LiveData<ArrayList<OrderItem>> getCart() {
        if (mutableCart == null) {
            mutableCart = new MutableLiveData<>();
        }

        if (mutableCart.getValue() == null)
            initCart();
        return mutableCart;
    }

    private void initCart() {
        mutableCart.setValue(new ArrayList<>());
    }

    public boolean addItemToCart(Product product, ArrayList<QuoteDetail> itemData) {

        if (mutableCart == null) {
            mutableCart = new MutableLiveData<>();
        }

        if (mutableCart.getValue() == null)
            initCart();

        // Works on a copy and sets it back so observers get a new list instance. setValue means
        // this must run on the main thread.
        ArrayList<OrderItem> cart = new ArrayList<>(mutableCart.getValue());

        OrderItem orderItem = new OrderItem();
        orderItem.setProduct(product);
        orderItem.setOrderItems(itemData);

        cart.add(orderItem);

        mutableCart.setValue(cart);

        // There is no failing path, so the result is true on every call.
        return true;
    }
}
