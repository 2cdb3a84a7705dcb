package com.pellaro.caching;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.milalor.util.Util;
import com.pellaro.customlistviewswipe.ItemRow;
import com.pellaro.dclist.AppProperty;
import com.pellaro.dclist.Cart;
import com.pellaro.dclist.Category;
import com.pellaro.dclist.OrderedCart;
import com.pellaro.dclist.Product;
import com.pellaro.dclist.Promo;
import com.pellaro.digitalcatalogue.base.ProductManager;
import com.pellaro.digitalcatalogue.fragment.QueryCartFragment;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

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
        // the cart: one row per product, its size rows (List<Cart>) as JSON, and the product itself as JSON
        db.execSQL("CREATE TABLE cart (product_id TEXT PRIMARY KEY, qty REAL, item_name TEXT, item_code TEXT, department TEXT, image_url TEXT, "
                + "carts TEXT, tax_type TEXT, shipping_charges TEXT, style TEXT, brand TEXT, additional_details TEXT, gst TEXT, hsn_code TEXT, "
                + "price_to_show TEXT, net_weight REAL, gross_weight REAL, pieces REAL, product TEXT)");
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

    // the cart

    /** Stores a product's cart line (replacing one of the same product), with the product as the app holds it. */
    public void addData(double qty, String productId, String itemName, String itemCode, String department, String imageUrl,
                        List<Cart> carts, String taxType, String shippingCharges, String style, String brand,
                        String additionalDetails, String gst, String hsnCode, String priceToShow, double netWeight, double grossWeight, double pieces) {
        Product product = ProductManager.getInstance().getProductById(Integer.parseInt(productId));
        ContentValues values = new ContentValues();
        values.put("product_id", productId);
        values.put("qty", qty);
        values.put("item_name", itemName);
        values.put("item_code", itemCode);
        values.put("department", department);
        values.put("image_url", imageUrl);
        values.put("carts", new Gson().toJson(carts));
        values.put("tax_type", taxType);
        values.put("shipping_charges", shippingCharges);
        values.put("style", style);
        values.put("brand", brand);
        values.put("additional_details", additionalDetails);
        values.put("gst", gst);
        values.put("hsn_code", hsnCode);
        values.put("price_to_show", priceToShow);
        values.put("net_weight", netWeight);
        values.put("gross_weight", grossWeight);
        values.put("pieces", pieces);
        values.put("product", product == null ? null : new Gson().toJson(product));
        getWritableDatabase().insertWithOnConflict("cart", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** Changes the quantity and the size rows of a product's cart line. */
    public void updateData(String productId, double qty, List<Cart> carts) {
        ContentValues values = new ContentValues();
        values.put("qty", qty);
        values.put("net_weight", qty);
        values.put("carts", new Gson().toJson(carts));
        getWritableDatabase().update("cart", values, "product_id = ?", new String[]{productId});
    }

    /** Removes a product's cart line. */
    public void deleteSingleItem(String productId) {
        getWritableDatabase().delete("cart", "product_id = ?", new String[]{productId});
    }

    /** Empties the cart (after its order was placed). */
    public void deleteCart() {
        getWritableDatabase().delete("cart", null, null);
    }

    /**
     * Puts the stored cart back into the app: AppProperty.orderedCart, the cart's lines
     * (QueryCartFragment.itemData) and the products of the lines (ProductManager).
     */
    public void loadCart() {
        Type type = new TypeToken<ArrayList<Cart>>() {
        }.getType();
        try (Cursor c = getReadableDatabase().query("cart", null, null, null, null, null, null)) {
            while (c.moveToNext()) {
                int productId = Integer.parseInt(c.getString(c.getColumnIndexOrThrow("product_id")));
                ArrayList<Cart> carts = new Gson().fromJson(c.getString(c.getColumnIndexOrThrow("carts")), type);
                AppProperty.orderedCart.put(productId, new OrderedCart(carts, c.getString(c.getColumnIndexOrThrow("tax_type"))));
                String product = c.getString(c.getColumnIndexOrThrow("product"));
                if (product != null) {
                    ProductManager.getInstance().addProduct(new Gson().fromJson(product, Product.class));
                }
                double amount = 0;
                for (Cart cart : carts) {
                    if (!cart.getCartPrice1().isEmpty()) {
                        amount += Double.parseDouble(cart.getCartPrice1()) * Double.parseDouble(cart.getCartQty());
                    }
                }
                ItemRow row = new ItemRow();
                row.setItemId(productId);
                row.setItemName(c.getString(c.getColumnIndexOrThrow("item_name")));
                row.setItemCode(c.getString(c.getColumnIndexOrThrow("item_code")));
                row.setDepartment(c.getString(c.getColumnIndexOrThrow("department")));
                row.setUrl(c.getString(c.getColumnIndexOrThrow("image_url")));
                if (carts.size() == 1) {
                    row.setItemColor(carts.get(0).getCartColor());
                    row.setItemSize(carts.get(0).getCartSizeUnitValue());
                }
                row.setItemQty(String.format("%s", c.getDouble(c.getColumnIndexOrThrow("qty"))));
                row.setItemAmount(Util.format(amount));
                row.setShippingCharge(c.getString(c.getColumnIndexOrThrow("shipping_charges")));
                row.setStyle(c.getString(c.getColumnIndexOrThrow("style")));
                row.setBrand(c.getString(c.getColumnIndexOrThrow("brand")));
                row.setAdditionalDetails(c.getString(c.getColumnIndexOrThrow("additional_details")));
                row.setGST(c.getString(c.getColumnIndexOrThrow("gst")));
                row.setHSNCode(c.getString(c.getColumnIndexOrThrow("hsn_code")));
                row.setItemRate(c.getString(c.getColumnIndexOrThrow("price_to_show")));
                row.setNetWeight(String.valueOf(c.getDouble(c.getColumnIndexOrThrow("net_weight"))));
                row.setGrossWeight(String.valueOf(c.getDouble(c.getColumnIndexOrThrow("gross_weight"))));
                row.setPieces(String.valueOf(c.getDouble(c.getColumnIndexOrThrow("pieces"))));
                QueryCartFragment.itemData.add(row);
            }
        }
    }
}
