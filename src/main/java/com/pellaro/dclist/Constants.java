/*
 * Holds the app's shared string keys, request codes, category labels and lookup lists as static
 * members, along with a set of mutable static collections that act as process-wide state for
 * product lists, the cart, notifications and the image viewer. Final String and int fields are
 * compile-time constants, so their values are copied into the code that uses them. The collections
 * are created once when the class loads and are never cleared or refilled here. Any component that
 * reads or writes them sees the same instances for as long as the process lives.
 */
package com.pellaro.dclist;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.ksoap2.serialization.SoapObject;

public final class Constants {

	/**
	 * The private constructor together with the final class means there are never any instances;
	 * every member is reached through the class name.
	 */
	private Constants() {
	}

	/**
	 * Not final and given no initial value, so it reads 0 until some caller assigns it;
	 * DEFAULT_LIMIT below is a separate constant and does not feed this field.
	 */
	public static int limit;
	/**
	 * The SparseArray fields map primitive int keys to values without boxing them, and put() with
	 * an existing key replaces the earlier entry.
	 */
	public static SparseArray<Product> sparseProductsforInstaCart = new SparseArray<>();
	/**
	 * LinkedHashMap keeps insertion order, so iterating these maps returns products in the order
	 * they were put. Re-putting an existing key updates the value but leaves that key in its
	 * original position.
	 */
	public static LinkedHashMap<Integer, Product> productsnew = new LinkedHashMap<>();
	public static LinkedHashMap<Integer, Product> all_productsnew = new LinkedHashMap<>();
	public static ArrayList<Product> productsToDisplay = new ArrayList<>();
	/**
	 * Holds raw ksoap2 response objects rather than parsed Product instances, so whoever reads it
	 * must pull the fields out of each SoapObject.
	 */
	public static ArrayList<SoapObject> mOfflineSearchData = new ArrayList<>();
	public static SparseArray<Product> cart_products = new SparseArray<>();
	public static ArrayList<Product> filteredProductsToDisplay = new ArrayList<>();
	/**
	 * Each int key maps to a whole list, so adding one item means getting that list, or creating
	 * it when get() returns null, before appending.
	 */
	public static SparseArray<ArrayList<ProductData>> productData = new SparseArray<>();
	/**
	 * These six lists are independent ArrayLists, and nothing here keeps their sizes or indexes in
	 * step. Any pairing by position across them relies entirely on callers adding and removing
	 * entries together.
	 */
	public static ArrayList<String> notificationMessages = new ArrayList<>();
	public static ArrayList<String> notificationMessagesID = new ArrayList<>();
	public static ArrayList<String> notificationMessagesDate = new ArrayList<>();
	public static ArrayList<Boolean> notificationMessagesStatus = new ArrayList<>();
	public static ArrayList<String> notificationMessagesAttachment = new ArrayList<>();
	public static ArrayList<String> notificationMessagesImage = new ArrayList<>();
	public static ArrayList<String> searchProductsCategoryList = new ArrayList<>();
	public static SparseArray<Product> glitianiProducts = new SparseArray<>();
	/**
	 * This field and the three keys after it are static but not final. Their values can therefore
	 * be reassigned at runtime, and they are read at each use instead of being inlined.
	 */
	public static String YOUTUBE = "youtube.com/watch?v=";
	public static ArrayList<String> imageViewerUrls = new ArrayList<>();
	public static ArrayList<String> imageViewerTitle = new ArrayList<>();
	public static ArrayList<String> imageViewerDesc = new ArrayList<>();
	public static String LOCATION_ID = "location_id";
	public static String BARCODE = "barcode";
	public static String IMAGE_CROP = "image_crop";
	/**
	 * Only the array reference is final; its elements could still be overwritten. The 36 names are
	 * in alphabetical order, so a spinner or adapter built from it keeps that order.
	 */
	public static final String[] states = {"Andaman and Nicobar Islands", "Andhra Pradesh",
			"Arunachal Pradesh", "Assam", "Bihar", "Chandigarh", "Chhattisgarh",
			"Dadra and Nagar Haveli", "Daman and Diu", "Delhi", "Goa", "Gujarat", "Haryana",
			"Himachal Pradesh", "Jammu and Kashmir", "Jharkhand", "Karnataka", "Kerala", "Lakshadweep",
			"Madhya Pradesh", "Maharashtra", "Manipur", "Meghalaya", "Mizoram", "Nagaland", "Odisha",
			"Puducherry", "Punjab", "Rajasthan", "Sikkim", "Tamil Nadu", "Telangana", "Tripura",
			"Uttar Pradesh", "Uttarakhand", "West Bengal"};

	/**
	 * A two-entry array whose last choice is a catch-all, so code that picks a country by index
	 * sees 0 and 1.
	 */
	public static final String[] countries = {"India", "Other"};

