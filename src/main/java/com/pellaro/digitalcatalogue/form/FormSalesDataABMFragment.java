package com.pellaro.digitalcatalogue.form;

/**
 * The ABM sales page of the store-visit pager: the sales by price segment, which FormItemFragment
 * holds.
 */
public class FormSalesDataABMFragment extends FormItemFragment {
}
