/*
 * Shows the image named by the "image" extra through the shared ImageLoader and ends through
 * finishWith in both cases. Keep returns the string at once. Crop runs CropTask on a background
 * thread: it loads the bitmap synchronously, writes the centre square as a JPEG into the cache
 * directory and hands the path to onPostExecute on the main thread. A progress dialog covers the
 * whole task, opened in onPreExecute and closed in onPostExecute.
 */
package com.pellaro.digitalcatalogue.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.milalor.util.Util;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.pellaro.digitalcatalogue.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shows the image of the "image" extra (a file:// or http URL). Keep sends it back as it is; Crop
 * cuts the centre square, stores it as a local file and sends back that file's path, in the same
 * extra.
 */
public class CropImageActivity extends AppCompatActivity {

    /**
     * Set once in onCreate; both buttons read it, so Keep returns exactly what the caller passed.
     */
    private String mImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_image);
        mImage = getIntent().getStringExtra("image");
        ImageView imageView = findViewById(R.id.crop_image_view);
        ImageLoader.getInstance().displayImage(mImage, imageView);
        findViewById(R.id.keep_btn).setOnClickListener(v -> finishWith(mImage));
        findViewById(R.id.crop_btn).setOnClickListener(v -> new CropTask().execute(mImage));
    }

    private void finishWith(String image) {
        // A null or empty string cancels the activity, so the caller gets no "image" extra; for
        // example, opening it without the extra and pressing Keep cancels it.
        if (image == null || image.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra("image", image));
        }
        finish();
    }

    private class CropTask extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            Util.showProgressDialog(CropImageActivity.this);
        }

        @Override
        protected String doInBackground(String... images) {
            Bitmap bitmap = ImageLoader.getInstance().loadImageSync(images[0]);
            // loadImageSync gives null when the image cannot be loaded; the null path then leads
            // to the toast in onPostExecute.
            if (bitmap == null) {
                return null;
            }
            // Example: 1200x800 gives side 800, x offset (1200-800)/2 = 200 and y offset 0. For
            // 801x800 the integer division gives offset 0, so the last column is dropped.
            int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
            Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
            // The timestamp gives each crop its own file name, so a second crop does not overwrite
            // the first.
            File file = new File(getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                square.compress(Bitmap.CompressFormat.JPEG, 90, out);
                return file.getAbsolutePath();
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(String path) {
            // The dialog is closed before either outcome. On failure the activity stays open, so
            // the user can crop again or keep the image.
            Util.removeProgressDialog();
            if (path == null) {
                Util.showToast("Could not crop the image");
            } else {
                finishWith(path);
            }
        }
    }
}
