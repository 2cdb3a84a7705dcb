/*
 * Checks the app's permissions, asks the user for missing ones and shows a dialog with each one's
 * state. On API 23 and up it asks the system through ActivityCompat and reads live grant state.
 * Below API 23 it treats a permission as accepted once a boolean flag for it is saved in shared
 * preferences, and reads those flags back. askForRequiredPermissions or grantAllPermissions must
 * run first, because they set the static mActivity and myPrefs that the dialog and add methods
 * use. All state is static, so the activity passed last owns the dialog and receives the dismiss
 * callback, which happens below API 23 only.
 */
package com.milalor.util;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.pellaro.dclist.AppProperty;
import com.pellaro.digitalcatalogue.UILApplication;
import com.pellaro.kindle.R;

public class CheckPermission {
    /**
     * Result of the last askForRequiredPermissions check. The accept-all button also sets it to
     * true.
     */
    public static boolean isGranted = false;
    /**
     * Null until showPermissionDialog first runs; each later call replaces it with a new dialog.
     */
    static Dialog permissionDialog;
    static SharedPreferences myPrefs;
    static SharedPreferences.Editor prefsEditor;
    static DialogDismissListener dismissListener;
    /**
     * Filled by checkAllRequiredPermissionsPref and read by showPermissionDialog below API 23, so
     * they show the flags as of the last check, not later button clicks.
     */
    static boolean prefInternetPerm, prefNetworkPerm, prefWriteStoragePerm, prefReadStoragePerm;
    /**
     * Read once when the class loads.
     */
    static int sdk = Build.VERSION.SDK_INT;
    static AppCompatActivity mActivity;
    static MaterialRippleLayout btnRippleAcceptAll;
    static Button btnInternetPerm, btnNetworkAccessPerm, btnReadStoragePerm, btnWriteStoragePerm, btnAcceptAll;

    //interface for dialog dismiss
    public interface DialogDismissListener {
        void onDialogDismiss();
    }

