package com.pellaro.dclist;

/** Keys of a product's additional details that switch a feature on ("YES"). */
public class FeatureConstants {
    /** The product asks the buyer for reference images with the order. */
    public static final String UPLOAD_REF_IMAGE = "Upload Reference Image";
}
