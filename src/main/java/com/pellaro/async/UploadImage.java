package com.pellaro.async;

/** Uploads one image (the attendance photo) and answers with the name the server stored it under. */
public class UploadImage extends UploadMultipleImages {

    public UploadImage(DataResult dataResult) {
        super(dataResult);
    }
}
