package com.milalor.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.pellaro.caching.DatabaseHelper;
import com.pellaro.customlistviewswipe.ItemRow;
import com.pellaro.dclist.AppProperty;
import com.pellaro.dclist.Cart;
import com.pellaro.dclist.ClientConfig;
import com.pellaro.dclist.Constants;
import com.pellaro.dclist.CreateQuoteData;
import com.pellaro.dclist.DisplaySales;
import com.pellaro.dclist.GodownRackBarcodeResponse;
import com.pellaro.dclist.GodwonRack;
import com.pellaro.dclist.OrderedCart;
import com.pellaro.dclist.Product;
import com.pellaro.dclist.QuoteRequest;
import com.pellaro.dclist.SalesDataTcl;
import com.pellaro.digitalcatalogue.R;
import com.pellaro.digitalcatalogue.UILApplication;
import com.pellaro.digitalcatalogue.WebServices;
import com.pellaro.digitalcatalogue.fragment.QueryCartFragment;
import com.pellaro.digitalcatalogue.network.model.ValidateResponse;
import com.pellaro.model.data.QuoteDetail;
import com.pellaro.views.rubberstamp.PositionCalculator;
import com.pellaro.views.rubberstamp.RubberStampPosition;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Headers;

/** The app's static helpers. */
public class Util {

    private static ProgressDialog progressDialog;

    public static void showToast(String message) {
        Toast.makeText(UILApplication.getAppContext(), message, Toast.LENGTH_SHORT).show();
    }

