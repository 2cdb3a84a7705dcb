package com.pellaro.dclist;

/** The answer of GetAllCouriers: a status and, in data, the JSON text of the courier list. */
public class CourierResponse {
    private String status;
    private String data;

    public String getStatus() {
        return status;
    }

    public String getData() {
        return data;
    }
}
