/*
 * Builds a profile form that either creates a new customer account or updates an existing one,
 * depending on whether the activity-scoped FormDataCollectionViewModel has delivered a Customer.
 * init binds every view and shows each field, or marks it mandatory, from static ClientConfig
 * flags. It also wires role check boxes or a role spinner, billing and shipping address lists, a
 * five-slot image strip, a courier picker and a department picker. The create button runs a fixed
 * chain of checks in onClick, and the first failure stops it; otherwise createUser may upload the
 * strip images and then runs createNewCust, whose integer result picks success, duplicate login or
 * failure. Map, courier, camera, gallery and crop screens report back through onActivityResult,
 * keyed by the request-code constants. Much state lives in static fields here, in AppProperty and
 * in ClientConfig, so role, price type and courier id carry over between instances, and the role
 * handlers even rewrite ClientConfig.showusergst.
 */
package com.pellaro.digitalcatalogue.form;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.pellaro.async.UploadMultipleImages;
import com.pellaro.customization.multiselect.activities.AlbumSelectActivity;
import com.pellaro.dclist.AppProperty;
import com.pellaro.dclist.ClientConfig;
import com.pellaro.dclist.Constants;
import com.pellaro.dclist.Courier;
import com.pellaro.dclist.CourierResponse;
import com.pellaro.dclist.Customer;
import com.pellaro.dclist.MessageList;
import com.pellaro.dclist.MultiImage;
import com.pellaro.dclist.ShippingAddress;
import com.pellaro.dclist.SparseArrayAdapter;
import com.pellaro.digitalcatalogue.CourierActivity;
import com.pellaro.digitalcatalogue.R;
import com.pellaro.digitalcatalogue.UILApplication;
import com.pellaro.digitalcatalogue.WebServices;
import com.pellaro.digitalcatalogue.activity.AddLocationMapActivity;
import com.pellaro.digitalcatalogue.activity.CropImageActivity;
import com.pellaro.digitalcatalogue.adapter.AddAddressAdapter;
import com.pellaro.digitalcatalogue.dialog.MultiImageListAdapter;
import com.pellaro.digitalcatalogue.fragment.BaseFragment;
import com.pellaro.listner.RecyclerListner;
import com.pellaro.repository.FormDataCollectionViewModel;
import com.milalor.util.CustomAutoCompleteTextView;
import com.milalor.util.HttpConnector;
import com.milalor.util.InverseProgressBar;
import com.milalor.util.MaterialRippleLayout;
import com.milalor.util.PreferenceManager;
import com.milalor.util.Util;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

/**
 * A {@link BaseFragment} subclass for creating or updating a user profile.
 * Use the {@link FragmentUserProfile#newInstance} factory method to
 * create an instance of this fragment.
 */
public class FragmentUserProfile extends BaseFragment implements View.OnClickListener {
    // the fragment initialization parameters

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    /**
     * Request code for the map screen started by onClickAddAddress; onActivityResult matches it to
     * store the picked coordinates.
     */
    private static final int LOCATION_REQUEST = 1200;

    private Context mContext;
    /**
     * Suggestion list for both state autocompletes. It is also the exact whitelist the state must
     * match in onClick when the country is the first entry of countries.
     */
    String[] states = Constants.states;
    /**
     * Index 0 is the country value that enables state suggestions in the touch and item-click
     * listeners and turns on the state whitelist check in onClick; any other value suppresses
     * suggestions.
     */
    String[] countries = new String[]{"India", "Other"};
    Button loadCourierBtn;
    LinearLayout vattinLyt, gstLyt, aadharLyt, panLyt, compNameLyt, cityLyt, pincodeLyt, stateLyt, countryLyt, landmarkLyt, nameLyt,
            addressLyt, emailLyt, mobileLyt, refLyt, landLineLyt, preferedTransportLyt, contactNumberLyt;
    private LinearLayout courierLyt;
    private ActionBar mActionBar;
    private AddAddressAdapter mAddAddressAdapter;
    private Toolbar mToolbar;

    LinearLayout bottomBar;
    Button btnVerify, btnResendCode;

    /**
     * These views sit in public static fields, so each init call overwrites them and they always
     * point at the most recently built form; other classes can reach them without an instance.
     */
    public static TextInputLayout TILetcmpname, TILetCountry, TILetState, TILetAadhar, TILetname, TILetmailID, TILetmobile, TILetmobileref, TILetTin, TILetPAN,
            TILetGst, TILetAddress, TILetcity, TILetlandmark, TILetpassword, TILetPincode, TILetvcode, TILetLandline, TILetContactNumber,
            TILetPreferedTransport, TILuserDepartments;
    public static EditText etcmpname, etAadhar, etname, etmailID, etmobile, etmobileref, etTin, etPAN, etGst, etAddress, etcity, etlandmark,
            etpassword, etpincode, etvcode, etLandline, etContactNumber, etPreferedTransport, locationGPSEdt, etCourierDetails, etConfirmPassword;
    public static AutoCompleteTextView etCountry, etState;

    public static Button createcust, cancel;

    TextView subTitle;

    /**
     * Maps department id to department name, filled in getDepartments.onPostExecute. SparseArray
     * keeps keys in ascending order, so list positions in the department dialog follow that order.
     */
    public SparseArray<String> hashDepartments = new SparseArray<>();
    /**
     * Department ids chosen in the dialog. The list is static, so init clears it to stop a
     * previous form's choice from leaking into this one.
     */
    public static ArrayList<Integer> selectedDepartments = new ArrayList<Integer>();
    static public EditText userDepartments;
    /**
     * Request code for CourierActivity; onActivityResult reads courier_id and courier_name from
     * its result.
     */
    private static final int REQUEST_COURIER = 180;

    public static boolean readSMS = false;

    LinearLayout lytVerCode, lytDepartments;
    private ScrollView scrollView;
    private View mView;
    private FormDataCollectionViewModel viewModel;

    /**
     * Loop flag polled by the countdown thread on every tick; it is set to true just before the
     * thread starts.
     */
    boolean isRunning = false;
    TextView tvVerifyNote, tvTimer;
    InverseProgressBar progressBar;
    Thread progressBackgroundThread;
    /**
     * sec is the number of seconds left before a new code may be requested; the countdown thread
     * writes it, and progressHandler and the resend button read it. maxWait is both the loop count
     * and the progress bar maximum.
     */
    int sec = 0, maxWait = 300; // In seconds

    /**
     * Gets one message per countdown tick and updates the timer text and progress bar on the
     * thread that built it, which is the main thread because init creates it.
     */
    Handler progressHandler;
    /**
     * Role sent to the server as argument 20 of createNewCust. The check box listeners, the role
     * spinner, updateValues and createUser all rewrite it, and being static it keeps the last
     * value across instances.
     */
    public static String mUserRole = "Customer";
    private RecyclerView mAddressesRv;
    private final WebServices wsObj = new WebServices();
    private final boolean isFromCart = false;
    private CheckBox mCustomerCheck, mRetailerCheck, mWholeSalerCheck;
    private LinearLayout mUserRoleLyt;
    /**
     * JSON array of ShippingAddress objects for billing addresses. addAddressDialog rebuilds it
     * and createNewCust sends it as argument 24; the shipping counterpart goes as argument 23.
     */
    String mBillingAddress = "";
    /**
     * Backing list of the address RecyclerView. It is cleared and refilled in place from whichever
     * JSON string the address spinner selects, so the list object handed to the adapter stays the
     * same.
     */
    private ArrayList<ShippingAddress> mShippingAddressesList;
    private final String mScreenName = "Register New USer";
    private Spinner mAddressSpinner;
    @BindView(R.id.user_role_spinner)
    Spinner mUserRoleSpinner;
    private LinearLayout mAddAddressParent;
    @BindView(R.id.role_layout)
    LinearLayout mUserRoleSpinnerLayout;
    @BindView(R.id.user_role_checkbox_lyt)
    LinearLayout mUserRoleCheckBoxLayout;
    private FloatingActionButton mAddAddressIv;
    String mShippingAddress = "";
    private final String mProfilePicImgPath = "";
    /**
     * Strip slot last tapped, set by the strip adapter's click callback. The crop and remove
     * actions and the single-slot image results all write into this slot.
     */
    private int mSelectedPos = 0;
    /**
     * Null while creating a new user and set by the view-model observer when editing. It decides
     * update against create in createNewCust and supplies the user id and the old role.
     */
    Customer mCustomer = null;
    private EditText gradeEdt, dealerEdt, keyaccountEdt, spdasmEdt, abmEdt, mmdNameEdt, spdCodeEdt, creditPeriodEdt, spdEdt, zsmEdt, mmdEdt,
            rsoEdt, focusEdt, remarksEdt, spdzsmEdt;
    private LinearLayout mAbmParentLayout;
    @BindView(R.id.add_images)
    ImageButton mAddMultiImage;
    @BindView(R.id.multiImageRecycler)
    RecyclerView mMultiImageRv;
    /**
     * Number of filled strip slots, compared with 5 by the add button. setMultiImage raises it
     * only when an empty slot is filled, and the remove action lowers it; the main popup recounts
     * it from the slots before starting a picker.
     */
    private int mActualSize = 0;
    private Customer mProfileForUpload;
    private MultiImageListAdapter mMultiImageListAdapter;
    /**
     * Image strip slots, each a MultiImage whose empty url marks a free slot. init pads the list
     * to five free slots, and createUser joins every non-empty url for upload.
     */
    private ArrayList<MultiImage> mMultiImageForUpload;
    /**
     * Request codes for the image flows. The MULTI codes target the slot at mSelectedPos,
     * MULTI_MAIN fills the next free slot, and the plain codes load the profile picture. The album
     * picker uses the literal 2000 instead of a constant.
     */
    private static final int CAPTURE_PICTURE_MULTI_MAIN = 120;
    private static final int CAPTURE_PICTURE_MULTI = 117;
    private static final int SELECT_PICTURE_MULTI = 114;
    private static final int CAPTURE_PICTURE = 115;
    private static final int CROP_IMAGE = 118;
    private static final int CROP_IMAGE_MULTI = 119;
    // region permission Variable
    private static final int READ_STORAGE = 182;
    /**
     * Permission request codes passed to checkPermission and matched in grandPermission.
     */
    private static final int READ_STORAGE_MULTI = 183;
    private static final int SELECT_PICTURE = 181;
    private static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 150;
    private static final int REQUEST_ID_MULTIPLE_PERMISSIONS_VERIFY = 152;
    @BindView(R.id.map_imageview)
    ImageView mMapSnapView;
    @BindView(R.id.referral_text)
    TextView mRefferalTv;
    @BindView(R.id.add_location_textview)
    TextView mAddLocation;
    @BindView(R.id.profile_pic)
    ImageView mProfilePicImg;
    private DisplayImageOptions mDisplayOpns;
    /**
     * MediaStore Uri that capturePhoto creates for the camera to write into. capturedImage falls
     * back to it when the camera result carries no data Uri.
     */
    private Uri mCaptureImageOutPut;
    private final ImageLoader imageLoader = ImageLoader.getInstance();

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them; the
     * arguments come back from the Bundle.
     */
    public FragmentUserProfile() {
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment FragmentUserProfile.
     */
    public static FragmentUserProfile newInstance(String param1, String param2) {
        FragmentUserProfile fragment = new FragmentUserProfile();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        // The parameters go into the arguments Bundle rather than into fields, so they survive
        // recreation through the empty constructor, and onCreate reads them back.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host activity is captured once here and used later as the context for dialogs,
        // toasts, the courier progress dialog and the image intents.
        mContext = getActivity();
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.fragment_user_profile, container, false);
        // ButterKnife fills the @BindView fields and wires the @OnClick methods here; init reads
        // mMultiImageRv, mAddMultiImage and the other bound views, so this must run before
        // onViewCreated.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // init runs before super.onViewCreated, so every view reference and listener is in place
        // before the base class handles the view.
        init(view);
        super.onViewCreated(view, savedInstanceState);
    }

