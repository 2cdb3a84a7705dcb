package com.pellaro.digitalcatalogue;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.milalor.util.AppFeatures;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.pellaro.dclist.ClientConfig;

/**
 * The application: holds the application context and the app features parsed from
 * {@link ClientConfig#appFeatures}, and sets up Universal Image Loader.
 */
public class UILApplication extends Application {

    private static Context appContext;
    private static String featuresJson;
    private static AppFeatures appFeatures;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }

    public static Context getAppContext() {
        return appContext;
    }

    /** The features of the current client config; parsed again when the config has changed. */
    public static synchronized AppFeatures getAppFeatures() {
        if (appFeatures == null || featuresJson != ClientConfig.appFeatures) {
            featuresJson = ClientConfig.appFeatures;
            AppFeatures parsed = null;
            try {
                parsed = new Gson().fromJson(featuresJson, AppFeatures.class);
            } catch (RuntimeException ignored) {
            }
            appFeatures = parsed == null ? new AppFeatures() : parsed;
        }
        return appFeatures;
    }
}
