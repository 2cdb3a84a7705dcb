package com.pellaro.dclist;

import com.pellaro.model.data.QuoteDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * Order-level data of a new order (quote), handed to the Util.getOrderData builders.
 */
public class CreateQuoteData {
    // the cart's order (Util.getOrderData); the keys are those of the server's orders table
    public int quoteId;
    public int registeredClientId;
    public double totalQty;
    public double totalAmt1;
    public String totalProductGST = "";
    public String deliveryCharges = "";
    public String netTotal = "";
    /** The promo code picked in the cart ("" for none); the server applies its discount. */
    public String promo = "";
    public List<QuoteDetail> quoteDetails = new ArrayList<>();
}
