/*
 * Carries one cart row as plain state: every field is private and reached only through accessors,
 * none of which computes or checks anything. Quantities, amounts and prices are kept as text,
 * while stock, minimum quantity and set size are numbers, so callers convert between them. Many
 * fields can be set but have no getter, so they leave the object only when it is serialized. These
 * include cartTotQty, cartAmount, the six extra price slots, packing, net and gross weight and the
 * images.
 */
package com.pellaro.dclist;

import java.io.Serializable;
import java.util.List;

/**
 * One size/colour row of a product in the cart (Gson POJO): what was ordered of it, with the row's
 * prices, stock and the product-level values the order needs. The carts of one product make up its
 * {@link OrderedCart}; the list is stored as JSON in the cart table and sent with the order.
 */
public class Cart implements Serializable {
    /**
     * Numeric fields like these ids have no initializer. They are 0 (0.0 or false for the others)
     * until set, or when their JSON key is absent.
     */
    private int cartProductId;
    private int cartDataId;
    private int cartCatId;
    private String catName = "";
    /**
     * Stored as text with a default of "0", so an untouched row still parses as zero. A caller
     * must parse it before comparing it with the integer cartAvailableStock.
     */
    private String cartQty = "0";
    private String cartTotQty = "0";
    private String cartAmount = "0";
    private String cartColor = "";
    private String cartSizeUnit = "";
    private String cartSizeUnitValue = "";
    private String cartItemcode = "";
    private String barcode = "";
    private String cartImage = "";
    private String cartDepartment = "";
    /**
     * There are seven price slots, but only cartPrice1 has a getter here. The other six can only
     * be written and travel with the serialized row.
     */
    private String cartPrice1 = "";
    private String cartPrice2 = "";
    private String cartPrice3 = "";
    private String cartPrice4 = "";
    private String cartPrice5 = "";
    private String cartPrice6 = "";
    private String cartPrice7 = "";
    /**
     * Stock is held as a whole int, unlike the text quantities and amounts above.
     */
    private int cartAvailableStock;
    private String productDiscount = "";
    /**
     * Holds the product's additional details as text. FeatureConstants names keys that may appear
     * in such details, such as UPLOAD_REF_IMAGE.
     */
    private String additionalDataDetails = "";
    private int minQty;
    private int multiplexer;
    /**
     * Gson names the JSON key after the field, so it is isSet, even though the setter is called
     * setSet().
     */
    private boolean isSet;
    private int setOf;
    /**
     * This is a double while setOf is an int, so a fractional number of chosen sets can be held.
     */
    private double selected_set;
    /**
     * It has a getter but no setter, so it is filled only when the row is deserialized.
     */
    private String weight = "";
    private String carton = "";
    private String perRound = "";
    private double perRoundCharges;
    private String packing = "";
    private String description = "";
    private int sellerId;
    private double netWeight;
    private String stockType = "";
    private double grossWeight;
    private double pieces;
    /**
     * The three image lists have no initializer and stay null until set. For Java serialization of
     * the row to succeed, any list placed here must itself be Serializable, as ArrayList is.
     */
    private List<String> userSelectedImage;
    private String customizedImage = "";
    private List<String> imageToShow;
    private List<String> imageToPrint;
    private String actualSize = "";

    public int getCartProductId() {
        return cartProductId;
    }

    public void setCartProductId(int cartProductId) {
        this.cartProductId = cartProductId;
    }

    public int getCartDataId() {
        return cartDataId;
    }

    public void setCartDataId(int cartDataId) {
        this.cartDataId = cartDataId;
    }

    public int getCartCatId() {
        return cartCatId;
    }

