/*
 * An immutable address value. All eight fields are set once in the constructor and only read
 * afterwards, so changing an address means building a new ShippingAddress.
 */
package com.pellaro.dclist;

/** One billing or shipping address of a customer (Gson, a list of them travels as JSON text). */
public class ShippingAddress {
    private String email;
    private String address;
    private String name;
    private String company;
    private String state;
    private String contact;
    private String gstno;
    private String city;

    /**
     * Eight String parameters in a row. Swapping two of them, for example name and company, still
     * compiles, so keep this order at every call. Null arguments are stored as given.
     */
    public ShippingAddress(String email, String address, String name, String company, String state, String contact, String gstno, String city) {
        this.email = email;
        this.address = address;
        this.name = name;
        this.company = company;
        this.state = state;
        this.contact = contact;
        this.gstno = gstno;
        this.city = city;
    }

    public String getEmail() {
        return email;
    }

    public String getAddress() {
        return address;
    }

    public String getName() {
        return name;
    }

    public String getCompany() {
        return company;
    }

    public String getState() {
        return state;
    }

    public String getContact() {
        return contact;
    }

    public String getGstno() {
        return gstno;
    }

    public String getCity() {
        return city;
    }
}
