package com.pellaro.dclist;

/**
 * One stock location of an order line (godown, rack, batch, expiry) with the quantity picked or put
 * away there. A line's locations travel as a JSON array of these in QuoteDetail.multiStockData.
 */
public class StockPickList {
    public String stockId;
    public String pdid;
    public String godown;
    public String godownId;
    public String rack;
    public String rackNo;
    public String Barcode;
    public String type;
    public String stock;
    public double grossStock;
    public String Itemcode;
    public String ExpiryDate;
    public int qty;
    public int grossQty;
    public double orderedQty;
}
