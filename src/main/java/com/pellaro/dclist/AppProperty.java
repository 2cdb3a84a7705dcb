package com.pellaro.dclist;

import java.util.ArrayList;
import java.util.List;

public class AppProperty {
    // the signed-in user (Util.setLoginData)
    public static int buyerUserID = 0;
    public static int selected_userId = 0;
    public static String buyerstatus = "";
    public static String loginStatus = "";
    public static String buyerRole = "";
    public static String buyerName = "";
    public static String buyercompanyName = "";
    public static String buyertemppassword = "";
    public static String buyerStockVisibility = "false";
    public static String user_permissions_list = "";
    public static boolean showPrice = false;
    // the home screen (issue 3)
    public static List<Department> departments = new ArrayList<>();
    public static String fontStyle = "";
}
