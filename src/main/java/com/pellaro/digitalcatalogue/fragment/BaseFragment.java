/*
 * Base fragment that asks for runtime permissions and styles buttons by the app's theme flag.
 * checkPermission returns true at once when the permission is already held. Otherwise it starts a
 * request, and onRequestPermissionsResult later passes the first result to grandPermission, which
 * subclasses override. The two button helpers pick a gradient or a plain drawable according to
 * UILApplication's gradient_theme feature.
 */
package com.pellaro.digitalcatalogue.fragment;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.pellaro.digitalcatalogue.R;
import com.pellaro.digitalcatalogue.UILApplication;

/** The base of the app's fragments: runtime permissions, and the theme's button backgrounds. */
public class BaseFragment extends Fragment {

    /** True when the permission is held; otherwise asks for it and answers later through grandPermission. */
    public boolean checkPermission(Activity activity, String permission, int requestCode) {
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // The request is made through the fragment, so the answer comes back to this fragment's
        // onRequestPermissionsResult with the same requestCode.
        requestPermissions(new String[]{permission}, requestCode);
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result counts. An empty result array, as happens when the request is
        // cancelled, is reported as not granted.
        grandPermission(requestCode, grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
    }

    /** Called with the answer to a permission asked through checkPermission. */
    protected void grandPermission(int requestCode, boolean isGranted) {
    }

    /**
     * Each call replaces the button's whole background, so any background set earlier is lost.
     */
    public void setThemeBackground(Button button) {
        if (UILApplication.getAppFeatures().isGradient_theme()) {
            button.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.login_background_gradient));
        } else {
            button.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.bottom_background_shape));
        }
    }

    public void setBackgroundCurvedButton(Button button) {
        if (UILApplication.getAppFeatures().isGradient_theme()) {
            button.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.gradient_login_button_background));
        } else {
            button.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.login_button_background));
        }
    }
}
