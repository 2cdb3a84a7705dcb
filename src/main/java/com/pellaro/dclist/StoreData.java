/*
 * Holds one store's recorded info as plain text fields grouped by topic: finance affordability,
 * per-brand fixtures with a type and sizes, promoter and shop boy counts, and signage visibility.
 * Every value is a String, counts included, so a reader has to parse numbers itself and treat an
 * absent key as null. The affordability, brand fixture and signage fields have setters as well as
 * getters, while fixture type and sizes, promoter and shop boy counts and the two brand-name
 * fields have getters only and can be filled only by code that writes fields directly. The signage
 * fields carry the same names as VisibilityModel's, so that page's choices map onto this record
 * key for key.
 */
package com.pellaro.dclist;

import java.io.Serializable;

/**
 * A store's recorded info as the server stores it (GetMobileStoreInfo): affordability partners,
 * fixtures, promoters, shop boys and signage visibility per brand. Field names are the JSON keys.
 */
public class StoreData implements Serializable {

    /**
     * Four competition affordability fields come first, then two brand-specific ones; none has a
     * type or range enforced here, and each is null when the store info left it out.
     */
    private String competitionpinelabsaffordability;
    private String competitionbajajaffordability;
    private String competitioncapitalfirstaffordability;
    private String competitionhomecreditaffordability;
    private String samsunghdbaffordability;
    private String samsungsfaffordability;
    /**
     * One fixture field per brand plus a catch-all others field. The size, shop boy and signage
     * groups repeat these eight brands in this same order, but the promoter group splits samsung
     * into two counts and puts vivo after realme.
     */
    private String samsungfixture;
    private String applefixture;
    private String oppofixture;
    private String vivofixture;
    private String oneplusfixture;
    private String realmefixture;
    private String xiaomifixture;
    private String othersfixture;
    /**
     * Only samsung has a fixture type field; the other brands record a fixture and a size but no
     * type.
     */
    private String samsungfixturetype;
    private String samsungfixturesize;
    private String applefixturesize;
    private String oppofixturesize;
    private String vivofixturesize;
    private String oneplusfixturesize;
    private String realmefixturesize;
    private String xiaomifixturesize;
    private String othersfixturesize;
    /**
     * Promoter counts are text like every count here, and samsung's promoters are split across two
     * separate fields instead of one.
     */
    private String samsungsecpromotercount;
    private String samsungcofoundedpromotercount;
    private String applepromotercount;
    private String oppopromotercount;
    private String onepluspromotercount;
    private String realmepromotercount;
    private String vivopromotercount;
    private String xiaomipromotercount;
    /**
     * The catch-all promoter count is paired with a free-text brand name field, the only field in
     * this group that is not a count.
     */
    private String otherpromotercount;
    private String otherpromoterbrandname;
    /**
     * Shop boy counts follow the fixture brand order. The catch-all count is spelled
     * othersshopboycount, but its name field is othershopboybrandname, and since the field names
     * are the keys these spellings have to be kept exactly.
     */
    private String samsungshopboycount;
    private String appleshopboycount;
    private String opposhopboycount;
    private String vivoshopboycount;
    private String oneplusshopboycount;
    private String realmeshopboycount;
    private String xiaomishopboycount;
    private String othersshopboycount;
    private String othershopboybrandname;
    private String samsungsignagevisibility;
    private String applesignagevisibility;
    private String opposignagevisibility;
    private String vivosignagevisibility;
    private String oneplussignagevisibility;
    private String realmesignagevisibility;
    private String xiaomisignagevisibility;
    private String othersbrandsignagevisibility;

    /**
     * No accessor converts or validates anything: a getter returns the stored string, or null if
     * it was never set, and a setter replaces it with whatever is passed, null or empty included.
     */
    public String getCompetitionpinelabsaffordability() {
        return competitionpinelabsaffordability;
    }

    public void setCompetitionpinelabsaffordability(String competitionpinelabsaffordability) {
        this.competitionpinelabsaffordability = competitionpinelabsaffordability;
    }

    public String getCompetitionbajajaffordability() {
        return competitionbajajaffordability;
    }

    public void setCompetitionbajajaffordability(String competitionbajajaffordability) {
        this.competitionbajajaffordability = competitionbajajaffordability;
    }

    public String getCompetitioncapitalfirstaffordability() {
        return competitioncapitalfirstaffordability;
    }

    public void setCompetitioncapitalfirstaffordability(String competitioncapitalfirstaffordability) {
        this.competitioncapitalfirstaffordability = competitioncapitalfirstaffordability;
    }

    public String getCompetitionhomecreditaffordability() {
        return competitionhomecreditaffordability;
    }

    public void setCompetitionhomecreditaffordability(String competitionhomecreditaffordability) {
        this.competitionhomecreditaffordability = competitionhomecreditaffordability;
    }

    public String getSamsunghdbaffordability() {
        return samsunghdbaffordability;
    }

    public void setSamsunghdbaffordability(String samsunghdbaffordability) {
        this.samsunghdbaffordability = samsunghdbaffordability;
    }

    public String getSamsungsfaffordability() {
        return samsungsfaffordability;
    }

    public void setSamsungsfaffordability(String samsungsfaffordability) {
        this.samsungsfaffordability = samsungsfaffordability;
    }

    /**
     * Brand fixture fields can be changed through setters. The matching size fields further down
     * cannot, because they have getters only.
     */
    public String getSamsungfixture() {
        return samsungfixture;
    }

    public void setSamsungfixture(String samsungfixture) {
        this.samsungfixture = samsungfixture;
    }

    public String getApplefixture() {
        return applefixture;
    }

    public void setApplefixture(String applefixture) {
        this.applefixture = applefixture;
    }

