/*
 * Shows stock-taking products in item_stock_product rows. Each row has a nested RecyclerView whose
 * StockTakingListAdapter is rebuilt on every bind from the product's godown list, or from an empty
 * list when that is null. A touch on a nested row becomes a click on the nested list itself, so it
 * reaches the same listener as the stock icon. In both cases the listener gets the tapped view and
 * the outer row's position, never the nested row's. setData replaces the adapter's own copy of the
 * products.
 */
package com.pellaro.digitalcatalogue.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pellaro.dclist.Product;
import com.pellaro.digitalcatalogue.R;
import com.pellaro.digitalcatalogue.WebServices;
import com.pellaro.listner.ClickListener;
import com.pellaro.listner.RecyclerListner;
import com.pellaro.listner.RecyclerTouchListener;

import java.util.ArrayList;

/**
 * Stock-taking products: each row shows the product and its godown stock rows, where the new stock
 * is typed (StockTakingListAdapter). Taps on the stock icon and on the stock list are reported with
 * the tapped view and the row's position.
 */
public class TclProductListStockAdapter extends RecyclerView.Adapter<TclProductListStockAdapter.ProductHolder> {

    private final RecyclerListner mListener;
    private final ArrayList<Product> mProducts = new ArrayList<>();

    public TclProductListStockAdapter(RecyclerListner listener) {
        this.mListener = listener;
    }

    public void setData(ArrayList<Product> products) {
        mProducts.clear();
        mProducts.addAll(products);
        notifyDataSetChanged();
    }

    @Override
    public ProductHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The touch listener is attached here, once per holder. Attaching it in onBindViewHolder
        // would stack another one every time the holder is recycled.
        final ProductHolder holder = new ProductHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stock_product, parent, false));
        // a tap on one of the product's stock rows clicks the stock list
        holder.stockList.addOnItemTouchListener(new RecyclerTouchListener(parent.getContext(), holder.stockList, new ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // The nested position is discarded: performClick fires the click listener set at
                // bind time, which reports the outer product's position.
                holder.stockList.performClick();
            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }));
        return holder;
    }

    @Override
    public void onBindViewHolder(final ProductHolder holder, int position) {
        Product product = mProducts.get(position);
        holder.name.setText(product.getName());
        holder.itemCode.setText(product.getItemCode());
        // A fresh adapter on each bind means the nested list always shows the bound product's
        // godowns, even in a reused holder; its third argument is passed as null.
        holder.stockList.setAdapter(new StockTakingListAdapter(holder.itemView.getContext(),
                product.getGodownList() == null ? new ArrayList<>() : product.getGodownList(), null));
        holder.stockImage.setOnClickListener(v -> mListener.OnClickItem(v, holder.getAdapterPosition()));
        // Both listeners are set again on each bind so that a reused holder reports its current
        // row.
        holder.stockList.setOnClickListener(v -> mListener.OnClickItem(v, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return mProducts.size();
    }

    static class ProductHolder extends RecyclerView.ViewHolder {
        TextView name, itemCode;
        ImageView stockImage;
        RecyclerView stockList;

        ProductHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.product_name_text_view);
            itemCode = itemView.findViewById(R.id.item_code_text_view);
            stockImage = itemView.findViewById(R.id.stock_image);
            stockList = itemView.findViewById(R.id.recycler_stock_rack_listrv);
            // The nested list gets its vertical layout manager once, when the holder is created,
            // so it can lay out rows as soon as an adapter is set.
            stockList.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            new WebServices().setFontBeVietnamPro(itemView);
        }
    }
}