	public static final String USER_ROLE = "user_role";
	public static final String CUSTOMER_LIST = "customerlist.txt";
	public static final String USER_ROLES = "user_roles";
	public static final String SHOPBOY = "shopboy";
	public static final String MANAGER = "manager";
	public static final String EXECUTIVE = "Sales Executive";
	public static final String CUSTOMER = "customer";
	public static final String DELIVERY = "Delivery";
	public static final String DISTRIBUTOR = "distributor";
	public static final String ONLINE = "online";
	public static final String OFFLINE = "offline";
	public static final String STATUS = "status";
	public static final String STATUS_REGISTERED = "Registered";
	public static final String STATUS_INACTIVE = "Inactive";
	public static final String STATUS_ACTIVE = "Active";
	public static final String STATUS_PASSWORD_RESET = "PwdReset";
	public static final String PDID = "pdid";
	public static final String SCHEME = "scheme";
	public static final String PARTY = "party";
	public static final String SALES = "sales";
	public static final String PRODUCT_PAGE_SLIDER = "slider";
	public static final String PRODUCT_PAGE_PAGER = "pager";
	public static final String ATTACHMENT = "attachment";
	public static final String REPORT_TYPE = "report_type";
	public static final String USER_ID = "user_id";
	public static final String CUSTOMER_ID = "customer_id";
	public static final String GROUP_CODE = "group_code";
	public static final String REQUESTING_LOCATION_UPDATES_KEY = "location_updates_key";
	/**
	 * These are plain string keys. They share the PACKAGE_NAME prefix so that they can't clash
	 * with other extras.
	 */
	public static final String LOCATION_DATA_EXTRA = "com.google.android.gms.location.sample.locationaddress.LOCATION_DATA_EXTRA";
	public static final String RESULT_DATA_KEY = "com.google.android.gms.location.sample.locationaddress.RESULT_DATA_KEY";
	public static final String PACKAGE_NAME = "com.google.android.gms.location.sample.locationaddress";
	/**
	 * Both operands are final String literals, so the concatenation is a constant expression,
	 * PACKAGE_NAME followed by ".RECEIVER", and it is fixed at compile time.
	 */
	public static final String RECEIVER = PACKAGE_NAME + ".RECEIVER";
	/**
	 * Paired result codes, 0 for success and 1 for failure, that a result receiver can compare
	 * against.
	 */
	public static final int SUCCESS_RESULT = 0;
	public static final int FAILURE_RESULT = 1;
	public static final String ACTION_STOP_LOCATION_SERVICE = "stopLocationService";
	public static final String ACTION_START_LOCATION_SERVICE = "startLocationService";

	public static final String CATEGORY_GREETINGS = "Greeting";
	public static final String CATEGORY_PHOTO_FRAMES = "Frames";
	public static final String CATEGORY_SPECIAL_GIFTS = "Special Gifts";
	public static final String CATEGORY_PRINTS = "Prints";
	public static final String CATEGORY_TROPHY = "Trophy";
	public static final String CATEGORY_TSHIRT = "TShirt";
	public static final String CATEGORY_TSHIRT_DUAL = "TshirtDual";
	public static final String CATEGORY_PILLOW = "Pillow";
	public static final String CATEGORY_PHOTO_PRINTS = "Photo Prints";
	public static final String CATEGORY_LANDSCAPE = "Landscape Frame";
	public static final String CATEGORY_PORTRAIT = "Portrait Frame";
	public static final String CATEGORY_CORPORATE_MUG = "Corp Mug";
	public static final String CATEGORY_PREMIUM_LAMINATION = "Laminations";
	public static final String CATEGORY_FRAMES_LAMINATION = "Lamination & Frames";
	public static final String CATEGORY_BLACK_MUG = "Black Mug";
	public static final String CATEGORY_WHITE_MUG = "White Mug";
	public static final String CATEGORY_KEYCHAIN = "Keychain";
	public static final String CATEGORY_CAR_CUSTOMIZATION = "Car Customization";
	public static final String CATEGORY_CAR = "Car Graphics";
	public static final String CATEGORY_LAPTOP = "Laptop Laminate";
	public static final String CATEGORY_MOBILE = "Mobile Laminate";

