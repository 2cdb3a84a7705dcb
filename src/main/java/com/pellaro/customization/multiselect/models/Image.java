package com.pellaro.customization.multiselect.models;

import java.io.Serializable;

/** A picked image: the path of its file on the device. */
public class Image implements Serializable {

    public String path;

    public Image(String path) {
        this.path = path;
    }
}