    public String getOppofixture() {
        return oppofixture;
    }

    public void setOppofixture(String oppofixture) {
        this.oppofixture = oppofixture;
    }

    public String getVivofixture() {
        return vivofixture;
    }

    public void setVivofixture(String vivofixture) {
        this.vivofixture = vivofixture;
    }

    public String getOneplusfixture() {
        return oneplusfixture;
    }

    public void setOneplusfixture(String oneplusfixture) {
        this.oneplusfixture = oneplusfixture;
    }

    public String getRealmefixture() {
        return realmefixture;
    }

    public void setRealmefixture(String realmefixture) {
        this.realmefixture = realmefixture;
    }

    public String getXiaomifixture() {
        return xiaomifixture;
    }

    public void setXiaomifixture(String xiaomifixture) {
        this.xiaomifixture = xiaomifixture;
    }

    public String getOthersfixture() {
        return othersfixture;
    }

    public void setOthersfixture(String othersfixture) {
        this.othersfixture = othersfixture;
    }

    public String getSamsungfixturetype() {
        return samsungfixturetype;
    }

    /**
     * Sizes are text as well, so any unit or number format comes from whatever wrote them; this
     * class neither parses nor checks it.
     */
    public String getSamsungfixturesize() {
        return samsungfixturesize;
    }

    public String getApplefixturesize() {
        return applefixturesize;
    }

    public String getOppofixturesize() {
        return oppofixturesize;
    }

    public String getVivofixturesize() {
        return vivofixturesize;
    }

    public String getOneplusfixturesize() {
        return oneplusfixturesize;
    }

    public String getRealmefixturesize() {
        return realmefixturesize;
    }

    public String getXiaomifixturesize() {
        return xiaomifixturesize;
    }

    public String getOthersfixturesize() {
        return othersfixturesize;
    }

    /**
     * Each promoter getter returns its count unparsed, so a caller doing arithmetic has to handle
     * null and non-numeric text; for example, Integer.parseInt(null) throws NumberFormatException.
     */
    public String getSamsungsecpromotercount() {
        return samsungsecpromotercount;
    }

    /**
     * This second samsung promoter count is kept apart from the one above, so a total for samsung
     * has to read both getters.
     */
    public String getSamsungcofoundedpromotercount() {
        return samsungcofoundedpromotercount;
    }

    public String getApplepromotercount() {
        return applepromotercount;
    }

    public String getOppopromotercount() {
        return oppopromotercount;
    }

    public String getOnepluspromotercount() {
        return onepluspromotercount;
    }

    public String getRealmepromotercount() {
        return realmepromotercount;
    }

    public String getVivopromotercount() {
        return vivopromotercount;
    }

    public String getXiaomipromotercount() {
        return xiaomipromotercount;
    }

    public String getOtherpromotercount() {
        return otherpromotercount;
    }

    public String getOtherpromoterbrandname() {
        return otherpromoterbrandname;
    }

    public String getSamsungshopboycount() {
        return samsungshopboycount;
    }

    public String getAppleshopboycount() {
        return appleshopboycount;
    }

    public String getOpposhopboycount() {
        return opposhopboycount;
    }

    public String getVivoshopboycount() {
        return vivoshopboycount;
    }

    public String getOneplusshopboycount() {
        return oneplusshopboycount;
    }

    public String getRealmeshopboycount() {
        return realmeshopboycount;
    }

    public String getXiaomishopboycount() {
        return xiaomishopboycount;
    }

    public String getOthersshopboycount() {
        return othersshopboycount;
    }

    public String getOthershopboybrandname() {
        return othershopboybrandname;
    }

    /**
     * Signage getters and setters pair up for all eight brands, so a value set on an instance can
     * be read back from the same instance.
     */
    public String getSamsungsignagevisibility() {
        return samsungsignagevisibility;
    }

    public void setSamsungsignagevisibility(String samsungsignagevisibility) {
        this.samsungsignagevisibility = samsungsignagevisibility;
    }

    public String getApplesignagevisibility() {
        return applesignagevisibility;
    }

    public void setApplesignagevisibility(String applesignagevisibility) {
        this.applesignagevisibility = applesignagevisibility;
    }

    public String getOpposignagevisibility() {
        return opposignagevisibility;
    }

    public void setOpposignagevisibility(String opposignagevisibility) {
        this.opposignagevisibility = opposignagevisibility;
    }

    public String getVivosignagevisibility() {
        return vivosignagevisibility;
    }

    public void setVivosignagevisibility(String vivosignagevisibility) {
        this.vivosignagevisibility = vivosignagevisibility;
    }

    public String getOneplussignagevisibility() {
        return oneplussignagevisibility;
    }

    public void setOneplussignagevisibility(String oneplussignagevisibility) {
        this.oneplussignagevisibility = oneplussignagevisibility;
    }

    public String getRealmesignagevisibility() {
        return realmesignagevisibility;
    }

    public void setRealmesignagevisibility(String realmesignagevisibility) {
        this.realmesignagevisibility = realmesignagevisibility;
    }

    public String getXiaomisignagevisibility() {
        return xiaomisignagevisibility;
    }

    public void setXiaomisignagevisibility(String xiaomisignagevisibility) {
        this.xiaomisignagevisibility = xiaomisignagevisibility;
    }

    /**
     * The catch-all signage key uses the othersbrand prefix rather than the others prefix of the
     * fixture and shop boy groups, so copying values by key from VisibilityModel has to use this
     * spelling.
     */
    public String getOthersbrandsignagevisibility() {
        return othersbrandsignagevisibility;
    }

    public void setOthersbrandsignagevisibility(String othersbrandsignagevisibility) {
        this.othersbrandsignagevisibility = othersbrandsignagevisibility;
    }
}
