/*
 * Collects the chosen filters through setters only. Nothing here reads them back, so they are used
 * by serializing the whole object.
 */
package com.pellaro.dclist;

import java.util.ArrayList;

/** The filters sent with getCategoryInfo (as Gson JSON). */
public class FilterOptions {
    private String additionalData;
    private ArrayList<String> sizeUnit;
    private ArrayList<String> sizeUnitValue;
    private ArrayList<String> brand;
    private ArrayList<String> color;
    /**
     * The prices are ints, so they are written as 0 when never set. Unset lists stay null, and a
     * Gson built without serializeNulls leaves them out.
     */
    private int maxPrice;
    private int minPrice;

    public void setAdditionalData(String additionalData) {
        this.additionalData = additionalData;
    }

    public void setSizeUnit(ArrayList<String> sizeUnit) {
        this.sizeUnit = sizeUnit;
    }

    public void setSizeUnitValue(ArrayList<String> sizeUnitValue) {
        this.sizeUnitValue = sizeUnitValue;
    }

    public void setBrand(ArrayList<String> brand) {
        this.brand = brand;
    }

    public void setColor(ArrayList<String> color) {
        this.color = color;
    }

    public void setMaxPrice(int maxPrice) {
        this.maxPrice = maxPrice;
    }

    public void setMinPrice(int minPrice) {
        this.minPrice = minPrice;
    }
}
