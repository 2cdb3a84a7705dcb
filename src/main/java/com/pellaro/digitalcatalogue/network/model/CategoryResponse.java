package com.pellaro.digitalcatalogue.network.model;

import com.google.gson.JsonArray;

/** The server's answer with a list of categories (getAllCategories). */
public class CategoryResponse {
    private String status;
    private String message;
    private JsonArray data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public JsonArray getData() {
        return data;
    }
}
