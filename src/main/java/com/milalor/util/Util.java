package com.milalor.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.Toast;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.pellaro.caching.DatabaseHelper;
import com.pellaro.customlistviewswipe.ItemRow;
import com.pellaro.dclist.AppProperty;
import com.pellaro.dclist.ClientConfig;
import com.pellaro.digitalcatalogue.UILApplication;
import com.pellaro.digitalcatalogue.WebServices;
import com.pellaro.digitalcatalogue.fragment.QueryCartFragment;
import com.pellaro.digitalcatalogue.network.model.ValidateResponse;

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
        android.webkit.CookieManager.getInstance().removeAllCookies(null);
        android.webkit.CookieManager.getInstance().flush();
    }

    /** The hint of an edit box (the dynamic form's field title). */
    public static String getEditTextHint(EditText editText) {
        return editText.getHint() == null ? "" : editText.getHint().toString().trim();
    }

    /** A punch time as the server sends it ("yyyy-MM-dd HH:mm:ss") shown as "dd-MM-yyyy hh:mm a"; other text as it is. */
    public static String attendanceDateToISD(String dateTime) {
        try {
            java.util.Date date = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US).parse(dateTime);
            return new java.text.SimpleDateFormat("dd-MM-yyyy hh:mm a", java.util.Locale.US).format(date);
        } catch (Exception e) {
            return dateTime;
        }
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
        AppProperty.showPrice = true;
        AppProperty.loginStatus = new WebServices().isOnline() ? "online" : "offline";
        AppProperty.IMAGEPATH = com.pellaro.dclist.ClientConfig.FILES_HOSTNAME + com.pellaro.dclist.ClientConfig.merchantPath + "/files/";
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

    // the customer profile (issue 9)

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
    public static java.util.List<String> getCommaSeperatedList(String value) {
        java.util.List<String> list = new java.util.ArrayList<>();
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
    public static String getPath(Context context, android.net.Uri uri) {
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        String[] column = {android.provider.MediaStore.Images.Media.DATA};
        try (android.database.Cursor cursor = context.getContentResolver().query(uri, column, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return uri.getPath();
    }

    // warehouse (issue 7)

    /** The admin panel's session cookie, from the last admin login (setSessionAdminPanel). */
    private static String sessionAdminPanel = "";

    /** Keeps the session cookie (name=value) the admin login set in its answer's headers. */
    public static void setSessionAdminPanel(okhttp3.Headers headers) {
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
            return new java.math.BigDecimal(quantity.trim()).stripTrailingZeros().toPlainString();
        } catch (RuntimeException e) {
            return quantity;
        }
    }

    /** The currency sign put before amounts. */
    public static String addCurrencySymbol() {
        return "\u20B9 ";
    }

    /** The godown and rack of a rack-barcode answer; empty (no godown, no rack) when the barcode is unknown. */
    public static com.pellaro.dclist.GodwonRack getGodownNRack(com.pellaro.dclist.GodownRackBarcodeResponse response) {
        if (response == null) {
            return null;
        }
        com.pellaro.dclist.GodwonRack rack = new com.pellaro.dclist.GodwonRack();
        if ("success".equalsIgnoreCase(response.status)) {
            rack.godown = response.GodownName;
            rack.rack = response.RackName;
            rack.godownId = response.GodownID;
            rack.rackId = response.RackID;
        }
        return rack;
    }

    // orders (issue 6)

    /** Where downloaded files (invoices) and files to share are kept. */
    public static String FILE_PATH = new java.io.File(android.os.Environment.getExternalStorageDirectory(), android.os.Environment.DIRECTORY_DOWNLOADS).getPath();

    public static boolean isSalesExicutiveOrAgent() {
        return AppProperty.buyerRole.equalsIgnoreCase(com.pellaro.dclist.Constants.EXECUTIVE) || AppProperty.buyerRole.equalsIgnoreCase("Agent");
    }

    public static boolean isAdminExecutiveOrBranch() {
        return AppProperty.buyerRole.equalsIgnoreCase("Admin") || AppProperty.buyerRole.equalsIgnoreCase(com.pellaro.dclist.Constants.EXECUTIVE)
                || AppProperty.buyerRole.equalsIgnoreCase(com.pellaro.dclist.Constants.DISTRIBUTOR) || AppProperty.buyerRole.equalsIgnoreCase("Branch");
    }

    /** An amount with two decimals, as text that parses back ("12.50"). */
    public static String format(double value) {
        return String.format(java.util.Locale.ROOT, "%.2f", value);
    }

    /** True when the quantity has a fraction. */
    public static boolean isDoubleValue(double value) {
        return value % 1 != 0;
    }

    /** An order date of the server ("yyyy-MM-dd HH:mm:ss") as shown: "dd-MM-yyyy hh:mm a"; other text as it is. */
    public static String orderDateToISD(String date) {
        try {
            java.util.Date parsed = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.ENGLISH).parse(date);
            return new java.text.SimpleDateFormat("dd-MM-yyyy hh:mm a", java.util.Locale.ENGLISH).format(parsed);
        } catch (Exception e) {
            return date;
        }
    }

    public static String getMilliSecondsToDateyyyymmdd(long millis) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.ENGLISH).format(new java.util.Date(millis));
    }

    public static void hideKeyboard(android.app.Activity activity) {
        android.view.View view = activity == null ? null : activity.getCurrentFocus();
        if (view != null) {
            ((android.view.inputmethod.InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** The file name of an order's invoice: "Invoice_" and its voucher number (or order id). */
    public static String createFileName(com.pellaro.dclist.QuoteRequest order) {
        String number = TextUtils.isEmpty(order.getOrderNo()) ? String.valueOf(order.getPoNumber()) : order.getOrderNo();
        return "Invoice_" + number.replaceAll("[^A-Za-z0-9_-]", "_") + ".pdf";
    }

    /** The Uri other apps may read a file of FILE_PATH through (the app's FileProvider). */
    private static android.net.Uri shareUri(java.io.File file) {
        Context context = UILApplication.getAppContext();
        return androidx.core.content.FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
    }

    /** Opens a downloaded PDF of FILE_PATH in a PDF viewer. */
    public static void openPdfCustomViewer(String fileName) {
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW);
        intent.setDataAndType(shareUri(new java.io.File(FILE_PATH, fileName)), "application/pdf");
        intent.addFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION | android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            UILApplication.getAppContext().startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            showToast("No application found to open this file");
        }
    }

    /** A copy of the picture with the text (the brand's name when null) written across its foot. */
    public static android.graphics.Bitmap mark(android.graphics.Bitmap source, String text) {
        android.graphics.Bitmap marked = source.copy(android.graphics.Bitmap.Config.ARGB_8888, true);
        android.graphics.Canvas canvas = new android.graphics.Canvas(marked);
        android.graphics.Paint paint = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
        paint.setColor(android.graphics.Color.argb(128, 255, 255, 255));
        paint.setTextSize(Math.max(12, marked.getWidth() / 12f));
        canvas.drawText(text == null ? ClientConfig.brandName : text, 10, marked.getHeight() - 10, paint);
        return marked;
    }

    /** Saves the picture as a PNG in FILE_PATH and gives the Uri to share it by. */
    public static android.net.Uri saveFileForShare(android.graphics.Bitmap bitmap) {
        java.io.File dir = new java.io.File(FILE_PATH);
        dir.mkdirs();
        java.io.File file = new java.io.File(dir, "share_" + System.currentTimeMillis() + ".png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            e.printStackTrace();
        }
        return shareUri(file);
    }

    // the cart and the size charts (issue 5)

    /** A product's additional detail (a key of its JSON, e.g. "YES" for a feature key), or "" when absent. */
    public static String hasAdditionalDetails(String json, String key) {
        return getUserAdditionalData(json, key);
    }

    /** The sets a product is sold in: its additional detail "Set", comma-separated (e.g. "4x8,5x9"); empty when none. */
    public static java.util.ArrayList<String> getProductSetData(com.pellaro.dclist.Product product) {
        java.util.ArrayList<String> sets = new java.util.ArrayList<>();
        String value = product == null ? "" : getUserAdditionalData(product.getAdditionalDetails(), "Set");
        for (String set : value.split(",")) {
            if (!set.trim().isEmpty()) {
                sets.add(set.trim());
            }
        }
        return sets;
    }

    /** The pieces of each size in a set (e.g. "4x8": sizes 4 to 8); empty for a set it does not know. */
    public static java.util.HashMap<Integer, Integer> getSizeQuantitySet(String set) {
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
        java.util.HashMap<Integer, Integer> map = new java.util.HashMap<>();
        for (int[] size : sizes) {
            map.put(size[0], size[1]);
        }
        return map;
    }

    public static boolean isRetailer() {
        return AppProperty.buyerRole.equalsIgnoreCase("Retailer");
    }

    /** The GST (percent) of a product as text, "0" when it has none. */
    public static String getExactGst(com.pellaro.dclist.Product product) {
        return TextUtils.isEmpty(product.getGST()) ? "0" : product.getGST().replace("%", "").trim();
    }

    /** A blurred, scaled copy of a picture (a box blur of the given radius on the copy scaled by scale). */
    public static android.graphics.Bitmap fastblur(android.graphics.Bitmap source, float scale, int radius) {
        int w = Math.max(1, Math.round(source.getWidth() * scale));
        int h = Math.max(1, Math.round(source.getHeight() * scale));
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createScaledBitmap(source, w, h, false).copy(android.graphics.Bitmap.Config.ARGB_8888, true);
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
        for (com.pellaro.customlistviewswipe.ItemRow row : com.pellaro.digitalcatalogue.fragment.QueryCartFragment.itemData) {
            count += Double.parseDouble(row.getItemQty());
            amount += Double.parseDouble(row.getItemAmount());
        }
        AppProperty.total_count = convertQuantity(String.valueOf(count));
        AppProperty.total_amount = format(amount);
    }

    /** The totals (as countTotalQuantityAmount()) of the cart's lines of one brand (a form's product list). */
    public static void countTotalQuantityAmount(String brand) {
        log("countTotalQuantityAmount", brand);
        double count = 0;
        double amount = 0;
        for (ItemRow row : QueryCartFragment.itemData) {
            if (brand.equalsIgnoreCase(row.getBrand())) {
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
    public static String getOrderData(int quoteId, double shippingCharges, com.pellaro.dclist.CreateQuoteData quoteData,
                                      java.util.List<com.pellaro.customlistviewswipe.ItemRow> itemData,
                                      java.util.Map<Integer, com.pellaro.dclist.OrderedCart> orderedCart) {
        double totalQty = 0;
        double totalAmount = 0;
        double totalGst = 0;
        quoteData.quoteDetails = new java.util.ArrayList<>();
        for (com.pellaro.customlistviewswipe.ItemRow row : itemData) {
            com.pellaro.dclist.OrderedCart cart = orderedCart.get(row.getItemId());
            if (cart == null) {
                continue;
            }
            for (com.pellaro.dclist.Cart c : cart.getCarts()) {
                double qty = Double.parseDouble(c.getCartQty());
                if (qty <= 0) {
                    continue;
                }
                com.pellaro.model.data.QuoteDetail line = new com.pellaro.model.data.QuoteDetail();
                line.catId = c.getCartCatId();
                line.productId = c.getCartProductId();
                line.pdId = c.getCartDataId();
                line.productName = row.getItemName();
                line.itemCode = TextUtils.isEmpty(c.getCartItemcode()) ? row.getItemCode() : c.getCartItemcode();
                line.color = c.getCartColor();
                line.sizeUnitValue = c.getCartSizeUnitValue();
                line.productImage = TextUtils.isEmpty(c.getCartImage()) ? row.getUrl() : c.getCartImage();
                line.quantity = (int) Math.round(qty);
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
    private static String orderJson(int quoteId, double shippingCharges, com.pellaro.dclist.CreateQuoteData quoteData,
                                    double totalQty, double totalAmount, double totalGst) {
        quoteData.quoteId = quoteId;
        quoteData.registeredClientId = AppProperty.buyerUserID;
        quoteData.totalQty = totalQty;
        quoteData.totalAmt1 = totalAmount;
        quoteData.totalProductGST = format(totalGst);
        quoteData.deliveryCharges = format(shippingCharges);
        quoteData.netTotal = format(totalAmount + totalGst + shippingCharges);
        return new com.google.gson.Gson().toJson(quoteData);
    }

    // store-visit forms (issue 8)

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
    public static String getOrderDataSales(int quoteId, double shippingCharges, com.pellaro.dclist.CreateQuoteData quoteData) {
        quoteData.quoteDetails = new java.util.ArrayList<>();
        for (com.pellaro.dclist.SalesDataTcl sales : AppProperty.salesDataTcl) {
            addBrandLine(quoteData, sales.getBrand(), sales.getQty(), sales.getAmount(), "sales");
        }
        return getBrandOrderData(quoteId, shippingCharges, quoteData);
    }

    /** The display sales the display page last published (AppProperty.displaySales) as an order. */
    public static String getOrderDataDisplay(int quoteId, double shippingCharges, com.pellaro.dclist.CreateQuoteData quoteData) {
        quoteData.quoteDetails = new java.util.ArrayList<>();
        addBrandLines(quoteData, AppProperty.displaySales, "display");
        return getBrandOrderData(quoteId, shippingCharges, quoteData);
    }

    /** The scheme sales the scheme page last published (AppProperty.schemeSales) as an order. */
    public static String getOrderDataScheme(int quoteId, double shippingCharges, com.pellaro.dclist.CreateQuoteData quoteData) {
        quoteData.quoteDetails = new java.util.ArrayList<>();
        addBrandLines(quoteData, AppProperty.schemeSales, "scheme");
        return getBrandOrderData(quoteId, shippingCharges, quoteData);
    }

    private static void addBrandLines(com.pellaro.dclist.CreateQuoteData quoteData, com.pellaro.dclist.DisplaySales sales, String type) {
        if (sales == null) {
            return;
        }
        Context c = UILApplication.getAppContext();
        addBrandLine(quoteData, c.getString(com.pellaro.digitalcatalogue.R.string.form_tcl), sales.getTclQty(), sales.getTclAmount(), type);
        addBrandLine(quoteData, c.getString(com.pellaro.digitalcatalogue.R.string.form_samsung), sales.getSamsungQty(), sales.getSamsungAmount(), type);
        addBrandLine(quoteData, c.getString(com.pellaro.digitalcatalogue.R.string.form_lg), sales.getLgQty(), sales.getLgAmount(), type);
        addBrandLine(quoteData, c.getString(com.pellaro.digitalcatalogue.R.string.form_sony), sales.getSonyQty(), sales.getSonyAmount(), type);
        addBrandLine(quoteData, c.getString(com.pellaro.digitalcatalogue.R.string.form_onida), sales.getOnidaQty(), sales.getOnidaAmount(), type);
        addBrandLine(quoteData, c.getString(com.pellaro.digitalcatalogue.R.string.form_Vu), sales.getVuQty(), sales.getVuAmount(), type);
        addBrandLine(quoteData, c.getString(com.pellaro.digitalcatalogue.R.string.form_bpl), sales.getBplQty(), sales.getBplAmount(), type);
        addBrandLine(quoteData, c.getString(com.pellaro.digitalcatalogue.R.string.form_sansui), sales.getSansuiQty(), sales.getSansuiAmount(), type);
        addBrandLine(quoteData, c.getString(com.pellaro.digitalcatalogue.R.string.form_hisense), sales.getHisenseQty(), sales.getHisenseAmount(), type);
        addBrandLine(quoteData, c.getString(com.pellaro.digitalcatalogue.R.string.form_oneplus), sales.getOneplusQty(), sales.getOneplusAmount(), type);
        addBrandLine(quoteData, c.getString(com.pellaro.digitalcatalogue.R.string.form_mi), sales.getMiQty(), sales.getMiAmount(), type);
        addBrandLine(quoteData, c.getString(com.pellaro.digitalcatalogue.R.string.form_haier), sales.getHaierQty(), sales.getHaierAmount(), type);
        addBrandLine(quoteData, c.getString(com.pellaro.digitalcatalogue.R.string.form_others), sales.getOthersQty(), sales.getOthersAmount(), type);
    }

    /** One order line for a brand's quantity and total amount (the line's price is the amount per piece). */
    private static void addBrandLine(com.pellaro.dclist.CreateQuoteData quoteData, String brand, Integer qty, Double amount, String type) {
        if (qty == null || qty <= 0) {
            return;
        }
        com.pellaro.model.data.QuoteDetail line = new com.pellaro.model.data.QuoteDetail();
        line.productName = brand;
        line.itemCode = type;
        line.quantity = qty;
        line.price1 = amount == null ? 0 : amount / qty;
        line.multiStockData = "[]";
        line.currentMultiStock = "";
        quoteData.quoteDetails.add(line);
    }

    private static String getBrandOrderData(int quoteId, double shippingCharges, com.pellaro.dclist.CreateQuoteData quoteData) {
        double totalQty = 0;
        double totalAmount = 0;
        for (com.pellaro.model.data.QuoteDetail line : quoteData.quoteDetails) {
            totalQty += line.quantity;
            totalAmount += line.quantity * line.price1;
        }
        return orderJson(quoteId, shippingCharges, quoteData, totalQty, totalAmount, 0);
    }
}
