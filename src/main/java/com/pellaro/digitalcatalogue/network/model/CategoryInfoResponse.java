package com.pellaro.digitalcatalogue.network.model;

import com.pellaro.dclist.Product;

import java.util.ArrayList;

/** The products of a category that pass the filters sent with getCategoryInfo. */
public class CategoryInfoResponse {
    private String status;
    private String message;
    private int productCount;
    private ArrayList<Product> products;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public int getProductCount() {
        return productCount;
    }

    public ArrayList<Product> getProducts() {
        return products;
    }
}
