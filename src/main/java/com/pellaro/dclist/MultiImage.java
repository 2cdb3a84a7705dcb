package com.pellaro.dclist;

/** One slot of the customer's image strip: a local path or image URL, or "" for a free slot. */
public class MultiImage {
    private String url;
    private boolean uploaded;

    public MultiImage(String url, boolean uploaded) {
        this.url = url;
        this.uploaded = uploaded;
    }

    public String getUrl() {
        return url;
    }
}
