package com.pellaro.caching;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.pellaro.dclist.Category;
import com.pellaro.dclist.Promo;

import java.util.ArrayList;

/**
 * The app's local cache (SQLite): the sign-in credentials for offline use, the client config,
 * the home screen's data, and the cart. Each area keeps its own table(s); all are created in onCreate.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "digitalcatalogue.db";
    private static final int DATABASE_VERSION = 1;

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // key/value cache of JSON documents (config, login, home data ...)
        db.execSQL("CREATE TABLE cache (key TEXT PRIMARY KEY, value TEXT, version TEXT)");
        // the last sign-in answer of each user, for the offline sign-in
        db.execSQL("CREATE TABLE login (username TEXT PRIMARY KEY, password TEXT, data TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Stores a value under a key of the cache table, replacing what was there. */
    protected void putCache(String key, String value, String version) {
        ContentValues values = new ContentValues();
        values.put("key", key);
        values.put("value", value);
        values.put("version", version);
        getWritableDatabase().insertWithOnConflict("cache", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** The value stored under a key of the cache table, or null. */
    protected String getCache(String key) {
        try (Cursor c = getReadableDatabase().query("cache", new String[]{"value"}, "key = ?", new String[]{key}, null, null, null)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    /** Keeps the sign-in answer of a user for the offline sign-in. */
    public void saveLoginCredentials(String userName, String password, String loginJson) {
        ContentValues values = new ContentValues();
        values.put("username", userName);
        values.put("password", password);
        values.put("data", loginJson);
        getWritableDatabase().insertWithOnConflict("login", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** The stored sign-in answer of this user and password, or null when there is none. */
    public String GetLoginCredenetials(String userName, String password) {
        try (Cursor c = getReadableDatabase().query("login", new String[]{"data"}, "username = ? AND password = ?",
                new String[]{userName, password}, null, null, null)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    /** Stores the client config served by the server. */
    public void insertConfig(String config, String version) {
        putCache("config", config, version);
    }

    /** The stored client config, or "0" when none was stored. */
    public String getConfig() {
        String config = getCache("config");
        return config == null ? "0" : config;
    }

    /** The home categories last received from the server (a JSON array of Category). */
    public void addCategoryOnlineData(String json) {
        putCache("category_online", json, null);
    }

    public int getCategoryCountOnline() {
        return countOnline("category_online");
    }

    public ArrayList<Category> getCategoryDataOnline() {
        return new Gson().fromJson(getCache("category_online"), new TypeToken<ArrayList<Category>>() {
        }.getType());
    }

    /** The promos and banners last received from the server (a JSON array of Promo). */
    public void addPromoOnlineData(String json) {
        putCache("promo_online", json, null);
    }

    public int getPromoCountOnline() {
        return countOnline("promo_online");
    }

    public ArrayList<Promo> getPromoDataOnline() {
        return new Gson().fromJson(getCache("promo_online"), new TypeToken<ArrayList<Promo>>() {
        }.getType());
    }

    /** The home top filter's products last received from the server (a JSON array of Data). */
    public void addTopFilterOnlineData(String json) {
        putCache("top_filter_online", json, null);
    }

    public int getTopFilterCountOnline() {
        return countOnline("top_filter_online");
    }

    public String getTopFilterDataStringOnline() {
        return getCache("top_filter_online");
    }

    /** The number of items of a JSON array stored in the cache; 0 when none is stored. */
    private int countOnline(String key) {
        String json = getCache(key);
        return json == null ? 0 : JsonParser.parseString(json).getAsJsonArray().size();
    }
}