	public static final String RECEIVABLE = "RECEIVABLE";
	public static final String BUY = "buy";
	public static final String LONGITUDE = "longitude";
	public static final String LATITUDE = "latitude";
	public static final String PUT_AWAY = "PUT AWAY";
	public static final String PICKLIST = "picklist";
	public static final String HOME_FILTER = "home_filter";
	public static final String HOME_LANDINGS = "home_filter_landings";
	public static final String SEGMENT = "segment";
	public static final String DISCOUNT = "discount";
	public static final String CATEGORY = "category";
	public static final String BRAND = "brand";
	public static final String STOCK = "stock";
	public static final String VISIBILITY = "visibility";
	public static final String DISPLAY = "display";
	public static final String QUESTIONS = "questions";
	public static final String AFFORDABILITY = "affordability";
	public static final String TRIVIA_ID = "trivia_id";
	public static final String TRIVIA_RESPONSE = "trivia_response";
	public static final String PROMOTERS = "promoters";
	public static final String BUYER_LATITUDE = "buyer_latitude";
	public static final String BUYER_LONGITUDE = "buyer_longitude";
	public static final String SELLER_LATITUDE = "seller_latitude";
	public static final String SELLER_LONGITUDE = "seller_longitude";
	public static final String PROMO_ADMIN = "promo";
	public static final String FILTER = "filter";
	public static final String IMAGE = "image";
	public static final String URL = "url";
	public static final String REPORTS_ADMIN = "reports";
	public static final String SETTINGS_ADMIN = "settings";
	public static final String NOTIFICATION_MANAGER_ADMIN = "notification_manager";
	public static final String ADD_CATEGORY_ADMIN = "add_category";
	public static final String ADD_CUSTOMERS_ADMIN = "add_customers";
	public static final String ADD_PRODUCT_ADMIN = "add_product";
	public static final String UPDATE_PRODUCT_ADMIN = "update_product";
	public static final String ABOUT_ADMIN = "about";
	public static final String SURVEY_LOGIN = "LoginValidation";

	public static final String PRODUCT = "product";
	public static final String PRODUCT_NAME = "product_name";
	public static final String QUOTE_ID = "quoteId";
	public static final String TYPE = "type";
	public static final String FROM_NETWORK = "from_network";
	public static final String VOUCHER_TYPE = "voucher_type";
	/**
	 * One comma-separated string listing the seven values 1 to 7. Splitting it on "," yields seven
	 * tokens.
	 */
	public static final String DAYS = "1,2,3,4,5,6,7";
	public static final String CATEGORY_ID = "category_id";
	public static final String PRODUCT_ID = "product_id";
	public static final String COUPON_CODE = "coupon_code";
	public static final String SHIPPING_ADDRESS = "shipping_address";
	public static final String BILLING_ADDRESS = "billing_address";
	/**
	 * Start and end times are HH:mm:ss strings. They compare correctly as plain strings only
	 * because both are zero-padded to the same width.
	 */
	public static final String START_TIME = "10:00:00";
	public static final String END_TIME = "18:00:00";
	

	public static final String MONDAY = "MONDAY";
	public static final String TUESDAY = "TUESDAY";
	public static final String WEDNESDAY = "WEDNESDAY";
	public static final String THURSDAY = "THURSDAY";
	public static final String FRIDAY = "FRIDAY";
	public static final String SATURDAY = "SATURDAY";
	public static final String SUNDAY = "SUNDAY";
    public static final String FIXTURE = "Fixture";
    
    /**
     * Double-brace initialization builds an anonymous ArrayList subclass and fills it in its
     * instance initializer. The list starts with Sunday and runs through Saturday, and every entry
     * gets false as its second constructor argument. The field is not final and the list is
     * mutable, so changes to it or to its SizeFilter objects are seen by every user.
     */
    public static ArrayList<SizeFilter> DAY_LIST = new ArrayList<SizeFilter>() {{
    	add(new SizeFilter(SUNDAY, false));
    	add(new SizeFilter(MONDAY, false));
    	add(new SizeFilter(TUESDAY, false));
    	add(new SizeFilter(WEDNESDAY, false));
    	add(new SizeFilter(THURSDAY, false));
    	add(new SizeFilter(FRIDAY, false));
    	add(new SizeFilter(SATURDAY, false));
    }};  

	/**
	 * Permission identifiers are Strings, not ints, so they must be compared with equals() against
	 * string values.
	 */
	public static final String PERMISSION_UPDATE_PRODUCT = "17";
	public static final String PERMISSION_VIEW_ORDER = "2";
	public static final String PERMISSION_UPDATE_ORDER = "28";
	public static final String PERMISSION_RECEIPT = "87";
	public static final String PERMISSION_ADD_PRODUCT = "4";
	public static final String PERMISSION_ADD_PRODUCT_STATUS = "67";
	public static final String PERMISSION_ADD_CUSTOMER = "10";

