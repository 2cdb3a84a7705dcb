package com.pellaro.digitalcatalogue.network;

import com.pellaro.digitalcatalogue.network.model.CommonResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/** The calls of the question (MCQ) service. */
public interface APIInterfaceMcq {

    /** A question group: its title as the message, its questions as data. */
    @GET("getQuestionsGroup")
    Call<CommonResponse> getQuestionsGroup(@Header("Accept") String accept, @Query("group") String group);
}
