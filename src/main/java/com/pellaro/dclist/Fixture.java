/*
 * Gathers one store's fixture answers through setters alone. There are no getters, so the
 * seventeen fields are read only by serializing the object. Each of eight brands has a presence
 * field and a size field, and Samsung alone also has a type field.
 */
package com.pellaro.dclist;

import java.io.Serializable;

/**
 * The fixture page's answers per phone brand ("Y"/"N", size, Samsung type); keys as in StoreData.
 */
public class Fixture implements Serializable {

    /**
     * These are the presence answers per brand. A brand whose setter is never called stays null,
     * not "N".
     */
    private String samsungfixture;
    private String applefixture;
    private String oppofixture;
    private String vivofixture;
    private String oneplusfixture;
    private String realmefixture;
    private String xiaomifixture;
    private String othersfixture;
    private String samsungfixturetype;
    /**
     * These are the size answers, one per brand in the same order as the presence fields. Renaming
     * any field changes the key it is serialized under.
     */
    private String samsungfixturesize;
    private String applefixturesize;
    private String oppofixturesize;
    private String vivofixturesize;
    private String oneplusfixturesize;
    private String realmefixturesize;
    private String xiaomifixturesize;
    private String othersfixturesize;

    /**
     * A plain assignment with no check, so any text, including null, is stored as given.
     */
    public void setSamsungfixture(String samsungfixture) {
        this.samsungfixture = samsungfixture;
    }

    public void setApplefixture(String applefixture) {
        this.applefixture = applefixture;
    }

    public void setOppofixture(String oppofixture) {
        this.oppofixture = oppofixture;
    }

    public void setVivofixture(String vivofixture) {
        this.vivofixture = vivofixture;
    }

    public void setOneplusfixture(String oneplusfixture) {
        this.oneplusfixture = oneplusfixture;
    }

    public void setRealmefixture(String realmefixture) {
        this.realmefixture = realmefixture;
    }

    public void setXiaomifixture(String xiaomifixture) {
        this.xiaomifixture = xiaomifixture;
    }

    public void setOthersfixture(String othersfixture) {
        this.othersfixture = othersfixture;
    }

    public void setSamsungfixturetype(String samsungfixturetype) {
        this.samsungfixturetype = samsungfixturetype;
    }

    public void setSamsungfixturesize(String samsungfixturesize) {
        this.samsungfixturesize = samsungfixturesize;
    }

    public void setApplefixturesize(String applefixturesize) {
        this.applefixturesize = applefixturesize;
    }

    public void setOppofixturesize(String oppofixturesize) {
        this.oppofixturesize = oppofixturesize;
    }

    public void setVivofixturesize(String vivofixturesize) {
        this.vivofixturesize = vivofixturesize;
    }

    public void setOneplusfixturesize(String oneplusfixturesize) {
        this.oneplusfixturesize = oneplusfixturesize;
    }

    public void setRealmefixturesize(String realmefixturesize) {
        this.realmefixturesize = realmefixturesize;
    }

    public void setXiaomifixturesize(String xiaomifixturesize) {
        this.xiaomifixturesize = xiaomifixturesize;
    }

    public void setOthersfixturesize(String othersfixturesize) {
        this.othersfixturesize = othersfixturesize;
    }
}
