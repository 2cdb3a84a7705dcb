package com.pellaro.digitalcatalogue.network.model;

import com.pellaro.dclist.admin.Data;

/** The server's answer with the products of a category (getProductById). */
public class ProductResponse {
    public Data[] data;
}
