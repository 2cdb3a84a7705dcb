/*
 * Holds the app's per-client settings as public static fields that the rest of the program reads
 * directly. They cover server base addresses, brand and contact text, document titles, feature and
 * form-field switches, validation switches, and the option lists behind pickers. Most fields are
 * non-final, so any code can reassign them at runtime, and every later reader sees the change.
 * Values are set once, in textual order, when the class is first initialised. Strings built from
 * other fields therefore capture those fields' values at that moment. Initialisation also reads
 * the app version from the application context, so the class must not be touched before that
 * context exists.
 */
package com.pellaro.dclist;

import android.widget.ImageView;

import com.pellaro.digitalcatalogue.UILApplication;
import com.pellaro.kindle.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Has no methods or instances; every member is a static field, so the class acts as one
 * process-wide settings store.
 */
public class ClientConfig {

    /**
     * Each base address ends in a slash, so callers can append a relative path directly; the app
     * and REST addresses currently hold the same value.
     */
    public static String APP_HOSTNAME = "https://web.examplesoft.example/";
    public static String FILES_HOSTNAME = "https://images.examplecorp.example/";
    public static String REST_HOSTNAME = "https://web.examplesoft.example/";

    ///*************** The  varaibles ********** start

    public static String merchantPath = "kindle";
    /**
     * Kept as a hex colour string rather than a resource id, unlike indicatorColor further down.
     */
    public static String appThemeColor = "#000000";
    public static String brandName = "Acme";

    /**
     * A multi-line postal block using embedded newlines. It is reused below when
     * companyInfoForEula and companyAddress are built, so it must stay declared above them.
     */
    public static String forcity = "Acme Fittings LLP,\nPlot No. 1,\n Road No.1 \nExample Industrial Estate \n Example City - 000000\n (Example State)\n";
    public static String forcompanyName = "Acme";

    /**
     * Numeric size scale of eight steps from 28 to 42, rising by 2. Because these are static final
     * literals, Java inlines them at each use, and reading them does not trigger class
     * initialisation.
     */
    public static final String size3One = "28";
    public static final String size3Two = "30";
    public static final String size3Three = "32";
    public static final String size3Four = "34";
    public static final String size3Five = "36";
    public static final String size3Six = "38";
    public static final String size3Seven = "40";
    public static final String size3Eight = "42";

    /**
     * Letter size scale with the same eight positions as the numeric scale above, from S to 5XL.
     */
    public static final String sizeOne = "S";
    public static final String sizeTwo = "M";
    public static final String sizeThree = "L";
    public static final String sizeFour = "XL";
    public static final String sizeFive = "2XL";
    public static final String sizeSix = "3XL";
    public static final String sizeSeven = "4XL";
    public static final String sizeEight = "5XL";

    /**
     * The three style labels; styleThree reads Size rather than a sleeve style.
     */
    public static final String styleOne = "H/S";
    public static final String styleTwo = "F/S";
    public static final String styleThree = "Size";

    /**
     * Concatenated once during class initialisation, using the brandName and forcity values at
     * that moment. Reassigning either field later leaves this string unchanged, so both must be
     * declared above this line.
     */
    public static String companyInfoForEula = "Mr. John Doe\n" + brandName +  "\n" + forcity + "\nTime: Mon to Fri (10:00 AM to 05:00 PM)";

    /**
     * Also fixed at initialisation from forcity, with a heading line before it and a trailing
     * newline after it.
     */
    public static String companyAddress = "Address\n" + forcity + "\n";
    public static String playStorePath = "market://details?id=com.pellaro.kindle";
    /**
     * Fixed at class initialisation and embeds brandName as it stood then. A later change to
     * brandName does not reach this share message.
     */
    public static String shareData = "\n\nHi,\nNow order Instantly,\n\nCheck out the new order placement App of "
            + brandName +
            "\nDownload now from Google Playstore on Android\n\nhttps://play.google.com/store/apps/details?id=com.pellaro.kindle\n\t\t\n\n"
            + "powered by Examplesoft,\nA Product of Examplecorp";

