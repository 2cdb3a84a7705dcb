package com.pellaro.dclist.admin;

/** A product of a category as the home screen's filters show it (Gson, from getProductById data). */
public class Data {
    private String name;
    private String imageSource;

    public String getName() {
        return name;
    }

    public String getImageSource() {
        return imageSource;
    }
}
