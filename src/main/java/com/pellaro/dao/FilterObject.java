package com.pellaro.dao;

import java.util.List;

/** A filter group of the filter panel (Gson, an entry of the server's filterData): its values, title and type. */
public class FilterObject {
    private List<String> value;
    private String title;
    private String type;
    /** The request key of its values (the key of the group in filterData, e.g. "color", "Segment"). */
    private String requestKey;

    public List<String> getValue() {
        return value;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getRequestKey() {
        return requestKey;
    }
}
