/*
 * A mutable record of one segment's phone sales at one store. It holds a double amount and an int
 * quantity per brand, plus an online pair, the address, the segment and the user id. Getters and
 * setters cover every amount/quantity pair and the segment. Address and userId have setters only,
 * so they are written for sending but not read back through this class. Unset amounts and
 * quantities read 0, so a brand with no entry cannot be told apart from a real zero.
 */
package com.pellaro.dclist;

import java.io.Serializable;

/**
 * One segment's phone sales of a store (ABM): amount and quantity per brand, sent to and read
 * back from the server (GetMobileSales). Field names are the JSON keys.
 */
public class SalesData implements Serializable {

    /**
     * Amounts are doubles. Binary floating point cannot hold every decimal exactly, so sums of
     * many amounts may show small rounding errors; round them when displaying.
     */
    private double samsung;
    private double realme;
    private double oneplus;
    private double vivo;
    private double oppo;
    private double xiaomi;
    private double apple;
    private double other;
    /**
     * Online has its own amount and quantity pair, like a brand. A total across the fields
     * includes it only if the caller adds it.
     */
    private double online;
    /**
     * Each quantity matches the amount of the same brand by name only. Setting one never changes
     * the other.
     */
    private int samsungQty;
    private int realmeQty;
    private int oneplusQty;
    private int vivoQty;
    private int oppoQty;
    private int xiaomiQty;
    private int appleQty;
    private int otherQty;
    private int onlineQty;
    /**
     * Address and segment are null until set, unlike the numeric fields, which start at 0.
     */
    private String address;
    private String segment;
    private int userId;

    public double getSamsung() {
        return samsung;
    }

    /**
     * Setters store the value as given. Negatives and NaN are accepted.
     */
    public void setSamsung(double samsung) {
        this.samsung = samsung;
    }

    public double getRealme() {
        return realme;
    }

    public void setRealme(double realme) {
        this.realme = realme;
    }

    public double getOneplus() {
        return oneplus;
    }

    public void setOneplus(double oneplus) {
        this.oneplus = oneplus;
    }

    public double getVivo() {
        return vivo;
    }

    public void setVivo(double vivo) {
        this.vivo = vivo;
    }

    public double getOppo() {
        return oppo;
    }

    public void setOppo(double oppo) {
        this.oppo = oppo;
    }

    public double getXiaomi() {
        return xiaomi;
    }

    public void setXiaomi(double xiaomi) {
        this.xiaomi = xiaomi;
    }

    public double getApple() {
        return apple;
    }

    public void setApple(double apple) {
        this.apple = apple;
    }

    public double getOther() {
        return other;
    }

    public void setOther(double other) {
        this.other = other;
    }

    public double getOnline() {
        return online;
    }

    public void setOnline(double online) {
        this.online = online;
    }

    public int getSamsungQty() {
        return samsungQty;
    }

    public void setSamsungQty(int samsungQty) {
        this.samsungQty = samsungQty;
    }

    public int getRealmeQty() {
        return realmeQty;
    }

    public void setRealmeQty(int realmeQty) {
        this.realmeQty = realmeQty;
    }

    public int getOneplusQty() {
        return oneplusQty;
    }

    public void setOneplusQty(int oneplusQty) {
        this.oneplusQty = oneplusQty;
    }

    public int getVivoQty() {
        return vivoQty;
    }

    public void setVivoQty(int vivoQty) {
        this.vivoQty = vivoQty;
    }

    public int getOppoQty() {
        return oppoQty;
    }

    public void setOppoQty(int oppoQty) {
        this.oppoQty = oppoQty;
    }

    public int getXiaomiQty() {
        return xiaomiQty;
    }

    public void setXiaomiQty(int xiaomiQty) {
        this.xiaomiQty = xiaomiQty;
    }

    public int getAppleQty() {
        return appleQty;
    }

    public void setAppleQty(int appleQty) {
        this.appleQty = appleQty;
    }

    public int getOtherQty() {
        return otherQty;
    }

    public void setOtherQty(int otherQty) {
        this.otherQty = otherQty;
    }

    public int getOnlineQty() {
        return onlineQty;
    }

    public void setOnlineQty(int onlineQty) {
        this.onlineQty = onlineQty;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getSegment() {
        return segment;
    }

    public void setSegment(String segment) {
        this.segment = segment;
    }

    /**
     * userId has no getter here, so once set it only leaves the object through serialization.
     */
    public void setUserId(int userId) {
        this.userId = userId;
    }
}
