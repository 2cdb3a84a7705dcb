package com.pellaro.dclist;

import java.io.Serializable;

/**
 * One brand's TV sales of a store: amount and quantity, sent to and read back from the server
 * (getTVSales). Field names are the JSON keys.
 */
public class SalesDataTcl implements Serializable {

    private String brand;
    private double amount;
    private int qty;
    private int userId;

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