    public static String foremail = "info@acme.example";
    public static String forphone = "0000 000 0000";
    public static String folderName = "Kindle";
    /**
     * Evaluated during class initialisation through the application context. The first read of any
     * non-constant field here performs this lookup, and if it throws, the class fails to
     * initialise and every later use of it fails too.
     */
    public static String currAppVersion = UILApplication.getAppContext().getString(R.string.client_current_app_version_kindle); // The current app version (Client only)
    /**
     * Two title pairs, one for delivered documents and one for documents not delivered. Each pair
     * supplies the document heading and the label for its number.
     */
    public static String docTitleIfDevilvered = "Tax Invoice";
    public static String docTitleIfNotDevilvered = "Estimate.";
    public static String docNumberTitleIfDevilvered = "Voucher No.";
    public static String docNumberTitleIfNotDevilvered = "Estimate No.";
    public static String SMS_SENDER = "SENDER"; // SMS sender ID
    public static String TRACKER_ID = "UA-XXXXXXXX-X";
    /**
     * Holds an Android colour resource id, not a colour value; it must be resolved through
     * resources before it is drawn.
     */
    public static int indicatorColor = R.color.app_title_text; //Home Screen bottom indicator color
    public static boolean hasDepartments = false;
    public static boolean allowReschedule = false; // Allow rescheduling of orders

    //  Delivery type configuration:
    //  If creatDocument is set to false, then by default order type is considered as Delivery (no screen of pickup or delivery will be shown)
    //  If createDocument is set to true, then two inventory lists have to be configured in the server:
    //  1. Delivery list: list of inventories which shall be shown when user selects Delivery as order type
    //  2. Pick up list: list of inventories which shall be shown when user selects Pick up as order type

    public static boolean calculateDeliveryCharge = false; // Allow to calculate delivery charges on checkout (user must add delivery city and pincode)
    /**
     * Feature switches read elsewhere; each is a plain boolean with no dependency on the others
     * within this class.
     */
    public static boolean searchbyNameandModelno = false;
    public static boolean loginVerifyCode = false;
    public static boolean createDocument = false;
    public static boolean noUserRegistration = true; // If true, then user has to update own details.
    public static boolean createPDFOnDevice = false;
    public static boolean offlineDataOptions = true;
    public static boolean quoteDetailsDirectEntry = false;
    public static boolean quoteDetailsDialogOnly = false;
    public static boolean quoteDetailsQtyEditable = false;
    public static boolean showDeliveryCharges = false;
    public static boolean showDeliveryDateTime = false;
    public static boolean showPickUpLayout = false;
    public static boolean showPaymentLayout = false; //Show payment mode ie.. COD, Paypal, TePay etc.
    public static boolean showExclusiveImage = false;
    public static boolean hideDC = false;
    public static boolean showHidePriceMenu = true;

    //         User details layout
    public static boolean showusername = true; //user name: single or first and last name
    /**
     * Each show flag in this group has a matching validate flag further down in the user details
     * section; the two are set independently.
     */
    public static boolean showusercompanyname = true;
    public static boolean showusermobile = true;
    public static boolean showuseremail = true;
    public static boolean showuseraddress = true;
    public static boolean showusercity = true;
    public static boolean showuserstate = true;
    public static boolean showusercountry = true;
    public static boolean showuserlandmark = true;

    //        User details layout under Login
    public static boolean showuserloginemail = true;
    /**
     * Login-side counterparts of the user detail switches above, paired in the same way with
     * validateuserlogin flags.
     */
    public static boolean showuserloginaddress = true;
    public static boolean showuserlogincity = true;
    public static boolean showuserloginstate = true;
    public static boolean showuserlogincountry = true;
    public static boolean showuserloginlandmark = true;
    public static boolean showuserloginContactNo = true;
    public static boolean showuserloginlandline = true;
    //  logged user preference
    public static boolean showuserloginPreferedTransport = false;
    //  Selected user preference
    public static boolean showuserPreferedTransport = false;
    /**
     * Tax and identity field switches. The VAT/CST set is all off here, while the GST, Aadhaar and
     * PAN switches are on.
     */
    public static boolean showuservatcst = false;
    public static boolean showusergst = true;
    public static boolean showuseraadhar = true;
    public static boolean showvatcstone = false;
    public static boolean showvatcsttwo = false;
    public static boolean showvatcstthree = false;
    public static boolean showvatcstCheckboxLyt = false;
    public static boolean showusercomment = true;
    public static boolean showInstaCart = true;
    public static boolean showsaleType = true;
    public static boolean showItemChart = true;
    public static boolean showPAN = true;
    /**
     * Stays false even though showPAN is true, so the PAN field is shown but not checked.
     */
    public static boolean validatePAN = false;

    //  Enquiry form layout

