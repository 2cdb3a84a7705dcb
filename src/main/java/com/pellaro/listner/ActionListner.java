package com.pellaro.listner;

import com.google.gson.JsonObject;

/** The answer of a background action: the server's JSON on success, onResult otherwise. */
public interface ActionListner {
    void onSuccess(JsonObject res);

    void onResult();
}
