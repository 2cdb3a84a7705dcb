/*
 * Declares the form-encoded POST calls of the newer screens: sign-in, categories, promos, the
 * products of a category and departments. RetrofitService creates it from APIClient.getClient, so
 * every answer body is parsed by Gson and callbacks run on the main thread.
 */
package com.pellaro.digitalcatalogue.updated.network;

import com.pellaro.dclist.Department;
import com.pellaro.digitalcatalogue.network.model.CategoryResponse;
import com.pellaro.digitalcatalogue.network.model.ProductResponse;
import com.pellaro.digitalcatalogue.network.model.ValidateResponse;
import com.pellaro.digitalcatalogue.updated.model.CategoryPromoResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/** The server calls of the newer screens (Retrofit). */
public interface RetrofitApiInterface {

    /**
     * Sends the credentials with the push key, device type, app version, merchant id and refId.
     * The answer's data carries the user's session key, role, permissions and branch.
     */
    @FormUrlEncoded
    @POST("loginValidation")
    Call<ValidateResponse> loginValidation(@Field("loginid") String loginId, @Field("password") String password,
                                           @Field("gcmkey") String gcmKey, @Field("deviceType") String deviceType,
                                           @Field("appVersion") String appVersion, @Field("merchantId") int merchantId,
                                           @Field("refId") long refId);

    /**
     * The categories arrive as a raw JsonArray in data and are not parsed into types here.
     */
    @FormUrlEncoded
    @POST("getAllCategories")
    Call<CategoryResponse> getAllCategories(@Field("userId") int userId);

    /**
     * Answers the promos and banners as a list of Promo in data.
     */
    @FormUrlEncoded
    @POST("getAllPromos")
    Call<CategoryPromoResponse> getAllPromos(@Field("userId") int userId);

    /** The products of a category (the home screen's filters). */
    @FormUrlEncoded
    @POST("getProductById")
    Call<ProductResponse> getProductById(@Field("categoryId") int categoryId);

    /**
     * The body is parsed straight into a list of Department, with no status or message wrapper.
     */
    @FormUrlEncoded
    @POST("getAllDepartments")
    Call<ArrayList<Department>> getAllDepartments(@Field("userId") int userId);
}
