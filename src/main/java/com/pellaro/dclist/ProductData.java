/*
 * Describes one size/colour row of a product: identifiers, display text, seven numeric price
 * columns and a stock figure. Only availableStock has a setter, so stock can be adjusted locally
 * after loading while every other field stays as received.
 */
package com.pellaro.dclist;

import java.io.Serializable;

/**
 * One size/colour row of a product, with its prices and stock (Gson, inside Product's
 * productDataList; the field names are the JSON keys). Its id is the row's pdid.
 */
public class ProductData implements Serializable {
    /**
     * Both ids default to 0 when absent, so 0 cannot be told apart from a missing id.
     */
    private int id;
    private int catId;
    private String color = "";
    private String sizeUnit = "";
    private String sizeUnitValue = "";
    private String itemCode = "";
    private String barcode = "";
    /**
     * Discount is text. Parse it before doing arithmetic; an empty string throws
     * NumberFormatException in Double.parseDouble.
     */
    private String discount = "";
    /** JSON object of string values (e.g. "MinQty", "Multiplexer", "Graphics"). */
    private String additionalDetails = "";
    private String imageUrl = "";
    /**
     * The seven price columns sit side by side and this class has no rule for which one applies.
     * Each getter returns its own column unchanged, or 0.0 if it was absent.
     */
    private double price1;
    private double price2;
    private double price3;
    private double price4;
    private double price5;
    private double price6;
    private double price7;
    /**
     * A double, so fractional stock is allowed.
     */
    private double availableStock;

    public int getId() {
        return id;
    }

    public int getCatId() {
        return catId;
    }

    public String getColor() {
        return color;
    }

    public String getSizeUnit() {
        return sizeUnit;
    }

    public String getSizeUnitValue() {
        return sizeUnitValue;
    }

    public String getItemCode() {
        return itemCode;
    }

    public String getBarcode() {
        return barcode;
    }

    public String getDiscount() {
        return discount;
    }

    public String getAdditionalDetails() {
        return additionalDetails;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public double getPrice1() {
        return price1;
    }

    public double getPrice2() {
        return price2;
    }

    public double getPrice3() {
        return price3;
    }

    public double getPrice4() {
        return price4;
    }

    public double getPrice5() {
        return price5;
    }

    public double getPrice6() {
        return price6;
    }

    public double getPrice7() {
        return price7;
    }

    public double getAvailableStock() {
        return availableStock;
    }

    /**
     * The only mutator in the class. It stores the value as given, including negatives or NaN.
     */
    public void setAvailableStock(double availableStock) {
        this.availableStock = availableStock;
    }
}