    public static boolean showEnquiryForm = false;
    public static boolean showAppointmentBooking = false;
    public static boolean showDeliveryTimeSlot = true;
    /**
     * Fifteen enquiry form field switches, all on. The pick-up layout switch has no validate
     * counterpart below, so there are fourteen validate flags.
     */
    public static boolean showEnquiryFormCustName = true;
    public static boolean showEnquiryFormCmpName = true;
    public static boolean showEnquiryFormEmail = true;
    public static boolean showEnquiryFormMobile = true;
    public static boolean showEnquiryFormAddress = true;
    public static boolean showEnquiryFormAvlDate = true;
    public static boolean showEnquiryFormAvlTime = true;
    public static boolean showEnquiryFormReqDate = true;
    public static boolean showEnquiryFormReqTime = true;
    public static boolean showEnquiryFormRemarks = true;
    public static boolean showEnquiryFormAge = true;
    public static boolean showEnquiryFormProdName = true;
    public static boolean showEnquiryFormProdDesc = true;
    public static boolean showEnquiryFormPickUpLyt = true;
    public static boolean showEnquiryFormShowImageURL = true;

    /**
     * Of the fourteen enquiry validate flags, only customer name, mobile and product name are
     * true.
     */
    public static boolean validateEnquiryFormCustName = true;
    public static boolean validateEnquiryFormCmpName = false;
    public static boolean validateEnquiryFormEmail = false;
    public static boolean validateEnquiryFormMobile = true;
    public static boolean validateEnquiryFormAddress = false;
    public static boolean validateEnquiryFormAvlDate = false;
    public static boolean validateEnquiryFormAvlTime = false;
    public static boolean validateEnquiryFormReqDate = false;
    public static boolean validateEnquiryFormReqTime = false;
    public static boolean validateEnquiryFormRemarks = false;
    public static boolean validateEnquiryFormAge = false;
    public static boolean validateEnquiryFormProdName = true;
    public static boolean validateEnquiryFormProdDesc = false;
    public static boolean validateEnquiryFormShowImageURL = false;

    //  Booking Appointment layout
    public static boolean showBookingFormCustName = true;
    public static boolean showBookingFormCmpName = true;
    public static boolean showBookingFormEmail = true;
    public static boolean showBookingFormMobile = true;
    public static boolean showBookingFormAddress = true;
    public static boolean showBookingFormAvlDate = true;
    public static boolean showBookingFormAvlTime = true;
    public static boolean showBookingFormReqDate = true;
    public static boolean showBookingFormReqTime = true;
    public static boolean showBookingFormRemarks = true;
    public static boolean showBookingFormAge = true;
    public static boolean showBookingFormProdName = true;
    public static boolean showBookingFormProdDesc = true;
    public static boolean showBookingFormShowImageURL = false;

    /**
     * Of the booking validate flags, only customer name and mobile are true; product name is false
     * here, unlike the enquiry form.
     */
    public static boolean validateBookingFormCustName = true;
    public static boolean validateBookingFormCmpName = false;
    public static boolean validateBookingFormEmail = false;
    public static boolean validateBookingFormMobile = true;
    public static boolean validateBookingFormAddress = false;
    public static boolean validateBookingFormAvlDate = false;
    public static boolean validateBookingFormAvlTime = false;
    public static boolean validateBookingFormReqDate = false;
    public static boolean validateBookingFormReqTime = false;
    public static boolean validateBookingFormRemarks = false;
    public static boolean validateBookingFormAge = false;
    public static boolean validateBookingFormProdName = false;
    public static boolean validateBookingFormProdDesc = false;
    public static boolean validateBookingFormShowImageURL = false;

    public static boolean validateTimeSlot = false;
    public static String bookAppointmentText = "Book Appointment";
    /**
     * Both charge amounts default to zero.
     */
    public static double deliveryCharge = 0.0;
    public static double deliveryChargeLimit = 0.0;

    //    //////////////////	The  user details  layout

    public static boolean validateusername = true;
    public static boolean validateusercmpname = false;
    public static boolean validateusermobile = true;
    public static boolean validateuseremail = true;
    public static boolean validateuseraddress = true;
    public static boolean validateusercity = true;
    public static boolean validateuserstate = true;
    public static boolean validateusercountry = true;
    public static boolean validateuserlandmark = false;
    public static boolean validateuserlandline = false;
    public static boolean validateuserContactNo = false;

    /**
     * Login-side validate flags; every one is true except landmark, landline and contact number.
     */
    public static boolean validateuserloginemail = true;
    public static boolean validateuserloginaddress = true;
    public static boolean validateuserlogincity = true;
    public static boolean validateuserloginstate = true;
    public static boolean validateuserlogincountry = true;
    public static boolean validateuserloginlandmark = false;
    public static boolean validateuserloginlandline = false;
    public static boolean validateuserloginContactNo = false;

