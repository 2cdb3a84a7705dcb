package com.pellaro.digitalcatalogue.updated.network;

import com.pellaro.digitalcatalogue.network.APIClient;

/** The Retrofit service of the newer screens. */
public class RetrofitService {

    public static RetrofitApiInterface getInterface(String baseUrl) {
        return APIClient.getClient(baseUrl).create(RetrofitApiInterface.class);
    }
}
