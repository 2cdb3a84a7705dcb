package com.pellaro.dclist;

/** The category and product of an order line, sent keyed by its product row id. */
public class QuoteDetailsData {
    public int catId;
    public int productId;
}
