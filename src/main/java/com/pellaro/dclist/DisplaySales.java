/*
 * Carries one display-sales entry for a user: a quantity (Integer) and an amount (Double) for each
 * brand and for "others", plus creator and user ids, coordinates and an address. Through Android
 * data binding, each @Bindable quantity or amount getter is read by the layout, and its setter
 * calls notifyPropertyChanged with the matching generated BR id so that bound views refresh. The
 * id, coordinate and address setters send no notification. The class implements Serializable so an
 * instance can be passed whole in a Bundle or intent.
 */
package com.pellaro.dclist;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.pellaro.digitalcatalogue.BR;

import java.io.Serializable;

public class DisplaySales extends BaseObservable implements Serializable {

    /**
     * These fields are public, so assigning them directly skips any notification a setter would
     * send.
     */
    public Integer createdBy;
    public Integer userId;

    /**
     * The per-brand fields are boxed and start as null. The getters can return null, and unboxing
     * one in arithmetic throws NullPointerException until a setter or direct write gives it a
     * value.
     */
    public Integer tclQty;
    public Double tclAmount;
    public Integer sonyQty;
    public Double sonyAmount;
    public Integer lgQty;
    public Double lgAmount;
    public Integer oneplusQty;
    public Double oneplusAmount;
    public Integer miQty;
    public Double miAmount;
    public Integer hisenseQty;
    public Double hisenseAmount;
    public Integer haierQty;
    public Double haierAmount;
    public Integer toshibaQty;
    public Double toshibaAmount;
    public Integer bplQty;
    public Double bplAmount;
    public Double samsungAmount;
    public Integer samsungQty;
    public Integer onidaQty;
    public Double onidaAmount;
    public Double sansuiAmount;
    public Integer sansuiQty;
    public Integer vuQty;
    public Double vuAmount;
    public Integer othersQty;
    public Double othersAmount;

    /**
     * Unlike the brand fields, the coordinates are primitives that default to 0.0, so they are
     * never null.
     */
    public double latitude = 0.0;
    public double longitude = 0.0;

    /**
     * Starts as an empty string rather than null, so it can be read and concatenated before
     * anything sets it.
     */
    public String address = "";


    @Bindable
    public Integer getTclQty() {
        return tclQty;
    }

    /**
     * notifyPropertyChanged runs after the assignment, so listeners that read the getter during
     * the callback see the new value. Without it, a two-way-bound field would update the model but
     * leave other bound views stale.
     */
    public void setTclQty(Integer tclQty) {
        this.tclQty = tclQty;
        notifyPropertyChanged(BR.tclQty);
    }

    @Bindable
    public Integer getSamsungQty() {
        return samsungQty;
    }

    public void setSamsungQty(Integer samsungQty) {
        this.samsungQty = samsungQty;
        notifyPropertyChanged(BR.samsungQty);
    }

    @Bindable
    public Integer getSonyQty() {
        return sonyQty;
    }

    public void setSonyQty(Integer sonyQty) {
        this.sonyQty = sonyQty;
        notifyPropertyChanged(BR.sonyQty);
    }

    @Bindable
    public Integer getLgQty() {
        return lgQty;
    }

    public void setLgQty(Integer lgQty) {
        this.lgQty = lgQty;
        notifyPropertyChanged(BR.lgQty);
    }

    @Bindable
    public Integer getOneplusQty() {
        return oneplusQty;
    }

    public void setOneplusQty(Integer oneplusQty) {
        this.oneplusQty = oneplusQty;
        notifyPropertyChanged(BR.oneplusQty);
    }

    @Bindable
    public Integer getMiQty() {
        return miQty;
    }

    public void setMiQty(Integer miQty) {
        this.miQty = miQty;
        notifyPropertyChanged(BR.miQty);
    }

    @Bindable
    public Integer getHisenseQty() {
        return hisenseQty;
    }

    public void setHisenseQty(Integer hisenseQty) {
        this.hisenseQty = hisenseQty;
        notifyPropertyChanged(BR.hisenseQty);
    }

    @Bindable
    public Integer getHaierQty() {
        return haierQty;
    }

    public void setHaierQty(Integer haierQty) {
        this.haierQty = haierQty;
        notifyPropertyChanged(BR.haierQty);
    }

    @Bindable
    public Integer getToshibaQty() {
        return toshibaQty;
    }

    public void setToshibaQty(Integer toshibaQty) {
        this.toshibaQty = toshibaQty;
        notifyPropertyChanged(BR.toshibaQty);
    }

    @Bindable
    public Integer getBplQty() {
        return bplQty;
    }

    public void setBplQty(Integer bplQty) {
        this.bplQty = bplQty;
        notifyPropertyChanged(BR.bplQty);
    }

    @Bindable
    public Integer getOnidaQty() {
        return onidaQty;
    }

