package com.pellaro.digitalcatalogue.network.model;

import com.google.gson.JsonElement;

public class CommonResponse {
    private String status;
    private String message;
    /** What the call answers beyond its status (e.g. the questions of a question group). */
    private JsonElement data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public JsonElement getData() {
        return data;
    }
}
