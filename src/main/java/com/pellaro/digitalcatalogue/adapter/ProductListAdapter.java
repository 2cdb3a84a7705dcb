/*
 * Shows products in item_product_list rows for a list or search screen. setData replaces the
 * adapter's own copy of the products and redraws, and getItem lets the listener fetch the product
 * behind a reported position. Binding fills the name, code, the first product row's price1 and the
 * image loaded through ImageLoader. The two constructor flags decide whether the summed stock and
 * the wishlist button appear. One click listener is shared by the row, the stock text, the album
 * button and the try-now button, so the receiver tells them apart by the view it gets.
 */
package com.pellaro.digitalcatalogue.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.milalor.util.Util;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.pellaro.dclist.ClientConfig;
import com.pellaro.dclist.Product;
import com.pellaro.digitalcatalogue.R;
import com.pellaro.digitalcatalogue.WebServices;
import com.pellaro.listner.RecyclerListner;

import java.util.ArrayList;

/**
 * The products of the product list and search screens: image, name, code and price; with stock, the
 * total stock of its rows; with albums, a wishlist button; a try-now button for "Purchase" products
 * of the merchant "friends". Taps report the tapped view and the row.
 */
public class ProductListAdapter extends RecyclerView.Adapter<ProductListAdapter.ProductHolder> {
    private final RecyclerListner mListener;
    /**
     * Both flags are fixed for the adapter's life; a screen needing other settings builds a new
     * adapter.
     */
    private final boolean mShowStock;
    private final boolean mShowAlbum;
    private final ArrayList<Product> mProducts = new ArrayList<>();

    public ProductListAdapter(RecyclerListner listener, boolean showStock, boolean showAlbum) {
        this.mListener = listener;
        this.mShowStock = showStock;
        this.mShowAlbum = showAlbum;
    }

    public void setData(ArrayList<Product> products) {
        mProducts.clear();
        mProducts.addAll(products);
        notifyDataSetChanged();
    }

    public Product getItem(int position) {
        return mProducts.get(position);
    }

    @Override
    public ProductHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProductHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_list, parent, false));
    }

    @Override
    public void onBindViewHolder(final ProductHolder holder, int position) {
        Product product = mProducts.get(position);
        holder.name.setText(product.getName());
        holder.code.setText(product.getItemCode());
        // Only the first entry of the product data list supplies the price; with no entries the
        // text is cleared so a reused row does not keep the previous product's price.
        holder.price.setText(product.getProductDataList().isEmpty() ? ""
                : Util.addCurrencySymbol() + Util.format(product.getProductDataList().get(0).getPrice1()));
        ImageLoader.getInstance().displayImage(product.getImageURL(), holder.image);
        // The stock sums availableStock over every product data row, so rows with 4.0 and 2.5 show
        // 6.5 through stock_format. This block only ever makes the view visible; when mShowStock
        // is false it keeps whatever visibility the layout gives it.
        if (mShowStock) {
            double stock = 0;
            for (int i = 0; i < product.getProductDataList().size(); i++) {
                stock += product.getProductDataList().get(i).getAvailableStock();
            }
            holder.stock.setText(holder.itemView.getContext().getString(R.string.stock_format, Util.format(stock)));
            holder.stock.setVisibility(View.VISIBLE);
        }
        holder.album.setVisibility(mShowAlbum ? View.VISIBLE : View.GONE);
        // The try-now button needs both conditions, each compared without case:
        // ClientConfig.merchantPath is "friends" and the product type is "Purchase". Anything else
        // hides it.
        holder.tryNow.setVisibility(ClientConfig.merchantPath.equalsIgnoreCase("friends") && "Purchase".equalsIgnoreCase(product.getType())
                ? View.VISIBLE : View.GONE);
        // getAdapterPosition is read at tap time, so a row that moved after binding still reports
        // its current index into mProducts.
        View.OnClickListener click = v -> mListener.OnClickItem(v, holder.getAdapterPosition());
        holder.itemView.setOnClickListener(click);
        holder.stock.setOnClickListener(click);
        holder.album.setOnClickListener(click);
        holder.tryNow.setOnClickListener(click);
    }

    @Override
    public int getItemCount() {
        return mProducts.size();
    }

    static class ProductHolder extends RecyclerView.ViewHolder {
        TextView name, code, price, stock;
        ImageView image;
        Button tryNow, album;

        ProductHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.product_name);
            code = itemView.findViewById(R.id.product_code);
            price = itemView.findViewById(R.id.product_price);
            stock = itemView.findViewById(R.id.product_stock);
            image = itemView.findViewById(R.id.product_image);
            tryNow = itemView.findViewById(R.id.try_now_btn);
            album = itemView.findViewById(R.id.album_btn);
            // Fonts are applied once per holder when it is created, not on every bind.
            new WebServices().setFontBeVietnamPro(itemView);
        }
    }
}
