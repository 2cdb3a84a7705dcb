package com.pellaro.dclist;

import java.util.ArrayList;

/**
 * The server's answer to getTVSales: a status and the TV sales per brand last submitted.
 */
public class GetTvSalesResponse {

    private String status;
    private ArrayList<SalesDataTcl> salesdata;

    public String getStatus() {
        return status;
    }

    public ArrayList<SalesDataTcl> getSalesdata() {
        return salesdata;
    }
}
