/*
 * Records attendance for the current user in a dialog. On opening, it asks the server for the
 * latest punches and enables punch in, punch out or neither to match. A button press starts a
 * chain of asynchronous steps: check location settings, get location permission, read a last-known
 * or live location, turn it into an address, get storage and camera permissions, then take a
 * photo. When the camera returns, the photo is uploaded, and the returned name is sent with the
 * coordinates and address to the punch-in or punch-out endpoint; the punch state is then fetched
 * again. The steps hand data on through fields (latitude, longitude, mAddress,
 * mCaptureImageOutPut, mUploadImage, isPunchIn), and each permission request resumes the chain
 * from onRequestPermissionsResult under its own request code.
 */
package com.pellaro.digitalcatalogue.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.PermissionChecker;
import androidx.fragment.app.DialogFragment;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.pellaro.async.UploadImage;
import com.pellaro.dclist.AppProperty;
import com.pellaro.dclist.ClientConfig;
import com.pellaro.dclist.MessageList;
import com.pellaro.digitalcatalogue.R;
import com.pellaro.digitalcatalogue.UILApplication;
import com.pellaro.digitalcatalogue.WebServices;
import com.pellaro.digitalcatalogue.network.APIClient;
import com.pellaro.digitalcatalogue.network.APIInterface;
import com.pellaro.digitalcatalogue.network.model.CommonResponse;
import com.milalor.util.AttendanceResponse;
import com.milalor.util.Util;
import com.tylersuehr.chips.CircleImageView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fields are declared between the methods, but all of them are per-instance state shared by the
 * callbacks below; the views are looked up once in onCreateDialog and reused by every later
 * network, location and image callback.
 */
public class AttendanceDialog extends DialogFragment {
    private static DisplayImageOptions mDisplayOpns;
    /**
     * The options are static, so the latest newInstance call sets them for every instance.
     */
    private AttendanceDialog.dialogOnClickListener myListener;

    /**
     * Host callback taking a status flag through onSubmit; the instance passed to newInstance is
     * kept in myListener.
     */
    public interface dialogOnClickListener {
        void onSubmit(boolean status);
    }
    /**
     * The Retrofit client is built when the instance is created, with a base URL of REST_HOSTNAME
     * followed by merchantPath and a slash. For example, host "H/" and path "m" give "H/m/";
     * Retrofit needs the trailing slash on a base URL.
     */
    APIInterface apiInterface = APIClient.getClient(String.format("%s%s/",ClientConfig.REST_HOSTNAME,ClientConfig.merchantPath)).create(APIInterface.class);

