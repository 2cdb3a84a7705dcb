package com.pellaro.digitalcatalogue.network;

import com.google.gson.JsonObject;
import com.milalor.util.AttendanceResponse;
import com.pellaro.dclist.ConfigResponse;
import com.pellaro.dclist.FilterResponse;
import com.pellaro.dclist.GetSalesDataResponse;
import com.pellaro.dclist.GetTvSalesResponse;
import com.pellaro.dclist.GodownRackBarcodeResponse;
import com.pellaro.dclist.OrderHistoryResponse;
import com.pellaro.dclist.StoreDataResponse;
import com.pellaro.digitalcatalogue.network.model.CategoryInfoResponse;
import com.pellaro.digitalcatalogue.network.model.CategoryResponse;
import com.pellaro.digitalcatalogue.network.model.CommonResponse;
import com.pellaro.digitalcatalogue.network.model.Data;
import com.pellaro.digitalcatalogue.network.model.GodownInfoResponse;
import com.pellaro.digitalcatalogue.network.model.OutstandingReportResponse;
import com.pellaro.digitalcatalogue.network.model.StockProductsResponse;
import com.pellaro.digitalcatalogue.updated.model.CategoryPromoResponse;
import com.pellaro.model.data.OrderDetailsResponse;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Field;
import retrofit2.http.GET;
import retrofit2.http.Part;
import retrofit2.http.Query;

/** The app's server calls (Retrofit). */
public interface APIInterface {

    @GET("GetConfig")
    Call<ConfigResponse> getConfig(@Query("merchant") String merchant, @Query("version") String version, @Query("type") String type);

    // warehouse: pick list, put-away, stock taking

    /** An order's lines; with stockDetails 1 each line carries its stock locations (multiStockData). */
    @FormUrlEncoded
    @POST("getOrderDetailsBasedOnQuoteId")
    Call<OrderDetailsResponse> getOrderDetailsBasedOnQuoteId(@Field("userId") int userId, @Field("quoteId") int quoteId, @Field("stockDetails") int stockDetails);

    @FormUrlEncoded
    @POST("getGodownAndRackForBarcode")
    Call<GodownRackBarcodeResponse> getGodownAndRackForBarcode(@Field("userId") int userId, @Field("barcode") String barcode);

    /** The admin panel's login: its answer's headers carry the session cookie (Util.setSessionAdminPanel). */
    @FormUrlEncoded
    @POST("admin/loginValidation")
    Call<Object> loginValidation(@Field("adminPanel") boolean adminPanel, @Field("loginid") String loginId, @Field("password") String password);

    /** Saves an order's status and its picked / put-away stock; answers the order id. */
    @FormUrlEncoded
    @POST("UpdateQuotation")
    Call<String> UpdateQuotation(@Header("Cookie") String session, @Field("documentData") String documentData, @Field("quoteId") int quoteId,
                                 @Field("quoteDetails") String quoteDetails, @Field("orderStatus") String orderStatus, @Field("pickList") String pickList,
                                 @Field("voucherType") String voucherType, @Field("quoteDetailsData") String quoteDetailsData);

    /** The stock of a product row in each godown and rack. */
    @FormUrlEncoded
    @POST("godownInfo")
    Call<GodownInfoResponse> godownInfo(@Field("productId") int productId, @Field("pdid") int pdid, @Field("userId") int userId);

    /** Products that have stock, a page from start, each with its godown stock rows. */
    @FormUrlEncoded
    @POST("getStockTakingProducts")
    Call<StockProductsResponse> getStockTakingProducts(@Field("userId") int userId, @Field("categoryId") int categoryId, @Field("start") int start, @Field("count") int count);

    /** Sets the counted stock of stock rows (a JSON array of StockList). */
    @FormUrlEncoded
    @POST("updateStockTakingProcess")
    Call<CommonResponse> updateStockTakingProcess(@Header("Cookie") String session, @Field("userId") int userId, @Field("stockData") String stockData);

    // orders

    /** The status history of an order. */
    @FormUrlEncoded
    @POST("orderHistory")
    Call<OrderHistoryResponse> orderHistory(@Field("orderNo") String orderNo);

    /** Sets an order's status (recorded in its history with who set it). */
    @FormUrlEncoded
    @POST("updateOrderStatus")
    Call<CommonResponse> updateOrderStatus(@Field("quoteId") int quoteId, @Field("status") String status,
                                                                                     @Field("userId") int userId);

