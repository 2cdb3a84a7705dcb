package com.pellaro.digitalcatalogue.network.model;

import com.pellaro.dclist.Product;

import java.util.ArrayList;

/** A page of the products that have stock, each with its godown stock rows (Product.getGodownList). */
public class StockProductsResponse {
    public String status;
    public ArrayList<Product> products;
    /** True when products follow after this page. */
    public boolean hasMore;
}
