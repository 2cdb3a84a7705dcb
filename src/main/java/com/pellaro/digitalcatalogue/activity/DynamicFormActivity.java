/*
 * Shows a data-entry form built at run time from a fixed list of field descriptions, collects the
 * answers and any picked pictures, and posts them to the server. onCreate fills mList and
 * createForm inflates one row per visible field into mFormParent, each row type coming from its
 * own layout. Tapping an upload row opens a camera/gallery menu, and onActivityResult stores the
 * picked file path under that row's title in mUploadList. The submit button runs validateFormData,
 * which rebuilds mResultList from the rows. Then UploadMultipleImages sends the files, its
 * returned names are added to mResultList, and submitForm sends everything as JSON, closing the
 * screen on success.
 */
package com.pellaro.digitalcatalogue.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.InputType;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.pellaro.async.UploadMultipleImages;
import com.pellaro.dclist.AppProperty;
import com.pellaro.dclist.ClientConfig;
import com.pellaro.dclist.FormData;
import com.pellaro.dclist.FormResultData;
import com.pellaro.dclist.MessageList;
import com.pellaro.digitalcatalogue.BaseActivity;
import com.pellaro.digitalcatalogue.R;
import com.pellaro.digitalcatalogue.WebServices;
import com.pellaro.digitalcatalogue.network.APIClient;
import com.pellaro.digitalcatalogue.network.APIInterface;
import com.pellaro.digitalcatalogue.network.model.CommonResponse;
import com.pellaro.views.ExpandableHeightListView;
import com.milalor.util.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity is its own click listener only for the submit button; upload rows get their own
 * anonymous listeners.
 */
