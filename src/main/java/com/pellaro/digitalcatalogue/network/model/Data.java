/*
 * Holds a user's details as the getUserDetails answer is parsed into it. Every field is a string,
 * userId included, and each getter returns its field as parsed, so a key missing from the answer
 * reads as null.
 */
package com.pellaro.digitalcatalogue.network.model;

/**
 * A user's details as the server answers getUserDetails.
 */
public class Data {

    /**
     * Kept as a string, unlike the int userId the calls take, so a caller must parse it before
     * sending it back.
     */
    private String userId;
    private String loginId;
    private String displayName;
    private String companyName;
    private String city;
    private String state;
    private String additionalData;

    public String getUserId() {
        return userId;
    }

    public String getLoginId() {
        return loginId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getAdditionalData() {
        return additionalData;
    }
}
