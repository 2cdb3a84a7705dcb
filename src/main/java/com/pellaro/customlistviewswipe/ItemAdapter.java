/*
 * Binds each ItemRow of the cart to a recycled or newly inflated item_cart_row view, showing name,
 * code, quantity, amount with currency symbol, and image. The product is looked up in
 * ProductManager by the row's item id to decide whether the price-slab button shows. The three
 * buttons share one click listener that passes the pressed view and the row position on, so the
 * listener tells the buttons apart by the view.
 */
package com.pellaro.customlistviewswipe;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.milalor.util.Util;
import com.pellaro.dclist.Product;
import com.pellaro.digitalcatalogue.R;
import com.pellaro.digitalcatalogue.base.ProductManager;
import com.pellaro.listner.RecyclerListner;

import java.util.List;

/**
 * The cart's lines: product, code, quantity and amount, with Edit, Remove and (when the product has
 * price slabs) Price slab; a tap on one reports the button and the line's position to the listener.
 */
public class ItemAdapter extends ArrayAdapter<ItemRow> {
    private final RecyclerListner listener;

    public ItemAdapter(Context context, List<ItemRow> rows, RecyclerListner listener) {
        super(context, R.layout.item_cart_row, rows);
        this.listener = listener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Every text, image, visibility and listener is set again below, so a reused view shows
        // nothing of the row it held before.
        View view = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(R.layout.item_cart_row, parent, false);
        ItemRow row = getItem(position);
        ((TextView) view.findViewById(R.id.cart_item_name_tv)).setText(row.getItemName());
        ((TextView) view.findViewById(R.id.cart_item_code_tv)).setText(row.getItemCode());
        ((TextView) view.findViewById(R.id.cart_item_qty_tv)).setText(getContext().getString(R.string.cart_qty) + ": " + Util.convertQuantity(row.getItemQty()));
        ((TextView) view.findViewById(R.id.cart_item_amount_tv)).setText(Util.addCurrencySymbol() + row.getItemAmount());
        // An empty URL is not passed to Util.getImageUrl; the loader gets null instead.
        ImageLoader.getInstance().displayImage(TextUtils.isEmpty(row.getUrl()) ? null : Util.getImageUrl(row.getUrl()), (ImageView) view.findViewById(R.id.cart_item_iv));
        // Null when the product is not loaded in ProductManager, which hides the slab button.
        Product product = ProductManager.getInstance().getProductById(row.getItemId());
        View slab = view.findViewById(R.id.cart_item_slab_btn);
        // Shown only for a product whose slab list is non-null and non-empty.
        slab.setVisibility(product != null && product.getPriceSlabs() != null && !product.getPriceSlabs().isEmpty() ? View.VISIBLE : View.GONE);
        // Created on each call so it captures this row's position; a recycled view gets the
        // current position, not the old one.
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnClickItem(v, position);
            }
        };
        view.findViewById(R.id.cart_item_edit_btn).setOnClickListener(click);
        view.findViewById(R.id.cart_item_remove_btn).setOnClickListener(click);
        slab.setOnClickListener(click);
        return view;
    }
}
