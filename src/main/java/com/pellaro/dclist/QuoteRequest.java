/*
 * A read-only order record with no setters and no constructor. Its fields hold only what
 * deserialization writes, or their defaults: "" for text, 0 for numbers and an empty QuoteDetail
 * list for the lines. Money values come in two forms. Net total, GST, charges, promo discount and
 * points are strings, while the seven totals, freight, insurance and packing are doubles, so
 * callers mix parsing with direct arithmetic on the same order. Dates also differ: requestDate is
 * text, while dispatchDate and preferredDeliveryTime are longs.
 */
package com.pellaro.dclist;

import com.pellaro.model.data.QuoteDetail;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * An order (quotation request) as the server lists it: numbers, status, totals, payment, seller and
 * requestor details, and its lines. Text fields start empty, as the order screens read them unchecked.
 */
public class QuoteRequest implements Serializable {
    /**
     * quoteId is numeric and reads 0 when absent. quoteUID and orderNo are separate text
     * identifiers kept alongside it, and nothing here derives one from another.
     */
    private int quoteId;
    private String quoteUID = "";
    private int poNumber;
    private String orderNo = "";
    private String orderName = "";
    /**
     * An int defaulting to 0, so an order without a previous quote reads 0, not null.
     */
    private int oldQuoteId;
    private int registeredClientId;
    private String status = "";
    private String requestDate = "";
    /**
     * A long that defaults to 0 when absent. Its unit is not fixed by this class, so check the
     * source before converting it to a date.
     */
    private long dispatchDate;
    /**
     * A plain int. Nothing in this class links it to one of the seven totals below.
     */
    private int priceType;
    private double totalQty;
    private double totalGrossQty;
    /**
     * Seven totals are kept side by side, each reading 0.0 when absent. Their getters return them
     * unchanged.
     */
    private double totalAmt1;
    private double totalAmt2;
    private double totalAmt3;
    private double totalAmt4;
    private double totalAmt5;
    private double totalAmt6;
    private double totalAmt7;
    /**
     * Money kept as text. An empty value makes Double.parseDouble throw NumberFormatException, so
     * check it before doing arithmetic.
     */
    private String netTotal = "";
    private String totalProductGST = "";
    private String additionalCharges = "";
    private String deliveryCharges = "";
    private String promoDiscount = "";
    private String promo = "";
    private String pointsUsed = "";
    private String pointsData = "";
    /**
     * Each extra charge is split into a double amount and a separate GST string. The two are only
     * linked by their names.
     */
    private double freight;
    private String freightgst = "";
    private double insurance;
    private String insurancegst = "";
    private double packing;
    private String packinggst = "";
    private String transactionId = "";
    private String paymentMode = "";
    private String paymentType = "";
    private String deliveryType = "";
    private long preferredDeliveryTime;
    private String formData = "";
    private String sellerName = "";
    private String sellerCompany = "";
    /**
     * Coordinates are strings and default to "". Parse them to doubles before any distance or map
     * use; "" cannot be parsed.
     */
    private String sellerLatitude = "";
    private String sellerLongitude = "";
    private String latitude = "";
    private String longitude = "";
    private String requestorName = "";
    private String requestorCompanyName = "";
    private String requestorPhone = "";
    private String requestorAddress = "";
    private String requestorLandmark = "";
    private String requestorCity = "";
    private String requestorEmail = "";
    /**
     * Starts as an empty list, so an order without lines can still be iterated.
     */
    private ArrayList<QuoteDetail> quoteDetails = new ArrayList<>();

    public int getQuoteId() {
        return quoteId;
    }

    public String getQuoteUID() {
        return quoteUID;
    }

    public int getPoNumber() {
        return poNumber;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderName() {
        return orderName;
    }

    public int getOldQuoteId() {
        return oldQuoteId;
    }

    public int getRegisteredClientId() {
        return registeredClientId;
    }

    public String getStatus() {
        return status;
    }

    public String getRequestDate() {
        return requestDate;
    }

    public long getDispatchDate() {
        return dispatchDate;
    }

    public int getPriceType() {
        return priceType;
    }

    public double getTotalQty() {
        return totalQty;
    }

    public double getTotalGrossQty() {
        return totalGrossQty;
    }

    public double getTotalAmt1() {
        return totalAmt1;
    }

    public double getTotalAmt2() {
        return totalAmt2;
    }

    public double getTotalAmt3() {
        return totalAmt3;
    }

    public double getTotalAmt4() {
        return totalAmt4;
    }

    public double getTotalAmt5() {
        return totalAmt5;
    }

    public double getTotalAmt6() {
        return totalAmt6;
    }

    public double getTotalAmt7() {
        return totalAmt7;
    }

    public String getNetTotal() {
        return netTotal;
    }

    public String getTotalProductGST() {
        return totalProductGST;
    }

    public String getAdditionalCharges() {
        return additionalCharges;
    }

    public String getDeliveryCharges() {
        return deliveryCharges;
    }

    public String getPromoDiscount() {
        return promoDiscount;
    }

    public String getPromo() {
        return promo;
    }

    public String getPointsUsed() {
        return pointsUsed;
    }

    public String getPointsData() {
        return pointsData;
    }

    public double getFreight() {
        return freight;
    }

    public String getFreightgst() {
        return freightgst;
    }

    public double getInsurance() {
        return insurance;
    }

    public String getInsurancegst() {
        return insurancegst;
    }

    public double getPacking() {
        return packing;
    }

    public String getPackinggst() {
        return packinggst;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public String getDeliveryType() {
        return deliveryType;
    }

    public long getPreferredDeliveryTime() {
        return preferredDeliveryTime;
    }

    public String getFormData() {
        return formData;
    }

    public String getSellerName() {
        return sellerName;
    }

    public String getSellerCompany() {
        return sellerCompany;
    }

    public String getSellerLatitude() {
        return sellerLatitude;
    }

    public String getSellerLongitude() {
        return sellerLongitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getRequestorName() {
        return requestorName;
    }

    public String getRequestorCompanyName() {
        return requestorCompanyName;
    }

    public String getRequestorPhone() {
        return requestorPhone;
    }

    public String getRequestorAddress() {
        return requestorAddress;
    }

    public String getRequestorLandmark() {
        return requestorLandmark;
    }

    public String getRequestorCity() {
        return requestorCity;
    }

    public String getRequestorEmail() {
        return requestorEmail;
    }

    /**
     * Returns the live list, so changes a caller makes alter this order's lines.
     */
    public ArrayList<QuoteDetail> getQuoteDetails() {
        return quoteDetails;
    }
}
