package com.pellaro.dclist;

/** The server's answer to getConfig: message holds the JSON of a {@link Config}. */
public class ConfigResponse {
    private String status;
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
