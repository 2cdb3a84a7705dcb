package com.pellaro.dclist;

/** The maxprice / minprice entry of the server's filterData. */
public class FilterObjectPrice {
    private String value;

    public String getValue() {
        return value;
    }
}
