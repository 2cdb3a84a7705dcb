package com.pellaro.digitalcatalogue.fragment;

/** The buyer's details before an order is placed; holds the order's shipping charges. */
public class UserDetailsFragment extends BaseFragment {

    /** Shipping charges of the products in the cart, sent with the order. */
    public static double prodTotalShippingCharges = 0.0;
}
