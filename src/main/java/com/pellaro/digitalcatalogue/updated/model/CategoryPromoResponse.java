package com.pellaro.digitalcatalogue.updated.model;

import com.pellaro.dclist.Promo;

import java.util.ArrayList;

/** The server's answer with the promos and banners (getAllPromos). */
public class CategoryPromoResponse {
    public ArrayList<Promo> data;
}
