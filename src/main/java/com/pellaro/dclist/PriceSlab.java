package com.pellaro.dclist;

import java.io.Serializable;

/** A quantity range of a product with the price and the discount (percent) it gets (Gson POJO). */
public class PriceSlab implements Serializable {
    private int fromQty;
    private int toQty;
    private double price;
    private double discount;

    public int getFromQty() {
        return fromQty;
    }

    public int getToQty() {
        return toQty;
    }

    public double getPrice() {
        return price;
    }

    public double getDiscount() {
        return discount;
    }
}
