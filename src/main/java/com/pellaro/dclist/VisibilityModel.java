/*
 * Collects one visit's signage choices as eight brand fields and, being Serializable, can be put
 * into an Intent or Bundle as an extra. It has setters only, so nothing can read a value back
 * through this class; anything that reads it has to access the fields directly, as
 * reflection-based serializers do.
 */
package com.pellaro.dclist;

import java.io.Serializable;

/**
 * The signage visibility page's choices ("Y"/"N" per phone brand); keys as in StoreData.
 */
public class VisibilityModel implements Serializable {

    /**
     * Each field stays null until its setter runs, so a brand the page never set is absent rather
     * than "N".
     */
    private String samsungsignagevisibility;
    private String applesignagevisibility;
    private String opposignagevisibility;
    private String vivosignagevisibility;
    private String oneplussignagevisibility;
    private String realmesignagevisibility;
    private String xiaomisignagevisibility;
    private String othersbrandsignagevisibility;

    /**
     * Setters store the value unchanged; nothing here limits it to "Y" or "N".
     */
    public void setSamsungsignagevisibility(String samsungsignagevisibility) {
        this.samsungsignagevisibility = samsungsignagevisibility;
    }

    public void setApplesignagevisibility(String applesignagevisibility) {
        this.applesignagevisibility = applesignagevisibility;
    }

    public void setOpposignagevisibility(String opposignagevisibility) {
        this.opposignagevisibility = opposignagevisibility;
    }

    public void setVivosignagevisibility(String vivosignagevisibility) {
        this.vivosignagevisibility = vivosignagevisibility;
    }

    public void setOneplussignagevisibility(String oneplussignagevisibility) {
        this.oneplussignagevisibility = oneplussignagevisibility;
    }

    public void setRealmesignagevisibility(String realmesignagevisibility) {
        this.realmesignagevisibility = realmesignagevisibility;
    }

    public void setXiaomisignagevisibility(String xiaomisignagevisibility) {
        this.xiaomisignagevisibility = xiaomisignagevisibility;
    }

    public void setOthersbrandsignagevisibility(String othersbrandsignagevisibility) {
        this.othersbrandsignagevisibility = othersbrandsignagevisibility;
    }
}
