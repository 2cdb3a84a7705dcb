/*
 * Observable form model for TV promoter counts per brand. Each units field has a @Bindable getter
 * and a setter that assigns the field and then calls notifyPropertyChanged with the matching
 * generated BR id, so bound views refresh. The fields are also public, so writing one directly
 * skips that notification and leaves bound views showing the old value. The image path strings
 * have no accessors and are only read or written through the public fields. BaseObservable does
 * not implement Serializable, so its listener state is not written, and a deserialized copy starts
 * with no listeners.
 */
package com.pellaro.dclist;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.pellaro.digitalcatalogue.BR;

import java.io.Serializable;

/**
 * Promoter units per TV brand and the image paths (comma-joined) per brand, bound to the TCL
 * promoters page. Field names are the JSON keys sent with the store info.
 */
public class PromoterTcl extends BaseObservable implements Serializable {

    /**
     * Counts are ints defaulting to 0, so a brand the user never touched reads 0 rather than
     * blank.
     */
    public int tclPromotersUnits;
    public int samsungPromotersUnits;
    public int sonyPromotersUnits;
    public int lgPromotersUnits;
    public int oneplusPromotersUnits;
    public int miPromotersUnits;
    public int hisensePromotersUnits;
    public int haierPromotersUnits;
    public int onidaPromotersUnits;
    public int sansuiPromotersUnits;
    public int vuPromotersUnits;
    public int otherPromotersUnits;
    /**
     * The only String with a bindable getter and a notifying setter. It is null until assigned,
     * unlike the int counts.
     */
    public String otherPromoters;
    public String tclPromotersImage;
    public String samsungPromotersImage;
    public String sonyPromotersImage;
    public String lgPromotersImage;
    public String bplPromotersImage;
    public String oneplusPromotersImage;
    public String miPromotersImage;
    public String onidaPromotersImage;
    public String sansuiPromotersImage;
    public String vuPromotersImage;
    public String haierPromotersImage;
    public String otherPromotersImage;

    @Bindable
    public int getTclPromotersUnits() {
        return tclPromotersUnits;
    }

    public void setTclPromotersUnits(int tclPromotersUnits) {
        this.tclPromotersUnits = tclPromotersUnits;
        // Notifies after the assignment, so a listener reading the getter sees the new value. It
        // fires even when the value has not changed.
        notifyPropertyChanged(BR.tclPromotersUnits);
    }

    @Bindable
    public int getSamsungPromotersUnits() {
        return samsungPromotersUnits;
    }

    public void setSamsungPromotersUnits(int samsungPromotersUnits) {
        this.samsungPromotersUnits = samsungPromotersUnits;
        // Every setter must pass its own field's BR id. If a setter is copied without changing the
        // id, the wrong bound view refreshes and the right one stays stale.
        notifyPropertyChanged(BR.samsungPromotersUnits);
    }

    @Bindable
    public int getSonyPromotersUnits() {
        return sonyPromotersUnits;
    }

    public void setSonyPromotersUnits(int sonyPromotersUnits) {
        this.sonyPromotersUnits = sonyPromotersUnits;
        notifyPropertyChanged(BR.sonyPromotersUnits);
    }

    @Bindable
    public int getLgPromotersUnits() {
        return lgPromotersUnits;
    }

    public void setLgPromotersUnits(int lgPromotersUnits) {
        this.lgPromotersUnits = lgPromotersUnits;
        notifyPropertyChanged(BR.lgPromotersUnits);
    }

    @Bindable
    public int getOneplusPromotersUnits() {
        return oneplusPromotersUnits;
    }

    public void setOneplusPromotersUnits(int oneplusPromotersUnits) {
        this.oneplusPromotersUnits = oneplusPromotersUnits;
        notifyPropertyChanged(BR.oneplusPromotersUnits);
    }

    @Bindable
    public int getMiPromotersUnits() {
        return miPromotersUnits;
    }

    public void setMiPromotersUnits(int miPromotersUnits) {
        this.miPromotersUnits = miPromotersUnits;
        notifyPropertyChanged(BR.miPromotersUnits);
    }

    @Bindable
    public int getHisensePromotersUnits() {
        return hisensePromotersUnits;
    }

    public void setHisensePromotersUnits(int hisensePromotersUnits) {
        this.hisensePromotersUnits = hisensePromotersUnits;
        notifyPropertyChanged(BR.hisensePromotersUnits);
    }

    @Bindable
    public int getHaierPromotersUnits() {
        return haierPromotersUnits;
    }

    public void setHaierPromotersUnits(int haierPromotersUnits) {
        this.haierPromotersUnits = haierPromotersUnits;
        notifyPropertyChanged(BR.haierPromotersUnits);
    }

    @Bindable
    public int getOnidaPromotersUnits() {
        return onidaPromotersUnits;
    }

    public void setOnidaPromotersUnits(int onidaPromotersUnits) {
        this.onidaPromotersUnits = onidaPromotersUnits;
        notifyPropertyChanged(BR.onidaPromotersUnits);
    }

    @Bindable
    public int getSansuiPromotersUnits() {
        return sansuiPromotersUnits;
    }

    public void setSansuiPromotersUnits(int sansuiPromotersUnits) {
        this.sansuiPromotersUnits = sansuiPromotersUnits;
        notifyPropertyChanged(BR.sansuiPromotersUnits);
    }

    @Bindable
    public int getVuPromotersUnits() {
        return vuPromotersUnits;
    }

    public void setVuPromotersUnits(int vuPromotersUnits) {
        this.vuPromotersUnits = vuPromotersUnits;
        notifyPropertyChanged(BR.vuPromotersUnits);
    }

    @Bindable
    public int getOtherPromotersUnits() {
        return otherPromotersUnits;
    }

    public void setOtherPromotersUnits(int otherPromotersUnits) {
        this.otherPromotersUnits = otherPromotersUnits;
        notifyPropertyChanged(BR.otherPromotersUnits);
    }

    @Bindable
    public String getOtherPromoters() {
        return otherPromoters;
    }

    public void setOtherPromoters(String otherPromoters) {
        this.otherPromoters = otherPromoters;
        // Fires BR.otherPromoters, the id generated from getOtherPromoters, so a bound text field
        // follows this string.
        notifyPropertyChanged(BR.otherPromoters);
    }
}
