/*
 * Carries twelve brands with three answers each, thirty-six public strings in all, which other
 * code sets and reads directly. Only the twelve size fields also have getters, and these are
 * listed in a different order from the fields. The class is Serializable without a
 * serialVersionUID, so Java derives one from its members; adding or removing a field makes copies
 * serialized earlier unreadable.
 */
package com.milalor.util;

import java.io.Serializable;

/**
 * The TCL fixture page's answers per TV brand: fixture present ("Y"/"N"), its size and its image
 * paths (comma-joined). Field names are the JSON keys sent with the store info.
 */
public class FixtureTcl implements Serializable {

    /**
     * Every field starts as null, so a brand that was never answered stays null rather than "N".
     */
    public String tclFixture;
    public String samsungFixture;
    public String sonyFixture;
    public String lgFixture;
    public String oneplusFixture;
    public String miFixture;
    public String haierFixture;
    public String bplFixture;
    public String onidaFixture;
    public String sansuiFixture;
    public String vuFixture;
    public String otherFixture;
    /**
     * Sizes are plain strings; nothing here checks that they hold numbers.
     */
    public String tclFixtureSize;
    public String samsungFixtureSize;
    public String sonyFixtureSize;
    public String lgFixtureSize;
    public String oneplusFixtureSize;
    public String miFixtureSize;
    public String haierFixtureSize;
    public String bplFixtureSize;
    public String onidaFixtureSize;
    public String sansuiFixtureSize;
    public String vuFixtureSize;
    public String otherFixtureSize;
    public String tclFixtureImage;
    public String samsungFixtureImage;
    public String sonyFixtureImage;
    public String lgFixtureImage;
    public String oneplusFixtureImage;
    public String miFixtureImage;
    public String haierFixtureImage;
    public String bplFixtureImage;
    public String onidaFixtureImage;
    public String sansuiFixtureImage;
    public String vuFixtureImage;
    public String otherFixtureImage;

    /**
     * Each getter returns its field unchanged, null included.
     */
    public String getSansuiFixtureSize() {
        return sansuiFixtureSize;
    }

    public String getSamsungFixtureSize() {
        return samsungFixtureSize;
    }

    public String getOneplusFixtureSize() {
        return oneplusFixtureSize;
    }

    public String getMiFixtureSize() {
        return miFixtureSize;
    }

    public String getLgFixtureSize() {
        return lgFixtureSize;
    }

    public String getTclFixtureSize() {
        return tclFixtureSize;
    }

    public String getOnidaFixtureSize() {
        return onidaFixtureSize;
    }

    public String getOtherFixtureSize() {
        return otherFixtureSize;
    }

    public String getBplFixtureSize() {
        return bplFixtureSize;
    }

    public String getHaierFixtureSize() {
        return haierFixtureSize;
    }

    public String getVuFixtureSize() {
        return vuFixtureSize;
    }

    public String getSonyFixtureSize() {
        return sonyFixtureSize;
    }
}
