package com.pellaro.digitalcatalogue.filter;

/** A chip of the product filter strip: one value of the filter group the app features name. */
public class ProductFilterType {
    private String name;
    private String title;
    private String type;
    private boolean selected;

    public ProductFilterType(String name, String title, String type, boolean selected) {
        this.name = name;
        this.title = title;
        this.type = type;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