    public static void showToastCenter(String message) {
        Toast toast = Toast.makeText(UILApplication.getAppContext(), message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void logError(String tag, Object message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void log(String tag, Object message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void showProgressDialog(Context context) {
        removeProgressDialog();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public static void removeProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            try {
                progressDialog.dismiss();
            } catch (RuntimeException ignored) {
                // the window it was shown in is gone
            }
        }
        progressDialog = null;
    }

    /** Forgets the web pages' cookies (the admin session of the web screens). */
    public static void clearCookies(Context context) {
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().flush();
    }

    /** The hint of an edit box (the dynamic form's field title). */
    public static String getEditTextHint(EditText editText) {
        return editText.getHint() == null ? "" : editText.getHint().toString().trim();
    }

    /** A punch time as the server sends it ("yyyy-MM-dd HH:mm:ss") shown as "dd-MM-yyyy hh:mm a"; other text as it is. */
    public static String attendanceDateToISD(String dateTime) {
        return orderDateToISD(dateTime);
    }

    /** The trimmed text of an edit box. */
    public static String getEditText(EditText editText) {
        return editText.getText().toString().trim();
    }

    /** A number that identifies this device (from its Android id), sent with the sign-in. */
    public static long getImei() {
        String id = Settings.Secure.getString(UILApplication.getAppContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(id)) {
            return 0;
        }
        try {
            return Long.parseLong(id.length() > 15 ? id.substring(0, 15) : id, 16);
        } catch (NumberFormatException e) {
            return id.hashCode() & 0xffffffffL;
        }
    }

    public static int getVersionCode() {
        try {
            Context context = UILApplication.getAppContext();
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (Exception e) {
            return 0;
        }
    }

    /** The session key of the signed-in user. */
    public static String getSession() {
        return PreferenceManager.getUserPreference(UILApplication.getAppContext(), "session_key", "");
    }

    /** Takes the signed-in user's data from the sign-in answer into AppProperty and the prefs. */
    public static void setLoginData(ValidateResponse response, String password) {
        ValidateResponse.Data data = response.getData();
        AppProperty.buyerUserID = Integer.parseInt(data.getUserId());
        AppProperty.selected_userId = AppProperty.buyerUserID;
        AppProperty.buyerstatus = data.getUserStatus();
        AppProperty.buyerRole = data.getRole() == null ? "" : data.getRole();
        AppProperty.buyerName = data.getName();
        AppProperty.buyercompanyName = data.getCompanyName();
        AppProperty.buyertemppassword = password;
        AppProperty.buyerStockVisibility = String.valueOf(data.isStockVisibility());
        AppProperty.user_permissions_list = data.getPermissions() == null ? "" : data.getPermissions();
        AppProperty.updateOrderStatus = data.getUpdateOrderStatus() == null ? "" : data.getUpdateOrderStatus();
        AppProperty.buyerBranchId = data.getBranchId();
        AppProperty.voucherLIst = data.getVouchers() == null ? new ArrayList<>() : data.getVouchers();
        AppProperty.showPrice = true;
        AppProperty.loginStatus = new WebServices().isOnline() ? "online" : "offline";
        AppProperty.IMAGEPATH = ClientConfig.FILES_HOSTNAME + ClientConfig.merchantPath.toUpperCase() + "/";
        PreferenceManager.setUserPreference(UILApplication.getAppContext(), "session_key", data.getSessionKey() == null ? "" : data.getSessionKey());
    }

    /** Keeps the sign-in answer so that the user can sign in again without a network. */
    public static void saveLoginDataOffline(String userName, String password, String loginJson) {
        new DatabaseHelper(UILApplication.getAppContext()).saveLoginCredentials(userName, password, loginJson);
    }

    /** The URL of an image the server names: a full URL as it is, else a file of the merchant's image folder. */
    public static String getImageUrl(String imageSource) {
        if (!TextUtils.isEmpty(imageSource) && imageSource.contains("http")) {
            return imageSource;
        }
        return ClientConfig.FILES_HOSTNAME + ClientConfig.merchantPath.toUpperCase() + "/" + imageSource;
    }

    /** The value of an app feature (a key of ClientConfig.appFeatures) as text, or "" when it has none. */
    public static String getFeature(String key) {
        try {
            JsonElement value = JsonParser.parseString(ClientConfig.appFeatures).getAsJsonObject().get(key);
            return value == null || value.isJsonNull() ? "" : value.getAsString();
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** The number an app feature holds (e.g. promo_animation_time in ms), or 0 when it has none. */
    public static int hasData(String key) {
        String value = getFeature(key);
        return value.isEmpty() ? 0 : Integer.parseInt(value);
    }

    /** A size given in dp, in pixels of this screen. */
    public static int convertPixelsToDp(int dp) {
        return Math.round(dp * UILApplication.getAppContext().getResources().getDisplayMetrics().density);
    }

    // the customer profile

    /** True when an app feature (a key of ClientConfig.appFeatures) is switched on. */
    public static boolean hasFeatureShow(String key) {
        return "true".equalsIgnoreCase(getFeature(key));
    }

    public static boolean isNotNullEmptyCheck(String value) {
        return value != null && !value.trim().isEmpty();
    }

    /** The value of a key of a JSON object text (a user's additional data), or "" when absent. */
    public static String getUserAdditionalData(String json, String key) {
        try {
            JsonElement value = JsonParser.parseString(json).getAsJsonObject().get(key);
            return value == null || value.isJsonNull() ? "" : value.getAsString();
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** The trimmed parts of a comma-separated text. */
    public static List<String> getCommaSeperatedList(String value) {
        List<String> list = new ArrayList<>();
        for (String part : value.split(",")) {
            list.add(part.trim());
        }
        return list;
    }

    /** The text without its trailing comma(s): "a.jpg,b.jpg," gives "a.jpg,b.jpg". */
    public static String removeCommas(String value) {
        return value.replaceAll(",+$", "");
    }

    /** The file path of a picked image's Uri (a file Uri's path, or the media store's file of a content Uri). */
    public static String getPath(Context context, Uri uri) {
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        String[] column = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, column, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return uri.getPath();
    }

    // warehouse

    /** The admin panel's session cookie, from the last admin login (setSessionAdminPanel). */
    private static String sessionAdminPanel = "";

    /** Keeps the session cookie (name=value) the admin login set in its answer's headers. */
    public static void setSessionAdminPanel(Headers headers) {
        String cookie = headers == null ? null : headers.get("Set-Cookie");
        if (!TextUtils.isEmpty(cookie)) {
            sessionAdminPanel = cookie.split(";")[0];
        }
    }

    public static String getSessionAdminPanel() {
        return sessionAdminPanel;
    }

    /** A quantity as text without a needless fraction: "2.0" gives "2", "2.50" gives "2.5"; other text is kept. */
    public static String convertQuantity(String quantity) {
        try {
            return new BigDecimal(quantity.trim()).stripTrailingZeros().toPlainString();
        } catch (RuntimeException e) {
            return quantity;
        }
    }

    /** The currency sign put before amounts. */
    public static String addCurrencySymbol() {
        return "\u20B9 ";
    }

    /** The godown and rack of a rack-barcode answer; empty (no godown, no rack) when the barcode is unknown. */
    public static GodwonRack getGodownNRack(GodownRackBarcodeResponse response) {
        if (response == null) {
            return null;
        }
        GodwonRack rack = new GodwonRack();
        if ("success".equalsIgnoreCase(response.status)) {
            rack.godown = response.GodownName;
            rack.rack = response.RackName;
            rack.godownId = response.GodownID;
            rack.rackId = response.RackID;
        }
        return rack;
    }

    // orders

    /** Where downloaded files (invoices) and files to share are kept. */
    public static String FILE_PATH = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS).getPath();

    public static boolean isSalesExicutiveOrAgent() {
        return AppProperty.buyerRole.equalsIgnoreCase(Constants.EXECUTIVE) || AppProperty.buyerRole.equalsIgnoreCase("Agent");
    }

    public static boolean isAdminExecutiveOrBranch() {
        return AppProperty.buyerRole.equalsIgnoreCase("Admin") || AppProperty.buyerRole.equalsIgnoreCase(Constants.EXECUTIVE)
                || AppProperty.buyerRole.equalsIgnoreCase(Constants.DISTRIBUTOR) || AppProperty.buyerRole.equalsIgnoreCase("Branch");
    }

    /** An amount with two decimals, as text that parses back ("12.50"). */
    public static String format(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }

    /** True when the quantity has a fraction. */
    public static boolean isDoubleValue(double value) {
        return value % 1 != 0;
    }

    /** An order date of the server ("yyyy-MM-dd HH:mm:ss") as shown: "dd-MM-yyyy hh:mm a"; other text as it is. */
    public static String orderDateToISD(String date) {
        try {
            Date parsed = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(date);
            return new SimpleDateFormat("dd-MM-yyyy hh:mm a", Locale.ENGLISH).format(parsed);
        } catch (Exception e) {
            return date;
        }
    }

    public static String getMilliSecondsToDateyyyymmdd(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date(millis));
    }

    public static void hideKeyboard(Activity activity) {
        View view = activity == null ? null : activity.getCurrentFocus();
        if (view != null) {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** The file name of an order's invoice: "Invoice_" and its voucher number (or order id). */
    public static String createFileName(QuoteRequest order) {
        String number = TextUtils.isEmpty(order.getOrderNo()) ? String.valueOf(order.getPoNumber()) : order.getOrderNo();
        return "Invoice_" + number.replaceAll("[^A-Za-z0-9_-]", "_") + ".pdf";
    }

    /** The Uri other apps may read a file of FILE_PATH through (the app's FileProvider). */
    private static Uri shareUri(File file) {
        Context context = UILApplication.getAppContext();
        return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
    }

    /** Opens a downloaded PDF of FILE_PATH in a PDF viewer. */
    public static void openPdfCustomViewer(String fileName) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(shareUri(new File(FILE_PATH, fileName)), "application/pdf");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            UILApplication.getAppContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            showToast("No application found to open this file");
        }
    }

    /** A copy of the picture with the text (the brand's name when null) written across its foot. */
    public static Bitmap mark(Bitmap source, String text) {
        Bitmap marked = source.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(marked);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.argb(128, 255, 255, 255));
        paint.setTextSize(Math.max(12, marked.getWidth() / 12f));
        String label = text == null ? ClientConfig.brandName : text;
        // placed bottom-left within a 10 px margin (x: the text's left edge, y: its baseline)
        Pair<Integer, Integer> xy = PositionCalculator.getCoordinates(RubberStampPosition.BOTTOM_LEFT, marked.getWidth() - 20, marked.getHeight() - 20,
                (int) paint.measureText(label), (int) paint.getTextSize());
        canvas.drawText(label, xy.first + 10, xy.second + 10, paint);
        return marked;
    }

    /** Saves the picture as a PNG in FILE_PATH and gives the Uri to share it by; null when it cannot be saved. */
    public static Uri saveFileForShare(Bitmap bitmap) {
        File dir = new File(FILE_PATH);
        dir.mkdirs();
        File file = new File(dir, "share_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                throw new IOException("The picture could not be written");
            }
        } catch (IOException e) {
            e.printStackTrace();
            file.delete();
            return null;
        }
        return shareUri(file);
    }

    // the cart and the size charts

    /** A product's additional detail (a key of its JSON, e.g. "YES" for a feature key), or "" when absent. */
    public static String hasAdditionalDetails(String json, String key) {
        return getUserAdditionalData(json, key);
    }

    /** The sets a product is sold in: its additional detail "Set", comma-separated (e.g. "4x8,5x9"); empty when none. */
    public static ArrayList<String> getProductSetData(Product product) {
        ArrayList<String> sets = new ArrayList<>();
        String value = product == null ? "" : getUserAdditionalData(product.getAdditionalDetails(), "Set");
        for (String set : value.split(",")) {
            if (!set.trim().isEmpty()) {
                sets.add(set.trim());
            }
        }
        return sets;
    }

    /** The pieces of each size in a set (e.g. "4x8": sizes 4 to 8); empty for a set it does not know. */
    public static HashMap<Integer, Integer> getSizeQuantitySet(String set) {
        int[][] sizes;
        switch (set.trim()) {
            case "4x8":
                sizes = new int[][]{{4, 1}, {5, 2}, {6, 2}, {7, 2}, {8, 1}};
                break;
            case "5x9":
                sizes = new int[][]{{5, 1}, {6, 2}, {7, 2}, {8, 2}, {9, 1}};
                break;
            case "6x10":
                sizes = new int[][]{{6, 1}, {7, 2}, {8, 2}, {9, 2}, {10, 1}};
                break;
            case "7x10":
                sizes = new int[][]{{7, 2}, {8, 2}, {9, 2}, {10, 2}};
                break;
            case "11x12":
                sizes = new int[][]{{11, 2}, {12, 2}};
                break;
            default:
                sizes = new int[0][];
        }
        HashMap<Integer, Integer> map = new HashMap<>();
        for (int[] size : sizes) {
            map.put(size[0], size[1]);
        }
        return map;
    }

    public static boolean isRetailer() {
        return AppProperty.buyerRole.equalsIgnoreCase("Retailer");
    }

    /** The GST (percent) of a product as text, "0" when it has none. */
    public static String getExactGst(Product product) {
        return TextUtils.isEmpty(product.getGST()) ? "0" : product.getGST().replace("%", "").trim();
    }

    /** A blurred, scaled copy of a picture (a box blur of the given radius on the copy scaled by scale). */
    public static Bitmap fastblur(Bitmap source, float scale, int radius) {
        int w = Math.max(1, Math.round(source.getWidth() * scale));
        int h = Math.max(1, Math.round(source.getHeight() * scale));
        Bitmap bitmap = Bitmap.createScaledBitmap(source, w, h, false).copy(Bitmap.Config.ARGB_8888, true);
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int pass = 0; pass < 2; pass++) {
            int[] out = new int[w * h];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    int a = 0, r = 0, g = 0, b = 0, n = 0;
                    for (int d = -radius; d <= radius; d++) {
                        int xx = pass == 0 ? Math.min(w - 1, Math.max(0, x + d)) : x;
                        int yy = pass == 1 ? Math.min(h - 1, Math.max(0, y + d)) : y;
                        int p = pixels[yy * w + xx];
                        a += p >>> 24;
                        r += (p >> 16) & 0xff;
                        g += (p >> 8) & 0xff;
                        b += p & 0xff;
                        n++;
                    }
                    out[y * w + x] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
                }
            }
            pixels = out;
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /** Sums the cart's lines into AppProperty.total_count (a whole number when it is one) and total_amount. */
    public static void countTotalQuantityAmount() {
        double count = 0;
        double amount = 0;
        for (ItemRow row : QueryCartFragment.itemData) {
            count += Double.parseDouble(row.getItemQty());
            amount += Double.parseDouble(row.getItemAmount());
        }
        AppProperty.total_count = convertQuantity(String.valueOf(count));
        AppProperty.total_amount = format(amount);
    }

    /** The totals (as countTotalQuantityAmount()) of the cart's lines of one brand (a form's product list); all lines when no brand is given. */
    public static void countTotalQuantityAmount(String brand) {
        log("countTotalQuantityAmount", brand);
        double count = 0;
        double amount = 0;
        for (ItemRow row : QueryCartFragment.itemData) {
            if (TextUtils.isEmpty(brand) || brand.equalsIgnoreCase(row.getBrand())) {
                count += Double.parseDouble(row.getItemQty());
                amount += Double.parseDouble(row.getItemAmount());
            }
        }
        AppProperty.total_count = convertQuantity(String.valueOf(count));
        AppProperty.total_amount = format(amount);
    }

    /**
     * The order of the cart as the server's createOrder takes it: the quote data (quoteId, the buyer,
     * the delivery charges, the totals and GST) with one line (QuoteDetail) per size row of each cart
     * line that has a quantity, as JSON.
     */
    public static String getOrderData(int quoteId, double shippingCharges, CreateQuoteData quoteData,
                                      List<ItemRow> itemData,
                                      Map<Integer, OrderedCart> orderedCart) {
        double totalQty = 0;
        double totalAmount = 0;
        double totalGst = 0;
        quoteData.quoteDetails = new ArrayList<>();
        for (ItemRow row : itemData) {
            OrderedCart cart = orderedCart.get(row.getItemId());
            if (cart == null) {
                continue;
            }
            for (Cart c : cart.getCarts()) {
                double qty = Double.parseDouble(c.getCartQty());
                if (qty <= 0) {
                    continue;
                }
                QuoteDetail line = new QuoteDetail();
                line.catId = c.getCartCatId();
                line.productId = c.getCartProductId();
                line.pdId = c.getCartDataId();
                line.productName = row.getItemName();
                line.itemCode = TextUtils.isEmpty(c.getCartItemcode()) ? row.getItemCode() : c.getCartItemcode();
                line.color = c.getCartColor();
                line.sizeUnitValue = c.getCartSizeUnitValue();
                line.productImage = TextUtils.isEmpty(c.getCartImage()) ? row.getUrl() : c.getCartImage();
                line.quantity = qty;
                line.price1 = TextUtils.isEmpty(c.getCartPrice1()) ? 0 : Double.parseDouble(c.getCartPrice1());
                line.availableStock = c.getCartAvailableStock();
                line.multiStockData = "[]";
                line.currentMultiStock = "";
                quoteData.quoteDetails.add(line);
                totalQty += qty;
                totalAmount += line.price1 * qty;
                totalGst += line.price1 * qty * (TextUtils.isEmpty(row.getGST()) ? 0 : Double.parseDouble(row.getGST())) / 100;
            }
        }
        return orderJson(quoteId, shippingCharges, quoteData, totalQty, totalAmount, totalGst);
    }

    /** The order's JSON: its lines (already in quoteData) with the user, the totals, the tax and the delivery charges. */
    private static String orderJson(int quoteId, double shippingCharges, CreateQuoteData quoteData,
                                    double totalQty, double totalAmount, double totalGst) {
        quoteData.quoteId = quoteId;
        quoteData.registeredClientId = AppProperty.buyerUserID;
        quoteData.totalQty = totalQty;
        quoteData.totalAmt1 = totalAmount;
        quoteData.totalProductGST = format(totalGst);
        quoteData.deliveryCharges = format(shippingCharges);
        quoteData.netTotal = format(totalAmount + totalGst + shippingCharges);
        return new Gson().toJson(quoteData);
    }

    // store-visit forms

    /** The whole number in an edit box; 0 when it is empty. */
    public static Integer getEditTextInt(EditText editText) {
        String text = getEditText(editText);
        return TextUtils.isEmpty(text) ? 0 : Integer.parseInt(text);
    }

    /** The number in an edit box; 0 when it is empty. */
    public static Double getEditTextDouble(EditText editText) {
        String text = getEditText(editText);
        return TextUtils.isEmpty(text) ? 0.0 : Double.parseDouble(text);
    }

    /** The TV sales the sales page last published (AppProperty.salesDataTcl) as an order: one line per brand sold. */
    public static String getOrderDataSales(int quoteId, double shippingCharges, CreateQuoteData quoteData) {
        quoteData.quoteDetails = new ArrayList<>();
        for (SalesDataTcl sales : AppProperty.salesDataTcl) {
            addBrandLine(quoteData, sales.getBrand(), sales.getQty(), sales.getAmount(), "sales");
        }
        return getBrandOrderData(quoteId, shippingCharges, quoteData);
    }

    /** The display sales the display page last published (AppProperty.displaySales) as an order. */
    public static String getOrderDataDisplay(int quoteId, double shippingCharges, CreateQuoteData quoteData) {
        quoteData.quoteDetails = new ArrayList<>();
        addBrandLines(quoteData, AppProperty.displaySales, "display");
        return getBrandOrderData(quoteId, shippingCharges, quoteData);
    }

    /** The scheme sales the scheme page last published (AppProperty.schemeSales) as an order. */
    public static String getOrderDataScheme(int quoteId, double shippingCharges, CreateQuoteData quoteData) {
        quoteData.quoteDetails = new ArrayList<>();
        addBrandLines(quoteData, AppProperty.schemeSales, "scheme");
        return getBrandOrderData(quoteId, shippingCharges, quoteData);
    }

    private static void addBrandLines(CreateQuoteData quoteData, DisplaySales sales, String type) {
        if (sales == null) {
            return;
        }
        Context c = UILApplication.getAppContext();
        addBrandLine(quoteData, c.getString(R.string.form_tcl), sales.getTclQty(), sales.getTclAmount(), type);
        addBrandLine(quoteData, c.getString(R.string.form_samsung), sales.getSamsungQty(), sales.getSamsungAmount(), type);
        addBrandLine(quoteData, c.getString(R.string.form_lg), sales.getLgQty(), sales.getLgAmount(), type);
        addBrandLine(quoteData, c.getString(R.string.form_sony), sales.getSonyQty(), sales.getSonyAmount(), type);
        addBrandLine(quoteData, c.getString(R.string.form_onida), sales.getOnidaQty(), sales.getOnidaAmount(), type);
        addBrandLine(quoteData, c.getString(R.string.form_Vu), sales.getVuQty(), sales.getVuAmount(), type);
        addBrandLine(quoteData, c.getString(R.string.form_bpl), sales.getBplQty(), sales.getBplAmount(), type);
        addBrandLine(quoteData, c.getString(R.string.form_sansui), sales.getSansuiQty(), sales.getSansuiAmount(), type);
        addBrandLine(quoteData, c.getString(R.string.form_hisense), sales.getHisenseQty(), sales.getHisenseAmount(), type);
        addBrandLine(quoteData, c.getString(R.string.form_oneplus), sales.getOneplusQty(), sales.getOneplusAmount(), type);
        addBrandLine(quoteData, c.getString(R.string.form_mi), sales.getMiQty(), sales.getMiAmount(), type);
        addBrandLine(quoteData, c.getString(R.string.form_haier), sales.getHaierQty(), sales.getHaierAmount(), type);
        addBrandLine(quoteData, c.getString(R.string.form_others), sales.getOthersQty(), sales.getOthersAmount(), type);
    }

    /** One order line for a brand's quantity and total amount (the line's price is the amount per piece). */
    private static void addBrandLine(CreateQuoteData quoteData, String brand, Integer qty, Double amount, String type) {
        if (qty == null || qty <= 0) {
            return;
        }
        QuoteDetail line = new QuoteDetail();
        line.productName = brand;
        line.itemCode = type;
        line.quantity = qty;
        line.price1 = amount == null ? 0 : amount / qty;
        line.multiStockData = "[]";
        line.currentMultiStock = "";
        quoteData.quoteDetails.add(line);
    }

    private static String getBrandOrderData(int quoteId, double shippingCharges, CreateQuoteData quoteData) {
        double totalQty = 0;
        double totalAmount = 0;
        for (QuoteDetail line : quoteData.quoteDetails) {
            totalQty += line.quantity;
            totalAmount += line.quantity * line.price1;
        }
        return orderJson(quoteId, shippingCharges, quoteData, totalQty, totalAmount, 0);
    }
}
