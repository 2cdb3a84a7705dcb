package com.pellaro.digitalcatalogue;

/** The customer whose orders are shown (selCustKey, a user id); 0 shows the signed-in user's own. */
public class CustomerListForOrders {
    public static int selCustKey = 0;
}
