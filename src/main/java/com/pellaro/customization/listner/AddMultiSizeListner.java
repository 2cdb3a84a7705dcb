package com.pellaro.customization.listner;

import com.pellaro.dclist.Product;

/** Told when a size chart has put a product into the cart. */
public interface AddMultiSizeListner {
    void addtoCart(Product product);
}
