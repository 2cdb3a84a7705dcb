package com.pellaro.dclist;

/** A client config: config is a JSON object of ClientConfig field names to values; version counts its changes. */
public class Config {
    private String config;
    private String version;

    public String getConfig() {
        return config == null ? "" : config;
    }

    public String getVersion() {
        return version;
    }
}
