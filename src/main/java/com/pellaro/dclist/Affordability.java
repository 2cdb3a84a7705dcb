/*
 * Carries one value per financing partner's affordability choice, set one by one through its
 * setters. No getter reads the fields back; being Serializable, the object can be written out with
 * all of them.
 */
package com.pellaro.dclist;

import java.io.Serializable;

/**
 * The affordability page's choices ("Y"/"N" per financing partner); keys as in StoreData.
 */
public class Affordability implements Serializable {

    /**
     * Each field is null until its setter runs, and a setter stores whatever string it is given,
     * null included.
     */
    private String competitionpinelabsaffordability;
    private String competitionbajajaffordability;
    private String competitioncapitalfirstaffordability;
    private String competitionhomecreditaffordability;
    private String samsunghdbaffordability;
    private String samsungsfaffordability;

    /**
     * Java serialization writes fields by name, so renaming a field changes the class's serialized
     * form.
     */
    public void setCompetitionpinelabsaffordability(String competitionpinelabsaffordability) {
        this.competitionpinelabsaffordability = competitionpinelabsaffordability;
    }

    public void setCompetitionbajajaffordability(String competitionbajajaffordability) {
        this.competitionbajajaffordability = competitionbajajaffordability;
    }

    public void setCompetitioncapitalfirstaffordability(String competitioncapitalfirstaffordability) {
        this.competitioncapitalfirstaffordability = competitioncapitalfirstaffordability;
    }

    public void setCompetitionhomecreditaffordability(String competitionhomecreditaffordability) {
        this.competitionhomecreditaffordability = competitionhomecreditaffordability;
    }

    public void setSamsunghdbaffordability(String samsunghdbaffordability) {
        this.samsunghdbaffordability = samsunghdbaffordability;
    }

    public void setSamsungsfaffordability(String samsungsfaffordability) {
        this.samsungsfaffordability = samsungsfaffordability;
    }
}
