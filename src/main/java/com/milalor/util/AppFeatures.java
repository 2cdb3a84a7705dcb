package com.milalor.util;

/** The app's feature switches: a Gson POJO of the JSON in ClientConfig.appFeatures. */
public class AppFeatures {
    private boolean hide_brand_in_splash;

    public boolean isHide_brand_in_splash() {
        return hide_brand_in_splash;
    }

    // the home screen (issue 3)
    private String category_grid_type = "";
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
}
