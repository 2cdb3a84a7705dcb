package com.pellaro.digitalcatalogue.filter;

import com.google.gson.annotations.SerializedName;

/** One filter of the product list, kept as JSON in AppProperty.mFilterList: a value of a request key, of a type ("generic" or "additionalData"). */
public class FilterType {
    @SerializedName("value")
    private String name;
    private String requestKey;
    private String type;

    public FilterType(String name, String requestKey, String type) {
        this.name = name;
        this.requestKey = requestKey;
        this.type = type;
    }

    public String getName() {
        return name;
    }
}
