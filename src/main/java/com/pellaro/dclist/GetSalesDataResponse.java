package com.pellaro.dclist;

/**
 * The server's answer to GetMobileSales: a status and the sales last submitted for a segment.
 */
public class GetSalesDataResponse {

    private String status;
    private SalesData salesdata;

    public String getStatus() {
        return status;
    }

    public SalesData getSalesdata() {
        return salesdata;
    }
}
