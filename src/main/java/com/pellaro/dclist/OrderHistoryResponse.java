/*
 * Holds the parsed status history of an order: a list of Data entries, each giving the new status,
 * who changed it, their role and when the change happened. All four values are kept as strings.
 */
package com.pellaro.dclist;

import java.util.ArrayList;

/** The status history of an order: one entry per change, oldest first. */
public class OrderHistoryResponse {
    /**
     * Has no initializer and no setter, so it stays null unless deserialization fills it; check
     * for null before iterating.
     */
    private ArrayList<Data> data;

    public ArrayList<Data> getData() {
        return data;
    }

    public static class Data {
        private String status;
        private String modifiedBy;
        private String userRole;
        private String modifiedDate;

        public String getStatus() {
            return status;
        }

        public String getModifiedBy() {
            return modifiedBy;
        }

        public String getUserRole() {
            return userRole;
        }

        public String getModifiedDate() {
            return modifiedDate;
        }
    }
}
