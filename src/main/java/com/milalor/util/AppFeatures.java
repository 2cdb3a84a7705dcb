/*
 * Holds feature switches that Gson fills by matching each JSON key to a field name exactly, case
 * included. There are no setters, so the values change only through that deserialization. The
 * implicit no-argument constructor runs the field initializers, so a key missing from the JSON
 * keeps its default: false for a boolean, "" for most strings, FIT_CENTER for the scale type and
 * the three-column list for godown_columns. Renaming a field changes which key it reads, even if
 * its getter keeps its old name.
 */
package com.milalor.util;

import android.widget.ImageView;

/** The app's feature switches: a Gson POJO of the JSON in ClientConfig.appFeatures. */
public class AppFeatures {
    /**
     * False unless the JSON sets it to true.
     */
    private boolean hide_brand_in_splash;

    public boolean isHide_brand_in_splash() {
        return hide_brand_in_splash;
    }

    // the home screen
    private String category_grid_type = "";
    /**
     * The strings start as "" rather than null, so when the key is absent a caller can call
     * length() or split on them without a null check.
     */
    private String filter_categories_home = "";
    private String home_page_filter_categoryId_and_type = "";
    private boolean show_banner_and_promo;
    private boolean show_category_card_layout;
    private boolean show_category_name;
    private boolean show_category_name_inside;
    private boolean grid_background_white;
    private boolean hide_top_filter_name;
    private boolean gradient_theme;
    private boolean hide_filter_name;
    private boolean show_department_name;

    public String getCategory_grid_type() {
        return category_grid_type;
    }

    public String getFilter_categories_home() {
        return filter_categories_home;
    }

    public String getHome_page_filter_categoryId_and_type() {
        return home_page_filter_categoryId_and_type;
    }

    public boolean isShow_banner_and_promo() {
        return show_banner_and_promo;
    }

    public boolean isShow_category_card_layout() {
        return show_category_card_layout;
    }

    public boolean isShow_category_name() {
        return show_category_name;
    }

    public boolean isShow_category_name_inside() {
        return show_category_name_inside;
    }

    public boolean isGrid_background_white() {
        return grid_background_white;
    }

    public boolean isHide_top_filter_name() {
        return hide_top_filter_name;
    }

    public boolean isGradient_theme() {
        return gradient_theme;
    }

    public boolean isHide_filter_name() {
        return hide_filter_name;
    }

    public boolean isShow_department_name() {
        return show_department_name;
    }

    // the customer profile
    private boolean show_billing_shipping_address;
    /**
     * Read only from the key refeffral_field_text as it is spelled here; a key spelled any other
     * way is ignored and the value stays "".
     */
    private String refeffral_field_text = "";
    /**
     * Unlike its snake_case neighbours, this key is the camelCase showCourier, because the key is
     * always the field name.
     */
    private boolean showCourier;
    private boolean user_roles_selection_in_signup;
    private String price_types_for_user_roles = "";
    private String gst_restricted_user_roles = "";
    /**
     * The key needs its capitals, enable_IMEI_restriction; enable_imei_restriction would be
     * ignored and the flag would stay false.
     */
    private boolean enable_IMEI_restriction;

    public boolean isShow_billing_shipping_address() {
        return show_billing_shipping_address;
    }

    public String getRefeffral_field_text() {
        return refeffral_field_text;
    }

    public boolean isShowCourier() {
        return showCourier;
    }

    public boolean isUser_roles_selection_in_signup() {
        return user_roles_selection_in_signup;
    }

    public String getPrice_types_for_user_roles() {
        return price_types_for_user_roles;
    }

    public String getGst_restricted_user_roles() {
        return gst_restricted_user_roles;
    }

    public boolean isEnable_IMEI_restriction() {
        return enable_IMEI_restriction;
    }

    // warehouse: the columns of a stock row in stock taking ("stock", "godownName", "rackName")
    private String godown_columns = "stock,godownName,rackName";

    /**
     * Split on commas, the default gives three column names in this order; a JSON value replaces
     * the whole string, not single entries.
     */
    public String getGodown_columns() {
        return godown_columns;
    }

    // the cart and the size charts
    private boolean minQuantityFromSizeLevel;
    private boolean show_quantity_in_double;
    private boolean show_banner_on_size_chart;
    private boolean show_blurred_banner_on_size_chart;
    /**
     * Set from the JSON by a ScaleType constant's name, such as CENTER_CROP; without the key it
     * stays FIT_CENTER.
     */
    private ImageView.ScaleType productScaleType = ImageView.ScaleType.FIT_CENTER;
    private boolean auto_select_set;
    private boolean show_barcode_on_size_chart;
    private String field_to_show_in_chart = "";
    private boolean show_customization;
    /**
     * showDirectQtyLayout and minQuantityFromSizeLevel are camelCase keys as well, unlike the
     * snake_case fields around them.
     */
    private boolean showDirectQtyLayout;

    public boolean isMinQuantityFromSizeLevel() {
        return minQuantityFromSizeLevel;
    }

    public boolean isShow_quantity_in_double() {
        return show_quantity_in_double;
    }

    public boolean isShow_banner_on_size_chart() {
        return show_banner_on_size_chart;
    }

    public boolean isShow_blurred_banner_on_size_chart() {
        return show_blurred_banner_on_size_chart;
    }

    public ImageView.ScaleType getProductScaleType() {
        return productScaleType;
    }

    public boolean isAuto_select_set() {
        return auto_select_set;
    }

    public boolean isShow_barcode_on_size_chart() {
        return show_barcode_on_size_chart;
    }

    public String getField_to_show_in_chart() {
        return field_to_show_in_chart;
    }

    public boolean isShow_customization() {
        return show_customization;
    }

    public boolean isShowDirectQtyLayout() {
        return showDirectQtyLayout;
    }

    // orders: the order card's buttons, the statuses an order may be cancelled in (comma-separated),
    // the invoice page's name when not GeneratePDFInvoice
    private boolean track_sellers;
    private boolean show_order_rating;
    private boolean show_pay_button_in_orders;
    /**
     * The key is show_order_recieved_button, spelled exactly as the field is.
     */
    private boolean show_order_recieved_button;
    private boolean show_referenceno;
    private boolean show_seller_info_in_order_history;
    /**
     * Empty by default, so with no key no status is listed.
     */
    private String order_status_for_cancellation = "";
    private String order_invoice_url = "";
    private boolean show_watermark;

    public boolean isTrack_sellers() {
        return track_sellers;
    }

    public boolean isShow_order_rating() {
        return show_order_rating;
    }

    public boolean isShow_pay_button_in_orders() {
        return show_pay_button_in_orders;
    }

    public boolean isShow_order_recieved_button() {
        return show_order_recieved_button;
    }

    public boolean isShow_referenceno() {
        return show_referenceno;
    }

    public boolean isShow_seller_info_in_order_history() {
        return show_seller_info_in_order_history;
    }

    public String getOrder_status_for_cancellation() {
        return order_status_for_cancellation;
    }

    public String getOrder_invoice_url() {
        return order_invoice_url;
    }

    public boolean isShow_watermark() {
        return show_watermark;
    }

    // product list and search: the key of the filter group whose values are the chips above the list
    private String product_filter_category = "";

    /**
     * Returns "" when the JSON has no product_filter_category key.
     */
    public String getProduct_filter_category() {
        return product_filter_category;
    }
}
