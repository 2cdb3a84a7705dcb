/*
 * Holds the display values of one cart line, mostly as strings, filled through setters such as
 * those DatabaseHelper.loadCart calls when it rebuilds the cart. Only some fields have getters;
 * others, such as color, size, style, weights and rate, are only written here. Each string field
 * starts non-null, with "0" for quantity and amount and "" elsewhere, so a value that is never set
 * shows as empty or zero rather than null.
 */
package com.pellaro.customlistviewswipe;

import java.io.Serializable;

/** One line of the cart list: a product with its ordered quantity and amount (Gson POJO). */
public class ItemRow implements Serializable {
    /**
     * The product's id, which ItemAdapter uses to fetch the Product from ProductManager; it stays
     * 0 when never set.
     */
    private int itemId;
    /**
     * These defaults hold only until a setter stores null, as loadCart can when a cart column is
     * null.
     */
    private String itemName = "";
    private String itemCode = "";
    private String itemColor = "";
    private String itemSize = "";
    private String itemUnit = "";
    private String weight = "";
    private String department = "";
    /**
     * Quantity as text: loadCart writes the stored double with %s, so 2 becomes "2.0", and
     * ItemAdapter passes it through Util.convertQuantity before display.
     */
    private String itemQty = "0";
    /**
     * Already formatted by Util.format; ItemAdapter only adds the currency symbol in front.
     */
    private String itemAmount = "0";
    private String orderedUnit = "";
    /**
     * Image path given to Util.getImageUrl; while it is empty, no image URL is built.
     */
    private String url = "";
    private String customImage = "";
    private String shippingCharge = "";
    private String style = "";
    private String additionalDetails = "";
    private String brand = "";
    private String GST = "";
    private String HSNCode = "";
    private String itemRate = "";
    private String packing = "";
    private String discount = "";
    /**
     * The weights and piece count come from loadCart as String.valueOf of a double, e.g. "1.5".
     */
    private String netWeight = "";
    private String pieces = "";
    private String grossWeight = "";

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public void setItemColor(String itemColor) {
        this.itemColor = itemColor;
    }

    public void setItemSize(String itemSize) {
        this.itemSize = itemSize;
    }

    public void setItemUnit(String itemUnit) {
        this.itemUnit = itemUnit;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getItemQty() {
        return itemQty;
    }

    public void setItemQty(String itemQty) {
        this.itemQty = itemQty;
    }

    public String getItemAmount() {
        return itemAmount;
    }

    public void setItemAmount(String itemAmount) {
        this.itemAmount = itemAmount;
    }

    public void setOrderedUnit(String orderedUnit) {
        this.orderedUnit = orderedUnit;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setCustomImage(String customImage) {
        this.customImage = customImage;
    }

    public String getShippingCharge() {
        return shippingCharge;
    }

    public void setShippingCharge(String shippingCharge) {
        this.shippingCharge = shippingCharge;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public void setAdditionalDetails(String additionalDetails) {
        this.additionalDetails = additionalDetails;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getGST() {
        return GST;
    }

    public void setGST(String GST) {
        this.GST = GST;
    }

    public void setHSNCode(String HSNCode) {
        this.HSNCode = HSNCode;
    }

    public void setItemRate(String itemRate) {
        this.itemRate = itemRate;
    }

    public void setPacking(String packing) {
        this.packing = packing;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setNetWeight(String netWeight) {
        this.netWeight = netWeight;
    }

    public void setPieces(String pieces) {
        this.pieces = pieces;
    }

    public void setGrossWeight(String grossWeight) {
        this.grossWeight = grossWeight;
    }
}