    public void setOnidaQty(Integer onidaQty) {
        this.onidaQty = onidaQty;
        notifyPropertyChanged(BR.onidaQty);
    }

    @Bindable
    public Integer getSansuiQty() {
        return sansuiQty;
    }

    public void setSansuiQty(Integer sansuiQty) {
        this.sansuiQty = sansuiQty;
        notifyPropertyChanged(BR.sansuiQty);
    }

    @Bindable
    public Integer getVuQty() {
        return vuQty;
    }

    public void setVuQty(Integer vuQty) {
        this.vuQty = vuQty;
        notifyPropertyChanged(BR.vuQty);
    }

    @Bindable
    public Integer getOthersQty() {
        return othersQty;
    }

    public void setOthersQty(Integer othersQty) {
        this.othersQty = othersQty;
        notifyPropertyChanged(BR.othersQty);
    }

    /**
     * The amount setters mirror the quantity ones: store the Double, which may be null, then
     * notify with the matching BR id.
     */
    @Bindable
    public Double getTclAmount() {
        return tclAmount;
    }

    public void setTclAmount(Double tclAmount) {
        this.tclAmount = tclAmount;
        notifyPropertyChanged(BR.tclAmount);
    }

    @Bindable
    public Double getSamsungAmount() {
        return samsungAmount;
    }

    public void setSamsungAmount(Double samsungAmount) {
        this.samsungAmount = samsungAmount;
        notifyPropertyChanged(BR.samsungAmount);
    }

    @Bindable
    public Double getSonyAmount() {
        return sonyAmount;
    }

    public void setSonyAmount(Double sonyAmount) {
        this.sonyAmount = sonyAmount;
        notifyPropertyChanged(BR.sonyAmount);
    }

    @Bindable
    public Double getLgAmount() {
        return lgAmount;
    }

    public void setLgAmount(Double lgAmount) {
        this.lgAmount = lgAmount;
        notifyPropertyChanged(BR.lgAmount);
    }

    @Bindable
    public Double getOneplusAmount() {
        return oneplusAmount;
    }

    public void setOneplusAmount(Double oneplusAmount) {
        this.oneplusAmount = oneplusAmount;
        notifyPropertyChanged(BR.oneplusAmount);
    }

    @Bindable
    public Double getMiAmount() {
        return miAmount;
    }

    public void setMiAmount(Double miAmount) {
        this.miAmount = miAmount;
        notifyPropertyChanged(BR.miAmount);
    }

    @Bindable
    public Double getHisenseAmount() {
        return hisenseAmount;
    }

    public void setHisenseAmount(Double hisenseAmount) {
        this.hisenseAmount = hisenseAmount;
        notifyPropertyChanged(BR.hisenseAmount);
    }

    @Bindable
    public Double getHaierAmount() {
        return haierAmount;
    }

    public void setHaierAmount(Double haierAmount) {
        this.haierAmount = haierAmount;
        notifyPropertyChanged(BR.haierAmount);
    }

    @Bindable
    public Double getToshibaAmount() {
        return toshibaAmount;
    }

    public void setToshibaAmount(Double toshibaAmount) {
        this.toshibaAmount = toshibaAmount;
        notifyPropertyChanged(BR.toshibaAmount);
    }

    @Bindable
    public Double getBplAmount() {
        return bplAmount;
    }

    public void setBplAmount(Double bplAmount) {
        this.bplAmount = bplAmount;
        notifyPropertyChanged(BR.bplAmount);
    }

    @Bindable
    public Double getOnidaAmount() {
        return onidaAmount;
    }

    public void setOnidaAmount(Double onidaAmount) {
        this.onidaAmount = onidaAmount;
        notifyPropertyChanged(BR.onidaAmount);
    }

    @Bindable
    public Double getSansuiAmount() {
        return sansuiAmount;
    }

    public void setSansuiAmount(Double sansuiAmount) {
        this.sansuiAmount = sansuiAmount;
        notifyPropertyChanged(BR.sansuiAmount);
    }

    @Bindable
    public Double getVuAmount() {
        return vuAmount;
    }

    public void setVuAmount(Double vuAmount) {
        this.vuAmount = vuAmount;
        notifyPropertyChanged(BR.vuAmount);
    }

    @Bindable
    public Double getOthersAmount() {
        return othersAmount;
    }

    public void setOthersAmount(Double othersAmount) {
        this.othersAmount = othersAmount;
        notifyPropertyChanged(BR.othersAmount);
    }

    @Bindable
    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    @Bindable
    public Integer getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(Integer createdBy) {
        this.createdBy = createdBy;
    }

    /**
     * Returns the primitive field boxed as Double, so the result is never null even though the
     * declared type allows it.
     */
    @Bindable
    public Double getLatitude() {
        return latitude;
    }

    /**
     * Takes a primitive double, so passing a null Double would throw while unboxing at the call
     * site. Like the longitude setter, it does not notify bound views.
     */
    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    @Bindable
    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
