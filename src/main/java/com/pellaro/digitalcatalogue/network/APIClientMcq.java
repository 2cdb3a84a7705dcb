package com.pellaro.digitalcatalogue.network;

import android.os.Handler;
import android.os.Looper;

import com.pellaro.dclist.ClientConfig;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** The client of the question (MCQ) service, which answers under ClientConfig.REST_HOSTNAME + "mcq/". */
public class APIClientMcq {

    /** The Accept header of its calls. */
    public static final String HEADER = "application/json";

    public static Retrofit getClient() {
        return new Retrofit.Builder()
                .baseUrl(ClientConfig.REST_HOSTNAME + "mcq/")
                // callbacks on the main thread, as Retrofit gives them on Android (see APIClient)
                .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
