/*
 * Write-only holder of shop-boy counts per brand, kept as strings. The class declares setters
 * only, so the values leave it through serialization. Every field is null until its setter runs,
 * and a serializer that skips nulls, as Gson does by default, leaves out brands that were never
 * set.
 */
package com.pellaro.dclist;

import java.io.Serializable;

/**
 * The shop-boy page's counts per phone brand; keys as in StoreData.
 */
public class ShopBoy implements Serializable {

    private String samsungshopboycount;
    private String appleshopboycount;
    private String opposhopboycount;
    private String vivoshopboycount;
    private String oneplusshopboycount;
    private String realmeshopboycount;
    private String xiaomishopboycount;
    /**
     * The count field is spelled "others" while the brand-name field uses "other". A reflective
     * serializer takes its keys from field names, so renaming either field changes the key sent.
     */
    private String othersshopboycount;
    private String othershopboybrandname;

    /**
     * Stores the value unchecked: any text, empty or null. A later call replaces the earlier
     * value.
     */
    public void setSamsungshopboycount(String samsungshopboycount) {
        this.samsungshopboycount = samsungshopboycount;
    }

    public void setAppleshopboycount(String appleshopboycount) {
        this.appleshopboycount = appleshopboycount;
    }

    public void setOpposhopboycount(String opposhopboycount) {
        this.opposhopboycount = opposhopboycount;
    }

    public void setVivoshopboycount(String vivoshopboycount) {
        this.vivoshopboycount = vivoshopboycount;
    }

    public void setOneplusshopboycount(String oneplusshopboycount) {
        this.oneplusshopboycount = oneplusshopboycount;
    }

    public void setRealmeshopboycount(String realmeshopboycount) {
        this.realmeshopboycount = realmeshopboycount;
    }

    public void setXiaomishopboycount(String xiaomishopboycount) {
        this.xiaomishopboycount = xiaomishopboycount;
    }

    public void setOthersshopboycount(String othersshopboycount) {
        this.othersshopboycount = othersshopboycount;
    }

    public void setOthershopboybrandname(String othershopboybrandname) {
        this.othershopboybrandname = othershopboybrandname;
    }
}