public class DynamicFormActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The three request codes tell camera and gallery results apart in onActivityResult;
     * REQUEST_READ_CAMERA is only passed to checkPermission.
     */
    private static final int REQUEST_CAPTURE = 101;
    private static final int REQUEST_READ_CAMERA = 100;
    private static final int SELECT_GALLERY_CAPTURE = 102;
    /**
     * Used to apply the app font to the screen and, after each row is added, to the whole form
     * container.
     */
    private final WebServices mWS = new WebServices();
    private Context mContext;
    private LinearLayout mFormParent;
    /**
     * Field descriptions in row order; validateFormData looks a row's description up by its child
     * index in mFormParent, so rows and entries must stay in step.
     */
    private ArrayList<FormData> mList;
    /**
     * Image view of the upload row tapped last; the camera or gallery result is shown here and its
     * tag names the mUploadList key.
     */
    private ImageView mUploadImageView;
    /**
     * MediaStore row created before the camera starts; the camera writes into it and
     * onActivityResult reads it back.
     */
    private Uri mCaptureImageOutPut;
    private DisplayImageOptions mDisplayOpns;
    /**
     * Title/answer pairs sent to the server; filled by validateFormData and then extended with one
     * entry per uploaded picture.
     */
    private ArrayList<FormResultData> mResultList;
    /**
     * Maps an upload row's title to the local path of its picture; picking again for the same row
     * replaces the earlier path.
     */
    private HashMap<String, String> mUploadList;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamic_form);
        ViewGroup parentView = (ViewGroup) findViewById(R.id.parent);
        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mFormParent = (LinearLayout) findViewById(R.id.form_parent);
        Button mSubmitButton = (Button) findViewById(R.id.submit_button);
        mSubmitButton.setOnClickListener(this);
        mContext = this;
        mWS.setFont(parentView);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle(getString(R.string.nav_form));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        // Picked pictures show the error drawable while loading or on failure, fade in over 1000
        // ms and are cached in memory and on disk.
        mDisplayOpns = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.ic_error)
                .showImageOnLoading(R.drawable.ic_error).showImageOnFail(
                        R.drawable.ic_error).resetViewBeforeLoading(true).delayBeforeLoading(50)
                .cacheInMemory(true)
                .displayer(new FadeInBitmapDisplayer(1000)).bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.EXACTLY).cacheOnDisk(true).build();
        mResultList = new ArrayList<>();
        mUploadList = new HashMap<>();



        // The order of these entries sets the order of the rows on screen.
        mList = new ArrayList<>();
        mList.add(new FormData("Name", "EditText", "text", true, true, false, null));
        mList.add(new FormData("State", "Spinner", "text", true, true, false, Arrays.asList(com.pellaro.dclist.Constants.states)));
        mList.add(new FormData("City", "EditText", "text", true, true, false, null));
        mList.add(new FormData("Address", "EditText", "text", true, true, false, null));
        mList.add(new FormData("Aadhar", "EditText", "text", true, false, false, null));
        mList.add(new FormData("Mobile", "EditText", "phone", true, true, false, null));
        // createForm passes only the title and input type of an Upload field, so the options list
        // given here is not used for it.
        mList.add(new FormData("Upload Payment Screenshot", "Upload", "text", true, true, true,  Arrays.asList(com.pellaro.dclist.Constants.countries)));
        mList.add(new FormData("Country", "ListView", "text", true, true, true, Arrays.asList(com.pellaro.dclist.Constants.countries)));
        mList.add(new FormData("Upload Receipt", "Upload", "text", true, true, true, Arrays.asList(com.pellaro.dclist.Constants.countries)));

        // Must run after mFormParent, mContext and mList are set, since every row builder uses
        // them.
        createForm();


    }

    /**
     * Chooses a row builder from the view type string; invisible fields and unknown type strings
     * add no row at all.
     */
    private void createForm() {
        for (FormData temp : mList) {
            if (temp.isVisibility()) {
                switch (temp.getViewType()) {
                    case "EditText":
                        addEdittextNormalView(temp.getTitle(), temp.getTitle(), temp.getInputType());
                        break;
                    case "Spinner":
                        addSpinnerNormalView(temp.getTitle(), temp.getOptions());
                        break;
                    case "ListView":
                        addCheckListNormalView(temp.getTitle(), temp.getOptions());
                        break;
                    case "Upload":
                        addUploadView(temp.getTitle(), temp.getInputType());
                        break;
                }
            }
        }

    }

    /**
     * The title serves as both label and hint, and validateFormData later reads the hint back as
     * the answer's title.
     */
    private void addEdittextNormalView(final String title, String hint, String inputType) {

        LayoutInflater inflater = getLayoutInflater();
        @SuppressLint("InflateParams") View formEdittextView = inflater.inflate(
                R.layout.form_edittext_type, null, false);

        EditText mEditText = (EditText) formEdittextView.findViewById(
                R.id.editText_from_normal);
        // Input type matching ignores case: "phone" gives a phone keypad, "password" masked text,
        // anything else text with each word capitalised.
        if (inputType.equalsIgnoreCase("phone")) {
            mEditText.setInputType(InputType.TYPE_CLASS_PHONE);
        } else if (inputType.equalsIgnoreCase("password")) {
            mEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            mEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
        }
        TextView titleText = (TextView) formEdittextView.findViewById(
                R.id.editText_from_normal_title);
        titleText.setText(title);
        mEditText.setHint(hint);
        mEditText.setTextColor(Color.BLACK);
        mFormParent.addView(formEdittextView);
        mWS.setFont(mFormParent);

    }

    /**
     * The spinner row is added only when there is at least one option; otherwise the inflated view
     * is dropped and the field gets no row.
     */
    private void addSpinnerNormalView(String title, List<String> options) {

        LayoutInflater inflater = getLayoutInflater();
        @SuppressLint("InflateParams") View formSpinnerView = inflater.inflate(R.layout.form_spinner_type,
                null, false);
        AppCompatSpinner spinnerNormal = (AppCompatSpinner) formSpinnerView
                .findViewById(R.id.spinner_form_normal);
        TextView titleText = (TextView) formSpinnerView.findViewById(
                R.id.spinner_from_normal_title);
        titleText.setText(title);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(mContext,
                R.layout.simple_list_item_customized, options);
        spinnerNormal.setAdapter(adapter);
        if (options != null && options.size() > 0) {
            mFormParent.addView(formSpinnerView);
        }

        mWS.setFont(mFormParent);

    }

    /**
     * Unlike the other rows, an upload row holds nothing in its views; the picked file is tracked
     * in mUploadList under the row title.
     */
    private void addUploadView(final String title, String inputType) {

        LayoutInflater inflater = getLayoutInflater();
        @SuppressLint("InflateParams") View formUploadView = inflater.inflate(R.layout.form_upload_image_type,
                null, false);
        ImageView uploadImageView = (ImageView) formUploadView.findViewById(R.id.upload_image_view);
        TextView titleText = (TextView) formUploadView.findViewById(
                R.id.upload_image_title);
        titleText.setText(title);

        uploadImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title is stored as the view's tag here, so the activity result can tell
                // which row the picture belongs to.
                v.setTag(title);
                showPopUpCameraGallery(v);
            }
        });

        mFormParent.addView(formUploadView);
        mWS.setFont(mFormParent);
    }


    /**
     * Builds a multi-choice list row, added only when options is non-null and non-empty, like the
     * spinner row.
     */
    private void addCheckListNormalView(String title, List<String> options) {
        LayoutInflater inflater = getLayoutInflater();
        @SuppressLint("InflateParams")
        View formCheckListView = inflater.inflate(R.layout.form_multiselect_type,
                null, false);
        ExpandableHeightListView listViewNormal = (ExpandableHeightListView) formCheckListView
                .findViewById(R.id.multi_select_list_normal);
        TextView titleText = (TextView) formCheckListView.findViewById(
                R.id.multi_select_from_title);
        titleText.setText(title);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(mContext,
                android.R.layout.simple_list_item_multiple_choice, options
                );
        listViewNormal.setAdapter(adapter);

        listViewNormal.setExpanded(true);
        // Multiple choice mode is what makes getCheckedItemPositions in validateFormData report
        // the ticked entries.
        listViewNormal.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        if (options != null && options.size() > 0) {
            mFormParent.addView(formCheckListView);
        }
        mWS.setFont(mFormParent);

    }


    /**
     * Clears and rebuilds mResultList on each call, so pressing submit twice does not duplicate
     * answers. Each child of mFormParent is classified by the layout it was inflated from, and a
     * failing mandatory row stops the scan at once.
     */
    private boolean validateFormData() {
        mResultList.clear();
        boolean status = true;

        for (int i = 0; i < mFormParent.getChildCount(); i++) {

            View itemView = mFormParent.getChildAt(i);
            FormResultData formResultData = new FormResultData();

            // Children from any other layout match no branch and still add an empty
            // FormResultData below.
            if (itemView.getSourceLayoutResId() == R.layout.form_edittext_type) {

                EditText mEditText = (EditText)
                        itemView.findViewById(R.id.editText_from_normal);
                if (TextUtils.isEmpty(Util.getEditText(mEditText))) {
                    // an empty optional field is skipped, an empty mandatory one fails the form
                    if (mList.get(i).isMandatory()) {
                        status = false;
                        break;
                    }
                    continue;
                }
                // The hint equals the field title, so this records the title alongside the typed
                // text.
                formResultData.setResult(Util.getEditText(mEditText));
                formResultData.setTitle(Util.getEditTextHint(mEditText));
            } else if (itemView.getSourceLayoutResId() == R.layout.form_spinner_type) {

                AppCompatSpinner spinnerNormal = (AppCompatSpinner)
                        itemView.findViewById(R.id.spinner_form_normal);
                TextView titleText = (TextView)
                        itemView.findViewById(R.id.spinner_from_normal_title);
                // A spinner with options always has a selected item, the first one by default, so
                // a spinner row never counts as empty.
                formResultData.setResult(spinnerNormal.getSelectedItem().toString());
                formResultData.setTitle(titleText.getText().toString().trim());
                //Spinner
            } else if (itemView.getSourceLayoutResId() == R.layout.form_multiselect_type) {

                ExpandableHeightListView listViewNormal = (ExpandableHeightListView)
                        itemView.findViewById(R.id.multi_select_list_normal);
                TextView titleText = (TextView)
                        itemView.findViewById(R.id.multi_select_from_title);
                // Builds a comma list of ticked options in list order: with options A, B and C and
                // A and C ticked, the builder holds "A,C," before Util.removeCommas is applied.
                final int count = listViewNormal.getCount();
                SparseBooleanArray positionChecker = listViewNormal.getCheckedItemPositions();
                StringBuilder selectedItems = new StringBuilder();
                for (int j = 0; j < count; j++) {
                    // SparseBooleanArray.get returns false for positions that were never toggled,
                    // so unticked entries are left out.
                    if (positionChecker.get(j)) {
                        selectedItems.append(mList.get(i).getOptions().get(j)).append(",");
                    }
                }
                formResultData.setResult(Util.removeCommas(selectedItems.toString()));
                formResultData.setTitle(titleText.getText().toString().trim());
                //Multi Select
            } else if (itemView.getSourceLayoutResId() == R.layout.form_upload_image_type) {
                // picked images are added after upload, so only a missing mandatory one matters here
                if (mList.get(i).isMandatory() && !mUploadList.containsKey(mList.get(i).getTitle())) {
                    status = false;
                    break;
                }
                continue;
            }
            // Every row that was not skipped above adds exactly one entry, possibly with an empty
            // answer for a multi-select with nothing ticked.
            mResultList.add(formResultData);
        }

        // If every row was skipped and no picture was picked, the form counts as not filled in,
        // whatever status holds.
        if (mResultList.size() == 0 && mUploadList.isEmpty()) {
            // For example, a form whose mandatory fields are all filled but whose optional text
            // fields are empty still passes, while one with nothing entered at all ends here.
            showToast("Please complete the form");
            return false;
        } else {
            if (!status)
                showToast("Enter all details correctly");

            return status;
        }

    }

    /**
     * Remembers the tapped image view so onActivityResult knows where to show the picture; the
     * remove entry is hidden because nothing can be removed from a new form.
     */
    private void showPopUpCameraGallery(View view) {
        mUploadImageView = (ImageView) view;
        PopupMenu popupMenu = new PopupMenu(mContext, view);
        popupMenu.getMenuInflater().inflate(R.menu.profile_image_selection_menu,
                popupMenu.getMenu());
        popupMenu.getMenu().findItem(R.id.remove).setVisible(false);
        popupMenu.getMenu().findItem(R.id.select_crop).setVisible(true);
        popupMenu.getMenu().findItem(R.id.select_gallery).setVisible(true);
        popupMenu.getMenu().findItem(R.id.camera).setVisible(true);
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.camera:
                        // The camera starts only if checkPermission reports the permission as
                        // already granted.
                        if (checkPermission(DynamicFormActivity.this, Manifest.permission.CAMERA, REQUEST_READ_CAMERA)) {
                            capturePhoto();
                        }
                        break;
                    case R.id.select_gallery:
                        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK,
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(photoPickerIntent, SELECT_GALLERY_CAPTURE);
                        break;
                }
                return true;
            }
        });
        popupMenu.show();
    }


    /**
     * Inserting an empty MediaStore row first gives the camera app a URI to write the full-size
     * picture to, and the URI is kept for onActivityResult.
     */
    private void capturePhoto() {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, "New Picture");
        values.put(MediaStore.Images.Media.DESCRIPTION, "From your Camera");
        mCaptureImageOutPut = getContentResolver().insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mCaptureImageOutPut);
        startActivityForResult(intent, REQUEST_CAPTURE);
    }



    @Override
    protected void grandPermission(int permission, boolean isGranted) {
    }

    @Override
    public void onClick(View v) {
        // Nothing is uploaded or sent unless validation passes; validateFormData shows the reason
        // as a toast.
        if(validateFormData()) {
            Util.showProgressDialog(mContext);
            // Upload the picked pictures first, then send the answers with their stored names
            new UploadMultipleImages(new UploadMultipleImages.DataResult() {
                @Override
                public void onResult(String multiImage) {
                    // The upload was given the map's values joined with commas, so the returned
                    // names are paired with the keys by position; keySet and values of an
                    // unchanged HashMap iterate in the same order.
                    String[] names = multiImage.split(",");
                    int i = 0;
                    for (String title : mUploadList.keySet()) {
                        FormResultData picture = new FormResultData();
                        picture.setTitle(title);
                        picture.setResult(names[i++]);
                        mResultList.add(picture);
                    }
                    // The progress dialog stays up until submitForm's callback removes it.
                    submitForm();
                }

                @Override
                public void onError() {
                    Util.removeProgressDialog();
                    showToast(MessageList.error_fetching_data);
                }
            }).execute(TextUtils.join(",", mUploadList.values()));
        }
    }

    private void submitForm() {
        // The base URL is the host followed by the merchant path and a trailing slash, as Retrofit
        // requires of base URLs.
        APIInterface apiInterface = APIClient.getClient(String.format("%s%s/", ClientConfig.REST_HOSTNAME, ClientConfig.merchantPath)).create(APIInterface.class);
        // The whole answer list, pictures included, is sent as one JSON string together with the
        // session and buyer id.
        apiInterface.saveFormData(Util.getSession(), AppProperty.buyerUserID, new Gson().toJson(mResultList)).enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                Util.removeProgressDialog();
                // Only a body whose status equals "success", ignoring case, counts as success; the
                // screen then closes.
                if (response.body() != null && response.body().getStatus().equalsIgnoreCase("success")) {
                    showToastCenter("Data submitted successfully");
                    finish();
                } else {
                    // Shows the server's message when a body came back, otherwise the generic
                    // error text.
                    showToast(response.body() != null ? response.body().getMessage() : MessageList.error_fetching_data);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                Util.removeProgressDialog();
                showToast(MessageList.error_fetching_data);
            }
        });
    }




    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        // A gallery pick returns the chosen image's URI in data; it is turned into a file path,
        // shown in the tapped row and stored under that row's title.
        if (requestCode == SELECT_GALLERY_CAPTURE) {
            if (data != null) {
                Uri mImageUri = data.getData();
                String path = Util.getPath(this, mImageUri);
                imageLoader.displayImage("file://" + path, mUploadImageView, mDisplayOpns);
                mUploadList.put(mUploadImageView.getTag().toString(),path);
            }
        } else {
            try {
                // The camera returns no URI of its own, so the picture is read from the MediaStore
                // row created in capturePhoto; the bitmap only confirms that an image was written.
                if (requestCode == REQUEST_CAPTURE) {
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(
                            getContentResolver(), mCaptureImageOutPut);
                    if (bitmap != null) {
                        String path = Util.getPath(mContext, mCaptureImageOutPut);
                        imageLoader.displayImage("file://" + path, mUploadImageView,mDisplayOpns);
                        mUploadList.put(mUploadImageView.getTag().toString(),path);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The superclass still sees every result after this activity has handled its own request
        // codes.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
