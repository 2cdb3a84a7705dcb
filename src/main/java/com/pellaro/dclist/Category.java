package com.pellaro.dclist;

/** A product category of the home grid (Gson, from the server's getAllCategories data). */
public class Category {
    private int categoryId;
    private String name;
    private String imageSource;

    public int getCategoryId() {
        return categoryId;
    }

    public String getName() {
        return name;
    }

    public String getImageSource() {
        return imageSource;
    }
}
