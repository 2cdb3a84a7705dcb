package com.pellaro.digitalcatalogue.network.model;

public class CommonResponse {
    private String status;
    private String message;
    /** What the call answers beyond its status (e.g. the questions of a question group). */
    private com.google.gson.JsonElement data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public com.google.gson.JsonElement getData() {
        return data;
    }
}
