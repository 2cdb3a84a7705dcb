/*
 * Holds one customer record, read mostly through getters. Setters exist for the ids, names,
 * contact details, city/state/country/pincode/landmark, role and additional data. The address,
 * reference mobile, landline, transport, GST number, images and coordinates have no setters and
 * come only from deserialization. Every field is a String or a double, so Java serialization needs
 * no further work.
 */
package com.pellaro.dclist;

import java.io.Serializable;

/**
 * A customer (buyer) of the merchant, as the server keeps it (Gson; the field names are the JSON keys).
 * Serializable, so it can travel in an Intent. A text field an answer lacks stays "".
 */
public class Customer implements Serializable {
    private String custUserId = "";
    /**
     * userId and loginId can be set but have no getter; they are only carried along when the
     * object is serialized.
     */
    private String userId = "";
    private String loginId = "";
    private String custLoginID = "";
    private String displayName = "";
    private String custName = "";
    private String custCompanyName = "";
    private String custContact = "";
    private String custEmail = "";
    private String custRefMobile = "";
    private String landline = "";
    private String preferedTransport = "";
    private String custUserAddress = "";
    private String custUserCity = "";
    private String pincode = "";
    private String custUserState = "";
    private String custUserCountry = "";
    private String custLandmark = "";
    /**
     * The JSON key is exactly GSTNo, with its capitals, because the field name is the key.
     */
    private String GSTNo = "";
    private String userRole = "";
    private String additionalData = "";
    private String profilePicUrl = "";
    private String multiImages = "";
    /**
     * Coordinates default to 0.0 when absent, and the getters return them as is. No separate flag
     * marks a missing location.
     */
    private double latitude;
    private double longitude;

    public String getCustUserId() {
        return custUserId;
    }

    public String getCustLoginID() {
        return custLoginID;
    }

    /** The name as given: custName, or the displayName a user's details carry. */
    public String getCustName() {
        // Example: custName "" with displayName "D" gives "D", while custName "C" gives "C"
        // whatever displayName holds. Both start as "", so an answer lacking both yields "".
        return custName.isEmpty() ? displayName : custName;
    }

    public String getCustCompanyName() {
        return custCompanyName;
    }

    public String getCustContact() {
        return custContact;
    }

    public String getCustEmail() {
        return custEmail;
    }

    public String getCustRefMobile() {
        return custRefMobile;
    }

    public String getLandline() {
        return landline;
    }

    public String getPreferedTransport() {
        return preferedTransport;
    }

    public String getCustUserAddress() {
        return custUserAddress;
    }

    public String getCustUserCity() {
        return custUserCity;
    }

    public String getPincode() {
        return pincode;
    }

    public String getCustUserState() {
        return custUserState;
    }

    public String getCustUserCountry() {
        return custUserCountry;
    }

    public String getCustLandmark() {
        return custLandmark;
    }

    public String getGSTNo() {
        return GSTNo;
    }

    public String getUserRole() {
        return userRole;
    }

    public String getAdditionalData() {
        return additionalData;
    }

    public String getProfilePicUrl() {
        return profilePicUrl;
    }

    public String getMultiImages() {
        return multiImages;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setCustUserId(String custUserId) {
        this.custUserId = custUserId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }

    public void setCustLoginID(String custLoginID) {
        this.custLoginID = custLoginID;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public void setCustCompanyName(String custCompanyName) {
        this.custCompanyName = custCompanyName;
    }

    public void setCustContact(String custContact) {
        this.custContact = custContact;
    }

    public void setCustEmail(String custEmail) {
        this.custEmail = custEmail;
    }

    public void setCustUserCity(String custUserCity) {
        this.custUserCity = custUserCity;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public void setCustUserState(String custUserState) {
        this.custUserState = custUserState;
    }

    public void setCustUserCountry(String custUserCountry) {
        this.custUserCountry = custUserCountry;
    }

    public void setCustLandmark(String custLandmark) {
        this.custLandmark = custLandmark;
    }

    /**
     * Despite its name, this sets the userRole field, so the JSON key stays userRole.
     */
    public void setCustUserRole(String userRole) {
        this.userRole = userRole;
    }

    public void setAdditionalData(String additionalData) {
        this.additionalData = additionalData;
    }
}
