package com.pellaro.dclist;

/** A named filter chip (a size, an item code, a day) and whether it is chosen. */
public class SizeFilter<T> {
    private final String name;
    private boolean selected;

    public SizeFilter(String name, boolean selected) {
        this.name = name;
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