    private void init(View view) {
        mView = view;
        try {
            // Icon or colour setup failures are only printed, so the form still builds.
            wsObj.setTaskIconAndColor(getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The view model is scoped to the activity, so its customer LiveData is shared with the
        // other fragments of that activity; that is how an existing customer reaches this form.
        viewModel = new ViewModelProvider(getActivity()).get(FormDataCollectionViewModel.class);
        ViewGroup mRoot = view.findViewById(R.id.mylayout);
        wsObj.setFontBeVietnamPro(mRoot);

        mAddressesRv = view.findViewById(R.id.billing_shipping_address_rv);
        mAddressSpinner = view.findViewById(R.id.address_spinner);
        mAddAddressParent = view.findViewById(R.id.add_address_parent);

        LinearLayout mProfilePicLayout = view.findViewById(R.id.profile_pic_layout);
        mAbmParentLayout = view.findViewById(R.id.abm_additional_layout);
        LinearLayout mTclAdditionalLayout = view.findViewById(R.id.tcl_additional_layout);
        cancel = view.findViewById(R.id.cancel);
        MaterialRippleLayout mCancelLayout = view.findViewById(R.id.cancel_layout);
        mCancelLayout.setVisibility(View.GONE);
        // For one merchant path the extra dealer fields are bound. For every other path those
        // EditTexts stay null, which is why onClick and setAdditionalData guard each use with the
        // same merchant check.
        if (ClientConfig.merchantPath.equalsIgnoreCase("ABM")) {
            mAbmParentLayout.setVisibility(View.VISIBLE);
            mTclAdditionalLayout.setVisibility(View.GONE);
            gradeEdt = view.findViewById(R.id.grade_edittext);
            spdEdt = view.findViewById(R.id.spd_edittext);
            zsmEdt = view.findViewById(R.id.zsm_edittext);
            mmdEdt = view.findViewById(R.id.mdd_code_edittext);
            rsoEdt = view.findViewById(R.id.rso_edittext);
            spdzsmEdt = view.findViewById(R.id.spdzsm_edittext);
            focusEdt = view.findViewById(R.id.focus_down_edittext);
            creditPeriodEdt = view.findViewById(R.id.credit_period_edittext);
            spdCodeEdt = view.findViewById(R.id.spd_code_edittext);
            mmdNameEdt = view.findViewById(R.id.mmd_name_edittext);
            abmEdt = view.findViewById(R.id.abm_edittext);
            spdasmEdt = view.findViewById(R.id.spdasm_edittext);
            keyaccountEdt = view.findViewById(R.id.key_account_edittext);
            dealerEdt = view.findViewById(R.id.dealer_category_edittext);
            remarksEdt = view.findViewById(R.id.remarks_edittext);
        } else {
            mAbmParentLayout.setVisibility(View.GONE);
        }
        // The profile-picture section and the cancel button are always hidden here, whatever the
        // configuration.
        mProfilePicLayout.setVisibility(View.GONE);
        cancel.setVisibility(View.GONE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        mAddressesRv.setLayoutManager(linearLayoutManager);
        mAddressesRv.setHasFixedSize(false);
        mShippingAddressesList = new ArrayList<>();

        // With an empty merchant path the default role becomes Retailer instead of Customer.
        if (ClientConfig.merchantPath.equalsIgnoreCase("")) {
            mUserRole = "Retailer";
        }

        // All three tappable parts of an address row open the edit dialog with that row's address
        // and position, so the dialog replaces the entry at pos instead of appending.
        mAddAddressAdapter = new AddAddressAdapter(mContext, mShippingAddressesList, new RecyclerListner() {
            @Override
            public void OnClickItem(View view, int pos) {

                switch (view.getId()) {
                    case R.id.edit_btn:
                        addAddressDialog(mShippingAddressesList.get(pos), pos);
                        break;
                    case R.id.address_tv:
                        addAddressDialog(mShippingAddressesList.get(pos), pos);
                        break;
                    case R.id.address_larent:
                        addAddressDialog(mShippingAddressesList.get(pos), pos);
                        break;
                }
            }

        });

        mAddressesRv.setAdapter(mAddAddressAdapter);


        scrollView = view.findViewById(R.id.scrollView);

        mAddAddressIv = view.findViewById(R.id.add_address_iv);


        subTitle = view.findViewById(R.id.subTitle);
        etname = view.findViewById(R.id.udname);
        etmailID = view.findViewById(R.id.udemailid);
        etmobile = view.findViewById(R.id.udmobile);
        etmobileref = view.findViewById(R.id.udrefmobile);
        etcmpname = view.findViewById(R.id.udcmpname);
        etCountry = (AutoCompleteTextView) view.findViewById(R.id.udcountry);
        etState = (AutoCompleteTextView) view.findViewById(R.id.udstate);
        etTin = view.findViewById(R.id.udTin);
        etAadhar = view.findViewById(R.id.udaadhar);
        etGst = view.findViewById(R.id.udgst);
        etPAN = view.findViewById(R.id.uPAN);
        etcity = view.findViewById(R.id.udcity);
        etpincode = view.findViewById(R.id.udpincode);
        etAddress = view.findViewById(R.id.udaddress);
        etlandmark = view.findViewById(R.id.udlandmark);
        etpassword = view.findViewById(R.id.udpassword);
        etLandline = view.findViewById(R.id.udlandline);
        etContactNumber = view.findViewById(R.id.udcontactNo);
        etPreferedTransport = view.findViewById(R.id.udprefered_transport);
        etConfirmPassword = view.findViewById(R.id.confirm_password);

        TILetname = view.findViewById(R.id.tiludname);
        TILetmailID = view.findViewById(R.id.tiludemailid);
        TILetmobile = view.findViewById(R.id.tiludmobile);
        TILetmobileref = view.findViewById(R.id.tiludrefmobile);
        TILetcmpname = view.findViewById(R.id.tiludcmpname);
        TILetCountry = view.findViewById(R.id.tiludcountry);
        TILetState = view.findViewById(R.id.tiludstate);
        TILetAadhar = view.findViewById(R.id.tilaadhar);
        TILetGst = view.findViewById(R.id.tiludgst);
        TILetTin = view.findViewById(R.id.tiludTin);
        TILetPAN = view.findViewById(R.id.tiluPAN);
        TILetcity = view.findViewById(R.id.tiludcity);
        TILetPincode = view.findViewById(R.id.tiludpincode);
        TILetAddress = view.findViewById(R.id.tiludaddress);
        TILetlandmark = view.findViewById(R.id.tiludlandmark);
        TILetpassword = view.findViewById(R.id.tiludpassword);
        TILetLandline = view.findViewById(R.id.tiludlandline);
        TILetContactNumber = view.findViewById(R.id.tiludcontactNo);
        TILetPreferedTransport = view.findViewById(R.id.tiludprefered_transport);

        createcust = view.findViewById(R.id.create);
        lytVerCode = view.findViewById(R.id.verifyLayout);
        etvcode = view.findViewById(R.id.udvcode);
        tvVerifyNote = view.findViewById(R.id.tv_verify_note);
        tvTimer = view.findViewById(R.id.tv_timer);

        vattinLyt = view.findViewById(R.id.vattinLyt);
        gstLyt = view.findViewById(R.id.gstLyt);
        aadharLyt = view.findViewById(R.id.aadharLyt);
        panLyt = view.findViewById(R.id.panLyt);
        compNameLyt = view.findViewById(R.id.compNameLyt);
        cityLyt = view.findViewById(R.id.cityLyt);
        pincodeLyt = view.findViewById(R.id.pincodeLyt);
        stateLyt = view.findViewById(R.id.stateLyt);
        countryLyt = view.findViewById(R.id.countryLyt);
        landmarkLyt = view.findViewById(R.id.landmarkLyt);
        nameLyt = view.findViewById(R.id.nameLyt);
        addressLyt = view.findViewById(R.id.addressLyt);
        emailLyt = view.findViewById(R.id.emailLyt);
        mobileLyt = view.findViewById(R.id.mobileLyt);
        refLyt = view.findViewById(R.id.referralLyt);
        bottomBar = view.findViewById(R.id.bottomBar);
        btnResendCode = view.findViewById(R.id.btnResend);
        btnVerify = view.findViewById(R.id.btnVerify);
        progressBar = view.findViewById(R.id.v_progress);
        lytDepartments = view.findViewById(R.id.lytDepartments);
        userDepartments = view.findViewById(R.id.userDepartments);
        mUserRoleLyt = view.findViewById(R.id.user_role_lyt);
        mCustomerCheck = view.findViewById(R.id.customer_checkbox);
        mRetailerCheck = view.findViewById(R.id.retailer_checkbox);
        mWholeSalerCheck = view.findViewById(R.id.wholesalers_checkbox);
        landLineLyt = view.findViewById(R.id.landlineLyt);
        preferedTransportLyt = view.findViewById(R.id.prefered_transportLyt);
        contactNumberLyt = view.findViewById(R.id.contactNumberLyt);
        courierLyt=view.findViewById(R.id.courier_lyt);

        loadCourierBtn = view.findViewById(R.id.button_load_courier);
        etCourierDetails=view.findViewById(R.id.courier_edittext);
        loadCourierBtn.setOnClickListener(this);
        // Clears static selections left from an earlier form. The department list is fetched only
        // when departments are user-specific and the selection feature is switched on.
        selectedDepartments.clear();
        if (ClientConfig.isDepartmentUserSpecific && Util.hasFeatureShow(getString(R.string.show_user_department_selection))) {
            new getDepartments().execute();
        }
        btnVerify.setOnClickListener(this);
        btnResendCode.setOnClickListener(this);

        scrollView.setVisibility(View.VISIBLE);
        bottomBar.setVisibility(View.VISIBLE);
        lytVerCode.setVisibility(View.GONE);
        // The strip scrolls horizontally. Its adapter reports taps with the slot position, which
        // is stored before the edit popup opens, so the activity results know which slot to fill.
        mMultiImageForUpload = new ArrayList<>();
        LinearLayoutManager lytMgr = new LinearLayoutManager(getActivity());
        lytMgr.setOrientation(LinearLayoutManager.HORIZONTAL);
        mMultiImageRv.setLayoutManager(lytMgr);
        mMultiImageRv.setHasFixedSize(false);


        mMultiImageListAdapter = new MultiImageListAdapter(getActivity(), mMultiImageForUpload, (views, pos) -> {

            mSelectedPos = pos;
            showPopUpMultiImage(views);

        });


        mMultiImageRv.setAdapter(mMultiImageListAdapter);
        mAddMultiImage.setOnClickListener(v -> {
            // Blocks adding once five slots are filled. If checkPermission returns false, no popup
            // is shown from this click.
            if (mActualSize >= 5) {
                Toast.makeText(mContext, "Limit Reached", Toast.LENGTH_SHORT).show();
            } else {
                if (checkPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE, READ_STORAGE)) {
                    showPopUpMainMulti(mAddMultiImage);
                }
            }
        });


        // Runs once per countdown tick. When sec reaches 0 it hides the timer and bar and drops
        // the thread reference; the resend button checks sec > 0, so it unlocks at the same
        // moment.
        progressHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                tvTimer.setText(String.format("%d", sec));
                progressBar.incrementProgressBy(1);
                if (sec == 0) {
                    tvTimer.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                    progressBackgroundThread = null;
                }
            }
        };

        // When billing and shipping addresses are enabled, the address widgets are shown and the
        // list starts from the billing JSON. That JSON is parsed only when non-empty, and
        // malformed JSON is printed and leaves the list empty.
        if (UILApplication.getAppFeatures().isShow_billing_shipping_address()) {

            mAddAddressIv.setVisibility(View.VISIBLE);
            mAddressesRv.setVisibility(View.VISIBLE);
            mAddressSpinner.setVisibility(View.VISIBLE);
            mAddAddressParent.setVisibility(View.VISIBLE);

            mShippingAddressesList.clear();
            try {

                if (mBillingAddress != null && !mBillingAddress.isEmpty()) {
                    List<ShippingAddress> list = new Gson().fromJson(mBillingAddress, new TypeToken<ArrayList<ShippingAddress>>() {
                    }.getType());
                    mShippingAddressesList.addAll(list);
                }


            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }

        // The spinner entries come from the billing_shipping array. The selected label decides
        // which JSON string the list shows and which one addAddressDialog edits.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(),
                R.array.billing_shipping, android.R.layout.simple_list_item_1);
        adapter.setDropDownViewResource(android.R.layout.simple_list_item_1);
        mAddressSpinner.setAdapter(adapter);

        mAddressSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {
                // If the shipping label is chosen, the list reloads from mShippingAddress; any
                // other label reloads from mBillingAddress. Both reload the same list object, then
                // notify the adapter.
                if (adapterView.getItemAtPosition(pos).toString().equalsIgnoreCase(getString(R.string.shipping_address))) {
                    mShippingAddressesList.clear();
                    try {

                        if (Util.isNotNullEmptyCheck(mShippingAddress)) {
                            List<ShippingAddress> list = new Gson().fromJson(mShippingAddress, new TypeToken<ArrayList<ShippingAddress>>() {
                            }.getType());
                            mShippingAddressesList.addAll(list);
                        }

                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }

                } else {
                    mShippingAddressesList.clear();
                    try {

                        if (Util.isNotNullEmptyCheck(mBillingAddress)) {
                            List<ShippingAddress> list = new Gson().fromJson(mBillingAddress, new TypeToken<ArrayList<ShippingAddress>>() {
                            }.getType());
                            mShippingAddressesList.addAll(list);
                        }
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                }

                mAddAddressAdapter.notifyDataSetChanged();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        mAddAddressIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passing a null address opens the dialog in add mode, so position 0 is ignored
                // and the new entry is appended.
                addAddressDialog(null, 0);
            }
        });

        // Each field below follows the same pattern: its show flag sets the layout's visibility,
        // and its validate flag appends AppProperty.mandateField to the hint. The matching checks
        // in onClick run only when both flags are true.
        if (ClientConfig.showusername) {
            nameLyt.setVisibility(View.VISIBLE);
            if (ClientConfig.validateusername) {
                TILetname.setHint(getString(R.string.username) + AppProperty.mandateField);
            } else {
                TILetname.setHint(getString(R.string.username));
            }
        } else {
            nameLyt.setVisibility(View.GONE);
        }
        if (ClientConfig.showusercompanyname) {
            compNameLyt.setVisibility(View.VISIBLE);
            if (ClientConfig.validateusercmpname) {
                TILetcmpname.setHint(getString(R.string.usercmpname) + AppProperty.mandateField);
            } else {
                TILetcmpname.setHint(getString(R.string.usercmpname));
            }
        } else {
            compNameLyt.setVisibility(View.GONE);
        }
        if (ClientConfig.showusermobile) {
            mobileLyt.setVisibility(View.VISIBLE);
            if (ClientConfig.validateusermobile) {
                TILetmobile.setHint(AppProperty.usermobile + AppProperty.mandateField);
            } else {
                TILetmobile.setHint(AppProperty.usermobile);
            }
        } else {
            mobileLyt.setVisibility(View.GONE);
        }
        if (ClientConfig.showuserrefmobile) {
            refLyt.setVisibility(View.VISIBLE);
            // The referral label text comes from the app features, not from a string resource.
            mRefferalTv.setText(UILApplication.getAppFeatures().getRefeffral_field_text());
            if (ClientConfig.validateuserrefmobile) {
                TILetmobileref.setHint(getString(R.string.userrefmobile) + AppProperty.mandateField);
            } else {
                TILetmobileref.setHint(getString(R.string.userrefmobile));
            }
        } else {
            refLyt.setVisibility(View.GONE);
        }
        if (ClientConfig.showuseremail) {
            emailLyt.setVisibility(View.VISIBLE);
            if (ClientConfig.validateuseremail) {
                TILetmailID.setHint(AppProperty.usermail + AppProperty.mandateField);
            } else {
                TILetmailID.setHint(AppProperty.usermail);
            }
        } else {
            emailLyt.setVisibility(View.GONE);
        }

        if (ClientConfig.showuserloginlandline) {
            landLineLyt.setVisibility(View.VISIBLE);
            if (ClientConfig.validateuserlandmark) {
                TILetLandline.setHint(getString(R.string.landline) + AppProperty.mandateField);
            } else {
                TILetLandline.setHint(getString(R.string.landline));
            }
        } else {
            landLineLyt.setVisibility(View.GONE);
        }

