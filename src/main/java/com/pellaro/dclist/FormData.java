/*
 * Describes one field of the dynamic form as an immutable value: every field is final and set once
 * by the constructor, and only getters follow.
 */
package com.pellaro.dclist;

import java.util.List;

/** A field of the dynamic form: title, view type (EditText, Spinner, ListView, Upload), input type, flags and options. */
public class FormData {
    private final String title;
    private final String viewType;
    private final String inputType;
    private final boolean visibility;
    private final boolean mandatory;
    private final boolean multiple;
    private final List<String> options;

    /**
     * The three booleans come in the order visibility, mandatory, multiple, so swapping two of
     * them still compiles. options stores the caller's list itself, not a copy, and multiple has
     * no getter.
     */
    public FormData(String title, String viewType, String inputType, boolean visibility, boolean mandatory, boolean multiple, List<String> options) {
        this.title = title;
        this.viewType = viewType;
        this.inputType = inputType;
        this.visibility = visibility;
        this.mandatory = mandatory;
        this.multiple = multiple;
        this.options = options;
    }

    public String getTitle() {
        return title;
    }

    public String getViewType() {
        return viewType;
    }

    public String getInputType() {
        return inputType;
    }

    public boolean isVisibility() {
        return visibility;
    }

    public boolean isMandatory() {
        return mandatory;
    }

    public List<String> getOptions() {
        return options;
    }
}
