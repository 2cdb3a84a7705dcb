package com.pellaro.dclist;

/** A server answer with a status ("success" or not) and a message. */
public class FilterResponse {
    private String status;
    private String message;
    /** The filter panel's data (getFilterTabData): maxprice / minprice, and FilterObject groups by key. */
    private com.google.gson.JsonObject filterData;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public com.google.gson.JsonObject getFilterData() {
        return filterData;
    }
}
