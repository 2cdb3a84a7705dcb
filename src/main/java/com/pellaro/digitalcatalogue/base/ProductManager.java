package com.pellaro.digitalcatalogue.base;

import com.pellaro.dclist.Constants;
import com.pellaro.dclist.Product;

import java.util.LinkedHashMap;

/**
 * Finds a product the app holds by its id: in the loaded product lists (Constants) or among the
 * products kept with the stored cart.
 */
public class ProductManager {
    private static ProductManager instance;
    private final LinkedHashMap<Integer, Product> products = new LinkedHashMap<>();

    public static synchronized ProductManager getInstance() {
        if (instance == null) {
            instance = new ProductManager();
        }
        return instance;
    }

    /** Keeps a product (one restored with the stored cart). */
    public void addProduct(Product product) {
        products.put(product.getProductId(), product);
    }

    /** The product with this id, or null when the app holds none. */
    public Product getProductById(int productId) {
        if (Constants.productsnew.get(productId) != null) {
            return Constants.productsnew.get(productId);
        }
        if (Constants.all_productsnew.get(productId) != null) {
            return Constants.all_productsnew.get(productId);
        }
        for (Product product : Constants.productsToDisplay) {
            if (product.getProductId() != null && product.getProductId() == productId) {
                return product;
            }
        }
        return products.get(productId);
    }
}
