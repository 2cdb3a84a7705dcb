package com.pellaro.digitalcatalogue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.milalor.util.Util;
import com.nostra13.universalimageloader.core.ImageLoader;

/** The base of the app's screens: permissions, toasts, moving on, and the shared helpers. */
public abstract class BaseActivity extends AppCompatActivity {

    protected WebServices webServices;
    protected ImageLoader imageLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webServices = new WebServices();
        imageLoader = ImageLoader.getInstance();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // the size chart (ProductSizeChartDialog) shows over the running screen
        MainActivity.mainActivity = this;
    }

    /** Called with the answer to a permission asked through {@link #checkPermission}. */
    protected abstract void grandPermission(int requestCode, boolean granted);

    /** True when the permission is held; otherwise asks for it and answers later through grandPermission. */
    public boolean checkPermission(Activity activity, String permission, int requestCode) {
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        grandPermission(requestCode, grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
    }

    public void setFullScreenWindow(Window window) {
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /** Starts the given screen and closes this one. */
    public void moveToNextFinish(Class<?> next) {
        startActivity(new Intent(this, next));
        finish();
    }

    public void showToast(String message) {
        Util.showToast(message);
    }

    public void showToastCenter(String message) {
        Util.showToastCenter(message);
    }
}