    public static boolean validateCustomerSelection = false;
    public static boolean validateuserloginPreferedTransport = false;
    public static boolean validateuserPreferedTransport = false;
    public static boolean validateuservatcst = false;
    public static boolean validateusergst = false;
    public static boolean validateuseraadhar = false;
    public static boolean validateusercomment = false;
    public static boolean validateDeliveryTime = false;

    public static boolean customizedTime = false;

    ///////////////   The booking appointmnet Form

    public static long customMinTime = 1000 * 60 * 60 * 24; // milliseconds (= 1 day)
    ///////////////   The booking appointmnet Form end


    public static boolean isDepartmentUserSpecific = false;
    public static boolean clearCartOnDepartmentChange = false;
    public static boolean createQuoteStockRequest = false;

    public static String aboutTextClient = "";

// pos related
    public static boolean showFloorSelection = false;
    public static boolean validateFloorSelection = false;
    public static boolean showLiftMessage = false;
    public static boolean calculateFloorPricing = false;
    /**
     * An int amount, so fractional per-floor charges cannot be stored here, unlike the double
     * delivery charges.
     */
    public static int perFloorCharge = 0;
    public static boolean showLiftCheck = false;
    public static boolean showPromoCode = false;
    public static boolean showCostingLayout = true;
    public static boolean customQtySelector = false;
    public static boolean multisignIn= false;

    public static String facebook = "https://www.facebook.com/acme";
    public static String twitter = "https://twitter.com/acme";
    public static String gplus = "https://plus.google.com/000000000000000000000";
    public static String pinterest = "";
    public static String youtube = "";
    public static String instagram = "";
    public static String web = "http://acme.example/";
    public static String email = "info@acme.example";
    public static String call = "0000 000 0000";
    public static String whatsapp = "";
    public static String linkedin = "";
    public static String skype = "";

    /**
     * Holds the enum constant itself, so it can be passed straight to ImageView.setScaleType.
     */
    public static ImageView.ScaleType homeImageScaleType =  ImageView.ScaleType.CENTER_CROP; //CENTER_CROP, FIT_XY, CENTER_INSIDE etc ,

    public static boolean sortSimilarProducts = false;
    public static boolean showuserrefmobile = true;
    public static boolean validateuserrefmobile = true;
    public static boolean createQuoteSampleRequest = false;
    public static boolean showQuoteTypeSelection = false;
    public static boolean isAppSellerBased = false; //On this setting, the App will show price for seller as well customer by default

    public static double additionalCharges = 0.0;
    public static String styleTitle = "Type";
    public static boolean titleNote = false;
    /**
     * Carries the literal token %charges% inside the text; nothing in this class substitutes it.
     */
    public static String liftWarningMsg = "Please Note : In case the lift is not available/working, additional Rs %charges% will be charged on delivery per floor";
    public static boolean withTermsOfUse = false;
    public static boolean withFAQ = false;
    public static boolean hideSellerInfo = false;
    public static boolean canSeeSubUserOrders = true;
    public static boolean applyTax = false;
    public static boolean withPincode = false;

    public static String payUKey = "";
    public static String payUSalt = "";
    public static String referText ="Refer your friends to Earn Benefits Now, Get a Promo Code when your Friend / Family Member enters your Mobile Number when they get registered";
    public static String referShareText="Enter my Mobile Number in referral Number while sign up and Earn Benefits";
    public static boolean referAndEarn = false;
    public static boolean showPinterestView= false;
    public static boolean hasBlogs = false;
    public static boolean hasStamps = false;
    public static String APP_ID = "";
    public static String APP_KEY = "";
    public static boolean hasRestorent =false;
    public static String packageName = "";
    public static boolean showWaiter = false;
    public static boolean dayBook = false;
    public static boolean showGridImage = true;
    public static boolean askLicencekey = false;
    public static boolean showItemcode = true;
    public static boolean showBrand = false;
    public static boolean showUserRole = false;
    public static boolean enablestockModuleLogin = false;
    public static boolean showPriceWithoutLogin = false;
    public static boolean showHotline= false;
    public static boolean showSearchSizes= false;
    public static boolean showuserpincode = false;
    public static boolean validateuserpincode = false;
    public static boolean showCategoryDefaultOrder = false;
    public static boolean showSilverRate = false;
    public static boolean showOrderName = false;
    public static boolean validateOrderName = false;
    public static boolean validateFreight = false;
    public static boolean showVoucherNo = false;
    public static boolean validateVoucherNo = false;
    /**
     * Zero is the default for this category id and for categoryId_for_add_product further down.
     */
    public static int filter_category_id = 0;
    public static String categories_to_hide = "";

