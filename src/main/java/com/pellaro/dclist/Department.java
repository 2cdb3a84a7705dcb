package com.pellaro.dclist;

/** A department (Gson, from the server's department list). */
public class Department {
    private int departmentId;
    private String name;
    private String imageURL;

    public int getDepartmentId() {
        return departmentId;
    }

    public String getName() {
        return name;
    }

    public String getImageURL() {
        return imageURL;
    }
}
