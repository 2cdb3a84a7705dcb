/*
 * Write-only holder of promoter counts per brand. The class declares setters only, so the values
 * leave it through serialization, not through getters. Counts are strings, and each setter stores
 * whatever it is given: text, empty or null. Nothing checks that a value is numeric.
 */
package com.pellaro.dclist;

import java.io.Serializable;

/**
 * The promoters page's counts per phone brand; keys as in StoreData.
 */
public class Promoters implements Serializable {

    /**
     * Every field is null until its setter runs. A serializer that leaves nulls out, as Gson does
     * by default, drops the key for any brand that was never set.
     */
    private String samsungsecpromotercount;
    private String samsungcofoundedpromotercount;
    private String applepromotercount;
    private String oppopromotercount;
    private String onepluspromotercount;
    private String realmepromotercount;
    private String vivopromotercount;
    private String xiaomipromotercount;
    private String otherpromotercount;
    /**
     * Pairs in meaning with otherpromotercount, but nothing ties the two together, so either can
     * be set without the other.
     */
    private String otherpromoterbrandname;

    /**
     * Stores the value unchecked. A second call replaces the first value.
     */
    public void setSamsungsecpromotercount(String samsungsecpromotercount) {
        this.samsungsecpromotercount = samsungsecpromotercount;
    }

    public void setSamsungcofoundedpromotercount(String samsungcofoundedpromotercount) {
        this.samsungcofoundedpromotercount = samsungcofoundedpromotercount;
    }

    public void setApplepromotercount(String applepromotercount) {
        this.applepromotercount = applepromotercount;
    }

    public void setOppopromotercount(String oppopromotercount) {
        this.oppopromotercount = oppopromotercount;
    }

    public void setOnepluspromotercount(String onepluspromotercount) {
        this.onepluspromotercount = onepluspromotercount;
    }

    public void setRealmepromotercount(String realmepromotercount) {
        this.realmepromotercount = realmepromotercount;
    }

    public void setVivopromotercount(String vivopromotercount) {
        this.vivopromotercount = vivopromotercount;
    }

    public void setXiaomipromotercount(String xiaomipromotercount) {
        this.xiaomipromotercount = xiaomipromotercount;
    }

    public void setOtherpromotercount(String otherpromotercount) {
        this.otherpromotercount = otherpromotercount;
    }

    public void setOtherpromoterbrandname(String otherpromoterbrandname) {
        this.otherpromoterbrandname = otherpromoterbrandname;
    }
}
