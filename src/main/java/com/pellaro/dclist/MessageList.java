/*
 * Supplies user-facing message texts as public static String fields that are read by name from
 * anywhere without creating an instance. None is final, so any code can replace a text at runtime,
 * and every later reader in the same process then sees the new value.
 */
package com.pellaro.dclist;

public class MessageList {
    public static String msgFeaturenotAvl = "Feature not Available";
    public static String msgLoginExist = "Login ID already exists";
    /**
     * One text covers two different failure causes, so a user shown it cannot tell which of them
     * applied.
     */
    public static String msgLoginUnAuthorised = "Login ID already exists Or This device is already registered with another number";
    public static String msgInvalidCode="Invalid Verification Code!!!";
    public static String msgCategoryNA = "Categories Not Available...Please Try Again later";
    public static String msgDepartmentNA = "Departments Not Available...Please Try Again later";
    public static String msgErrorinConn = "Error in Connection...Please Try Again Later";
    public static String msgServerNotResp = "Server Not Responding...Please Try Again later";
    public static String msgNoInternetConn="Internet connection Not available...Please Try Again Later";
    public static String msgUpdateMrkt = "Update from Play Store";
    /**
     * Field names mix upper-case, camel-case and lower-case styles, so callers must use each one
     * exactly as it is declared.
     */
    public static String NO_IMAGE_FOUND = "No image found";
    public static String NO_ATTACHMENT_FOUND = "No attachment found";
    /**
     * A shorter form of msgNoInternetConn without the retry advice; both exist, so each caller
     * chooses which wording appears.
     */
    public static String INTERNET_NOT_AVAILABLE = "Internet connection Not available";
    public static String no_products_found = "No products available";
    public static String error_fetching_data = "Error fetching data";
    public static String no_file_found = "File not found";
    public static String DOWNLOADED_SUCCESSFULLY = "Downloaded successfully";
    public static String payment_error = "Payment error...Please Try Again Later";
    public static String no_data_found = "No data available";
    public static String CATEGORIES_NOT_AVAILABLE = "Categories not available";
    public static String filters_not_available = "Filters not available";
    public static String error_loading_cart = "Error fetching cart data";
    public static String LIST_UPDATED_SUCCESSFULLY = "List updated successfully";
    public static String please_select_users = "Please select users";
}