        // The contact number has no mandatory flag. createUser falls back to the mobile number
        // when it is empty or reads N/A.
        if (ClientConfig.showuserloginContactNo) {
            contactNumberLyt.setVisibility(View.VISIBLE);
            TILetContactNumber.setHint(getString(R.string.contact_number));
        } else {
            contactNumberLyt.setVisibility(View.GONE);
        }

        if (ClientConfig.showuserloginPreferedTransport) {
            preferedTransportLyt.setVisibility(View.VISIBLE);
            if (ClientConfig.validateuserloginPreferedTransport) {
                TILetPreferedTransport.setHint(getString(R.string.prefered_transport) + AppProperty.mandateField);
            } else {
                TILetPreferedTransport.setHint(getString(R.string.prefered_transport));
            }
        } else {
            preferedTransportLyt.setVisibility(View.GONE);
        }
        if (ClientConfig.showuserloginaddress) {
            addressLyt.setVisibility(View.VISIBLE);
            if (ClientConfig.validateuseraddress) {
                TILetAddress.setHint(AppProperty.useraddress + AppProperty.mandateField);
            } else {
                TILetAddress.setHint(AppProperty.useraddress);
            }
        } else {
            addressLyt.setVisibility(View.GONE);
        }
        if (ClientConfig.showuserlogincity) {
            cityLyt.setVisibility(View.VISIBLE);
            if (ClientConfig.validateuserlogincity) {
                TILetcity.setHint(AppProperty.usercity + AppProperty.mandateField);
            } else {
                TILetcity.setHint(AppProperty.usercity);
            }
        } else {
            cityLyt.setVisibility(View.GONE);
        }
        if (ClientConfig.showuserpincode) {
            pincodeLyt.setVisibility(View.VISIBLE);
            if (ClientConfig.validateuserpincode) {
                TILetPincode.setHint(AppProperty.userPin + AppProperty.mandateField);
            } else {
                TILetPincode.setHint(AppProperty.userPin);
            }
        } else {
            pincodeLyt.setVisibility(View.GONE);
        }
        if (ClientConfig.showuserloginstate) {
            stateLyt.setVisibility(View.VISIBLE);
            if (ClientConfig.validateuserloginstate) {
                TILetState.setHint(AppProperty.userstate + AppProperty.mandateField);
            } else {
                TILetState.setHint(AppProperty.userstate);
            }
        } else {
            stateLyt.setVisibility(View.GONE);
        }
        if (ClientConfig.showuserlogincountry) {
            countryLyt.setVisibility(View.VISIBLE);
            if (ClientConfig.validateuserlogincountry) {
                TILetCountry.setHint(AppProperty.usercountry + AppProperty.mandateField);
            } else {
                TILetCountry.setHint(AppProperty.usercountry);
            }
        } else {
            countryLyt.setVisibility(View.GONE);
        }
        if (ClientConfig.showuserloginlandmark) {
            landmarkLyt.setVisibility(View.VISIBLE);
            if (ClientConfig.validateuserloginlandmark) {
                TILetlandmark.setHint(AppProperty.userlandmark + AppProperty.mandateField);
            } else {
                TILetlandmark.setHint(AppProperty.userlandmark);
            }
        } else {
            landmarkLyt.setVisibility(View.GONE);
        }
        if (ClientConfig.showusergst) {
            gstLyt.setVisibility(View.VISIBLE);
            if (ClientConfig.validateusergst) {
                TILetGst.setHint(getString(R.string.gst) + AppProperty.mandateField);
            } else {
                TILetGst.setHint(getString(R.string.gst));
            }
        } else {
            gstLyt.setVisibility(View.GONE);
        }

        if (ClientConfig.showuseraadhar) {
            aadharLyt.setVisibility(View.VISIBLE);
            if (ClientConfig.validateuseraadhar) {
                TILetAadhar.setHint(getString(R.string.aadhar) + AppProperty.mandateField);
            } else {
                TILetAadhar.setHint(getString(R.string.aadhar));
            }
        } else {
            aadharLyt.setVisibility(View.GONE);
        }

        if (ClientConfig.showuservatcst) {
            vattinLyt.setVisibility(View.VISIBLE);
            if (ClientConfig.validateuservatcst) {
                TILetTin.setHint(AppProperty.uservatcst + AppProperty.mandateField);
            } else {
                TILetTin.setHint(AppProperty.uservatcst);
            }
        } else {
            vattinLyt.setVisibility(View.GONE);
        }

