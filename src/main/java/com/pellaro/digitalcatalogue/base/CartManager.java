package com.pellaro.digitalcatalogue.base;

import java.util.HashMap;
import java.util.List;

/** Holds the reference images the buyer gave for a product row (by its ProductData id). */
public class CartManager {
    private static CartManager instance;
    private final HashMap<Integer, List<String>> cartImages = new HashMap<>();

    public static synchronized CartManager getInstance() {
        if (instance == null) {
            instance = new CartManager();
        }
        return instance;
    }

    /** The images of a product row, or null when none were given. */
    public List<String> getCartImagesList(int cartDataId) {
        return cartImages.get(cartDataId);
    }
}
