/*
 * Carries a dealer's extra details as one serializable record: channel and dealer name, shop
 * capacity as a value and as a quantity, two share figures, and the store's location and manager
 * contact. Each field has a plain getter and setter with no checks, so fields can be set in any
 * order and overwritten freely.
 */
package com.pellaro.dclist;

import java.io.Serializable;

/**
 * The dealer's extra fields entered on the additional-fields page.
 */
public class TclAdditionalUserData implements Serializable {

    /**
     * Text fields stay null until their setters run.
     */
    private String channel;
    private String dealername;
    /**
     * Capacities and shares are primitive doubles, so an unset one reads 0.0 rather than null, and
     * a caller cannot tell an entered zero from a value that was never given.
     */
    private double shopcapacityinvalue;
    private double shopcapacityinqty;
    private double qledshare;
    private double bigshare;
    private String storelocation;
    private String storemanager;
    /**
     * The manager's contact and email are plain strings with no format check here; whatever the
     * caller sets is kept exactly as given.
     */
    private String storemanagercontact;
    private String storemanageremail;

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getDealername() {
        return dealername;
    }

    public void setDealername(String dealername) {
        this.dealername = dealername;
    }

    public double getShopcapacityinvalue() {
        return shopcapacityinvalue;
    }

    public void setShopcapacityinvalue(double shopcapacityinvalue) {
        this.shopcapacityinvalue = shopcapacityinvalue;
    }

    public double getShopcapacityinqty() {
        return shopcapacityinqty;
    }

    public void setShopcapacityinqty(double shopcapacityinqty) {
        this.shopcapacityinqty = shopcapacityinqty;
    }

    public double getQledshare() {
        return qledshare;
    }

    public void setQledshare(double qledshare) {
        this.qledshare = qledshare;
    }

    public double getBigshare() {
        return bigshare;
    }

    public void setBigshare(double bigshare) {
        this.bigshare = bigshare;
    }

    public String getStorelocation() {
        return storelocation;
    }

    public void setStorelocation(String storelocation) {
        this.storelocation = storelocation;
    }

    public String getStoremanager() {
        return storemanager;
    }

    public void setStoremanager(String storemanager) {
        this.storemanager = storemanager;
    }

    public String getStoremanagercontact() {
        return storemanagercontact;
    }

    public void setStoremanagercontact(String storemanagercontact) {
        this.storemanagercontact = storemanagercontact;
    }

    public String getStoremanageremail() {
        return storemanageremail;
    }

    public void setStoremanageremail(String storemanageremail) {
        this.storemanageremail = storemanageremail;
    }
}