    //to check readable storage permission
    public static boolean storageRead() {
        // API 15 and below count read access as granted without asking the system.
        if (sdk > 15) {
            return ContextCompat.checkSelfPermission(UILApplication.getAppContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        }
        return true;
    }

    //to check writeable storage permission
    public static boolean storageWrite() {
        return ContextCompat.checkSelfPermission(UILApplication.getAppContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    //to check internet permission
    public static boolean internetConnection() {
        return ContextCompat.checkSelfPermission(UILApplication.getAppContext(), Manifest.permission.INTERNET) == PackageManager.PERMISSION_GRANTED;
    }

    //to check network state permission
    public static boolean networkState() {
        return ContextCompat.checkSelfPermission(UILApplication.getAppContext(), Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED;
    }

    //to check read phone state
    public static boolean readPhoneState() {
        return ContextCompat.checkSelfPermission(UILApplication.getAppContext(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
    }

    //to check wake lock
    public static boolean wakeLock() {
        return ContextCompat.checkSelfPermission(UILApplication.getAppContext(), Manifest.permission.WAKE_LOCK) == PackageManager.PERMISSION_GRANTED;
    }

    //method to ask user to grant the permission
    public static void askPermission(Activity activity, int requestId, String permission) {

        // This is true when the user has denied the permission before without choosing not to be
        // asked again. The code then opens the app's settings page instead of asking again, and
        // the result returns to the activity's onActivityResult with the same requestId.
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            //send the user to the app settings screen
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
            intent.setData(uri);
            activity.startActivityForResult(intent, requestId);
        } else {
            //And finally ask for the permission
            ActivityCompat.requestPermissions(activity, new String[]{permission}, requestId);
        }
    }

    //check all permission at onces
    private static boolean checkAllRequiredPermissions() {
        // READ_PHONE_STATE is requested elsewhere but is not part of this check, so a missing
        // phone-state grant does not bring up the dialog.
        return storageRead()
                && storageWrite()
                && networkState()
                && internetConnection();
    }

    /**
     * Needs myPrefs and mActivity set. A key that was never written counts as false, so on a fresh
     * install all four flags are false and the result is false. The phone-state flag is not read
     * here.
     */
    private static boolean checkAllRequiredPermissionsPref() {

        prefInternetPerm = false;
        prefReadStoragePerm = false;
        prefWriteStoragePerm = false;
        prefNetworkPerm = false;

        prefWriteStoragePerm = myPrefs.getBoolean(mActivity.getString(R.string.pref_perm_write_storage), false);
        prefReadStoragePerm = myPrefs.getBoolean(mActivity.getString(R.string.pref_perm_read_storage), false);
        prefInternetPerm = myPrefs.getBoolean(mActivity.getString(R.string.pref_perm_internet), false);
        prefNetworkPerm = myPrefs.getBoolean(mActivity.getString(R.string.pref_perm_network_access), false);

        return prefInternetPerm && prefNetworkPerm && prefWriteStoragePerm && prefReadStoragePerm;
    }

    //granting all permissions (stored in prefs below api 23, requested otherwise)
    public static void grantAllPermissions(AppCompatActivity activity) {
        // These statics must be set before the add methods run, because each of them writes
        // through myPrefs or asks through mActivity.
        mActivity = activity;
        myPrefs = mActivity.getSharedPreferences(AppProperty.sharedPreferences, Context.MODE_PRIVATE);
        if (sdk >= 23) {
            // One request for all of them: while a request is open, the system refuses the next one.
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.INTERNET,
                    Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE}, 11);
            // The result comes back to the activity's onRequestPermissionsResult with request code
            // 11. Below API 23 the five calls after this return save every flag as true without
            // showing anything to the user.
            return;
        }
        addInternetPermission();
        addReadStorageAccessPermission();
        addNetworkStateAccessPermission();
        addWriteStorageAccessPermission();
        addReadPhoneStatePermission();
    }

    //this method is for ask for permissions.
    public static boolean askForRequiredPermissions(AppCompatActivity activity) {
        mActivity = activity;
        // Reset so that a true left from an earlier call cannot survive a failed check.
        isGranted = false;

        myPrefs = mActivity.getSharedPreferences(AppProperty.sharedPreferences, Context.MODE_PRIVATE);

        // Below API 23 permissions are granted at install time, so acceptance is tracked by the
        // flags this class saves.
        if (sdk < 23) {
            isGranted = checkAllRequiredPermissionsPref();
        } else {
            isGranted = checkAllRequiredPermissions();
        }

        // When this returns false the caller must wait: below API 23 for onDialogDismiss, on API
        // 23 and up for the permission or settings results.
        if (!isGranted) {
            showPermissionDialog();
            return false;
        } else {
            return true;
        }
    }

    public static void showPermissionDialog() {

        Toast.makeText(mActivity, "Kindly Accept Permissions!", Toast.LENGTH_LONG).show();

        // On the first call permissionDialog is null. The NullPointerException from dismiss is
        // swallowed here, as is any other failure to close the old dialog.
        try {
            permissionDialog.dismiss();
        } catch (Exception ignored) {
        }

        permissionDialog = new Dialog(mActivity);
        permissionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        permissionDialog.setContentView(R.layout.permission_dialog);

        btnInternetPerm = (Button) permissionDialog.findViewById(R.id.btnInternet);
        btnNetworkAccessPerm = (Button) permissionDialog.findViewById(R.id.btnNetworkAccess);
        btnReadStoragePerm = (Button) permissionDialog.findViewById(R.id.btnReadStorage);
        btnWriteStoragePerm = (Button) permissionDialog.findViewById(R.id.btnWriteStorage);
        btnAcceptAll = (Button) permissionDialog.findViewById(R.id.btnAcceptAll);
        btnRippleAcceptAll = (MaterialRippleLayout) permissionDialog.findViewById(R.id.btnRippleAcceptAll);

        // Below API 23 only the accept-all button is visible. The single buttons stay hidden but
        // are still coloured from the cached flags.
        if (sdk < 23) {
            btnRippleAcceptAll.setVisibility(View.VISIBLE);
            btnAcceptAll.setVisibility(View.VISIBLE);

            btnInternetPerm.setVisibility(View.GONE);
            btnNetworkAccessPerm.setVisibility(View.GONE);
            btnReadStoragePerm.setVisibility(View.GONE);
            btnWriteStoragePerm.setVisibility(View.GONE);
            // A false flag becomes check = true, which paints that button red with the
            // permission_show text. For example, prefInternetPerm false gives a red internet
            // button.
            changeButton(!prefInternetPerm, btnInternetPerm);
            changeButton(!prefNetworkPerm, btnNetworkAccessPerm);
            changeButton(!prefReadStoragePerm, btnReadStoragePerm);
            changeButton(!prefWriteStoragePerm, btnWriteStoragePerm);
        } else {
            btnRippleAcceptAll.setVisibility(View.GONE);
            btnAcceptAll.setVisibility(View.GONE);

            // On API 23 and up the colours come from live system state at the moment the dialog is
            // built.
            changeButton(!internetConnection(), btnInternetPerm);
            changeButton(!networkState(), btnNetworkAccessPerm);
            changeButton(!storageRead(), btnReadStoragePerm);
            changeButton(!storageWrite(), btnWriteStoragePerm);
        }

        //checking all permissions
        btnAcceptAll.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                addInternetPermission();
                addReadStorageAccessPermission();
                addNetworkStateAccessPermission();
                addWriteStorageAccessPermission();
                addReadPhoneStatePermission();
                isGranted = true;
                permissionDialog.dismiss();
            }
        });

        //for dialog button click
        btnInternetPerm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addInternetPermission();
            }
        });
        btnWriteStoragePerm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addWriteStorageAccessPermission();
            }
        });
        btnReadStoragePerm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addReadStorageAccessPermission();
            }
        });
        btnNetworkAccessPerm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addNetworkStateAccessPermission();
            }
        });

        // Back presses and outside taps cannot close it, so only the code paths in this class
        // dismiss it.
        permissionDialog.setCancelable(false);

        permissionDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {

                // mActivity must implement DialogDismissListener, or this cast throws
                // ClassCastException. On API 23 and up the activity learns the outcome from its
                // permission callbacks instead.
                if (sdk < 23) {
                    dismissListener = (DialogDismissListener) mActivity;
                    dismissListener.onDialogDismiss();
                }
            }
        });
        permissionDialog.show();
    }

    //to change button color
    public static void changeButton(boolean check, Button button) {
        if (check) {
            permissionDialog.setCancelable(false);
            button.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.perm_holo_red_dark));
            button.setText(mActivity.getString(R.string.permission_show));
        } else {
            button.setBackgroundColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.perm_green_grass));
            button.setText(mActivity.getString(R.string.permission_accepted));

        }
    }

    //to add internet permissions
    public static void addInternetPermission() {
        // Request codes 11 to 15 are distinct per permission so the result handlers can tell them
        // apart. On API 23 and up the dialog, if it has been built, is dismissed after asking.
        if (sdk < 23) {

            // apply writes to disk in the background, but the in-memory value changes at once, so
            // a later getBoolean in the same process sees true.
            prefsEditor = myPrefs.edit();
            prefsEditor.putBoolean(mActivity.getString(R.string.pref_perm_internet), true);
            prefsEditor.apply();
        } else if (!internetConnection()) {
            // permissionDialog is dismissed right after asking, so the system prompt or the
            // settings screen takes over the screen.
            askPermission(mActivity, 13, Manifest.permission.INTERNET);
            permissionDialog.dismiss();
        }
    }

    //to add network access state
    public static void addNetworkStateAccessPermission() {
        if (sdk < 23) {
            prefsEditor = myPrefs.edit();
            prefsEditor.putBoolean(mActivity.getString(R.string.pref_perm_network_access), true);
            prefsEditor.apply();
        } else if (!networkState()) {
            askPermission(mActivity, 14, Manifest.permission.ACCESS_NETWORK_STATE);
            permissionDialog.dismiss();
        }
    }

    //to add writable storage permissuion
    public static void addWriteStorageAccessPermission() {
        if (sdk < 23) {
            prefsEditor = myPrefs.edit();
            prefsEditor.putBoolean(mActivity.getString(R.string.pref_perm_write_storage), true);
            prefsEditor.apply();

        } else if (!storageWrite()) {
            askPermission(mActivity, 12, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (permissionDialog != null) permissionDialog.dismiss();
        }
    }

    //to add readable storage permission
    public static void addReadStorageAccessPermission() {
        if (sdk < 23) {
            prefsEditor = myPrefs.edit();
            prefsEditor.putBoolean(mActivity.getString(R.string.pref_perm_read_storage), true);
            prefsEditor.apply();
        } else if (!storageRead() && sdk > 15) {
            askPermission(mActivity, 11, Manifest.permission.READ_EXTERNAL_STORAGE);
            if (permissionDialog != null) permissionDialog.dismiss();
        }
    }

    //to add ph state permission
    public static void addReadPhoneStatePermission() {
        if (sdk < 23) {
            prefsEditor = myPrefs.edit();
            prefsEditor.putBoolean(mActivity.getString(R.string.pref_perm_read_phone_state), true);
            // This flag is saved, but checkAllRequiredPermissionsPref does not read it.
            prefsEditor.apply();
        } else if (!readPhoneState()) {
            askPermission(mActivity, 15, Manifest.permission.READ_PHONE_STATE);
            if (permissionDialog != null) permissionDialog.dismiss();
        }
    }
}
