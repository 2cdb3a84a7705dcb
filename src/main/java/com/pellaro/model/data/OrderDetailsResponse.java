/*
 * A plain holder with public fields and no logic. The whole order sits under data: quoteDetails
 * carries the lines, and the remaining fields carry the order's numbers, dates, payment and notes,
 * its branch and salesperson ids, and the requestor's contact details.
 */
package com.pellaro.model.data;

import java.util.List;

/** An order with its lines, as loaded for the pick list and the put-away. */
public class OrderDetailsResponse {
    public Data data;

    public static class Data {
        public List<QuoteDetail> quoteDetails;
        public String status;
        public String voucherType;
        public String orderNo;
        public String poNumber;
        public String requestDate;
        public String dispatchDate;
        public String orderName;
        public String paymentMode;
        public String notes;
        public int branchId;
        public int salesPersonId;
        public String requestorName;
        public String requestorCompany;
        public String requestorCity;
        public String requestorAddress;
        public String requestorPhone;
        public String requestorEmail;
        public String requestorRemarks;
    }
}
