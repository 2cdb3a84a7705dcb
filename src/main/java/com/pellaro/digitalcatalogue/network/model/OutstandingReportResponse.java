package com.pellaro.digitalcatalogue.network.model;

import com.pellaro.dclist.OutstandingReport;

import java.util.ArrayList;

/** The server's outstanding report of a user: a header row with the totals, then one row per bill. */
public class OutstandingReportResponse {
    private String status;
    private String message;
    private ArrayList<OutstandingReport> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<OutstandingReport> getData() {
        return data;
    }
}