    /** Attaches a file to an order; the answer's formData lists the order's attachments. */
    @Multipart
    @POST("uploadOrderAttachment")
    Call<JsonObject> uploadOrderAttachment(@Part("quoteId") RequestBody quoteId, @Part MultipartBody.Part file);

    /** The payment gateway's state of a payment request: "paid" or "unpaid". */
    @FormUrlEncoded
    @POST("paymentStatus")
    Call<CommonResponse> paymentStatus(@Field("paymentRef") String paymentRef);

    /** The customers of a user: every customer for an admin, those it created for a sales executive or a branch. */
    @FormUrlEncoded
    @POST("getCustomers")
    Call<CommonResponse> getCustomers(@Field("session") String session, @Field("userId") int userId);

    /** Records a receipt (money received) from a customer. */
    @FormUrlEncoded
    @POST("saveReceipt")
    Call<CommonResponse> saveReceipt(@Field("customerId") int customerId, @Field("voucherType") String voucherType,
                                                                               @Field("amount") String amount, @Field("paymentMode") String paymentMode,
                                                                               @Field("remarks") String remarks, @Field("userId") int userId);

    // product list and search

    /** The sub-categories of a category (data: Category rows). */
    @FormUrlEncoded
    @POST("getSubcategory")
    Call<CategoryResponse> getSubcategory(@Field("categoryId") int categoryId);

    @FormUrlEncoded
    @POST("getProductByCategoryId")
    Call<CommonResponse> getProductByCategoryId(@Field("categoryId") int categoryId);

    /** Sets the quantity of a cart line of the user on the server (0 removes it). */
    @FormUrlEncoded
    @POST("updateCart")
    Call<CommonResponse> updateCart(@Field("sessionKey") String sessionKey, @Field("userId") int userId,
                                                                               @Field("productId") int productId, @Field("pdid") int pdid, @Field("qty") double qty);

    /** The filter panel's data of a category ("0": all products). */
    @FormUrlEncoded
    @POST("getFilterTabData")
    Call<FilterResponse> getFilterTabData(@Field("loginid") String loginId, @Field("password") String password, @Field("categoryId") String categoryId);

    /** The products of a category that pass the filters (JSON of FilterOptions). */
    @FormUrlEncoded
    @POST("getCategoryInfo")
    Call<CategoryInfoResponse> getCategoryInfo(@Field("categoryId") int categoryId, @Field("searchText") String searchText,
                                                                                          @Field("filterOptions") String filterOptions);

    /** Whether a product row is in the user's try-now list. */
    @FormUrlEncoded
    @POST("checkTryNow")
    Call<CommonResponse> checkTryNow(@Field("sessionKey") String sessionKey, @Field("productId") int productId,
                                                                                @Field("pdid") int pdid, @Field("userId") int userId);

    /** Adds a product row to the user's try-now list. */
    @FormUrlEncoded
    @POST("addTryNow")
    Call<CommonResponse> addTryNow(@Field("sessionKey") String sessionKey, @Field("productId") int productId,
                                                                              @Field("pdid") int pdid, @Field("userId") int userId);

    // the WebServices calls of the product list (run off the main thread with execute())

    /** A page of the products of a category (from start, count of them) that pass the filters (JSON array of FilterType JSON). */
    @FormUrlEncoded
    @POST("getAllProductsWithPagination")
    Call<CategoryInfoResponse> getAllProductsWithPagination(@Field("categoryId") int categoryId, @Field("userId") int userId,
                                                                                                      @Field("start") int start, @Field("count") int count,
                                                                                                      @Field("filters") String filters);

    /** The products whose field (e.g. "Name") matches the text ("cw": contains the words) and that pass the filters. */
    @FormUrlEncoded
    @POST("getAllProductsBySearch")
    Call<CategoryInfoResponse> getAllProductsBySearch(@Field("searchType") String searchType, @Field("searchText") String searchText,
                                                                                                @Field("searchField") String searchField, @Field("userId") int userId,
                                                                                                @Field("filters") String filters);

    /** The user's albums (with merge, also those of other users), from start, count of them; and the album tags. */
    @FormUrlEncoded
    @POST("getAllAlbums")
    Call<JsonObject> getAllAlbums(@Field("userId") int userId, @Field("start") int start, @Field("count") int count, @Field("merge") boolean merge);

    @FormUrlEncoded
    @POST("createNewAlbum")
    Call<CommonResponse> createNewAlbum(@Field("albumName") String albumName, @Field("description") String description,
                                                                                   @Field("categoryName") String categoryName, @Field("productIds") String productIds,
                                                                                   @Field("userId") String userId, @Field("image") String image);

