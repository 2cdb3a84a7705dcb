/*
 * Holds one stock record as mutable string fields, filled through the setters or the two-argument
 * constructor. Two fields carry defaults: NewStock starts at "0" and UpdateStock starts at false,
 * so a fresh record reads as having no pending stock change. toString reports only five of the
 * fields.
 */
package com.pellaro.digitalcatalogue.network.model;

public class StockList
{
    private String RackNo;

    private String StockId;

    private String GodownID;

    private String Stock;

    /**
     * Starts at "0" rather than null, so callers reading it before any set get a numeric-looking
     * string.
     */
    private String NewStock="0";
    private String Type;

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getStockId() {
        return StockId;
    }

    public void setStockId(String stockId) {
        StockId = stockId;
    }

    public String getRackNo() {
        return RackNo;
    }

    public void setRackNo(String rackNo) {
        RackNo = rackNo;
    }

    public String getGodownID() {
        return GodownID;
    }

    public void setGodownID(String godownID) {
        GodownID = godownID;
    }

    public String getStock() {
        return Stock;
    }

    public void setStock(String stock) {
        Stock = stock;
    }

    /**
     * This is the only constructor, so every instance must supply a stock and a godown name. All
     * other string fields start null; NewStock and UpdateStock keep their defaults.
     */
    public StockList(String stock, String GodownName) {
        Stock = stock;
        this.GodownName = GodownName;
    }

    public String getGodownName() {
        return GodownName;
    }

    public void setGodownName(String godownName) {
        GodownName = godownName;
    }

    public String getRackName() {
        return rackName;
    }

    public void setRackName(String rackName) {
        this.rackName = rackName;
    }

    public String getNewStock() {
        return NewStock;
    }

    public void setNewStock(String newStock) {
        NewStock = newStock;
    }

    private String GodownName;
    private String rackName;

    private String ProductID;

    public String getProductID() {
        return ProductID;
    }

    public void setProductID(String productID) {
        ProductID = productID;
    }

    private String PDID;

    public String getPDID() {
        return PDID;
    }

    public void setPDID(String PDID) {
        this.PDID = PDID;
    }
    private String StockWarning;

    public String getStockWarning() {
        return StockWarning;
    }

    public void setStockWarning(String stockWarning) {
        StockWarning = stockWarning;
    }
    private String ID;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    @Override
    public String toString() {
        // Reports only Type, StockId, RackNo, GodownID and Stock under the label "ClassPojo".
        // GodownName, rackName, NewStock, ProductID, PDID, StockWarning, ID and UpdateStock do not
        // appear.
        return "ClassPojo [Type = "+Type+", StockId = "+StockId+", RackNo = "+RackNo+", GodownID = "+GodownID+", Stock = "+Stock+"]";
    }

    /**
     * Starts false, so a record counts as updated only after setUpdateStock(true) is called.
     */
    private boolean UpdateStock=false;

    public boolean isUpdateStock() {
        return UpdateStock;
    }

    public void setUpdateStock(boolean updateStock) {
        UpdateStock = updateStock;
    }
}
