package com.pellaro.model.data;

import com.pellaro.dclist.Product;

import java.util.ArrayList;

/** A product in the form cart with its order lines. */
public class OrderItem {
    private Product product;
    private ArrayList<QuoteDetail> orderItems;

    public void setProduct(Product product) {
        this.product = product;
    }

    public void setOrderItems(ArrayList<QuoteDetail> orderItems) {
        this.orderItems = orderItems;
    }
}
