package com.pellaro.dclist;

import com.google.gson.JsonObject;

/** A server answer with a status ("success" or not) and a message. */
public class FilterResponse {
    private String status;
    private String message;
    /** The filter panel's data (getFilterTabData): maxprice / minprice, and FilterObject groups by key. */
    private JsonObject filterData;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public JsonObject getFilterData() {
        return filterData;
    }
}