    public void setCartCatId(int cartCatId) {
        this.cartCatId = cartCatId;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public String getCartQty() {
        return cartQty;
    }

    public void setCartQty(String cartQty) {
        this.cartQty = cartQty;
    }

    public void setCartTotQty(String cartTotQty) {
        this.cartTotQty = cartTotQty;
    }

    public void setCartAmount(String cartAmount) {
        this.cartAmount = cartAmount;
    }

    public String getCartColor() {
        return cartColor;
    }

    public void setCartColor(String cartColor) {
        this.cartColor = cartColor;
    }

    public String getCartSizeUnit() {
        return cartSizeUnit;
    }

    public void setCartSizeUnit(String cartSizeUnit) {
        this.cartSizeUnit = cartSizeUnit;
    }

    public String getCartSizeUnitValue() {
        return cartSizeUnitValue;
    }

    public void setCartSizeUnitValue(String cartSizeUnitValue) {
        this.cartSizeUnitValue = cartSizeUnitValue;
    }

    public String getCartItemcode() {
        return cartItemcode;
    }

    public void setCartItemcode(String cartItemcode) {
        this.cartItemcode = cartItemcode;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getCartImage() {
        return cartImage;
    }

    public void setCartImage(String cartImage) {
        this.cartImage = cartImage;
    }

    public void setCartDepartment(String cartDepartment) {
        this.cartDepartment = cartDepartment;
    }

    public String getCartPrice1() {
        return cartPrice1;
    }

    public void setCartPrice1(String cartPrice1) {
        this.cartPrice1 = cartPrice1;
    }

    public void setCartPrice2(String cartPrice2) {
        this.cartPrice2 = cartPrice2;
    }

    public void setCartPrice3(String cartPrice3) {
        this.cartPrice3 = cartPrice3;
    }

    public void setCartPrice4(String cartPrice4) {
        this.cartPrice4 = cartPrice4;
    }

    public void setCartPrice5(String cartPrice5) {
        this.cartPrice5 = cartPrice5;
    }

    public void setCartPrice6(String cartPrice6) {
        this.cartPrice6 = cartPrice6;
    }

    public void setCartPrice7(String cartPrice7) {
        this.cartPrice7 = cartPrice7;
    }

    public int getCartAvailableStock() {
        return cartAvailableStock;
    }

    public void setCartAvailableStock(int cartAvailableStock) {
        this.cartAvailableStock = cartAvailableStock;
    }

    public String getProductDiscount() {
        return productDiscount;
    }

    public void setProductDiscount(String productDiscount) {
        this.productDiscount = productDiscount;
    }

    public String getAdditionalDataDetails() {
        return additionalDataDetails;
    }

    public void setAdditionalDataDetails(String additionalDataDetails) {
        this.additionalDataDetails = additionalDataDetails;
    }

    public int getMinQty() {
        return minQty;
    }

    public void setMinQty(int minQty) {
        this.minQty = minQty;
    }

    public int getMultiplexer() {
        return multiplexer;
    }

    public void setMultiplexer(int multiplexer) {
        this.multiplexer = multiplexer;
    }

    public boolean isSet() {
        return isSet;
    }

    public void setSet(boolean set) {
        isSet = set;
    }

    public int getSetOf() {
        return setOf;
    }

    public void setSetOf(int setOf) {
        this.setOf = setOf;
    }

    public double getSelected_set() {
        return selected_set;
    }

    public void setSelected_set(double selected_set) {
        this.selected_set = selected_set;
    }

    public String getWeight() {
        return weight;
    }

    public String getCarton() {
        return carton;
    }

    public void setCarton(String carton) {
        this.carton = carton;
    }

    public void setPerRound(String perRound) {
        this.perRound = perRound;
    }

    public void setPerRoundCharges(double perRoundCharges) {
        this.perRoundCharges = perRoundCharges;
    }

    public void setPacking(String packing) {
        this.packing = packing;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getSellerId() {
        return sellerId;
    }

    public void setSellerId(int sellerId) {
        this.sellerId = sellerId;
    }

    public void setNetWeight(double netWeight) {
        this.netWeight = netWeight;
    }

    public void setStockType(String stockType) {
        this.stockType = stockType;
    }

    public void setGrossWeight(double grossWeight) {
        this.grossWeight = grossWeight;
    }

    public void setPieces(double pieces) {
        this.pieces = pieces;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes to that list show up in this
     * row.
     */
    public void setUserSelectedImage(List<String> userSelectedImage) {
        this.userSelectedImage = userSelectedImage;
    }

    public void setCustomizedImage(String customizedImage) {
        this.customizedImage = customizedImage;
    }

    public void setImageToShow(List<String> imageToShow) {
        this.imageToShow = imageToShow;
    }

    public void setImageToPrint(List<String> imageToPrint) {
        this.imageToPrint = imageToPrint;
    }

    public void setActualSize(String actualSize) {
        this.actualSize = actualSize;
    }
}
