package com.pellaro.dclist;

/**
 * The server's answer to GetMobileStoreInfo: a status and the store info last submitted.
 */
public class StoreDataResponse {

    private String status;
    private StoreData storeinfo;

    public String getStatus() {
        return status;
    }

    public StoreData getStoreinfo() {
        return storeinfo;
    }
}
