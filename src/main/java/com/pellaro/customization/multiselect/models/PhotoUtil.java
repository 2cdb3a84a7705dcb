package com.pellaro.customization.multiselect.models;

import android.graphics.Bitmap;

import com.pellaro.digitalcatalogue.UILApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Saves pictures made in the app (customised product images) as files. */
public class PhotoUtil {

    /** Writes the bitmap as a PNG into the app's files and returns the file. */
    public static File saveFile(Bitmap bitmap) {
        File file = new File(UILApplication.getAppContext().getFilesDir(), "IMG_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }
}