        if (ClientConfig.showPAN) {
            panLyt.setVisibility(View.VISIBLE);
            if (ClientConfig.validatePAN) {
                TILetPAN.setHint(AppProperty.userpan + AppProperty.mandateField);
            } else {
                TILetPAN.setHint(AppProperty.userpan);
            }
        } else {
            panLyt.setVisibility(View.GONE);
        }
        // The courier picker is shown only when the courier feature is on and the login is not
        // offline.
        if(UILApplication.getAppFeatures().isShowCourier()&&!AppProperty.loginStatus.equals("offline")) {
            courierLyt.setVisibility(View.VISIBLE);
        }else {
            courierLyt.setVisibility(View.GONE);
        }
        // Pre-ticks the role box that matches AppProperty.buyerRole. For one merchant path the GST
        // field is shown only for Retailer and hidden and cleared for Customer, and
        // ClientConfig.showusergst is rewritten to match so the GST check in onClick follows.
        if (ClientConfig.showUserRole) {
            mUserRoleLyt.setVisibility(View.VISIBLE);
            if (AppProperty.buyerRole.equalsIgnoreCase("Customer")){
                if(ClientConfig.merchantPath.equalsIgnoreCase("HARAAUTOSPARES")){
                    ClientConfig.showusergst=false;
                    gstLyt.setVisibility(View.GONE);
                    etGst.setText("");
                }
                mUserRole = "Customer";
                mCustomerCheck.setChecked(true);
            }else if (AppProperty.buyerRole.equalsIgnoreCase(getString(R.string.wholesalers))){
                mWholeSalerCheck.setChecked(true);
                mRetailerCheck.setChecked(false);
                mCustomerCheck.setChecked(false);
                mUserRole = getString(R.string.wholesalers);
            }else if (AppProperty.buyerRole.equalsIgnoreCase("Retailer")){
                if(ClientConfig.merchantPath.equalsIgnoreCase("HARAAUTOSPARES")){
                    ClientConfig.showusergst=true;
                    gstLyt.setVisibility(View.VISIBLE);
                }
                mUserRole = "Retailer";
                mRetailerCheck.setChecked(true);
            }
            // The three boxes act as one choice. Each setChecked call here fires the other boxes'
            // listeners, so a single tap can pass through several listeners before mUserRole
            // settles; unticking a box always ticks a fallback, so one role stays selected.
            mCustomerCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        mRetailerCheck.setChecked(false);
                        mWholeSalerCheck.setChecked(false);
                        mUserRole = "Customer";
                    } else {
                        // Unticking Customer switches to Retailer and shows the GST field for
                        // every merchant path.
                        mRetailerCheck.setChecked(true);
                        mWholeSalerCheck.setChecked(false);
                        ClientConfig.showusergst =true;
                        gstLyt.setVisibility(View.VISIBLE);
                        mUserRole = "Retailer";
                    }
                }
            });

            mRetailerCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        mCustomerCheck.setChecked(false);
                        mWholeSalerCheck.setChecked(false);
                        mRetailerCheck.setChecked(true);
                        if(ClientConfig.merchantPath.equalsIgnoreCase("HARAAUTOSPARES")){
                            ClientConfig.showusergst=true;
                            gstLyt.setVisibility(View.VISIBLE);
                        }
                        mUserRole = "Retailer";
                    } else {
                        if(ClientConfig.merchantPath.equalsIgnoreCase("HARAAUTOSPARES")){
                            ClientConfig.showusergst=false;
                            gstLyt.setVisibility(View.GONE);
                            etGst.setText("");
                        }
                        mUserRole = "Customer";
                        mCustomerCheck.setChecked(true);
                        mWholeSalerCheck.setChecked(false);
                    }
                }
            });
            mWholeSalerCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        mCustomerCheck.setChecked(false);
                        mRetailerCheck.setChecked(false);
                        mWholeSalerCheck.setChecked(true);
                        mUserRole = getString(R.string.wholesalers);
                    } else {
                        mUserRole = "Customer";
                        mCustomerCheck.setChecked(true);
                        mWholeSalerCheck.setChecked(false);
                        mRetailerCheck.setChecked(false);
                    }
                }
            });
            // One merchant path offers Wholesaler and Retailer; all others offer Customer and
            // Retailer.
            if (ClientConfig.merchantPath.equalsIgnoreCase("LODHAOFFSET")) {
                mWholeSalerCheck.setVisibility(View.VISIBLE);
                mRetailerCheck.setVisibility(View.VISIBLE);
                mCustomerCheck.setVisibility(View.GONE);
            } else {
                mWholeSalerCheck.setVisibility(View.GONE);
                mRetailerCheck.setVisibility(View.VISIBLE);
                mCustomerCheck.setVisibility(View.VISIBLE);
            }

            // Config lists the selectable roles and, in the same order, their price types.
            // Position 0 of both lists is the placeholder, whose price type is 1. For roles "A,B"
            // and price types "2,3", picking B (position 2) sets mPriceType to 3.
            priceTypeList = new ArrayList<>();
            if (!ClientConfig.user_roles_for_add.isEmpty() && UILApplication.getAppFeatures().isUser_roles_selection_in_signup()) {
                List<String> userRolesList = new ArrayList<>();
                userRolesList.add(getString(R.string.select_user_role));
                if (ClientConfig.user_roles_for_add.contains(",")) {
                    String[] userRoles = ClientConfig.user_roles_for_add.split(",");
                    userRolesList.addAll(Arrays.asList(userRoles));
                } else {
                    userRolesList.add(ClientConfig.user_roles_for_add);
                }

                priceTypeList.add("1");
                if (UILApplication.getAppFeatures().getPrice_types_for_user_roles().contains(",")) {
                    String[] roles = UILApplication.getAppFeatures().getPrice_types_for_user_roles().split(",");
                    priceTypeList.addAll(Arrays.asList(roles));
                } else {
                    if (!UILApplication.getAppFeatures().getPrice_types_for_user_roles().isEmpty()) {
                        priceTypeList.add(UILApplication.getAppFeatures().getPrice_types_for_user_roles());
                    }
                }
                ArrayAdapter<String> userRoleAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, userRolesList);
                mUserRoleSpinner.setAdapter(userRoleAdapter);
                mUserRoleSpinnerLayout.setVisibility(View.VISIBLE);
                // When the role spinner is active it replaces the check boxes, and createUser
                // rejects the placeholder entry.
                mUserRoleCheckBoxLayout.setVisibility(View.GONE);

                mUserRoleSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {


                        // The spinner text becomes the role as shown; createUser later cuts it at
                        // the first dash.
                        mUserRole = (String) parent.getItemAtPosition(pos);
                        // For one merchant path the choice toggles GST visibility only and never
                        // sets a price type. Either way the GST text is cleared, so a value typed
                        // under another role is not sent.
                        if (ClientConfig.merchantPath.equalsIgnoreCase("HARAAUTOSPARES")) {
                            if (mUserRole.equalsIgnoreCase("Customer")) {
                                ClientConfig.showusergst=false;
                                gstLyt.setVisibility(View.GONE);
                                etGst.setText("");
                            }
                            else {
                                ClientConfig.showusergst=true;
                                gstLyt.setVisibility(View.VISIBLE);
                                etGst.setText("");
                            }
                        } else {

                            try {
                                // The price type is taken only when both lists have the same
                                // length, so a missing entry leaves the previous mPriceType. A
                                // blank entry gives 0, and a non-numeric entry falls back to 1.
                                if (priceTypeList.size() == userRolesList.size()) {
                                    mPriceType = priceTypeList.get(pos) == null ? 0 : !priceTypeList.get(pos).trim().isEmpty() ? Integer.parseInt(priceTypeList.get(pos).trim()) : 0;
                                }
                            } catch (NumberFormatException e) {
                                mPriceType = 1;
                                e.printStackTrace();
                            }

                        }

                        //Restricting gst according to user roles
                        if (!TextUtils.isEmpty(UILApplication.getAppFeatures().getGst_restricted_user_roles())) {
                            // A comma list is matched as a list of names, while a single role is
                            // compared ignoring case. A match only hides GST and sets the flag
                            // false; picking another role afterwards does not show it again here.
                            if (UILApplication.getAppFeatures().getGst_restricted_user_roles().contains(",")) {
                                if (Util.getCommaSeperatedList(UILApplication.getAppFeatures().getGst_restricted_user_roles()).contains(mUserRole)) {
                                    ClientConfig.showusergst = false;
                                    gstLyt.setVisibility(View.GONE);
                                }
                            } else {
                                if (mUserRole.equalsIgnoreCase(UILApplication.getAppFeatures().getGst_restricted_user_roles())) {
                                    ClientConfig.showusergst = false;
                                    gstLyt.setVisibility(View.GONE);
                                }
                            }
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
            } else {
                mUserRoleSpinner.setVisibility(View.GONE);
                mUserRoleCheckBoxLayout.setVisibility(View.GONE);
            }
        }

        createcust.setOnClickListener(this);
        cancel.setOnClickListener(this);

        // Resets the form for creation. Both password fields get the same fixed value, so the
        // password checks in onClick pass without user input; the courier id and its stored
        // preferences are reset too.
        try {
            subTitle.setVisibility(View.VISIBLE);
            createcust.setText("CREATE");
            etname.setText("");
            etmailID.setText("");
            etmobile.setText("");
            etmobileref.setText("");
            etcmpname.setText("");
            etcity.setText("");
            etpincode.setText("");
            etState.setText("");
            if (ClientConfig.merchantPath.equalsIgnoreCase("PHOTOGIFTSEXPRESS")){
                etCountry.setText(R.string.india);
            }else {
                etCountry.setText("");
            }
            etTin.setText("");
            etPAN.setText("");
            etGst.setText("");
            etAadhar.setText("");
            etAddress.setText("");
            etlandmark.setText("");
            etpassword.setText("");
            etConfirmPassword.setText("");
            etpassword.setText("12345");
            etConfirmPassword.setText("12345");
            AppProperty.buyerCourierId = 0;
            PreferenceManager.setUserPreference(getActivity(), "courier_name", "");
            PreferenceManager.setUserIntPreference(getActivity(), "courier_id", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Creation needs a connection, so the create button is hidden when offline.
        if (!wsObj.isOnline()) {
            createcust.setVisibility(View.GONE);
        } else {
            createcust.setVisibility(View.VISIBLE);
        }

        etname.requestLayout();
        etname.refreshDrawableState();
        etname.invalidate();
        TILetname.requestLayout();
        TILetname.refreshDrawableState();
        TILetname.invalidate();
        // A threshold of 1 shows suggestions after one typed character. The listeners below switch
        // to 25 so that suggestions stay hidden for countries other than the first entry.
        ArrayAdapter<String> adapterState = new ArrayAdapter<>(getActivity(),
                android.R.layout.simple_list_item_1, states);
        etState.setAdapter(adapterState);
        etState.setThreshold(1);
        ArrayAdapter<String> adapterCountry = new ArrayAdapter<>(getActivity(),
                android.R.layout.simple_list_item_1, countries);
        etCountry.setAdapter(adapterCountry);
        etCountry.setThreshold(1);
        etCountry.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View arg1, int position, long arg3) {

                // Picking the first country re-enables state suggestions. Any other country clears
                // the state and hides its drop-down, since the state list does not apply.
                if (parent.getItemAtPosition(position).toString().equalsIgnoreCase(countries[0])) {

                    etState.setEnabled(true);
                    etState.setThreshold(1);
                } else {
                    etState.setText("");
                    etState.setThreshold(25);
                    etState.dismissDropDown();
                }
            }
        });
        etState.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Couriers are looked up by state and city, so when courier validation is on,
                // editing the state clears a chosen courier and tells the user.
                if(UILApplication.getAppFeatures().isShowCourier()) {
                    if (Util.hasFeatureShow(getString(R.string.validate_courier)) && !etCourierDetails.getText().toString().trim().isEmpty()) {
                        wsObj.displayMessage(etState, getString(R.string.courier_change_message), Toast.LENGTH_SHORT);
                        clearCourierDetails();
                    }
                }
            }
        });
        etState.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // On release the state suggestions are enabled when the country field is hidden or
                // holds the first country, and suppressed otherwise.
                if (event.getAction() == MotionEvent.ACTION_UP) {

                    if (countryLyt.getVisibility() != View.VISIBLE || etCountry.getText().toString().equalsIgnoreCase(countries[0])) {
                        etState.requestFocus();
                        etState.setThreshold(1);
                    } else if (!(etCountry.getText().toString().equalsIgnoreCase(countries[0]))) {
                        etState.setThreshold(25);
                        etState.dismissDropDown();
                    }
                }
                // On press or drag, focus moves to the name field and the keyboard is hidden, so
                // the state and country fields work as drop-down pickers instead of typing
                // targets.
                if (event.getAction() == MotionEvent.ACTION_MOVE || event.getAction() == MotionEvent.ACTION_DOWN) {
                    etname.requestFocus();
                    try {
                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(scrollView.getWindowToken(), 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return false;
            }
        });

        etCountry.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_MOVE || event.getAction() == MotionEvent.ACTION_DOWN) {
                    etname.requestFocus();
                    try {
                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(scrollView.getWindowToken(), 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return false;
            }
        });

        // At this point mCustomer is still null for a new fragment, so this only logs. The
        // observer below repeats the fill once the view model delivers a customer.
        updateValues(mCustomer);
        setThemeBackground(createcust);
        setBackgroundCurvedButton(loadCourierBtn);

        // Pads the strip to exactly five free slots. The list was just created empty, so
        // mActualSize becomes 0 and five empty MultiImage entries are added.
        if (mMultiImageForUpload.size() < 5) {
            mActualSize = mMultiImageForUpload.size();
            for (int i = 0; i < 5 - mActualSize; i++) {
                mMultiImageForUpload.add(new MultiImage("", false));
            }
        }
        mMultiImageListAdapter.notifyDataSetChanged();

        // The observer's lifecycle owner is the activity, not this fragment's view. Each delivered
        // customer switches the form to update mode and refills it.
        viewModel.getCustomer().observe(getActivity(), new Observer<Customer>() {
            @Override
            public void onChanged(Customer customer) {
                mCustomer = customer;
                updateValues(customer);
            }
        });

    }

    /**
     * The parameter has the same name as the field. A null customer only logs; otherwise the form
     * switches to update mode, and an exception part way through leaves the fields filled so far.
     */
    private void updateValues(Customer mCustomer) {
        Util.logError("CUSTOMER", new Gson().toJson(mCustomer));


        if (mCustomer != null) {

            try {
                if (mCustomer.getLatitude() != 0) {
                    mAddLocation.setText("Update Location");
                }
                mMapSnapView.setImageResource(R.drawable.ic_map);

                mUserRole = mCustomer.getUserRole();
                // Price type resets to 1 for an edit, and the role comes from the stored customer,
                // so the server receives the customer's current role unless the user changes it.
                mPriceType = 1;

                subTitle.setVisibility(View.GONE);
                createcust.setText("Update");
                imageLoader.displayImage(mCustomer.getProfilePicUrl(), mProfilePicImg, mDisplayOpns);

                // Stored images arrive as one comma-separated string of relative paths, each
                // prefixed with AppProperty.IMAGEPATH. They are appended after the existing slots,
                // not placed into free ones.
                if (mCustomer.getMultiImages() != null && !mCustomer.getMultiImages().isEmpty()) {
                    if (!mCustomer.getMultiImages().contains(",")) {
                        mMultiImageForUpload.add(new MultiImage(AppProperty.IMAGEPATH + mCustomer.getMultiImages(), false));
                    } else {
                        String[] multiUrl = mCustomer.getMultiImages().split(",");
                        for (String multiImg : multiUrl) {
                            mMultiImageForUpload.add(new MultiImage(AppProperty.IMAGEPATH + multiImg, false));
                        }
                    }

                }
                etname.setText(mCustomer.getCustName());
                etmobile.setText(mCustomer.getCustLoginID());
                // The mobile number is the login id, so it is locked when editing.
                etmobile.setEnabled(false);
                etmobile.setTextColor(ContextCompat.getColor(getActivity(), R.color.grayDark));
                // A referral number of at least 10 characters is shown locked; a shorter one hides
                // the referral section.
                if (mCustomer.getCustRefMobile().length() >= 10) {
                    etmobileref.setText(mCustomer.getCustRefMobile());
                    etmobileref.setEnabled(false);
                    etmobileref.setTextColor(ContextCompat.getColor(getActivity(), R.color.grayDark));
                } else {
                    refLyt.setVisibility(View.GONE);
                }
                etmailID.setText(mCustomer.getCustEmail());
                etLandline.setText(mCustomer.getLandline());
                etPreferedTransport.setText(mCustomer.getPreferedTransport());
                etContactNumber.setText(mCustomer.getCustContact());
                etcmpname.setText(mCustomer.getCustCompanyName());
                etcity.setText(mCustomer.getCustUserCity());
                etpincode.setText(mCustomer.getPincode());

                etState.setText(mCustomer.getCustUserState());
                etCountry.setText(mCustomer.getCustUserCountry());
                etGst.setText(mCustomer.getGSTNo());
                etAddress.setText(mCustomer.getCustUserAddress());
                etlandmark.setText(mCustomer.getCustLandmark());
                Util.logError("Additional Data", mCustomer.getAdditionalData());
                setAdditionalData(mCustomer.getAdditionalData());
                // Both password fields get AppProperty.buyertemppassword, so the matching-password
                // check in onClick passes without the user retyping it.
                etpassword.setText(AppProperty.buyertemppassword);
                etConfirmPassword.setText(AppProperty.buyertemppassword);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Mirror of the JSON that onClick builds. For one merchant path each dealer field is read with
     * the same string-resource key it is written under, so the two lists must stay in step.
     */
    private void setAdditionalData(String data) {
        if (ClientConfig.merchantPath.equalsIgnoreCase("ABM")) {
            String grade = Util.getUserAdditionalData(data, getString(R.string.grade));
            String dealerCategory = Util.getUserAdditionalData(data, getString(R.string.dealer_category));
            String keyAccount = Util.getUserAdditionalData(data, getString(R.string.key_account));
            String spdasm = Util.getUserAdditionalData(data, getString(R.string.spdasm));
            String abm = Util.getUserAdditionalData(data, getString(R.string.abm));
            String mmd = Util.getUserAdditionalData(data, getString(R.string.mmd_name));
            String spdCode = Util.getUserAdditionalData(data, getString(R.string.spd_code));
            String creditPeriod = Util.getUserAdditionalData(data, getString(R.string.credit_period));
            String spdName = Util.getUserAdditionalData(data, getString(R.string.spd_name));
            String zsm = Util.getUserAdditionalData(data, getString(R.string.zsm));
            String mmdCode = Util.getUserAdditionalData(data, getString(R.string.mmd_code));
            String rso = Util.getUserAdditionalData(data, getString(R.string.rso));
            String focusDown = Util.getUserAdditionalData(data, getString(R.string.focus_down));
            String remarks = Util.getUserAdditionalData(data, getString(R.string.remarks_text));
            String spdzsm = Util.getUserAdditionalData(data, getString(R.string.spdzsm));
            gradeEdt.setText(grade);
            dealerEdt.setText(dealerCategory);
            keyaccountEdt.setText(keyAccount);
            spdasmEdt.setText(spdasm);
            abmEdt.setText(abm);
            mmdNameEdt.setText(mmd);
            spdCodeEdt.setText(spdCode);
            creditPeriodEdt.setText(creditPeriod);
            spdEdt.setText(spdName);
            zsmEdt.setText(zsm);
            mmdEdt.setText(mmdCode);
            rsoEdt.setText(rso);
            focusEdt.setText(focusDown);
            remarksEdt.setText(remarks);
            spdzsmEdt.setText(spdzsm);

        }

    }

    /**
     * Price type sent as argument 21 of createNewCust. It is static, defaults to 1, is set by the
     * role spinner, reset to 1 by updateValues and mapped by setUserPrice.
     */
    public static int mPriceType = 1;

    /**
     * Existing coordinates are passed along so the map can open at the customer's saved place; a
     * new user sends none.
     */
    @OnClick({R.id.add_location_textview, R.id.map_imageview, R.id.add_location_tv})
    public void onClickAddAddress(View v) {
        Intent geoMapIntent =
                new Intent(mContext, AddLocationMapActivity.class);
        if (mCustomer != null) {
            geoMapIntent.putExtra("latitude", mCustomer.getLatitude());
            geoMapIntent.putExtra("longitude", mCustomer.getLongitude());
        }
        startActivityForResult(geoMapIntent, LOCATION_REQUEST);
    }

    /**
     * Takes back what the screens started for a result picked: the map place, the courier, the
     * profile picture, and the images of the five-slot strip.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results return here, so the cases below can read data without a null
        // check for those outcomes.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case LOCATION_REQUEST:
                Location location = new Location("map");
                location.setLatitude(data.getDoubleExtra("latitude", 0));
                location.setLongitude(data.getDoubleExtra("longitude", 0));
                // The picked place is stored in the global AppProperty.location rather than in
                // this fragment; createNewCust clears it after a successful save.
                AppProperty.location = location;
                mAddLocation.setText("Update Location");
                mMapSnapView.setImageResource(R.drawable.ic_map);
                break;
            case REQUEST_COURIER:
                // The courier choice is kept in AppProperty and in the user preferences. The
                // button label switches to the clear action, so the next press in onClick clears
                // instead of loading.
                AppProperty.buyerCourierId = data.getIntExtra("courier_id", 0);
                etCourierDetails.setText(data.getStringExtra("courier_name"));
                loadCourierBtn.setText(getString(R.string.clear_courier));
                PreferenceManager.setUserIntPreference(getActivity(), "courier_id", AppProperty.buyerCourierId);
                PreferenceManager.setUserPreference(getActivity(), "courier_name", data.getStringExtra("courier_name"));
                break;
            case SELECT_PICTURE:
                loadMainImage(data.getData().toString(), false);
                break;
            case CAPTURE_PICTURE:
                loadMainImage(capturedImage(data).toString(), false);
                break;
            case CROP_IMAGE:
                loadMainImage(Uri.fromFile(new File(data.getStringExtra("image").replace("file://", ""))).toString(), false);
                break;
            case SELECT_PICTURE_MULTI:
                // Single-slot results resolve the Uri to a file path and write it into slot
                // mSelectedPos.
                setMultiImage(mSelectedPos, Util.getPath(mContext, data.getData()));
                break;
            case CAPTURE_PICTURE_MULTI:
                setMultiImage(mSelectedPos, Util.getPath(mContext, capturedImage(data)));
                break;
            case CROP_IMAGE_MULTI:
                setMultiImage(mSelectedPos, data.getStringExtra("image").replace("file://", ""));
                break;
            case CAPTURE_PICTURE_MULTI_MAIN:
                // Camera and album results from the main add button fill free slots in order
                // instead of a chosen slot.
                addMultiImages(new ArrayList<>(Arrays.asList(Util.getPath(mContext, capturedImage(data)))));
                break;
            case 2000:
                addMultiImages(data.getStringArrayListExtra(Constants.INTENT_EXTRA_IMAGES));
                break;
        }
    }

    /** The camera's picture: the Uri it was asked to write, or the one it answered with. */
    private Uri capturedImage(Intent data) {
        return data != null && data.getData() != null ? data.getData() : mCaptureImageOutPut;
    }

    /** Puts an image into a slot of the strip; a free slot taken counts one more image. */
    private void setMultiImage(int pos, String path) {
        // Only filling an empty slot adds to the count. Replacing slot 2 that already holds an
        // image leaves mActualSize unchanged, while filling an empty slot 2 raises it by one.
        if (mMultiImageForUpload.get(pos).getUrl().isEmpty()) {
            mActualSize++;
        }
        mMultiImageForUpload.set(pos, new MultiImage(path, false));
        mMultiImageListAdapter.notifyDataSetChanged();
    }

    /** Puts the images into the free slots of the strip, in order. */
    private void addMultiImages(List<String> paths) {
        // Each path takes the first free slot. With slots [a, "", b, "", ""] and paths [x, y], x
        // lands in slot 1 and y in slot 3; a path that finds no free slot is dropped.
        for (String path : paths) {
            for (int i = 0; i < mMultiImageForUpload.size(); i++) {
                if (mMultiImageForUpload.get(i).getUrl().isEmpty()) {
                    setMultiImage(i, path);
                    break;
                }
            }
        }
    }

    /**
     * For one merchant path, and only while the action is create, maps the role name to a price
     * type: International Buyer gives 4, Retailer or Wholesaler gives 3, anything else gives 1.
     */
    private void setUserPrice(String userRole) {

        if (ClientConfig.merchantPath.equalsIgnoreCase("EYEWEARINDIA")) {
            if (AppProperty.clickedOn.equalsIgnoreCase("create")) {
                if (userRole.equalsIgnoreCase("International Buyer")) {
                    mPriceType = 4;
                } else if (userRole.equalsIgnoreCase("Retailer")) {
                    mPriceType = 3;
                } else if (userRole.equalsIgnoreCase("Wholesaler")) {
                    mPriceType = 3;
                } else {
                    mPriceType = 1;
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Runs before the button switch on every click. For one merchant path it rebuilds the
        // dealer-field JSON in AppProperty.user_additional_data under the keys that
        // setAdditionalData reads back.
        JSONObject jsonObject = new JSONObject();
        if (ClientConfig.merchantPath.equalsIgnoreCase("ABM")) {
            try {
                jsonObject.put(getString(R.string.grade), gradeEdt.getText().toString());
                jsonObject.put(getString(R.string.dealer_category), dealerEdt.getText().toString());
                jsonObject.put(getString(R.string.key_account), keyaccountEdt.getText().toString());
                jsonObject.put(getString(R.string.spdasm), spdasmEdt.getText().toString());
                jsonObject.put(getString(R.string.abm), abmEdt.getText().toString());
                jsonObject.put(getString(R.string.mmd_name), mmdNameEdt.getText().toString());
                jsonObject.put(getString(R.string.spd_code), spdCodeEdt.getText().toString());
                jsonObject.put(getString(R.string.credit_period), creditPeriodEdt.getText().toString());
                jsonObject.put(getString(R.string.spd_name), spdEdt.getText().toString());
                jsonObject.put(getString(R.string.zsm), zsmEdt.getText().toString());
                jsonObject.put(getString(R.string.mmd_code), mmdEdt.getText().toString());
                jsonObject.put(getString(R.string.rso), rsoEdt.getText().toString());
                jsonObject.put(getString(R.string.focus_down), focusEdt.getText().toString());
                jsonObject.put(getString(R.string.remarks_text), remarksEdt.getText().toString());
                jsonObject.put(getString(R.string.spdzsm), spdzsmEdt.getText().toString());

                AppProperty.user_additional_data = jsonObject.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        switch (view.getId()) {

            case R.id.create:
                // Marks the action as create; createUser and the send-code result handler branch
                // on this value.
                AppProperty.clickedOn = "create";
                if (wsObj.isInternetOn()) {
                    // An empty courier, or one marked not required, resets the courier id to 0 and
                    // stores the text as the courier name.
                    if (etCourierDetails.getText().toString().trim().equalsIgnoreCase("")||
                            etCourierDetails.getText().toString().trim().equalsIgnoreCase(getString(R.string.not_required))){
                        AppProperty.buyerCourierId=0;
                        PreferenceManager.setUserIntPreference(getActivity(),"courier_id",0);
                        PreferenceManager.setUserPreference(getActivity(),"courier_name",etCourierDetails.getText().toString().trim());
                    }
                    // Checks run in this order and only the first failure is reported. A check
                    // applies only when both its validate and show flags are true. Minimum trimmed
                    // lengths are company 2, name 2, address 5, city 3, pincode 6, state 3,
                    // country 3, mobile 5, referral 5 and PAN 10.
                    if ((ClientConfig.validateusercmpname && (etcmpname.getText().toString().equals("") || etcmpname.getText().toString().length() < 2)) && ClientConfig.showusercompanyname) {
                        etcmpname.requestFocus();
                        scrollView.smoothScrollTo(0, etcmpname.getTop());
                        YoYo.with(Techniques.Tada).duration(700).playOn(mView.findViewById(R.id.udcmpname));
                        wsObj.displayMessage(etname, "Invalid Company Name", Toast.LENGTH_LONG);
                    } else if ((ClientConfig.validateusername && (etname.getText().toString().trim().equals("") || etname.getText().toString().trim().length() < 2)) && ClientConfig.showusername) {
                        etname.requestFocus();
                        scrollView.smoothScrollTo(0, etname.getTop());
                        YoYo.with(Techniques.Tada).duration(700).playOn(mView.findViewById(R.id.udname));
                        wsObj.displayMessage(etname, "Invalid Name", Toast.LENGTH_LONG);
                    } else if ((ClientConfig.validateuseraddress && (etAddress.getText().toString().trim().equals("") || etAddress.getText().toString().trim().length() < 5)) && ClientConfig.showuserloginaddress) {
                        etAddress.requestFocus();
                        scrollView.smoothScrollTo(0, etAddress.getTop());
                        YoYo.with(Techniques.Tada).duration(700).playOn(mView.findViewById(R.id.udaddress));
                        wsObj.displayMessage(etname, "Invalid Address", Toast.LENGTH_LONG);
                    } else if ((ClientConfig.validateuserlogincity && (etcity.getText().toString().trim().equals("") || etcity.getText().toString().trim().length() < 3)) && ClientConfig.showuserlogincity) {
                        etcity.requestFocus();
                        scrollView.smoothScrollTo(0, etcity.getTop());
                        YoYo.with(Techniques.Tada).duration(700).playOn(mView.findViewById(R.id.udcity));
                        wsObj.displayMessage(etname, "Invalid City", Toast.LENGTH_LONG);
                    } else if ((ClientConfig.validateuserpincode && (etpincode.getText().toString().trim().equals("") || etpincode.getText().toString().trim().length() < 6)) && ClientConfig.showuserpincode) {
                        etpincode.requestFocus();
                        scrollView.smoothScrollTo(0, etpincode.getTop());
                        YoYo.with(Techniques.Tada).duration(700).playOn(mView.findViewById(R.id.udpincode));
                        wsObj.displayMessage(etname, "Invalid Pincode", Toast.LENGTH_LONG);
                    } else if ((ClientConfig.validateuserloginstate && (etState.getText().toString().trim().equals("") || etState.getText().toString().trim().length() < 3)) && ClientConfig.showuserloginstate) {
                        etState.requestFocus();
                        scrollView.smoothScrollTo(0, etState.getBottom());
                        YoYo.with(Techniques.Tada).duration(700).playOn(mView.findViewById(R.id.udstate));
                        wsObj.displayMessage(etname, "Invalid State", Toast.LENGTH_LONG);
                    } else if ((ClientConfig.validateuserlogincountry && (etCountry.getText().toString().trim().equals("") || etCountry.getText().toString().trim().length() < 3)) && ClientConfig.showuserlogincountry) {
                        etCountry.requestFocus();
                        scrollView.smoothScrollTo(0, etCountry.getBottom());
                        YoYo.with(Techniques.Tada).duration(700).playOn(mView.findViewById(R.id.udstate));
                        wsObj.displayMessage(etCountry, "Invalid Country", Toast.LENGTH_LONG);
                    } else if ((ClientConfig.validateuserloginemail && (!etmailID.getText().toString().trim().matches("[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+") && !etmailID.getText().toString().trim().matches("[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+\\.+[a-z]+"))) && ClientConfig.showuserloginemail) {
                        etmailID.requestFocus();
                        scrollView.smoothScrollTo(0, etmailID.getBottom());
                        YoYo.with(Techniques.Tada).duration(700).playOn(mView.findViewById(R.id.udemailid));
                        wsObj.displayMessage(etname, "Invalid eMail", Toast.LENGTH_LONG);
                    } else if ((ClientConfig.validateuserloginPreferedTransport && etPreferedTransport.getText().toString().trim().isEmpty()) && ClientConfig.showuserloginPreferedTransport) {
                        etPreferedTransport.requestFocus();
                        scrollView.smoothScrollTo(0, etPreferedTransport.getBottom());
                        YoYo.with(Techniques.Tada).duration(700).playOn(mView.findViewById(R.id.udprefered_transport));
                        wsObj.displayMessage(etname, "Invalid Transport", Toast.LENGTH_LONG);
                    } else if ((ClientConfig.validateusermobile && (etmobile.getText().toString().trim().equals("") || etmobile.getText().toString().trim().length() < 5)) && ClientConfig.showusermobile) {
                        etmobile.requestFocus();
                        scrollView.smoothScrollTo(0, etmobile.getBottom());
                        YoYo.with(Techniques.Tada).duration(700).playOn(mView.findViewById(R.id.udmobile));
                        wsObj.displayMessage(etname, "Invalid Mobile Number", Toast.LENGTH_LONG);
                    } else if ((ClientConfig.validateuserrefmobile && (etmobileref.getText().toString().trim().equals("") || etmobileref.getText().toString().trim().length() < 5)) && ClientConfig.showuserrefmobile) {
                        etmobileref.requestFocus();
                        scrollView.smoothScrollTo(0, etmobileref.getBottom());
                        YoYo.with(Techniques.Tada).duration(700).playOn(mView.findViewById(R.id.udrefmobile));
                        wsObj.displayMessage(etname, "Invalid " + getString(R.string.userrefmobile), Toast.LENGTH_LONG);
                    } else if ((ClientConfig.validateuseraadhar && etAadhar.getText().toString().trim().equals("")) && ClientConfig.showuseraadhar) {
                        etAadhar.requestFocus();
                        scrollView.smoothScrollTo(0, etAadhar.getBottom());
                        YoYo.with(Techniques.Tada).duration(700).playOn(mView.findViewById(R.id.udTin));
                        wsObj.displayMessage(etname, "Invalid Aadhar No.", Toast.LENGTH_LONG);
                    } else if ((ClientConfig.validateusergst && etGst.getText().toString().trim().equals("")) && ClientConfig.showusergst) {
                        etGst.requestFocus();
                        scrollView.smoothScrollTo(0, etGst.getBottom());
                        YoYo.with(Techniques.Tada).duration(700).playOn(mView.findViewById(R.id.udTin));
                        wsObj.displayMessage(etname, "Invalid GST.", Toast.LENGTH_LONG);
                    } else if ((ClientConfig.validatePAN && (etPAN.getText().toString().trim().equals("") || etPAN.getText().toString().trim().length() < 10)) && ClientConfig.showPAN) {
                        etPAN.requestFocus();
                        scrollView.smoothScrollTo(0, etPAN.getBottom());
                        YoYo.with(Techniques.Tada).duration(700).playOn(mView.findViewById(R.id.uPAN));
                        wsObj.displayMessage(etname, "Invalid PAN Number", Toast.LENGTH_LONG);
                    } else if ((ClientConfig.validateuservatcst && etTin.getText().toString().trim().equals("")) && ClientConfig.showuservatcst) {
                        etTin.requestFocus();
                        scrollView.smoothScrollTo(0, etTin.getBottom());
                        YoYo.with(Techniques.Tada).duration(700).playOn(mView.findViewById(R.id.udTin));
                        wsObj.displayMessage(etname, "Invalid CST/VAT TIN No.", Toast.LENGTH_LONG);
                    } else if (!(etpassword.getText().toString().trim().equals("") || etpassword.getText().toString().trim().length() < 4)) {
                        // Departments are required only when some exist, they are user-specific
                        // and the selection feature is on.
                        if (ClientConfig.isDepartmentUserSpecific && AppProperty.departments.size() > 0 && userDepartments.getText().toString().equals("") && Util.hasFeatureShow(getString(R.string.show_user_department_selection))) {
                            Toast.makeText(getActivity(), "Select Departments", Toast.LENGTH_SHORT).show();
                            YoYo.with(Techniques.Tada).duration(700).playOn(mView.findViewById(R.id.udname));
                        } else if (!etpassword.getText().toString().trim().equalsIgnoreCase(etConfirmPassword.getText().toString().trim())) {
                            Toast.makeText(getActivity(), "Please confirm password", Toast.LENGTH_SHORT).show();
                            YoYo.with(Techniques.Tada).duration(700).playOn(mView.findViewById(R.id.confirm_password));
                        } else if ((ClientConfig.merchantPath.equalsIgnoreCase("PHOTOGIFTSEXPRESS") && !etmobileref.getText().toString().trim().equals("9999900000"))) {
                            etmobileref.requestFocus();
                            scrollView.smoothScrollTo(0, etmobileref.getBottom());
                            YoYo.with(Techniques.Tada).duration(700).playOn(mView.findViewById(R.id.udrefmobile));
                            wsObj.displayMessage(etname, "Invalid " + getString(R.string.userrefmobile), Toast.LENGTH_LONG);

                        } else if ((ClientConfig.validateusercountry && etCountry.getText().toString().trim().equalsIgnoreCase(countries[0])) && ClientConfig.showusercountry) {
                            if (!(Arrays.asList(states).contains(etState.getText().toString().trim()))) {
                                wsObj.displayMessage(etname, "Invalid State", Toast.LENGTH_LONG);
                            } else {
                                // With the IMEI restriction on, Util.getImei runs before
                                // createUser; both branches then create the user.
                                if (UILApplication.getAppFeatures().isEnable_IMEI_restriction()) {
                                    Util.getImei();
                                    createUser();
                                } else {
                                    createUser();
                                }
                            }
                        } else {

                            if (UILApplication.getAppFeatures().isEnable_IMEI_restriction()) {
                                Util.getImei();
                                createUser();
                            } else {
                                createUser();
                            }

                        }
                    } else {
                        etpassword.requestFocus();
                        scrollView.smoothScrollTo(0, etpassword.getBottom());
                        YoYo.with(Techniques.Tada).duration(700).playOn(mView.findViewById(R.id.udpassword));
                        wsObj.displayMessage(etname, "Password should consist atleast 4 charachters", Toast.LENGTH_LONG);
                    }
                } else {
                    wsObj.displayMessage(etname, "Internet connection Not Available, Please Try Again Later", Toast.LENGTH_LONG);
                }
                break;

            case R.id.btnVerify:
                // The verification code must have at least 6 trimmed characters before verifyUser
                // runs.
                if ((etvcode.getText().toString().trim().equals("") || etvcode.getText().toString().trim().length() < 6)) {
                    etvcode.requestFocus();
                    scrollView.smoothScrollTo(0, etvcode.getTop());
                    YoYo.with(Techniques.Tada).duration(700).playOn(etvcode);
                    wsObj.displayMessage(etvcode, "Invalid Verification Code", Toast.LENGTH_LONG);
                } else {

                    if (UILApplication.getAppFeatures().isEnable_IMEI_restriction()) {
                        Util.getImei();
                        // The mobile number goes in both as the first and the second argument,
                        // followed by password and code.
                        new verifyUser().execute(Util.getEditText(etmobile), Util.getEditText(etmobile), Util.getEditText(etpassword), Util.getEditText(etvcode));
                    } else {
                        new verifyUser().execute(Util.getEditText(etmobile), Util.getEditText(etmobile), Util.getEditText(etpassword), Util.getEditText(etvcode));
                    }
                }
                break;
            case R.id.btnResend:
                // Resend is refused while the countdown started after the last successful send is
                // still running.
                if (sec > 0) {
                    wsObj.displayMessage(etname, "Please try again after " + sec + " Secs", Toast.LENGTH_LONG);
                } else {
                    AppProperty.clickedOn = "resend";
                    // The send-code request takes the first 18 fields in createNewCust's order.
                    new createNewCustforVerifyLogin().execute(Util.getEditText(etAddress), Util.getEditText(etmobile), Util.getEditText(etContactNumber),
                            Util.getEditText(etname), Util.getEditText(etmailID), Util.getEditText(etPAN), Util.getEditText(etpassword),
                            Util.getEditText(etlandmark), Util.getEditText(etmobileref), Util.getEditText(etcity), Util.getEditText(etState),
                            Util.getEditText(etCountry), Util.getEditText(etcmpname), Util.getEditText(etAadhar), Util.getEditText(etGst),
                            Util.getEditText(etvcode), Util.getEditText(etLandline), Util.getEditText(etPreferedTransport));
                }
                break;
            case R.id.button_load_courier:
                // The button toggles on its label. While it reads select courier it loads couriers
                // for the typed state and city; otherwise it clears the chosen courier.
                if(wsObj.isOnline()){
                    if (loadCourierBtn.getText().toString().trim().equalsIgnoreCase(getString(R.string.select_courier))) {
                        String state=etState.getText().toString().trim();
                        String city=etcity.getText().toString().trim();
                        if(state.isEmpty()){
                            wsObj.displayMessage(etState,"Invalid state",Toast.LENGTH_SHORT);
                        }else if(city.isEmpty()){
                            wsObj.displayMessage(etState,"Invalid city",Toast.LENGTH_SHORT);
                        } else{
                            loadCourier(state,city);
                        }
                    } else {
                        clearCourierDetails();
                    }
                } else {
                    wsObj.displayMessage(scrollView, MessageList.msgNoInternetConn, 1);
                }
                break;

        }

    }


    private void createUser() {

        // In spinner mode on create, the placeholder blocks submission, and a role shown as
        // name-dash-detail is cut to the trimmed part before the first dash. For example, "Dealer
        // - North" becomes "Dealer".
        if (!ClientConfig.user_roles_for_add.isEmpty() && AppProperty.clickedOn.equalsIgnoreCase("create")
                && UILApplication.getAppFeatures().isUser_roles_selection_in_signup()) {

                if (mUserRoleSpinner.getSelectedItem().toString().trim().equalsIgnoreCase(getString(R.string.select_user_role))) {
                    Util.showToast("Please select User Role");
                    return;
                }

            if (mUserRole != null && !mUserRole.isEmpty() && mUserRole.contains("-")) {
                if (mUserRole.split("-")[0] != null) {
                    mUserRole = mUserRole.split("-")[0].trim();
                }
            }


        }
        // With the courier feature on, an empty courier blocks submission when courier validation
        // is enabled. Otherwise it follows the same steps as the else branch below.
        if(UILApplication.getAppFeatures().isShowCourier()){
            if(Util.hasFeatureShow(getString(R.string.validate_courier))&&etCourierDetails.getText().toString().trim().isEmpty()){
                wsObj.displayMessage(etAddress,getString(R.string.empty_courier_message),Toast.LENGTH_SHORT);
            }else{
                // The contact sent to the server is the contact field unless it is blank or N/A,
                // in which case the mobile number is used.
                if (!etContactNumber.getText().toString().trim().isEmpty() && !etContactNumber.getText().toString().trim().equalsIgnoreCase("N/A")) {
                    contactNo = etContactNumber.getText().toString().trim();
                } else {
                    contactNo = etmobile.getText().toString().trim();
                }

                // For one merchant path the distributor role is sent as the branch role.
                if (ClientConfig.merchantPath.equalsIgnoreCase("Medifeet") && mUserRole.equalsIgnoreCase(getString(R.string.destributor))) {
                    mUserRole = getString(R.string.branch);
                }
                PreferenceManager.setUserPreference(mContext, "selected_user_tcl", "");
                // Non-empty slot urls are joined with a trailing comma. For example, slots [p, "",
                // q] give "p,q,", which passes through Util.removeCommas before the upload.
                StringBuilder imgUrl = new StringBuilder();
                for (MultiImage imgPath : mMultiImageForUpload) {
                    if (imgPath.getUrl() != null && !imgPath.getUrl().isEmpty()) {
                        imgUrl.append(imgPath.getUrl()).append(",");
                    }
                }

                // With images, the upload runs first and createNewCust starts from its callback
                // with AppProperty.buyerMultiPic set to the upload's result; without images,
                // createNewCust starts at once. The upload error callback takes no action here.
                if (mMultiImageForUpload.size() > 0 && !imgUrl.toString().isEmpty()) {
                    Util.showProgressDialog(mContext);
                    new UploadMultipleImages(new UploadMultipleImages.DataResult() {
                        @Override
                        public void onResult(String multiImage) {
                            AppProperty.buyerMultiPic = multiImage;
                            new createNewCust().execute(Util.getEditText(etAddress), Util.getEditText(etmobile), contactNo, Util.getEditText(etname),
                                    Util.getEditText(etmailID), Util.getEditText(etPAN), Util.getEditText(etpassword), Util.getEditText(etlandmark),
                                    Util.getEditText(etmobileref), Util.getEditText(etcity), Util.getEditText(etState),
                                    Util.getEditText(etCountry), Util.getEditText(etcmpname), Util.getEditText(etAadhar), Util.getEditText(etGst),
                                    Util.getEditText(etvcode), Util.getEditText(etLandline), Util.getEditText(etPreferedTransport),
                                    Util.getEditText(etpincode), Util.getEditText(etTin),
                                    mUserRole, String.valueOf(mPriceType), mCustomer != null ? String.valueOf(mCustomer.getCustUserId()) : "0", mShippingAddress, mBillingAddress);
                        }

                        @Override
                        public void onError() {

                        }
                    }).execute(Util.removeCommas(imgUrl.toString().trim()));
                } else {

                    new createNewCust().execute(Util.getEditText(etAddress), Util.getEditText(etmobile), contactNo, Util.getEditText(etname),
                            Util.getEditText(etmailID), Util.getEditText(etPAN), Util.getEditText(etpassword), Util.getEditText(etlandmark),
                            Util.getEditText(etmobileref), Util.getEditText(etcity), Util.getEditText(etState),
                            Util.getEditText(etCountry), Util.getEditText(etcmpname), Util.getEditText(etAadhar), Util.getEditText(etGst),
                            Util.getEditText(etvcode), Util.getEditText(etLandline), Util.getEditText(etPreferedTransport),
                            Util.getEditText(etpincode), Util.getEditText(etTin), mUserRole,
                            String.valueOf(mPriceType), mCustomer != null ? String.valueOf(mCustomer.getCustUserId()) : "0", mShippingAddress, mBillingAddress);
                }
            }
        }else{
            // Same sequence as the courier branch above, minus the courier check: choose the
            // contact, map the role, upload any strip images, then create or update.
            if (!etContactNumber.getText().toString().trim().isEmpty() && !etContactNumber.getText().toString().trim().equalsIgnoreCase("N/A")) {
                contactNo = etContactNumber.getText().toString().trim();
            } else {
                contactNo = etmobile.getText().toString().trim();
            }

            if (ClientConfig.merchantPath.equalsIgnoreCase("Medifeet") && mUserRole.equalsIgnoreCase(getString(R.string.destributor))) {
                mUserRole = getString(R.string.branch);
            }
            PreferenceManager.setUserPreference(mContext, "selected_user_tcl", "");
            StringBuilder imgUrl = new StringBuilder();
            for (MultiImage imgPath : mMultiImageForUpload) {
                if (imgPath.getUrl() != null && !imgPath.getUrl().isEmpty()) {
                    imgUrl.append(imgPath.getUrl()).append(",");
                }
            }

            if (mMultiImageForUpload.size() > 0 && !imgUrl.toString().isEmpty()) {
                Util.showProgressDialog(mContext);
                new UploadMultipleImages(new UploadMultipleImages.DataResult() {
                    @Override
                    public void onResult(String multiImage) {
                        AppProperty.buyerMultiPic = multiImage;
                        new createNewCust().execute(Util.getEditText(etAddress), Util.getEditText(etmobile), contactNo, Util.getEditText(etname),
                                Util.getEditText(etmailID), Util.getEditText(etPAN), Util.getEditText(etpassword), Util.getEditText(etlandmark),
                                Util.getEditText(etmobileref), Util.getEditText(etcity), Util.getEditText(etState),
                                Util.getEditText(etCountry), Util.getEditText(etcmpname), Util.getEditText(etAadhar), Util.getEditText(etGst),
                                Util.getEditText(etvcode), Util.getEditText(etLandline), Util.getEditText(etPreferedTransport),
                                Util.getEditText(etpincode), Util.getEditText(etTin),
                                mUserRole, String.valueOf(mPriceType), mCustomer != null ? String.valueOf(mCustomer.getCustUserId()) : "0", mShippingAddress, mBillingAddress);
                    }

                    @Override
                    public void onError() {

                    }
                }).execute(Util.removeCommas(imgUrl.toString().trim()));
            } else {

                new createNewCust().execute(Util.getEditText(etAddress), Util.getEditText(etmobile), contactNo, Util.getEditText(etname),
                        Util.getEditText(etmailID), Util.getEditText(etPAN), Util.getEditText(etpassword), Util.getEditText(etlandmark),
                        Util.getEditText(etmobileref), Util.getEditText(etcity), Util.getEditText(etState),
                        Util.getEditText(etCountry), Util.getEditText(etcmpname), Util.getEditText(etAadhar), Util.getEditText(etGst),
                        Util.getEditText(etvcode), Util.getEditText(etLandline), Util.getEditText(etPreferedTransport),
                        Util.getEditText(etpincode), Util.getEditText(etTin), mUserRole,
                        String.valueOf(mPriceType), mCustomer != null ? String.valueOf(mCustomer.getCustUserId()) : "0", mShippingAddress, mBillingAddress);
            }
        }

    }

    /**
     * Contact value chosen in createUser. It is sent as argument 2 and copied into the returned
     * Customer after a successful save.
     */
    String contactNo = "";

    private void loadCourier(final String state, final String city) {
        // The shared courier list is emptied first, so CourierActivity never shows results from an
        // earlier lookup.
        AppProperty.courierForUser.clear();
        AsyncTask<String, String, String> asyncTask = new AsyncTask<String, String, String>() {

            @Override
            protected void onPreExecute() {
                Util.showProgressDialog(mContext);
                super.onPreExecute();
            }

            @Override
            protected String doInBackground(String... strings) {
                // State and city are posted as form fields to the merchant's GetAllCouriers
                // endpoint; an exception yields an empty string, which the result handler reports
                // as no courier found.
                StringBuilder parameters = new StringBuilder().append("state=").append(state).append("&")
                        .append("city=").append(city);

                try {
                    return new HttpConnector().sendPost(ClientConfig.REST_HOSTNAME + ClientConfig.merchantPath + "/GetAllCouriers", parameters.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }

            @Override
            protected void onPostExecute(String s) {
                Util.removeProgressDialog();
                if(s!=null&&!s.isEmpty()){
                    Gson gson=new Gson();
                    CourierResponse courierResponse=gson.fromJson(s,CourierResponse.class);
                    // On a success status the data field is parsed as a courier list into
                    // AppProperty.courierForUser, which CourierActivity reads. The result returns
                    // through onActivityResult with REQUEST_COURIER.
                    if(courierResponse.getStatus().equalsIgnoreCase(getString(R.string.success))){
                        AppProperty.courierForUser = gson.fromJson(courierResponse.getData(),new TypeToken<List<Courier>>() {}.getType());
                        if(AppProperty.courierForUser .size()!=0) {
                            moveToCourierActivity();
                        }else{
                            wsObj.displayMessage(courierLyt,"No courier found",Toast.LENGTH_SHORT);
                        }
                    }else{
                        wsObj.displayMessage(etname,"No courier found",Toast.LENGTH_SHORT);
                    }
                }else{
                    wsObj.displayMessage(etname,"No courier found",Toast.LENGTH_SHORT);
                }
                super.onPostExecute(s);
            }
        };
        asyncTask.execute();
    }

    private void moveToCourierActivity(){
        Intent intent=new Intent(getActivity(), CourierActivity.class);
        startActivityForResult(intent,REQUEST_COURIER);
    }

    /**
     * Sends the 25 profile strings to the server. Indexes 0 to 21 are form values, role and price
     * type; 22 is the user id; 23 and 24 are the shipping and billing JSON.
     */
    public class createNewCust extends AsyncTask<String, String, Integer> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Util.showProgressDialog(mContext);
        }

        @Override
        protected Integer doInBackground(String... userdetails) {
            Integer value;

            // With a customer present, index 22 is parsed as the user id and an update is sent;
            // otherwise a create is sent without index 22.
            if (mCustomer != null) {
                value = wsObj.updateCustomerRequestNewUser(Integer.parseInt(userdetails[22]), userdetails[0], userdetails[1], userdetails[2], userdetails[3], userdetails[4], userdetails[5],
                        userdetails[6], userdetails[7], userdetails[8], userdetails[9], userdetails[10], userdetails[11], userdetails[12], userdetails[13],
                        userdetails[14], userdetails[15], userdetails[16], userdetails[17], userdetails[18], userdetails[19],
                        userdetails[20], userdetails[21], userdetails[23], userdetails[24]);
            } else {
                value = wsObj.createCustomerRequestNewUser(userdetails[0], userdetails[1], userdetails[2], userdetails[3], userdetails[4], userdetails[5],
                        userdetails[6], userdetails[7], userdetails[8], userdetails[9], userdetails[10], userdetails[11], userdetails[12], userdetails[13],
                        userdetails[14], userdetails[15], userdetails[16], userdetails[17], userdetails[18], userdetails[19],
                        userdetails[20], userdetails[21], userdetails[23], userdetails[24]);
            }

            return value;
        }

        @Override
        protected void onPostExecute(Integer value) {
            super.onPostExecute(value);
            Util.removeProgressDialog();
            try {
                // A socket failure flag set by the web-service call takes precedence over the
                // result value.
                if (AppProperty.socketException) {
                    wsObj.displayMessage(etname, MessageList.msgServerNotResp, 1);
                } else {

                    // A positive result means saved. The location and first-bitmap globals are
                    // reset for the next form, and a Customer is assembled from the form, with the
                    // new id taken from the result when creating.
                    if (value > 0) {
                        AppProperty.location = null;
                        AppProperty.firstBitmap = null;
                        Intent returnIntent = new Intent();
                        Customer customer = new Customer();

                        customer.setLoginId(Util.getEditText(etmobile));
                        customer.setCustLoginID(Util.getEditText(etmobile));
                        customer.setCustContact(contactNo);
                        customer.setCustName(Util.getEditText(etname));
                        customer.setCustCompanyName(Util.getEditText(etcmpname));
                        customer.setCustLandmark(Util.getEditText(etlandmark));
                        customer.setCustEmail(Util.getEditText(etmailID));
                        customer.setCustUserState(Util.getEditText(etState));
                        customer.setCustUserCity(Util.getEditText(etcity));
                        customer.setCustUserCountry(Util.getEditText(etCountry));
                        customer.setPincode(Util.getEditText(etpincode));
                        customer.setCustUserRole(mUserRole);
                        customer.setCustUserId(mCustomer != null ? String.valueOf(mCustomer.getCustUserId()) : value.toString());
                        returnIntent.putExtra("customer", customer);
                        Toast.makeText(UILApplication.getAppContext(), "Added successfully", Toast.LENGTH_SHORT).show();

                        // An updated customer given another role gets it through ChangeUserRole.
                        if (mCustomer != null && !mCustomer.getUserRole().equals(mUserRole)) {
                            new ChangeUserRole().execute(mCustomer.getCustUserId());
                        }
                        // The view model is told that the save succeeded, so observers of that
                        // LiveData can react.
                        viewModel.setCustomerUpdateLiveData(true);

                    } else if (value == 0) {

                        // A result of 0 means the login already exists; any negative result is a
                        // generic failure. A null result throws when unboxed and is only printed
                        // by the catch.
                        wsObj.displayMessage(etname, MessageList.msgLoginExist, Toast.LENGTH_LONG);
                        YoYo.with(Techniques.Tada).duration(700).playOn(mView.findViewById(R.id.udmobile));
                    } else {
                        wsObj.displayMessage(etname, "Failed to create New Customer", Toast.LENGTH_LONG);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Asks the server to send a verification code. On success the form is swapped for the code
     * screen and a resend countdown starts; on failure the response text picks the message.
     */
    public class createNewCustforVerifyLogin extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Util.showProgressDialog(mContext);

        }

        @Override
        protected String doInBackground(String... userdetails) {

            String value = wsObj.createCustomerRequestSendCodeNewUser(userdetails[0], userdetails[1], userdetails[2], userdetails[3], userdetails[4], userdetails[5],
                    userdetails[6], userdetails[7], userdetails[8], userdetails[9], userdetails[10], userdetails[11], userdetails[12], userdetails[13],
                    userdetails[14], userdetails[15], userdetails[16], userdetails[17]);

            return value;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            try {
                Util.removeProgressDialog();
                if (AppProperty.socketException) {
                    wsObj.displayMessage(etname, MessageList.msgServerNotResp, 1);
                } else {

                    // Success is detected by the word true anywhere in the response text.
                    if (s != null && s.contains("true")) {

                        Toast.makeText(UILApplication.getAppContext(), "You will Receive Verification Code Shortly!", Toast.LENGTH_SHORT).show();

                        Util.removeProgressDialog();

                        scrollView.setVisibility(View.GONE);
                        bottomBar.setVisibility(View.GONE);
                        lytVerCode.setVisibility(View.VISIBLE);
                        etvcode.requestFocus();

                        // The bar counts up to maxWait while sec counts down, both driven by the
                        // same tick messages.
                        progressBar.setMax(maxWait);
                        progressBar.setProgress(0);


                        // A previous countdown thread's reference is dropped and its flag cleared
                        // before a new one starts.
                        if (progressBackgroundThread != null) {
                            isRunning = false;
                            progressBackgroundThread = null;
                        }
                        tvTimer.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.VISIBLE);
                        // Counts down the resend wait, one tick per second
                        progressBackgroundThread = new Thread(new Runnable() {
                            public void run() {
                                try {
                                    for (int i = 0; i < maxWait; i++) {
                                        if (!isRunning)
                                            break;

                                        // The first tick sets sec to 299 and the last, at i = 299,
                                        // sets it to 0, at which point the handler hides the
                                        // timer. Each value is set before the one-second sleep, so
                                        // the display lags by one second.
                                        sec = (maxWait - 1) - i;
                                        Thread.sleep(1000);
                                        progressHandler.sendMessage(progressHandler.obtainMessage());
                                    }

                                } catch (Throwable t) {

                                }
                            }
                        });
                        isRunning = true;
                        progressBackgroundThread.start();
                    } else {
                        // Failure handling depends on whether this request came from create or
                        // resend. A wait response also reports the remaining seconds, but does not
                        // start the countdown.
                        if (AppProperty.clickedOn.equals("create")) {
                            if (s != null && s.contains("false")) {
                                if (s.contains("exist")) {
                                    wsObj.displayMessage(etname, MessageList.msgLoginExist, 1);
                                    YoYo.with(Techniques.Tada).duration(700).playOn(mView.findViewById(R.id.udmobile));

                                } else if (s.contains("wait")) {

                                    // The wait time is the third pipe-separated part with the word
                                    // seconds removed. For example, a third part of 30seconds
                                    // gives 30; a response with fewer parts or non-numeric text
                                    // throws and is only printed by the outer catch.
                                    String time = s.split("\\|")[2];
                                    int secToWait = Integer.parseInt(time.replace("seconds", ""));
                                    wsObj.displayMessage(etname, "Please try again after " + secToWait + " Secs", 1);
                                } else if (s.contains("error")) {

                                    if (s.contains("exist")) {
                                        wsObj.displayMessage(etmobile, MessageList.msgLoginExist, 1);
                                        YoYo.with(Techniques.Tada).duration(300).playOn(etmobile);

                                    }

                                } else {
                                    wsObj.displayMessage(etname, "Failed to create New Profile", 1);
                                }


                            } else {

                                wsObj.displayMessage(etname, "Failed to create New Profile", 1);
                            }

                        } else if (AppProperty.clickedOn.equals("resend")) {
                            if (s != null && s.contains("false")) {
                                if (s.contains("wait")) {
                                    String time = s.split("\\|")[2];
                                    int secToWait = Integer.parseInt(time.replace("seconds", ""));
                                    wsObj.displayMessage(etname, "Please try again after " + secToWait + " Secs", 1);
                                } else if (s.contains("error")) {
                                    if (s.contains("exist")) {
                                        wsObj.displayMessage(etmobile, MessageList.msgLoginExist, 1);
                                        YoYo.with(Techniques.Tada).duration(300).playOn(etmobile);
                                    }
                                } else {
                                    wsObj.displayMessage(etname, "Failed to request new Verification Code", 1);
                                }
                            } else {

                                wsObj.displayMessage(etname, "Failed to request new Verification Code", 1);
                            }
                        }
                        Util.removeProgressDialog();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                Util.removeProgressDialog();
            }
        }
    }

    public class verifyUser extends AsyncTask<String, String, Boolean> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Util.showProgressDialog(mContext);

        }

        @Override
        protected Boolean doInBackground(String... userdetails) {

            // The code check uses the mobile number as both login and mobile, plus the password
            // and code entered.
            Boolean value = wsObj.verifyUserCodeNewUser(userdetails[0], userdetails[1], userdetails[2], userdetails[3]);
            return value;
        }

        @Override
        protected void onPostExecute(Boolean value) {
            super.onPostExecute(value);

            try {
                if (AppProperty.socketException) {
                    wsObj.displayMessage(etname, MessageList.msgServerNotResp, 1);
                } else {

                    // Success only shows a toast; an invalid code shakes the code field. A null
                    // result throws on unboxing and the catch only removes the dialog.
                    if (value) {
                        Toast.makeText(UILApplication.getAppContext(), "Verification Successful!", Toast.LENGTH_SHORT).show();
                        Util.removeProgressDialog();
                    } else {
                        wsObj.displayMessage(etname, MessageList.msgInvalidCode, 1);
                        YoYo.with(Techniques.Tada).duration(300).playOn(etvcode);
                    }
                }
                Util.removeProgressDialog();
            } catch (Exception e) {
                Util.removeProgressDialog();
            }
        }
    }

    private void showPopUpMultiImage(View v) {
        PopupMenu popup = new PopupMenu(getActivity(), v);
        popup.getMenuInflater().inflate(R.menu.profile_image_selection_menu, popup.getMenu());

        // Crop and remove are offered only when the tapped slot view carries a non-empty tag; free
        // slots offer just gallery and camera.
        if (v.getTag() != null && !v.getTag().toString().isEmpty()) {
            popup.getMenu().findItem(R.id.remove).setVisible(true);
            popup.getMenu().findItem(R.id.select_crop).setVisible(true);
        } else {
            popup.getMenu().findItem(R.id.remove).setVisible(false);
            popup.getMenu().findItem(R.id.select_crop).setVisible(false);
        }

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {

                    case R.id.select_gallery:
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(intent, SELECT_PICTURE_MULTI);
                        break;

                    case R.id.select_crop:

                        Intent intentCrop = new Intent(mContext, CropImageActivity.class);
                        if (!mMultiImageForUpload.get(mSelectedPos).getUrl().contains("http")) {
                            intentCrop.putExtra("image", "file://" + mMultiImageForUpload.get(mSelectedPos).getUrl());
                        } else {
                            intentCrop.putExtra("image", mMultiImageForUpload.get(mSelectedPos).getUrl());
                        }

                        startActivityForResult(intentCrop, CROP_IMAGE_MULTI);
                        break;

                    case R.id.camera:
                        capturePhoto(CAPTURE_PICTURE_MULTI);
                        break;
                    case R.id.remove:
                        // Removing frees the slot and lowers the count by one, so the add button
                        // allows another image.
                        mMultiImageForUpload.set(mSelectedPos, new MultiImage("", false));
                        mMultiImageListAdapter.notifyDataSetChanged();
                        mActualSize = mActualSize - 1;
                        popup.dismiss();
                        break;
                }

                popup.dismiss();
                return true;
            }
        });

        popup.show();
    }

    /**
     * Inserts an empty MediaStore image row and asks the camera to write into its Uri. The Uri is
     * kept in mCaptureImageOutPut so the result handler can find the photo when the camera returns
     * no data.
     */
    private void capturePhoto(int reqId) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, "New Picture");
        values.put(MediaStore.Images.Media.DESCRIPTION, "From your Camera");
        mCaptureImageOutPut = getActivity().getContentResolver().insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mCaptureImageOutPut);
        startActivityForResult(intent, reqId);
    }
    //start main button code area
    private void showPopUpMainMulti(View v) {
        // The add button's popup never offers remove. Both pickers first recount filled slots, so
        // the limit they use matches the strip.
        PopupMenu popup = new PopupMenu(mContext, v);
        popup.getMenuInflater().inflate(R.menu.profile_image_selection_menu, popup.getMenu());

        popup.getMenu().findItem(R.id.remove).setVisible(false);
        popup.getMenu().findItem(R.id.select_crop).setVisible(true);
        popup.getMenu().findItem(R.id.select_gallery).setVisible(true);
        popup.getMenu().findItem(R.id.camera).setVisible(true);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {

                    case R.id.select_gallery:
                        int size = 0;
                        for (int i = 0; i < mMultiImageForUpload.size(); i++) {
                            if (!mMultiImageForUpload.get(i).getUrl().isEmpty()) {
                                size++;
                            }
                        }
                        mActualSize = size;
                        Intent intent1 = new Intent(mContext, AlbumSelectActivity.class);
                        // The album picker may return at most the number of free slots. With two
                        // slots filled the limit is 3, and with none it is 5.
                        intent1.putExtra("limit", mActualSize > 0 ? (5 - mActualSize) : 5);
                        startActivityForResult(intent1, 2000);
                        break;

                    case R.id.camera:
                        // The camera path also needs the storage permission; if checkPermission
                        // returns false, no photo is taken.
                        if (checkPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE, READ_STORAGE_MULTI)) {
                            int sizes = 0;
                            for (int i = 0; i < mMultiImageForUpload.size(); i++) {
                                if (!mMultiImageForUpload.get(i).getUrl().isEmpty()) {
                                    sizes++;
                                }
                            }
                            mActualSize = sizes;
                            capturePhoto(CAPTURE_PICTURE_MULTI_MAIN);
                        }
                        break;

                }


                return true;
            }
        });

        popup.show();
    }

    /**
     * A grant with READ_STORAGE opens the gallery for the profile picture. The two
     * multiple-permission codes resume either creation or verification, reading IMEI first;
     * denials do nothing.
     */
    @Override
    protected void grandPermission(int request_code, boolean isGranted) {
        if (isGranted) {
            switch (request_code) {
                case READ_STORAGE:
                    startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), SELECT_PICTURE);
                    break;
                case REQUEST_ID_MULTIPLE_PERMISSIONS:
                    Util.getImei();
                    createUser();
                    break;
                case REQUEST_ID_MULTIPLE_PERMISSIONS_VERIFY:
                    Util.getImei();
                    new verifyUser().execute(Util.getEditText(etmobile), Util.getEditText(etmobile), Util.getEditText(etpassword), Util.getEditText(etvcode));
                    break;
            }
        }
    }

    /**
     * The same listener handles both buttons, so it must tell OK from Cancel by the button
     * argument it receives.
     */
    public void showDialogOK(String message, DialogInterface.OnClickListener okListener) {
        AlertDialog.Builder builder = null;
        if (Build.VERSION.SDK_INT >= 21) {
            builder = new AlertDialog.Builder(getActivity(),
                    android.R.style.Theme_Material_Light_Dialog_Alert);
        } else {
            builder = new AlertDialog.Builder(getActivity());
        }
        builder.setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", okListener)
                .create()
                .show();
    }
    /**
     * Price types parallel to the role spinner entries, built in init; position 0 belongs to the
     * placeholder.
     */
    private List<String> priceTypeList;

    /**
     * Shows the profile-picture popup only if checkPermission for storage returns true.
     */
    @OnClick(R.id.profile_pic)
    public void onClickProfilePic(View view) {
        if (checkPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE, READ_STORAGE)) {
            showPopUpMainImage(view);
        }
    }

    private void showPopUpMainImage(View v) {
        PopupMenu popup = new PopupMenu(getActivity(), v);
        popup.getMenuInflater().inflate(R.menu.profile_image_selection_menu, popup.getMenu());
        // Remove appears only when the picture view carries a non-empty tag; loadMainImage sets
        // that tag to empty.
        if (v.getTag() != null && !v.getTag().toString().trim().isEmpty()) {
            popup.getMenu().findItem(R.id.remove).setVisible(true);
        }

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {

                    case R.id.select_gallery:
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(intent, SELECT_PICTURE);
                        break;

                    case R.id.select_crop:
                        Intent intentCrop = new Intent(getActivity(), CropImageActivity.class);
                        // The crop screen is opened with an empty image path for the profile
                        // picture.
                        String mUrl = "";
                        intentCrop.putExtra("image", mUrl);
                        startActivityForResult(intentCrop, CROP_IMAGE);

                        break;

                    case R.id.camera:

                        capturePhoto(CAPTURE_PICTURE);
                        break;

                    case R.id.remove:
                        // Removing loads an empty path, which goes through the loader's failure or
                        // completion callbacks to the error icon.
                        loadMainImage("", false);
                        break;
                }
                return true;
            }
        });
        popup.show();
    }


    /**
     * Loads the image asynchronously and shows it in the profile picture view, falling back to the
     * error icon on failure or a null bitmap.
     */
    private void loadMainImage(String imgPath, boolean doCrop) {
        imageLoader.loadImage(imgPath, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String s, View view) {

            }

            @Override
            public void onLoadingFailed(String s, View view, FailReason failReason) {
                mProfilePicImg.setImageResource(R.drawable.ic_error);
            }

            @Override
            public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                // The tag is set to empty on every completed load, so the remove option stays
                // hidden afterwards.
                mProfilePicImg.setTag("");
                if (bitmap != null) {
                    mProfilePicImg.setImageBitmap(bitmap);
                } else {
                    mProfilePicImg.setImageResource(R.drawable.ic_error);
                }
            }

            @Override
            public void onLoadingCancelled(String s, View view) {

            }
        });

    }

    //end main button code area

    /**
     * Loads the departments available for selection and enables the department picker.
     */
    public class getDepartments extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {

            super.onPreExecute();
            Util.showProgressDialog(mContext);
        }

        @Override
        protected Void doInBackground(Void... params) {

            // The web-service call returns nothing; AppProperty.departments is read after it
            // completes.
            wsObj.getAllDepartmentsForSelection();
            return null;
        }

        @Override
        protected void onPostExecute(Void value) {
            super.onPostExecute(value);
            try {


                if (AppProperty.socketException) {
                    wsObj.displayMessage(scrollView, MessageList.msgServerNotResp, Toast.LENGTH_LONG);
                } else {


                    // The picker is enabled only when departments exist and both the config and
                    // the feature allow it. Each department is keyed by id, so a repeated id keeps
                    // the last name.
                    if (AppProperty.departments.size() > 0 && ClientConfig.isDepartmentUserSpecific && Util.hasFeatureShow(getString(R.string.show_user_department_selection))) {
                        lytDepartments.setVisibility(View.VISIBLE);
                        for (int i = 0; i < AppProperty.departments.size(); i++) {
                            hashDepartments.put(AppProperty.departments.get(i).getDepartmentId(), AppProperty.departments.get(i).getName());
                        }
                        // Tapping the departments field opens the multi-select dialog over the
                        // id-to-name map.
                        userDepartments.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                selectDepartmentsDialog(hashDepartments);
                            }
                        });
                    }

                }
            } catch (Exception e) {

            }
            Util.removeProgressDialog();
        }
    }


    public class ChangeUserRole extends AsyncTask<String, String, Boolean> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(String... strings) {

            // Sends the user id to the role-change service; the returned Boolean is not used for
            // any message.
            return wsObj.changeUserRole(strings[0]);
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            aBoolean.booleanValue();
            super.onPostExecute(aBoolean);
        }
    }

    /**
     * Shows a multi-choice list of department names, pre-ticking the positions whose ids are
     * already selected. OK rebuilds the selected ids and writes the comma-joined names into the
     * field that onClick checks.
     */
    private void selectDepartmentsDialog(final SparseArray<String> hashArrayList) {
        ArrayList<Integer> selectedDepartmentIndex = new ArrayList<Integer>();

        // Translates stored ids to list positions. With keys [3, 7] and selectedDepartments [7],
        // position 1 is pre-ticked.
        for (int i = 0; i < hashArrayList.size(); i++) {
            int key = hashArrayList.keyAt(i);

            if (selectedDepartments.contains(key)) {
                selectedDepartmentIndex.add(i);
            }
        }

        final Dialog dialog = new Dialog(getActivity());
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);
        dialog.setContentView(R.layout.dialog_multi_select_size);

        final ListView listView = (ListView) dialog.findViewById(R.id.listView_multi_select_size);
        Button button = (Button) dialog.findViewById(R.id.button_dialog_ok);

        final SparseArrayAdapter adapter = new SparseArrayAdapter(getActivity(), android.R.layout.simple_list_item_multiple_choice, hashArrayList);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(adapter);

        for (Integer index : selectedDepartmentIndex) {
            listView.setItemChecked(index, true);
        }

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedDepartments.clear();
                String selectedItems = "";
                // Checked positions are list indexes, so keyAt(position) turns each back into a
                // department id. Ticking both rows of {3: A, 7: B} stores [3, 7] and shows "A,B".
                SparseBooleanArray selectedIndexes = listView.getCheckedItemPositions();

                for (int i = 0; i < selectedIndexes.size(); i++) {
                    int key = selectedIndexes.keyAt(i);
                    if (selectedIndexes.valueAt(i)) {
                        selectedDepartments.add(hashArrayList.keyAt(key));
                        if (selectedItems.equals(""))
                            selectedItems = (String) adapter.getItem(key);
                        else
                            selectedItems += "," + (String) adapter.getItem(key);
                    }
                }

                userDepartments.setText(selectedItems);

                dialog.dismiss();
            }
        });


        dialog.show();
    }

    /**
     * Resets the courier text, label and id, but leaves the stored courier preferences as they
     * are.
     */
    private void clearCourierDetails() {
        etCourierDetails.setText("");
        loadCourierBtn.setText(getString(R.string.select_courier));
        AppProperty.buyerCourierId = 0;
    }

    /**
     * Adds or edits one address in whichever list the address spinner selects. A null mAddress
     * appends; otherwise the entry at pos is replaced. The JSON string is rewritten and the
     * display list reloaded from it.
     */
    public void addAddressDialog(final ShippingAddress mAddress, final int pos) {

        Dialog dialogAddress;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dialogAddress = new Dialog(mContext, android.R.style.Theme_Material_Light_Dialog_Alert);
        } else {
            dialogAddress = new Dialog(mContext);
        }
        dialogAddress.setContentView(R.layout.dialog_add_address);
        // The dialog title is the spinner's current label, which also decides below which JSON
        // string is edited.
        dialogAddress.setTitle(mAddressSpinner.getSelectedItem().toString());
        Window window = dialogAddress.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        final EditText nameEdt = dialogAddress.findViewById(R.id.name_edt), companyEdt = dialogAddress.findViewById(R.id.company_edt),
                contactEdt = dialogAddress.findViewById(R.id.contact_edt), gstEdt = dialogAddress.findViewById(R.id.gst_edt),
                cityEdt = dialogAddress.findViewById(R.id.city_edt), emailEdt = dialogAddress.findViewById(R.id.email_edt),
                addressEdt = dialogAddress.findViewById(R.id.address_edt);

        final CustomAutoCompleteTextView stateEdt = dialogAddress.findViewById(R.id.state_edt);

        if (mAddress != null) {
            nameEdt.setText(mAddress.getName());
            companyEdt.setText(mAddress.getCompany());
            contactEdt.setText(mAddress.getContact());
            gstEdt.setText(mAddress.getGstno());
            cityEdt.setText(mAddress.getCity());
            emailEdt.setText(mAddress.getEmail());
            addressEdt.setText(mAddress.getAddress());
            stateEdt.setText(mAddress.getState());
        }


        Button addBtn = dialogAddress.findViewById(R.id.add_btn);
        Button cancelBtn = dialogAddress.findViewById(R.id.cancel_btn);

        ArrayAdapter<String> stateAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, states);
        stateEdt.setAdapter(stateAdapter);
        stateEdt.setThreshold(1);

        addBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // An address needs non-blank address text and a non-empty state; the other fields
                // may stay empty.
                if (addressEdt.getText().toString().trim().equalsIgnoreCase("")) {
                    Util.showToast("Invalid address");
                } else if (stateEdt.getText().toString().isEmpty()) {
                    Util.showToast("Invalid state");
                } else {
                    if (mAddressSpinner.getSelectedItem().toString().equalsIgnoreCase(getString(R.string.billing_address))) {
                        ShippingAddress shippingAddress = new ShippingAddress(emailEdt.getText().toString(), addressEdt.getText().toString(),
                                nameEdt.getText().toString(), companyEdt.getText().toString(), stateEdt.getText().toString(),
                                contactEdt.getText().toString().trim(), gstEdt.getText().toString(), cityEdt.getText().toString());
                        List<ShippingAddress> address = new ArrayList<>();

                        // Malformed stored JSON leaves the list empty, so the result holds only
                        // the new entry. For example, bad billing JSON plus one new address
                        // serializes to a one-element array.
                        try {
                            if (Util.isNotNullEmptyCheck(mBillingAddress)) {
                                address = new Gson().fromJson(mBillingAddress, new TypeToken<List<ShippingAddress>>() {
                                }.getType());
                                if (mAddress != null) {
                                    // pos must be a valid index of the stored list; it comes from
                                    // the row tapped in the list, which was built from this same
                                    // JSON.
                                    address.set(pos, shippingAddress);
                                } else {
                                    address.add(shippingAddress);
                                }
                            } else {
                                address.add(shippingAddress);
                            }
                        } catch (JsonSyntaxException e) {
                            address.add(shippingAddress);
                            e.printStackTrace();
                        }
                        // The billing string is rewritten first and the display list is parsed
                        // back from it, so the list always matches what createNewCust will send.
                        mBillingAddress = new Gson().toJson(address);
                        mShippingAddressesList.clear();
                        try {

                            if (Util.isNotNullEmptyCheck(mBillingAddress)) {
                                List<ShippingAddress> list = new Gson().fromJson(mBillingAddress, new TypeToken<ArrayList<ShippingAddress>>() {
                                }.getType());
                                mShippingAddressesList.addAll(list);
                            }

                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }

                    } else {
                        // Shipping follows the same add, replace and reload steps, against
                        // mShippingAddress.
                        List<ShippingAddress> address = new ArrayList<>();
                        ShippingAddress shippingAddress = new ShippingAddress(emailEdt.getText().toString(), addressEdt.getText().toString(),
                                nameEdt.getText().toString(), companyEdt.getText().toString(), stateEdt.getText().toString(),
                                contactEdt.getText().toString().trim(), gstEdt.getText().toString(), cityEdt.getText().toString());
                        try {

                            if (Util.isNotNullEmptyCheck(mShippingAddress)) {
                                address = new Gson().fromJson(mShippingAddress, new TypeToken<List<ShippingAddress>>() {
                                }.getType());
                                if (mAddress != null) {
                                    address.set(pos, shippingAddress);
                                } else {
                                    address.add(shippingAddress);
                                }

                            } else {
                                address.add(shippingAddress);
                            }
                        } catch (JsonSyntaxException e) {
                            address.add(shippingAddress);
                            e.printStackTrace();
                        }
                        mShippingAddress = new Gson().toJson(address);
                        mShippingAddressesList.clear();
                        try {

                            if (Util.isNotNullEmptyCheck(mShippingAddress)) {
                                List<ShippingAddress> list = new Gson().fromJson(mShippingAddress, new TypeToken<ArrayList<ShippingAddress>>() {
                                }.getType());
                                mShippingAddressesList.addAll(list);
                            }

                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }

                    // The adapter is notified only after the list is refilled, and the dialog
                    // closes only after a successful save; a failed check leaves it open.
                    mAddAddressAdapter.notifyDataSetChanged();

                    dialogAddress.dismiss();
                }
            }
        });


        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogAddress.dismiss();
            }
        });

        dialogAddress.show();
    }
}
