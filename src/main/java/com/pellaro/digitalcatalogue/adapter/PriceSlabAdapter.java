/*
 * Lists a product's price slabs in item_price_slab rows. Once, at construction, it fills a
 * separate discount label with the highest slab discount. Each row shows the quantity range, the
 * price after Util's currency symbol, and the discount as a percentage, and taps go to the
 * RecyclerListner with the row's current position. The slab list is kept by reference, and the
 * label is not recomputed if the slabs change later.
 */
package com.pellaro.digitalcatalogue.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.milalor.util.Util;
import com.pellaro.dclist.PriceSlab;
import com.pellaro.digitalcatalogue.R;
import com.pellaro.listner.RecyclerListner;

import java.util.ArrayList;

/**
 * The price slabs of a product, one row each (quantity range, price, discount); the discount label
 * shows the best discount the slabs give. A tap on a row reports its position.
 */
public class PriceSlabAdapter extends RecyclerView.Adapter<PriceSlabAdapter.SlabHolder> {
    private final Context context;
    private final ArrayList<PriceSlab> slabs;
    private final RecyclerListner listener;

    public PriceSlabAdapter(Context context, ArrayList<PriceSlab> slabs, TextView discountTv, RecyclerListner listener) {
        this.context = context;
        this.slabs = slabs;
        this.listener = listener;
        // best starts at 0, so a slab without a positive discount adds nothing. For example,
        // discounts 0, 5.0 and 12.5 give 12.5, while all zeros or an empty list give 0.
        double best = 0;
        for (PriceSlab slab : slabs) {
            best = Math.max(best, slab.getDiscount());
        }
        // With best at 0 the label gets empty text and is hidden; otherwise the largest discount
        // goes into the cart_slab_discount string.
        discountTv.setText(best > 0 ? context.getString(R.string.cart_slab_discount, Util.convertQuantity(String.valueOf(best))) : "");
        discountTv.setVisibility(best > 0 ? View.VISIBLE : View.GONE);
    }

    @NonNull
    @Override
    public SlabHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SlabHolder(LayoutInflater.from(context).inflate(R.layout.item_price_slab, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SlabHolder holder, int position) {
        PriceSlab slab = slabs.get(position);
        // A toQty of 0 or less marks an open-ended slab. fromQty 10 with toQty 49 shows "10 - 49",
        // and fromQty 50 with toQty 0 shows "50+".
        holder.qty.setText(slab.getToQty() > 0 ? slab.getFromQty() + " - " + slab.getToQty() : slab.getFromQty() + "+");
        holder.price.setText(Util.addCurrencySymbol() + Util.format(slab.getPrice()));
        // String.valueOf turns the double into text such as "12.5" or "5.0", which
        // Util.convertQuantity formats before the percent sign is appended.
        holder.discount.setText(Util.convertQuantity(String.valueOf(slab.getDiscount())) + "%");
        holder.itemView.setOnClickListener(v -> listener.OnClickItem(v, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return slabs.size();
    }

    static class SlabHolder extends RecyclerView.ViewHolder {
        final TextView qty;
        final TextView price;
        final TextView discount;

        SlabHolder(View view) {
            super(view);
            qty = view.findViewById(R.id.slab_qty_tv);
            price = view.findViewById(R.id.slab_price_tv);
            discount = view.findViewById(R.id.slab_discount_tv);
        }
    }
}
