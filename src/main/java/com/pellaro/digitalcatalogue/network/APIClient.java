package com.pellaro.digitalcatalogue.network;

import android.os.Handler;
import android.os.Looper;

import com.pellaro.dclist.ClientConfig;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/** Builds the Retrofit clients of the app's server calls. */
public class APIClient {

    /** The config service, relative to ClientConfig.REST_HOSTNAME (resolved when a client is built). */
    public static String CONFIG_BASE_URL = "ServiceAPI/";

    /**
     * Retrofit delivers its callbacks on the main thread on Android (it detects Dalvik); this says so
     * on every host, as the callers touch their views in the callbacks.
     */
    private static final Executor MAIN_THREAD = command -> new Handler(Looper.getMainLooper()).post(command);

    /** A client whose bodies are JSON (Gson); a relative base URL is taken from ClientConfig.REST_HOSTNAME. */
    public static Retrofit getClient(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(resolve(baseUrl))
                .callbackExecutor(MAIN_THREAD)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /** A client for the servlets, whose bodies may also be plain strings. */
    public static Retrofit getClientServlet(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(resolve(baseUrl))
                .callbackExecutor(MAIN_THREAD)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    private static String resolve(String baseUrl) {
        return baseUrl.startsWith("http") ? baseUrl : ClientConfig.REST_HOSTNAME + baseUrl;
    }
}
