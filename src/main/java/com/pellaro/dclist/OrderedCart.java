package com.pellaro.dclist;

import java.io.Serializable;
import java.util.List;

/** The cart of one product: its size/colour rows ({@link Cart}) and its tax type. */
public class OrderedCart implements Serializable {
    private final List<Cart> carts;
    private final String taxType;

    public OrderedCart(List<Cart> carts, String taxType) {
        this.carts = carts;
        this.taxType = taxType;
    }

    public List<Cart> getCarts() {
        return carts;
    }

    public String getTaxType() {
        return taxType;
    }
}