    @FormUrlEncoded
    @POST("updateAlbum")
    Call<CommonResponse> updateAlbum(@Field("albumId") int albumId, @Field("albumName") String albumName,
                                                                                @Field("description") String description, @Field("categoryName") String categoryName,
                                                                                @Field("productIds") String productIds, @Field("userId") String userId, @Field("image") String image);

    /** Stores a file; the answer's message is its stored name. */
    @Multipart
    @POST("uploadFile")
    Call<CommonResponse> uploadFile(@Part MultipartBody.Part file, @Part("folder") RequestBody folder);

    // the cart

    /** Places an order: orderData is the JSON of CreateQuoteData (Util.getOrderData*); the answer's data holds the new quoteId and orderNo. */
    @FormUrlEncoded
    @POST("createOrder")
    Call<CommonResponse> createOrder(@Field("session_key") String session, @Field("orderData") String orderData);

    // store-visit forms

    /** Stores a store's phone sales of one segment (a JSON array of SalesData). */
    @FormUrlEncoded
    @POST("getAddSalesData")
    Call<CommonResponse> getAddSalesData(@Field("salesData") String salesData);

    /** Stores a store's TV sales per brand (a JSON array of SalesDataTcl). */
    @FormUrlEncoded
    @POST("getAddTvSalesData")
    Call<CommonResponse> getAddTvSalesData(@Field("salesData") String salesData);

    /** Stores a store's info (a JSON object of StoreData keys, with userId). */
    @FormUrlEncoded
    @POST("getAddStoreData")
    Call<CommonResponse> getAddStoreData(@Field("storeData") String storeData);

    /** Stores a TV store's info (a JSON object of the TCL pages' keys, with userId). */
    @FormUrlEncoded
    @POST("addTvStoreInfo")
    Call<CommonResponse> addTvStoreInfo(@Field("storeData") String storeData);

    /** Stores the dynamic form's answers (a JSON array of FormResultData; pictures by their stored names). */
    @FormUrlEncoded
    @POST("saveFormData")
    Call<CommonResponse> saveFormData(@Field("session") String session, @Field("userId") int userId, @Field("formData") String formData);

    /** The store info last stored for a user. */
    @FormUrlEncoded
    @POST("GetMobileStoreInfo")
    Call<StoreDataResponse> GetMobileStoreInfo(@Field("userId") int userId);

    /** The phone sales last stored for a user and segment. */
    @FormUrlEncoded
    @POST("GetMobileSales")
    Call<GetSalesDataResponse> GetMobileSales(@Field("userId") int userId, @Field("segment") String segment);

    /** The TV sales last stored for a user. */
    @FormUrlEncoded
    @POST("getTVSales")
    Call<GetTvSalesResponse> getTVSales(@Field("userId") int userId, @Field("segment") String segment);

    /** A user's details (the signed-in user's branch). */
    @FormUrlEncoded
    @POST("getUserDetails")
    Call<Data> getUserDetails(@Field("session") String session, @Field("userId") int userId);

    // attendance
    @FormUrlEncoded
    @POST("punchIn")
    Call<CommonResponse> punchIn(@Field("session") String session, @Field("userId") int userId,
            @Field("latitude") String latitude, @Field("longitude") String longitude, @Field("address") String address,
            @Field("imageUrl") String imageUrl, @Field("osType") String osType, @Field("createdBy") int createdBy);

    @FormUrlEncoded
    @POST("punchOut")
    Call<CommonResponse> punchOut(@Field("session") String session, @Field("userId") int userId,
            @Field("latitude") String latitude, @Field("longitude") String longitude, @Field("address") String address,
            @Field("imageUrl") String imageUrl, @Field("osType") String osType, @Field("createdBy") int createdBy);

    @FormUrlEncoded
    @POST("lastPunch")
    Call<AttendanceResponse> lastPunch(@Field("session") String session, @Field("userId") int userId,
            @Field("requestedBy") int requestedBy);

    @FormUrlEncoded
    @POST("getOutstandingReport")
    Call<OutstandingReportResponse> getOutstandingReport(@Field("session") String session,
            @Field("userId") int userId);

    @FormUrlEncoded
    @POST("getPromoCodes")
    Call<CategoryPromoResponse> getPromoCodes(@Field("session") String session,
            @Field("userId") int userId);
}
