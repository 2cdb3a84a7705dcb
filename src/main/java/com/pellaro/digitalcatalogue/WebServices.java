package com.pellaro.digitalcatalogue;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.milalor.util.HttpConnector;
import com.milalor.util.Util;
import com.pellaro.dclist.Album;
import com.pellaro.dclist.AppProperty;
import com.pellaro.dclist.ClientConfig;
import com.pellaro.dclist.CollegeData;
import com.pellaro.dclist.Constants;
import com.pellaro.dclist.Department;
import com.pellaro.dclist.QuoteRequest;
import com.pellaro.digitalcatalogue.form.FragmentUserProfile;
import com.pellaro.digitalcatalogue.network.APIClient;
import com.pellaro.digitalcatalogue.network.APIInterface;
import com.pellaro.digitalcatalogue.network.model.CategoryInfoResponse;
import com.pellaro.digitalcatalogue.network.model.CommonResponse;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/** The app's helper for server calls made off the main thread, and for view fonts. */
public class WebServices {

    public WebServices() {
    }

    /** True when the device has a connected network. */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) UILApplication.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** The app's font, loaded once per asset name (lists set it on every row they bind). */
    private static Typeface appFont;
    private static String appFontName;

    /** Gives every text of a view tree the app's font (the asset AppProperty.fontStyle). */
    public void setFont(View view) {
        if (appFont == null || !AppProperty.fontStyle.equals(appFontName)) {
            appFontName = AppProperty.fontStyle;
            appFont = Typeface.createFromAsset(UILApplication.getAppContext().getAssets(), appFontName);
        }
        setFont(view, appFont);
    }

    /** Gives every text of a view tree the app's font (the app ships no other font). */
    public void setFontBeVietnamPro(View view) {
        setFont(view);
    }

    /** Gives every text of a view tree the typeface. */
    public void setFont(View view, Typeface typeface) {
        if (view instanceof TextView) {
            ((TextView) view).setTypeface(typeface);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setFont(group.getChildAt(i), typeface);
            }
        }
    }

    // the customer profile

    /** True when the device has a connected network. */
    public boolean isInternetOn() {
        return isOnline();
    }

    /** Shows a message to the user (the anchor view may be null). */
    public void displayMessage(View anchor, String message, int duration) {
        Util.showToast(message);
    }

    /** Gives the screen's task in the recent-apps list the app's name and theme colour. */
    public void setTaskIconAndColor(Activity activity) {
        activity.setTaskDescription(new ActivityManager.TaskDescription(activity.getString(R.string.app_name), null,
                Color.parseColor(ClientConfig.appThemeColor)));
    }

    /** Creates a customer: the new user id, 0 when the login id exists, -1 on failure. */
    public int createCustomerRequestNewUser(String address, String loginId, String contactNo, String name, String email, String pan,
                                            String password, String landmark, String refMobile, String city, String state, String country,
                                            String companyName, String aadhar, String gst, String verificationCode, String landline,
                                            String preferedTransport, String pincode, String vatTin, String userRole, String priceType,
                                            String shippingAddress, String billingAddress) {
        return customerResult(serverCall("createCustomerRequestNewUser", customerFields("0", address, loginId, contactNo, name, email, pan,
                password, landmark, refMobile, city, state, country, companyName, aadhar, gst, verificationCode, landline, preferedTransport,
                pincode, vatTin, userRole, priceType, shippingAddress, billingAddress)));
    }

    /** Saves an existing customer: its user id, 0 when the login id belongs to another, -1 on failure. */
    public int updateCustomerRequestNewUser(int userId, String address, String loginId, String contactNo, String name, String email, String pan,
                                            String password, String landmark, String refMobile, String city, String state, String country,
                                            String companyName, String aadhar, String gst, String verificationCode, String landline,
                                            String preferedTransport, String pincode, String vatTin, String userRole, String priceType,
                                            String shippingAddress, String billingAddress) {
        return customerResult(serverCall("updateCustomerRequestNewUser", customerFields(String.valueOf(userId), address, loginId, contactNo, name,
                email, pan, password, landmark, refMobile, city, state, country, companyName, aadhar, gst, verificationCode, landline,
                preferedTransport, pincode, vatTin, userRole, priceType, shippingAddress, billingAddress)));
    }

    /**
     * Registers a customer awaiting verification and sends a code to the login id: "true|<id>", or
     * "false|wait|<n>seconds", "false|error|exist" (login id taken), "false|error"; null when the server is unreachable.
     */
    public String createCustomerRequestSendCodeNewUser(String address, String loginId, String contactNo, String name, String email, String pan,
                                                       String password, String landmark, String refMobile, String city, String state,
                                                       String country, String companyName, String aadhar, String gst, String verificationCode,
                                                       String landline, String preferedTransport) {
        return serverCall("createCustomerRequestSendCodeNewUser", "custUserAddress", address, "custLoginID", loginId, "custContact", contactNo,
                "custName", name, "custEmail", email, "pan", pan, "password", password, "custLandmark", landmark, "custRefMobile", refMobile,
                "custUserCity", city, "custUserState", state, "custUserCountry", country, "custCompanyName", companyName, "aadhar", aadhar,
                "GSTNo", gst, "verificationCode", verificationCode, "landline", landline, "preferedTransport", preferedTransport);
    }

    /** True when the code is the one sent to the login id (the customer is then active). */
    public boolean verifyUserCodeNewUser(String loginId, String mobile, String password, String code) {
        return isSuccess(serverCall("verifyUserCodeNewUser", "custLoginID", loginId, "mobile", mobile, "password", password, "code", code));
    }

    /** Loads the departments a customer can be given into AppProperty.departments. */
    public void getAllDepartmentsForSelection() {
        String answer = serverCall("getAllDepartmentsForSelection");
        if (isSuccess(answer)) {
            JsonObject json = JsonParser.parseString(answer).getAsJsonObject();
            List<Department> list = new Gson().fromJson(json.get("data"),
                    new TypeToken<List<Department>>() {
                    }.getType());
            AppProperty.departments.clear();
            AppProperty.departments.addAll(list);
        }
    }

    /** Gives the customer the role chosen on the profile form. */
    public boolean changeUserRole(String custUserId) {
        return isSuccess(serverCall("changeUserRole", "custUserId", custUserId,
                "userRole", FragmentUserProfile.mUserRole));
    }

    /** The fields of a customer save, with what the profile form left in AppProperty (images, map place, courier, extra data). */
    private String[] customerFields(String userId, String address, String loginId, String contactNo, String name, String email, String pan,
                                    String password, String landmark, String refMobile, String city, String state, String country,
                                    String companyName, String aadhar, String gst, String verificationCode, String landline,
                                    String preferedTransport, String pincode, String vatTin, String userRole, String priceType,
                                    String shippingAddress, String billingAddress) {
        String multiImages = AppProperty.buyerMultiPic;
        // the uploaded names go with this save only
        AppProperty.buyerMultiPic = "";
        StringBuilder departments = new StringBuilder();
        for (Integer id : FragmentUserProfile.selectedDepartments) {
            departments.append(departments.length() > 0 ? "," : "").append(id);
        }
        return new String[]{"custUserId", userId, "custUserAddress", address, "custLoginID", loginId, "custContact", contactNo, "custName", name,
                "custEmail", email, "pan", pan, "password", password, "custLandmark", landmark, "custRefMobile", refMobile, "custUserCity", city,
                "custUserState", state, "custUserCountry", country, "custCompanyName", companyName, "aadhar", aadhar, "GSTNo", gst,
                "verificationCode", verificationCode, "landline", landline, "preferedTransport", preferedTransport, "pincode", pincode,
                "vatTin", vatTin, "userRole", userRole, "priceType", priceType, "shippingAddress", shippingAddress, "billingAddress", billingAddress,
                "multiImages", multiImages, "additionalData", AppProperty.user_additional_data,
                "courierId", String.valueOf(AppProperty.buyerCourierId), "departments", departments.toString(),
                "latitude", AppProperty.location == null ? "" : String.valueOf(AppProperty.location.getLatitude()),
                "longitude", AppProperty.location == null ? "" : String.valueOf(AppProperty.location.getLongitude()),
                "createdBy", String.valueOf(AppProperty.buyerUserID)};
    }

    private int customerResult(String answer) {
        if (isSuccess(answer)) {
            return JsonParser.parseString(answer).getAsJsonObject().get("userId").getAsInt();
        }
        return answer != null && answer.contains("exist") ? 0 : -1;
    }

    private static boolean isSuccess(String answer) {
        try {
            return answer != null && "success".equalsIgnoreCase(JsonParser.parseString(answer).getAsJsonObject().get("status").getAsString());
        } catch (RuntimeException e) {
            return false;
        }
    }

    // orders

    /** The user's orders of a status ("All" for every one), a page from AppProperty.currentCounter. */
    public ArrayList<QuoteRequest> getQuoteRequests(String status, int userId) {
        return quoteRequests("getQuoteRequests", status, userId);
    }

    /** The orders of the branch (distributor) the user is. */
    public ArrayList<QuoteRequest> getQuoteRequestsForBranch(String status, int userId) {
        return quoteRequests("getQuoteRequestsForBranch", status, userId);
    }

    /** The orders of the users under this user ("" for every status). */
    public ArrayList<QuoteRequest> getQuoteRequestsForPendingOrdersofSubUsers(int userId, String status) {
        return quoteRequests("getQuoteRequestsForPendingOrdersofSubUsers", status, userId);
    }

    /**
     * A page of orders, sorted by AppProperty.orderSortBy / orderSortType and filtered by the weekday
     * AppProperty.dayFilter; moves AppProperty.currentCounter past it and sets AppProperty.hasMoreData.
     */
    private ArrayList<QuoteRequest> quoteRequests(String method, String status, int userId) {
        String answer = serverCall(method, "status", status, "userId", String.valueOf(userId), "start", String.valueOf(AppProperty.currentCounter),
                "sortBy", AppProperty.orderSortBy, "sortType", AppProperty.orderSortType, "dayFilter", AppProperty.dayFilter);
        if (!isSuccess(answer)) {
            return null;
        }
        JsonObject json = JsonParser.parseString(answer).getAsJsonObject();
        ArrayList<QuoteRequest> orders = new Gson().fromJson(json.get("data"),
                new TypeToken<ArrayList<QuoteRequest>>() {
                }.getType());
        AppProperty.currentCounter += orders.size();
        AppProperty.hasMoreData = json.get("hasMoreData").getAsBoolean();
        return orders;
    }

    /** An order with its lines; null when the server has none for the user. */
    public QuoteRequest getQuoteDetails(int quoteId, int userId) {
        String answer = serverCall("getQuoteDetails", "quoteId", String.valueOf(quoteId), "userId", String.valueOf(userId));
        if (!isSuccess(answer)) {
            return null;
        }
        return new Gson().fromJson(JsonParser.parseString(answer).getAsJsonObject().get("data"), QuoteRequest.class);
    }

    /** Cancels the chosen order (AppProperty.selQuoteId / selQuoteUID): "true", or "false|code|message". */
    public String cancelOrder() {
        return serverCall("cancelOrder", "quoteId", String.valueOf(AppProperty.selQuoteId), "quoteUID", AppProperty.selQuoteUID,
                "poNumber", String.valueOf(AppProperty.selPONumber), "orderNo", AppProperty.selOrderNumber, "userId", String.valueOf(AppProperty.buyerUserID));
    }

    /** Deletes the chosen order (AppProperty.selQuoteId / selQuoteUID): "true", or "false|code|message". */
    public String deleteOrder() {
        return serverCall("deleteOrder", "quoteId", String.valueOf(AppProperty.selQuoteId), "quoteUID", AppProperty.selQuoteUID,
                "userId", String.valueOf(AppProperty.buyerUserID));
    }

    /**
     * Posts form fields (name, value, name, value, ...) to REST_HOSTNAME + merchantPath + "/" + method and
     * returns the answer's text; null, with AppProperty.socketException set, when the server is unreachable.
     */
    private String serverCall(String method, String... fields) {
        AppProperty.socketException = false;
        try {
            StringBuilder body = new StringBuilder();
            for (int i = 0; i + 1 < fields.length; i += 2) {
                body.append(body.length() > 0 ? "&" : "").append(URLEncoder.encode(fields[i], "UTF-8")).append('=')
                        .append(URLEncoder.encode(fields[i + 1] == null ? "" : fields[i + 1], "UTF-8"));
            }
            return new HttpConnector().sendPost(ClientConfig.REST_HOSTNAME + ClientConfig.merchantPath + "/" + method, body.toString());
        } catch (Exception e) {
            e.printStackTrace();
            AppProperty.socketException = true;
            return null;
        }
    }

    // product list and search

    private APIInterface productApi() {
        return APIClient.getClient(ClientConfig.REST_HOSTNAME + ClientConfig.merchantPath + "/")
                .create(APIInterface.class);
    }

    /**
     * Loads the next page (from AppProperty.currentCounter) of a category's products that pass the
     * filters of AppProperty.mFilterList into Constants.productsToDisplay; the first page (counter 0)
     * replaces the list. Sets AppProperty.hasMoreData.
     */
    public void getAllProductsWithPagination(int categoryId) throws IOException {
        int count = Constants.limit > 0 ? Constants.limit : Constants.DEFAULT_LIMIT;
        CategoryInfoResponse page = productApi().getAllProductsWithPagination(categoryId,
                AppProperty.buyerUserID, AppProperty.currentCounter, count, new Gson().toJson(AppProperty.mFilterList)).execute().body();
        if (AppProperty.currentCounter == 0) {
            Constants.productsToDisplay.clear();
        }
        if (page != null && page.getProducts() != null) {
            Constants.productsToDisplay.addAll(page.getProducts());
            AppProperty.currentCounter += page.getProducts().size();
            AppProperty.hasMoreData = page.getProducts().size() > 0 && AppProperty.currentCounter < page.getProductCount();
        } else {
            AppProperty.hasMoreData = false;
        }
    }

    /**
     * Loads the products whose field matches the text (search type "cw": contains the words) and that
     * pass the filters of AppProperty.mFilterList into Constants.productsToDisplay, in place of the list.
     */
    public void getAllProductsBySearch(String searchType, String text, String field) throws IOException {
        CategoryInfoResponse found = productApi().getAllProductsBySearch(searchType, text, field,
                AppProperty.buyerUserID, new Gson().toJson(AppProperty.mFilterList)).execute().body();
        Constants.productsToDisplay.clear();
        if (found != null && found.getProducts() != null) {
            Constants.productsToDisplay.addAll(found.getProducts());
        }
    }

    /** The user's albums (with merge, also other users' albums), and the album tags into CollegeData.tagsList. */
    public ArrayList<Album> getAllAlbums(int start, int count, boolean merge) {
        ArrayList<Album> albums = new ArrayList<>();
        try {
            JsonObject answer = productApi().getAllAlbums(AppProperty.buyerUserID, start, count, merge).execute().body();
            if (answer != null && "success".equalsIgnoreCase(answer.get("status").getAsString())) {
                albums = new Gson().fromJson(answer.get("albums"), new TypeToken<ArrayList<Album>>() {
                }.getType());
                List<String> tags = new Gson().fromJson(answer.get("tags"), new TypeToken<List<String>>() {
                }.getType());
                CollegeData.tagsList.clear();
                CollegeData.tagsList.addAll(tags);
            }
        } catch (IOException e) {
            e.printStackTrace();
            AppProperty.socketException = true;
        }
        return albums;
    }

    /** The user's own albums. */
    public ArrayList<Album> getAllAlbumsWithOutMerge(int start, int count) {
        return getAllAlbums(start, count, false);
    }

    /** Creates an album of the products (comma-separated ids); true when the server saved it. */
    public Boolean createNewAlbum(String albumName, String description, String categoryName, String productIds, String userId, String image) {
        try {
            CommonResponse answer = productApi().createNewAlbum(albumName, description, categoryName,
                    productIds, userId, image).execute().body();
            return answer != null && "success".equalsIgnoreCase(answer.getStatus());
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /** Saves an album (its products as comma-separated ids); true when the server saved it. */
    public Boolean updateAlbum(int albumId, String albumName, String description, String categoryName, String productIds, String userId, String image) {
        try {
            CommonResponse answer = productApi().updateAlbum(albumId, albumName, description, categoryName,
                    productIds, userId, image).execute().body();
            return answer != null && "success".equalsIgnoreCase(answer.getStatus());
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /** Uploads a file (into the folder, "" for the default); its stored name on the server, or "" on failure. */
    public String uploadFile(File file, String folder) {
        try {
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                    RequestBody.create(MediaType.parse("application/octet-stream"), file));
            CommonResponse answer = productApi().uploadFile(part,
                    RequestBody.create(MediaType.parse("text/plain"), folder)).execute().body();
            return answer != null && "success".equalsIgnoreCase(answer.getStatus()) ? answer.getMessage() : "";
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }
}