    /**
     * Use this factory rather than the constructor so myListener is set. It also rebuilds the
     * shared image options: error icon while empty, loading or failed, a 50 ms delay, memory and
     * disk caching, a 1000 ms fade-in, and RGB_565 bitmaps scaled exactly.
     */
    public static AttendanceDialog newInstance(AttendanceDialog.dialogOnClickListener dialogDissmissListener) {
        AttendanceDialog customDialog = new AttendanceDialog();
        Bundle args = new Bundle();
        customDialog.myListener = dialogDissmissListener;
        // The argument bundle is empty; the listener is kept only in its field.
        customDialog.setArguments(args);
        mDisplayOpns = new DisplayImageOptions.Builder().showImageForEmptyUri(
                R.drawable.ic_error).showImageOnLoading(R.drawable.ic_error)
                .showImageOnFail(R.drawable.ic_error).resetViewBeforeLoading(true)
                .delayBeforeLoading(50).cacheInMemory(true)
                .displayer(new FadeInBitmapDisplayer(1000))
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.EXACTLY)
                .cacheOnDisk(true).build();
        return customDialog;
    }

    /**
     * Fragments need a public no-argument constructor because the framework recreates them by
     * reflection, for example after a configuration change. A dialog rebuilt that way has no
     * listener, since newInstance does not run.
     */
    public AttendanceDialog() {
    }

    /**
     * Picks the gradient drawable when the app's gradient-theme feature is on, otherwise the plain
     * bottom shape.
     */
    public void setThemeBackground(View v) {
        if (UILApplication.getAppFeatures().isGradient_theme()){
            v.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.login_background_gradient));

        }else {
            v.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.bottom_background_shape));

        }
    }
    /**
     * Same theme switch for round buttons, with the test written negated: round_button_2 without
     * the gradient theme, gradient_round_button_2 with it.
     */
    public void setThemeBackgroundCircularButton(View v) {
        if (!UILApplication.getAppFeatures().isGradient_theme()){
            v.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.round_button_2));

        }else {
            v.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.gradient_round_button_2));

        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // DialogFragment creates the dialog before asking for a view, so the window exists here
        // and can take the curved background; the content itself comes from setContentView in
        // onCreateDialog.
        Dialog mDialog = getDialog();
        if (mDialog != null && mDialog.getWindow() != null) {
            mDialog.getWindow().setBackgroundDrawableResource(R.drawable.curved_background_dialog);
        }

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Request codes tell the flows apart when results come back: 3001 for the camera result in
     * onActivityResult; 2001, 3002 and 3000 for the single-permission requests handled in
     * onRequestPermissionsResult; 2000 for the location-settings resolution.
     */
    private static final int CAPTURE_PICTURE = 3001;
    public static int REQUEST_CHECK_SETTINGS = 2000;
    public static int REQUEST_LOCATION_PERMISSION = 2001;
    private static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 3003;
    private static final int REQUEST_CAMERA = 3002;
    private static final int WRITE_STORAGE = 3000;
    /**
     * Set while a live location request is pending, so repeated button presses register at most
     * one location callback.
     */
    private boolean mFetchingLocation;
    private LocationCallback callback;
    /**
     * Chooses punchIn or punchOut once the photo upload finishes; it is read only in
     * onActivityResult, well after the click handler has set it.
     */
    private boolean isPunchIn = false;
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog;
        // On API 21 and above, the material light alert theme is used; older devices get the
        // default dialog theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
             dialog = new Dialog(getActivity(), android.R.style.Theme_Material_Light_Dialog_Alert);
        } else {
            dialog = new Dialog(getActivity());
        }
        Window window = dialog.getWindow();
        // Window features must be requested before content is added, so this call has to stay
        // ahead of setContentView.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        // Full width with height following the content.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_attendance);
        ViewGroup rl = (ViewGroup) dialog.findViewById(R.id.parent);
        TextView name_textview = (TextView) dialog.findViewById(R.id.name_textview);
        mIndicator = dialog.findViewById(R.id.loading);
        mIndicator.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(getActivity(),R.color.splash_progress_color), PorterDuff.Mode.SRC_IN );
        punch_in_button = dialog.findViewById(R.id.punch_in_button);
        punch_out_button = dialog.findViewById(R.id.punch_out_button);
        in_date_textview = dialog.findViewById(R.id.in_date_textview);
        in_location_textview = dialog.findViewById(R.id.in_location_textview);
        date_checkout_textview = dialog.findViewById(R.id.date_checkout_textview);
        location_checkout_textview = dialog.findViewById(R.id.location_checkout_textview);
        mProfilePicImg = dialog.findViewById(R.id.profile_pic);


        // Applies the app font to the whole parent view group before the name line is given its
        // own bold typeface.
        WebServices ws = new WebServices();
        ws.setFont(rl);
        // Greets with the buyer name, falling back to the company name and then to nothing. For
        // example, an empty name and company "X" give "Hi,X"; both empty give "Hi,".
        name_textview.setText("Hi,"+(!TextUtils.isEmpty(AppProperty.buyerName) ? AppProperty.buyerName : (!TextUtils.isEmpty(AppProperty.buyercompanyName) ? AppProperty.buyercompanyName  : "")));

        name_textview.setTypeface(Typeface.createFromAsset(UILApplication.getAppContext().getAssets(), AppProperty.fontStyleRobotoBold));
        // Fetches the latest punches before the buttons get listeners, so their enabled state
        // comes from the server rather than the layout defaults.
        lastPunch();
        // Both buttons start the same location-and-photo chain; only the flag differs, and it
        // decides which endpoint receives the punch at the end.
        punch_in_button.setOnClickListener(v -> {
            initLocation();
            isPunchIn = true;
        });
        punch_out_button.setOnClickListener(v -> {
            initLocation();
            isPunchIn = false;

        });


        return dialog;
    }
    /**
     * Collects whichever of fine location, storage write and camera is not yet granted and
     * requests them together under REQUEST_ID_MULTIPLE_PERMISSIONS. Returns true only when all
     * three are already granted. For example, with only the camera missing, it requests just
     * CAMERA and returns false.
     */
    private boolean checkAndRequestPermissions() {
        int GStoragePermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int locationPermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION);

        int cameraPermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA);
        List<String> listPermissionsNeeded = new ArrayList<>();
        if (locationPermission != PackageManager.PERMISSION_GRANTED) {


            listPermissionsNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }

        if (GStoragePermission != PackageManager.PERMISSION_GRANTED) {

            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (cameraPermission != PackageManager.PERMISSION_GRANTED) {

            listPermissionsNeeded.add(Manifest.permission.CAMERA);
        }

        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(getActivity(), listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]),
                    REQUEST_ID_MULTIPLE_PERMISSIONS);
            return false;
        }
        return true;
    }
    private CircleImageView mProfilePicImg;
    /**
     * Content Uri that the camera app writes the photo into; onActivityResult reads the bitmap and
     * file path back from it.
     */
    Uri mCaptureImageOutPut;
    private Button punch_out_button,punch_in_button;
    private TextView in_date_textview,in_location_textview,date_checkout_textview,location_checkout_textview;

    /**
     * Runs with the camera permission granted or requests it. On the request path, nothing else
     * happens here: a grant under REQUEST_CAMERA calls this method again from
     * onRequestPermissionsResult.
     */
    private void capturePhoto(int requestCode) {
        if(checkCameraPermission()) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.TITLE, "New Picture");
            values.put(MediaStore.Images.Media.DESCRIPTION, "From your Camera");
            // Inserting an empty MediaStore row gives a Uri to pass as EXTRA_OUTPUT, so the
            // full-size photo lands there instead of coming back as a thumbnail in the result
            // intent.
            mCaptureImageOutPut = getActivity().getContentResolver().insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

             Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
             // Ask for the front camera
             intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
             intent.putExtra(MediaStore.EXTRA_OUTPUT, mCaptureImageOutPut);
             startActivityForResult(intent, requestCode);
        }else {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        }
    }
    /**
     * Any result other than granted, including an app-op denial reported by PermissionChecker,
     * counts as not granted.
     */
    private boolean checkCameraPermission() {
        if (PermissionChecker.checkCallingOrSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            return false;
        } else {
            return true;
        }
    }
    /**
     * Sends the punch-in only when the device reports a connection; otherwise it shows a toast and
     * leaves the buttons as they were.
     */
    private void punchIn() {
        WebServices ws = new WebServices();
        if(ws.isInternetOn()) {
            mIndicator.setVisibility(View.VISIBLE);
            // Coordinates go as decimal strings (for example, 12.5 becomes "12.5"), together with
            // the geocoded address and the server name of the uploaded photo, all set earlier in
            // the chain. The buyer ID is passed in two positions.
            apiInterface.punchIn(Util.getSession(), AppProperty.buyerUserID, String.valueOf(latitude),
                    String.valueOf(longitude),mAddress,mUploadImage, "Android",AppProperty.buyerUserID).enqueue(new Callback<CommonResponse>() {

                @Override
                public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                    mIndicator.setVisibility(View.GONE);
                    if(response.body() != null){
                        // The status is compared case-insensitively. On success, lastPunch runs
                        // again so the buttons and the in/out details show the new punch; on any
                        // other status, only the server message is shown.
                        if (response.body().getStatus().equalsIgnoreCase("success")){
                            Util.showToast(response.body().getMessage());
                            lastPunch();
                        }else {
                            Util.showToast(response.body().getMessage());
                        }
                    }else {
                        Util.showToast(MessageList.error_fetching_data);

                    }
                }

                @Override
                public void onFailure(Call<CommonResponse> call, Throwable t) {
                    Util.showToast(MessageList.error_fetching_data);
                    mIndicator.setVisibility(View.GONE);
                }
            });
        }else {
            Util.showToast(MessageList.msgNoInternetConn);

        }
    }
    /**
     * Same request shape and response handling as punchIn, sent to the punch-out endpoint instead.
     */
    private void punchOut() {
        WebServices ws = new WebServices();
        if(ws.isInternetOn()) {
            mIndicator.setVisibility(View.VISIBLE);
            apiInterface.punchOut(Util.getSession(), AppProperty.buyerUserID, String.valueOf(latitude),
                    String.valueOf(longitude),mAddress,mUploadImage, "Android",AppProperty.buyerUserID).enqueue(new Callback<CommonResponse>() {

                @Override
                public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                    mIndicator.setVisibility(View.GONE);
                    if(response.body() != null){
                        if (response.body().getStatus().equalsIgnoreCase("success")){
                            Util.showToast(response.body().getMessage());
                            lastPunch();
                        }else {
                            Util.showToast(response.body().getMessage());
                        }
                    }else {
                        Util.showToast(MessageList.error_fetching_data);

                    }
                }

                @Override
                public void onFailure(Call<CommonResponse> call, Throwable t) {
                    Util.showToast(MessageList.error_fetching_data);
                    mIndicator.setVisibility(View.GONE);

                }
            });
        }else {
            Util.showToast(MessageList.msgNoInternetConn);

        }
    }
    /**
     * Reads today's punch entries and sets the buttons from how many there are: none means punch
     * in is open; one means only punch out is open; two or more means both are closed. Every error
     * path closes both buttons.
     */
    private void lastPunch() {
        WebServices ws = new WebServices();
        if(ws.isOnline()) {
            mIndicator.setVisibility(View.VISIBLE);
            apiInterface.lastPunch(Util.getSession(), AppProperty.buyerUserID,AppProperty.buyerUserID).enqueue(new Callback<AttendanceResponse>() {

                @Override
                public void onResponse(Call<AttendanceResponse> call, Response<AttendanceResponse> response) {
                    // The dialog may have been dismissed before the reply arrives; without an
                    // attached activity, the getDrawable calls below would have no context, so the
                    // reply is dropped.
                    if (getActivity() == null) {
                        return;
                    }
                    mIndicator.setVisibility(View.GONE);
                    if(response.body() != null){
                        // The status field is read without a null check, so a body lacking it
                        // throws here.
                        if (response.body().status.equalsIgnoreCase("success")){
                            if (response.body().data!=null && response.body().data.size()>0){
                                   // One entry: punched in only; more: punched in and out
                                   if (response.body().data.size() == 1){

                                       punch_in_button.setEnabled(false);
                                       punch_in_button.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.rounded_gray_button));
                                       punch_out_button.setEnabled(true);
                                       punch_out_button.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.rounded_green_button));
                                       in_date_textview.setText("Date : "+Util.attendanceDateToISD(response.body().data.get(0).punchDateTime));
                                       in_location_textview.setText("Location : "+response.body().data.get(0).address);
                                       in_date_textview.setVisibility(!TextUtils.isEmpty(response.body().data.get(0).punchDateTime) ? View.VISIBLE : View.GONE);
                                       in_location_textview.setVisibility(!TextUtils.isEmpty(response.body().data.get(0).address) ? View.VISIBLE : View.GONE);
                                       // Photo URL is FILES_HOSTNAME plus merchantPath in upper
                                       // case, a slash and the entry's imageUrl. For example, host
                                       // "H", path "shop" and "a.jpg" give "HSHOP/a.jpg".
                                       loadMainImage(ClientConfig.FILES_HOSTNAME+ClientConfig.merchantPath.toUpperCase()+"/"+response.body().data.get(0).imageUrl);
                                   }else {
                                       punch_in_button.setEnabled(false);
                                       punch_in_button.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.rounded_gray_button));
                                       punch_out_button.setEnabled(false);
                                       punch_out_button.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.rounded_gray_button));
                                       in_date_textview.setText("Date : "+Util.attendanceDateToISD(response.body().data.get(0).punchDateTime));
                                       in_location_textview.setText("Location : "+response.body().data.get(0).address);
                                       date_checkout_textview.setText("Date : "+Util.attendanceDateToISD(response.body().data.get(1).punchDateTime));
                                       location_checkout_textview.setText("Location : "+response.body().data.get(1).address);

                                       in_date_textview.setVisibility(!TextUtils.isEmpty(response.body().data.get(0).punchDateTime) ? View.VISIBLE : View.GONE);
                                       in_location_textview.setVisibility(!TextUtils.isEmpty(response.body().data.get(0).address) ? View.VISIBLE : View.GONE);
                                       date_checkout_textview.setVisibility(!TextUtils.isEmpty(response.body().data.get(1).punchDateTime) ? View.VISIBLE : View.GONE);
                                       location_checkout_textview.setVisibility(!TextUtils.isEmpty(response.body().data.get(1).address) ? View.VISIBLE : View.GONE);
                                       // With two or more entries, only the first two are shown,
                                       // and the photo is taken from the second (punch-out) entry.
                                       loadMainImage(ClientConfig.FILES_HOSTNAME+ClientConfig.merchantPath.toUpperCase()+"/"+response.body().data.get(1).imageUrl);
                                   }
                            }else {
                                // Success with an empty or absent list means no punch yet, so only
                                // punch in is enabled and all detail lines are hidden.
                                punch_in_button.setEnabled(true);
                                punch_out_button.setEnabled(false);
                                punch_in_button.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.rounded_green_button));
                                punch_out_button.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.rounded_gray_button));
                                in_date_textview.setVisibility(View.GONE);
                                in_location_textview.setVisibility(View.GONE);
                                date_checkout_textview.setVisibility(View.GONE);
                                location_checkout_textview.setVisibility(View.GONE);
                            }

                        }else {
                            // A non-success status shows the server's message and locks both
                            // buttons, so no punch can be sent until the dialog is reopened.
                            Util.showToast(response.body().message);
                            punch_in_button.setEnabled(false);
                            punch_out_button.setEnabled(false);
                            punch_in_button.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.rounded_gray_button));
                            punch_out_button.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.rounded_gray_button));

                            in_date_textview.setVisibility(View.GONE);
                            in_location_textview.setVisibility(View.GONE);
                            date_checkout_textview.setVisibility(View.GONE);
                            location_checkout_textview.setVisibility(View.GONE);
                        }
                    }else {
                        // A reply with no body, such as an HTTP error, is treated like a failure:
                        // a generic message and both buttons locked.
                        Util.showToast(MessageList.error_fetching_data);
                        punch_in_button.setEnabled(false);
                        punch_out_button.setEnabled(false);
                        punch_in_button.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.rounded_gray_button));
                        punch_out_button.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.rounded_gray_button));
                        in_date_textview.setVisibility(View.GONE);
                        in_location_textview.setVisibility(View.GONE);
                        date_checkout_textview.setVisibility(View.GONE);
                        location_checkout_textview.setVisibility(View.GONE);

                    }
                }

                @Override
                public void onFailure(Call<AttendanceResponse> call, Throwable t) {
                    if (getActivity() == null) {
                        return;
                    }
                    mIndicator.setVisibility(View.GONE);
                    Util.showToast(MessageList.error_fetching_data);
                    punch_in_button.setEnabled(false);
                    punch_out_button.setEnabled(false);
                    punch_in_button.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.rounded_gray_button));
                    punch_out_button.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.rounded_gray_button));
                    in_date_textview.setVisibility(View.GONE);
                    in_location_textview.setVisibility(View.GONE);
                    date_checkout_textview.setVisibility(View.GONE);
                    location_checkout_textview.setVisibility(View.GONE);
                }
            });
        }else {
            // Without a connection, the buttons are disabled but keep their current backgrounds.
            Util.showToast(MessageList.msgNoInternetConn);
            punch_in_button.setEnabled(false);
            punch_out_button.setEnabled(false);
        }
    }
      private FusedLocationProviderClient fusedLocationClient;
    private LocationRequest locationRequest;
    /**
     * Zero until a location arrives; the chain only reaches the punch calls after one of the
     * location callbacks has set them.
     */
    private double latitude,longitude;
    private String mAddress;
    private ProgressBar mIndicator;
    /**
     * A new client and request are built on every press. Only when the settings check passes does
     * the chain move on to the permission check and location read.
     */
    private void initLocation() {
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(getActivity());
        createLocationRequestForm();
        LocationSettingsRequest.Builder builder = new
                LocationSettingsRequest.Builder().addLocationRequest(locationRequest);

        Task<LocationSettingsResponse> task =
                LocationServices.getSettingsClient(getActivity()).checkLocationSettings(builder.build());

        // If the settings can be fixed, the system settings dialog is shown. That result goes to
        // the activity under REQUEST_CHECK_SETTINGS, and the user has to press the button again.
        // Failures that cannot be resolved end the chain silently.
        task.addOnFailureListener(getActivity(), new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                if (e instanceof ResolvableApiException) {
                    try {
                        ResolvableApiException resolvable = (ResolvableApiException) e;
                        resolvable.startResolutionForResult(getActivity(), REQUEST_CHECK_SETTINGS);
                    } catch (IntentSender.SendIntentException sendEx) {
                        // Ignore the error.
                    }
                }
            }
        });
        // Listeners scoped to the activity run on the main thread and are dropped when it stops.
        // If fine location is not yet granted, checkPermission requests it, and a grant resumes at
        // getCurrentLocation from onRequestPermissionsResult.
        task.addOnSuccessListener(getActivity(), (locationSettingsResponse) -> {
            if(checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION, REQUEST_LOCATION_PERMISSION)){
                getCurrentLocation();

            }
        });
    }

    private void createLocationRequestForm() {
        locationRequest = LocationRequest.create();
        // Ten-second updates, no faster than every five seconds, at high accuracy. These values
        // only affect getLiveLocation, since the settings check and the live updates use this
        // request.
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

    }
    private void getCurrentLocation(){
        // Either fine or coarse location permission is enough here; with neither, it returns
        // without a message.
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            return;
        }
        try{
            fusedLocationClient.getLastLocation().addOnSuccessListener(getActivity(), new OnSuccessListener<Location>() {
                @Override
                public void onSuccess(Location location) {
                    // A cached fix is used at once and passed on to geocoding, which then
                    // continues to the photo step.
                    if(location != null){
                        latitude = location.getLatitude();
                        longitude = location.getLongitude();
                        getAddressFromGoogles(latitude,longitude);
                    }else {
                        Util.showToast("Fetching location please wait");
                        // No cached location: request live updates once
                        if(!mFetchingLocation){
                            mFetchingLocation = true;
                            getLiveLocation();
                        }
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Registers for updates and keeps only the first non-null fix, then unregisters and clears
     * mFetchingLocation. A null fix just repeats the waiting toast.
     */
    private void getLiveLocation() {
        callback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                if (locationResult.getLastLocation() != null) {
                    latitude = locationResult.getLastLocation().getLatitude();
                    longitude = locationResult.getLastLocation().getLongitude();
                    getAddressFromGoogles(latitude,longitude);
                    // Removing the callback after the first fix keeps one press from producing
                    // several geocode-and-photo rounds.
                    fusedLocationClient.removeLocationUpdates(callback);
                    mFetchingLocation = false;

                } else {
                    Util.showToast("Fetching location please wait");
                }

            }
        };

        try {
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

                return;
            }
            // This runs from a main-thread task listener, so myLooper is the main looper and the
            // callback can touch views.
            fusedLocationClient.requestLocationUpdates(locationRequest, callback, Looper.myLooper());
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    @Override
    public void onDestroy() {
        // Stops a still-pending live request when the dialog is destroyed, so the callback does
        // not outlive its views.
        if (fusedLocationClient != null && callback != null) {
            fusedLocationClient.removeLocationUpdates(callback);
        }
        super.onDestroy();
    }
    /**
     * Turns the coordinates into one address string, stores it in mAddress, then moves to the
     * photo step. The photo step runs even if geocoding throws, in which case mAddress keeps its
     * previous value.
     */
    public void getAddressFromGoogles(double lat, double lng) {
        Geocoder geocoder = new Geocoder(getActivity(), Locale.getDefault());
        try {
            // At most one result is requested; only its lines are used.
            List<Address> addresses = geocoder.getFromLocation(lat, lng, 1);
            String sum = "";
            if (addresses != null && !addresses.isEmpty() && addresses.get(0) != null && addresses.get(0).getAddressLine(0)!=null) {

                // With several lines, each non-null one is appended with a trailing comma before
                // Util.removeCommas runs. For example, lines "A" and "B" build "A,B,". With a
                // single line, that line is used as is.
                if(addresses.get(0).getMaxAddressLineIndex() > 0 ){
                    StringBuilder full_address = new StringBuilder();
                    for (int i=0; i<=addresses.get(0).getMaxAddressLineIndex(); i++){

                        if(addresses.get(0).getAddressLine(i) != null){
                            full_address.append(addresses.get(0).getAddressLine(i)).append(",");
                        }

                    }
                    sum = full_address.toString();
                    sum = Util.removeCommas(sum);
                }else{
                    sum = addresses.get(0).getAddressLine(0);
                }
            }
            // If no usable address came back, the result is an empty string rather than null.
            mAddress = sum;

        } catch (IOException e) {
            e.printStackTrace();
        }
        // Storage write permission gates the photo. If it is missing, it is requested under
        // WRITE_STORAGE, and a grant calls capturePhoto from onRequestPermissionsResult.
        if (checkPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE, WRITE_STORAGE))
        {
            capturePhoto(CAPTURE_PICTURE);

        }
    }
    /**
     * Loads through the singleton loader without the static display options and sets the bitmap by
     * hand in the listener. A failure or a null bitmap falls back to the default profile icon.
     */
    private void loadMainImage(String imagePath)  {
        ImageLoader.getInstance().loadImage(imagePath, new ImageLoadingListener() {

            @Override
            public void onLoadingStarted(String imageUri, View view) {

            }

            @Override
            public void onLoadingFailed(String imageUri, View view,
                                        FailReason failReason) {

                mProfilePicImg.setImageResource(R.drawable.ic_profile_new);
            }

            @Override
            public void onLoadingComplete(String imageUri, View view,
                                          Bitmap loadedImage) {
                mProfilePicImg.setTag(mProfilePicImg);
                if (loadedImage != null) {

                    mProfilePicImg.setImageBitmap(loadedImage);
                    // The view, not the bitmap, is rotated by 270 degrees, so the rotation also
                    // stays on the view for any image set later.
                    mProfilePicImg.setRotation(270);
                } else {
                    mProfilePicImg.setImageResource(R.drawable.ic_profile_new);
                }
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {

            }

        });
    }
    /**
     * Returns true only if the permission is already held; otherwise it starts a request under the
     * caller's code and returns false, so the caller's next step must come from
     * onRequestPermissionsResult.
     */
    public boolean checkPermission(Activity mActivity, String permission, int REQUEST_CODE) {
        boolean isPermission = false;
        if (ContextCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
            showPermissionDialog(mActivity, permission, REQUEST_CODE);
        } else {
            isPermission = true;
        }
        return isPermission;
    }
    /**
     * Requests the one permission under the given code whether or not a rationale is due; no
     * rationale text is shown to the user.
     */
    public void showPermissionDialog(Activity mActivity, final String permission, final int REQUEST_CODE) {
        if (ActivityCompat.shouldShowRequestPermissionRationale(mActivity, permission)) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{permission}, REQUEST_CODE);
        } else {
            ActivityCompat.requestPermissions(mActivity, new String[]{permission}, REQUEST_CODE);
        }
    }

    /**
     * Server-side name of the uploaded photo, set by the upload callback just before it is sent
     * with the punch; empty until then.
     */
    private String mUploadImage = "";

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // Only the photo result is handled here. Any other code, and a cancelled or failed
            // capture, passes straight to super, so no punch is sent and the buttons stay as they
            // were.
            if (requestCode == CAPTURE_PICTURE) {

                if (resultCode == Activity.RESULT_OK) {
                    // Decoding the full bitmap only confirms the photo exists; the upload itself
                    // works from the file path.
                    final Bitmap upload = MediaStore.Images.Media.getBitmap(
                            getActivity().getContentResolver(), mCaptureImageOutPut);
                    if (upload != null) {
                        // The Uri is resolved to a file path because the upload task takes a path.
                        // A null or empty path ends the flow without a message.
                        final String path = Util.getPath(getActivity(), mCaptureImageOutPut);
                        if (path != null && !path.equalsIgnoreCase("")) {
                            Util.showProgressDialog(getActivity());
                            // Upload the photo first, then send the punch with its name
                            new UploadImage(new UploadImage.DataResult() {
                                @Override
                                public void onResult(String str) {
                                    // The punch request runs only after the upload has returned a
                                    // name, so the server always receives the photo's name
                                    // together with the location.
                                    mUploadImage = str;
                                    if(isPunchIn){
                                        punchIn();
                                    }else {
                                        punchOut();
                                    }
                                    Util.removeProgressDialog();
                                }

                                @Override
                                public void onError() {
                                    // An upload error shows a message for the direction chosen by
                                    // isPunchIn and sends no punch.
                                    Util.showToastCenter((isPunchIn ? "Punchin failed" : "Punchout failed"));
                                    Util.removeProgressDialog();
                                }
                            }).execute(path);
                            // Shows the local photo right away, while the upload is still running,
                            // independent of how the upload ends.
                            loadMainImage("file://" + path);


                        }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Every exception above is caught and printed, so a bad photo stops the flow quietly;
        // super still receives the result.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {

        // Each request here asks for one permission, so only the first result is checked. A
        // storage or camera grant restarts the photo step; a location grant reads the location.
        // Denials and empty results, as on a cancelled request, end the chain.
        if(grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && requestCode == WRITE_STORAGE){
            capturePhoto(CAPTURE_PICTURE);
        }
        else if(grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && requestCode == REQUEST_LOCATION_PERMISSION){
            getCurrentLocation();
        }
        else if(grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && requestCode == REQUEST_CAMERA){
            capturePhoto(CAPTURE_PICTURE);
        }


        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
