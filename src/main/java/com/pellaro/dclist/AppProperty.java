package com.pellaro.dclist;

import android.graphics.Bitmap;
import android.location.Location;

import com.pellaro.customlistviewswipe.ItemRow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AppProperty {
    // the signed-in user (Util.setLoginData)
    public static int buyerUserID = 0;
    public static int selected_userId = 0;
    public static String buyerstatus = "";
    public static String loginStatus = "";
    public static String buyerRole = "";
    public static String buyerName = "";
    public static String buyercompanyName = "";
    public static String buyertemppassword = "";
    public static String buyerStockVisibility = "false";
    public static String user_permissions_list = "";
    public static boolean showPrice = false;
    // screenshots of the admin pages, the permission prefs' file
    public static boolean screenShotAllowed = false;
    public static String sharedPreferences = "app_permissions";
    // the home screen
    public static List<Department> departments = new ArrayList<>();
    /** The app font, an asset (a copy of a font the build machine has). */
    public static String fontStyle = "fonts/app_font.ttf";
    public static String fontStyleRobotoBold = "fonts/app_font.ttf";
    // the customer profile
    /** Prefix of stored image names (IMAGEPATH + name is the image's URL). */
    public static String IMAGEPATH = "";
    /** "create" or "resend": which button started the current customer request. */
    public static String clickedOn = "";
    public static String mandateField = " *";
    public static String usermobile = "Mobile";
    public static String usermail = "Email";
    public static String useraddress = "Address";
    public static String usercity = "City";
    public static String userPin = "Pincode";
    public static String userstate = "State";
    public static String usercountry = "Country";
    public static String userlandmark = "Landmark";
    public static String uservatcst = "VAT/CST TIN";
    public static String userpan = "PAN";
    /** Set by WebServices when the server could not be reached. */
    public static boolean socketException = false;
    public static int buyerCourierId = 0;
    public static List<Courier> courierForUser = new ArrayList<>();
    /** Comma-joined stored names of the images uploaded for the customer being saved. */
    public static String buyerMultiPic = "";
    /** JSON of the merchant's extra customer fields, sent with the customer. */
    public static String user_additional_data = "";
    /** The place picked on the map for the customer being saved, or null. */
    public static Location location = null;
    public static Bitmap firstBitmap = null;
    // warehouse: the statuses/vouchers the user may set (comma-separated), the voucher names,
    // and the paging of the stock-taking list (next start, whether the server has more)
    public static String updateOrderStatus = "";
    public static List<String> voucherLIst = new ArrayList<>();
    public static int currentCounter = 0;
    public static boolean hasMoreData = true;
    // orders: the order chosen on the order list, the list's sort (column key, asc/desc,
    // the label chosen), its weekday filter, tax shown in the totals, the customers by user id,
    // and the order a notification opens
    public static int selQuoteId = 0;
    public static String selQuoteUID = "";
    public static int selPONumber = 0;
    public static String selOrderNumber = "";
    public static QuoteRequest selectedQuoteDetails = null;
    public static String orderSortBy = "QuoteID";
    public static String orderSortType = "desc";
    public static String orderSelected = "";
    public static String dayFilter = "";
    public static boolean applyTax = false;
    public static Map<Integer, Customer> customers = new HashMap<>();
    public static int notificationOrderId = 0;
    public static boolean hasDeepLink = false;
    // the cart and the size charts: the rows of the product being edited and the cart by
    // product id, the size chart's columns, the user's stock/price display, customisation images,
    // the cart's lines and totals
    public static Map<Integer, List<Cart>> productInfo = new HashMap<>();
    public static Map<Integer, OrderedCart> orderedCart = new LinkedHashMap<>();
    public static boolean showPriceColumn = false;
    public static boolean showStockColumn = false;
    public static boolean showImageColumn = false;
    public static boolean showColorColumn = false;
    public static boolean showBarcodeColumn = false;
    public static boolean showDiscountColumn = false;
    public static boolean showUnitColumn = false;
    public static boolean showSizeColumn = false;
    public static boolean showItemcodeColumn = false;
    public static boolean showAdditionalColumn = false;
    public static String showStockIn = "qty";
    public static String PriceToShow = "Price1";
    public static String selMainCat = "";
    public static Map<Integer, String> catNameMapping = new HashMap<>();
    public static Bitmap customization_final = null;
    public static Bitmap tempImageToPrint = null;
    public static List<String> loading_imagepath = new ArrayList<>();
    public static List<String> loading_greetings_imagepath = new ArrayList<>();
    public static List<String> arrayImageToShow = new ArrayList<>();
    public static List<String> arrayImageToPrint = new ArrayList<>();
    public static List<ItemRow> nextaurantCartData = new ArrayList<>();
    public static String total_amount = "0";
    public static String total_count = "0";
    // product list and search: the filters of the product list (JSON of FilterType), the
    // price range of all products (filter panel) and the range the user chose
    public static ArrayList<String> mFilterList = new ArrayList<>();
    public static int allProductOverAllMaxPrice = 0;
    public static int allProductOverAllMinPrice = 0;
    public static int selected_maxPrice = 99999;
    public static int selected_minPrice = 0;

    // store-visit forms
    public static int buyerBranchId = 0;
    public static boolean hasMultiPrice = false;
    /** What the sales, display and scheme pages last published, read by Util.getOrderDataSales/Display/Scheme. */
    public static ArrayList<SalesDataTcl> salesDataTcl = new ArrayList<>();
    public static DisplaySales displaySales = null;
    public static DisplaySales schemeSales = null;
}
