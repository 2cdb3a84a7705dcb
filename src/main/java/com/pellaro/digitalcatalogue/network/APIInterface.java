package com.pellaro.digitalcatalogue.network;

import com.pellaro.dclist.ConfigResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** The app's server calls (Retrofit). */
public interface APIInterface {

    @GET("GetConfig")
    Call<ConfigResponse> getConfig(@Query("merchant") String merchant, @Query("version") String version, @Query("type") String type);
}
