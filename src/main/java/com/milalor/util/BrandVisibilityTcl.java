package com.milalor.util;

import java.io.Serializable;

/**
 * The TCL visibility page's answers per TV brand (the visibility binding's variable): signage
 * visible ("Y"/"N") and its image paths (comma-joined). Field names are the JSON keys sent with
 * the store info.
 */
public class BrandVisibilityTcl implements Serializable {

    public String tclVisibility;
    public String samsungVisibility;
    public String sonyVisibility;
    public String lgVisibility;
    public String miVisibility;
    public String oneplusVisibility;
    public String hisenseVisibility;
    public String toshibaVisibility;
    public String haierVisibility;
    public String bplVisibility;
    public String onidaVisibility;
    public String sansuiVisibility;
    public String vuVisibility;
    public String otherVisibility;
    public String tclVisibilityImage;
    public String samsungVisibilityImage;
    public String sonyVisibilityImage;
    public String lgVisibilityImage;
    public String miVisibilityImage;
    public String oneplusVisibilityImage;
    public String hisenseVisibilityImage;
    public String toshibaVisibilityImage;
    public String haierVisibilityImage;
    public String bplVisibilityImage;
    public String onidaVisibilityImage;
    public String sansuiVisibilityImage;
    public String vuVisibilityImage;
    public String otherVisibilityImage;
}
