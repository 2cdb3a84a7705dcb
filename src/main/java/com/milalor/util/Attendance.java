/*
 * Public-field record of one attendance punch: user id, time, location, address, image URL, punch
 * and OS type.
 */
package com.milalor.util;

public class Attendance {
    public int userId;
    public String punchDateTime;
    public String latitude;
    public String longitude;
    public String address;
    public String imageUrl;
    public String punchType;
    public String osType;
}
