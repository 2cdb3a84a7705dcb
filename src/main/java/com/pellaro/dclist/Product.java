/*
 * Holds one catalogue product in three groups of fields. The first group is read-only server data,
 * mostly strings that start as "" so screens can read them without null checks. The second group
 * is what the user picked on the size chart (size, colour, quantity), set through setters. The
 * third group is the warehouse stock rows and the price slabs. ProductData rows and PriceSlab
 * entries hang off it as nested lists. It is Serializable, as are ProductData and PriceSlab, so
 * the whole tree can pass through Java serialization.
 */
package com.pellaro.dclist;

import com.pellaro.digitalcatalogue.network.model.StockList;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A product of the catalogue with its size/colour rows (Gson, from the server's product lists; the
 * field names are the JSON keys).
 */
public class Product implements Serializable {
    /**
     * Boxed Integer rather than int, so an absent id stays null instead of 0. Unboxing it into an
     * int throws NullPointerException while it is null.
     */
    private Integer productId;
    /**
     * An "" default only stands until a value is written. Reading an absent value gives an empty
     * string, so isEmpty checks work without a null check.
     */
    private String name = "";
    private String itemCode = "";
    private String description = "";
    private String imageURL = "";
    private String brand = "";
    private String style = "";
    /** "Purchase" marks a try-now product (merchant "friends"). */
    private String type = "";
    /** "1", "All" or "Set" when the product is sold in sets. */
    private String saleType = "";
    private String GST = "";
    private String taxType = "";
    private String HSNCode = "";
    /**
     * These price-like values are text. Double.parseDouble("") throws NumberFormatException, so
     * guard empty values before doing arithmetic.
     */
    private String priceToShow = "";
    private String packing = "";
    private String discount = "";
    private String orderedUnit = "";
    private String perRound = "";
    /**
     * Numeric fields default to 0 or 0.0 when absent, so a missing value looks the same as a real
     * zero.
     */
    private double perRoundCharges;
    private double grossWeight;
    private double pieces;
    private int minQuantity;
    /**
     * An int defaulting to 0. Integer division or modulo by this value throws ArithmeticException
     * while it is 0, so check it before using it as a step.
     */
    private int multiplexer;
    private int seller;
    private boolean outOfStockTakeOrder;
    private String stockType = "";
    /** JSON object of the product's extra fields (e.g. "Segment"). */
    private String additionalDetails = "";
    /**
     * Starts as an empty list, not null, so loops need no null check. The getter returns this same
     * list, so changes a caller makes show up in the product.
     */
    private ArrayList<ProductData> productDataList = new ArrayList<>();
    /**
     * Holds other Product objects. Serializing a product therefore also walks through its
     * suggestions and their own lists.
     */
    private List<Product> productSuggestionsList = new ArrayList<>();
    // what the user chose for it on the size chart
    private String selSize = "";
    private String selColor = "";
    /**
     * Kept as text, like the size and colour choices. It is written through setProductQty and has
     * no getter here.
     */
    private String productQty = "";

    public Integer getProductId() {
        return productId;
    }

    public String getName() {
        return name;
    }

    public String getItemCode() {
        return itemCode;
    }

    public String getDescription() {
        return description;
    }

    public String getImageURL() {
        return imageURL;
    }

    public String getBrand() {
        return brand;
    }

    public String getStyle() {
        return style;
    }

    public String getType() {
        return type;
    }

    public String getSaleType() {
        return saleType;
    }

    public String getGST() {
        return GST;
    }

    public String getTaxType() {
        return taxType;
    }

    public String getHSNCode() {
        return HSNCode;
    }

    public String getPriceToShow() {
        return priceToShow;
    }

    public String getPacking() {
        return packing;
    }

    public String getDiscount() {
        return discount;
    }

    public String getOrderedUnit() {
        return orderedUnit;
    }

    public String getPerRound() {
        return perRound;
    }

    public double getPerRoundCharges() {
        return perRoundCharges;
    }

    public double getGrossWeight() {
        return grossWeight;
    }

    public double getPieces() {
        return pieces;
    }

    public int getMinQuantity() {
        return minQuantity;
    }

    public int getMultiplexer() {
        return multiplexer;
    }

    public int getSeller() {
        return seller;
    }

    public boolean isOutOfStockTakeOrder() {
        return outOfStockTakeOrder;
    }

    public String getStockType() {
        return stockType;
    }

    public String getAdditionalDetails() {
        return additionalDetails;
    }

    public ArrayList<ProductData> getProductDataList() {
        return productDataList;
    }

    public List<Product> getProductSuggestionsList() {
        return productSuggestionsList;
    }

    public String getSelSize() {
        return selSize;
    }

    /**
     * Stores the choice without checking it against the sizes in productDataList.
     */
    public void setSelSize(String selSize) {
        this.selSize = selSize;
    }

    public String getSelColor() {
        return selColor;
    }

    public void setSelColor(String selColor) {
        this.selColor = selColor;
    }

    public void setProductQty(String productQty) {
        this.productQty = productQty;
    }

    // warehouse: the product's stock rows per godown and rack (stock taking, stock search)
    private List<StockList> godownList;

    /**
     * Returns null until setGodownList runs, unlike the other lists, which start empty.
     */
    public List<StockList> getGodownList() {
        return godownList;
    }

    public void setGodownList(List<StockList> godownList) {
        this.godownList = godownList;
    }

    // the cart: the product's price slabs (PriceSlabDialog)
    private ArrayList<PriceSlab> priceSlabs = new ArrayList<>();

    /**
     * Returns the live list, which starts empty, so additions made by a caller are kept on the
     * product.
     */
    public ArrayList<PriceSlab> getPriceSlabs() {
        return priceSlabs;
    }
}