	public static final String INTENT_EXTRA_ALBUM = "album";
	public static final String INTENT_EXTRA_LIMIT = "limit";
	public static final String INTENT_EXTRA_IMAGES = "images";
	public static final String INTENT_EXTRA_CROPPED_IMAGES = "cropedimages";
	/**
	 * The int request codes are passed to startActivityForResult or permission requests and come
	 * back in the result callbacks. Within this class no two of them share a value, so a callback
	 * can tell which request it is answering.
	 */
	public static final int PREVIEW_REQUEST_CODE = 10003;
	public static final int RESULT_CODE_SUGGESTION = 10005;
	public static final int PERMISSION_REQUEST_READ_EXTERNAL_STORAGE = 23;
	public static final int PERMISSION_REQUEST_WRITE_EXTERNAL_STORAGE = 24;
	public static final int PERMISSION_REQUEST_READ_EXTERNAL_STORAGE_UPDATE_PRODUCT = 26;
	public static final int PERMISSION_REQUEST_WRITE_EXTERNAL_STORAGE_UPDATE_PRODUCT = 27;
	public static final int PERMISSION_REQUEST_READ_EXTERNAL_STORAGE_CUSTOM_ORDER = 28;
	public static final int PERMISSION_REQUEST_WRITE_EXTERNAL_STORAGE_CUSTOM_ORDER = 29;
	public static final int PERMISSION_REQUEST_READ_EXTERNAL_STORAGE_CUSTOM_ORDER_FRAGMENT = 30;
	public static final int PERMISSION_REQUEST_WRITE_EXTERNAL_STORAGE_CUSTOM_ORDER_FRAGMENT = 31;

	/**
	 * These three ints are separate from the request codes above and are used as keys to tell
	 * filter name, value and type apart.
	 */
	public static final int FILTER_NAME_TO_SHOW = 12345;
	public static final int FILTER_VALUE_TO_SEND = 123456;
	public static final int FILTER_TYPE = 1234;
    public static final int REQUEST_CUSTOMER_SELECTION = 1022;
	public static final String PRODUCT_SEARCH_DATA = "data";
    public static final int REQUEST_WRITE_NO_PDF_APP = 1021;
    public static final int REQUEST_PHONE_STATE_LOGIN = 1020;
    public static final int REQUEST_CHECK_SETTINGS = 2020;
    public static final int REQUEST_CHECK_SETTINGS_FOR_FORM = 2022;
    public static final int REQUEST_LOCATION_PERMISSION = 2021;
    public static final int REQUEST_LOCATION_PERMISSION_FORM = 2023;
    public static final int REQUEST_CHECK_LOCATION_SETTINGS = 2025;
	public static final String ORDER_DETAILS = "order_details";
	public static final String ORDER_REFERENCE = "order_reference";
	public static final String PRODUCT_MATCHINGS = "match_product";
	public static final String POINTS_SUMMARY = "points_summary";
    public static final String SUCCESS = "success";
    /**
     * Fetch and permission status codes run from 2001 to 2005. They overlap none of the request
     * codes in this class, so one handler can switch on both kinds.
     */
    public static final int FETCH_COMPLETED = 2002;
    public static final int FETCH_STARTED = 2001;
    public static final int PERMISSION_DENIED = 2004;
    public static final int PERMISSION_GRANTED = 2003;
    public static final int ERROR = 2005;
    /**
     * This endpoint prefix ends with "loginId=", so the caller appends the login value directly.
     * QUESTIONNAIRE ends with "?" and expects its query parameters to be appended in the same way.
     */
    public static final String ISURVEY = "https://web.portal.example/ChromeNotification/index.jsp?loginId=";
	public static final String QUESTIONNAIRE = "https://web.portal.example/SurveyApp/triviamanager.jsp?";
    public static final String LICENCE_URL = "https://web.portal.example/ServiceAPI/GetConfig";
	public static final String APP_VERSION = "https://web.portal.example/ServiceAPI/getLatestVersion";
    public static final String LIVE_CHAT = "https://tawk.to/chat/YOUR_TAWK_PROPERTY_ID/default";
	/**
	 * The fixed fallback page size of 10, kept separate from the mutable limit field above.
	 */
	public static final int DEFAULT_LIMIT = 10;
	public static final int LOCATION_SERVICE_ID = 1000;
	public static final int REQUEST_CROP = 1233;
	public static final int REQUEST_CODE = 2000;
	public static final int REQUEST_CODE_PREVIEW = 2010;

	/**
	 * A static nested holder that groups intent-extra key names under Constants.Extra.
	 */
	public static class Extra {
		public static final String PRODUCTS_LIST = "products_list";
		public static final String TAG = "tag";
		public static final String ALBUM_NAME = "albumname";
		public static final String IMAGES = "com.nostra13.example.universalimageloader.IMAGES";
		public static final String IMAGE_POSITION = "com.nostra13.example.universalimageloader.IMAGE_POSITION";
		public static final String IMAGE_URLS = "IMAGE_URLS";
		public static final String PRODUCTS_FROM = "products_from";
		public static final String SUGGESTIONS = "suggestions";
		public static final String PRODUCTIDS = "PRODUCTIDS";
	}
}