    /**
     * Built as an anonymous HashMap subclass with an empty body, so it starts with no entries and
     * is filled, if at all, by other code.
     */
    public  static HashMap<String, Integer> requiredMinQty = new HashMap<String, Integer>() {};
    public static String user_roles_for_add="";


    /**
     * Double-brace initialisation: the inner block is an instance initialiser of an anonymous
     * ArrayList subclass, and it adds the entries when the field is set. The resulting list is
     * mutable and shared by every reader, so callers that add or remove items change it for the
     * whole app.
     */
    public static ArrayList<String> searchby = new ArrayList<String>() {
        {
            add("Name");
            add("Model No");
        }
    };
    /**
     * Holds a single status entry.
     */
    public static ArrayList<String> pay_now_status_list = new ArrayList<String>() {
        {
            add("New Order");
        }
    };

    /**
     * Three sort options in display order; index 0 is the first option offered.
     */
    public static ArrayList<String> sortBy = new ArrayList<String>() {
        {
            add("New Arrivals");
            add("Ascending");
            add("Descending");
        }
    };
    /**
     * Only one delivery type is listed.
     */
    public static ArrayList<String> deliveryType = new ArrayList<String>() {
        {
            add("Home Delivery");
        }
    };

    /**
     * Index 0 is a placeholder prompt, followed by four three-hour slots, so a real choice always
     * has an index of 1 or more.
     */
    public static ArrayList<String> timeSlot = new ArrayList<String>() {
        {
            add("Please Select");
            add("09 AM - 12 PM");
            add("12 PM - 03 PM");
            add("03 PM - 06 PM");
            add("06 PM - 09 PM");
        }
    };

    /**
     * After the placeholder come fourteen half-hour slots from 10:00 AM to 06:00 PM. There is no
     * slot between 01:00 PM and 02:00 PM, so the list is not a continuous run.
     */
    public static ArrayList<String> customTimeSlot = new ArrayList<String>() {
        {
            add("Please Select");
            add("10:00 AM - 10:30 AM");
            add("10:30 AM - 11:00 AM");
            add("11:00 AM - 11:30 AM");
            add("11:30 AM - 12:00 PM");
            add("12:00 PM - 12:30 PM");
            add("12:30 PM - 01:00 PM");
            add("02:00 PM - 02:30 PM");
            add("02:30 PM - 03:00 PM");
            add("03:00 PM - 03:30 PM");
            add("03:30 PM - 04:00 PM");
            add("04:00 PM - 04:30 PM");
            add("04:30 PM - 05:00 PM");
            add("05:00 PM - 05:30 PM");
            add("05:30 PM - 06:00 PM");
        }
    };

    /**
     * Offers one payment mode.
     */
    public static ArrayList<String> paymentMode = new ArrayList<String>() {
        {
            add("Cash On Delivery");
        }
    };


    /**
     * The first entry is the All option, followed by six order statuses in the order they are
     * listed.
     */
    public static ArrayList<String> filterOrderLogin = new ArrayList<String>() {
        {
            add("All");
            add("Ordered");
            add("Packing");
            add("Approved");
            add("Shipped");
            add("Delivered");
            add("Cancelled");
        }
    };

    public static String weblink ="";
    /**
     * A JSON object literal with escaped quotes and four keys: three booleans and one number. It
     * is stored as text and must be parsed by the code that reads it.
     */
    public static String appFeatures = "{\"showChangeView\":true,\"showChangeProductView\":true,\"promo_animation_time\":7500,\"change_price_type\":true}";

    public static String developerName = "EXAMPLECORP";
    public static String developerAddress = "Examplecorp Software Solutions Private Limited a company incorporated under the Companies Act, 2013  with its registered office at\nNo 1, Example Floor,\nExample Street,\nExample City \u2013 000 000\nExample State, India\n";
    public static String privacy_policy_officer_name = "Mr. Richard Roe";
    public static String privacy_policy_details = "\nPhone: +00- 0000000000\nEmail: info@examplecorp.example\nTime: Mon to Fri (12:00 to 18:00)\n";
    public static String RAZER_PAY_KEY = "";
    public static boolean showUserQuotationValidity = false;
    public static boolean validateUserQuotationValidity = false;
    public static int categoryId_for_add_product = 0;
    /**
     * Holds one category name as plain text, with no separator for more entries.
     */
    public static String cart_restricted_categories = "catalogue";

}
