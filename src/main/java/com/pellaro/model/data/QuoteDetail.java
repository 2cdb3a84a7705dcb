package com.pellaro.model.data;

import java.io.Serializable;

public class QuoteDetail implements Serializable {
    // an order line (pick list / put-away): its product row and the JSON array of its stock locations
    public int catId;
    public int productId;
    public int pdId;
    public String productName;
    public String itemCode;
    public String color;
    public String sizeUnitValue;
    public String productImage;
    public double quantity;
    public double price1;
    public double availableStock;
    public String multiStockData;
    public String currentMultiStock;
}
