/*
 * Shows a pick list of quote lines in a RecyclerView, where each row holds a nested RecyclerView
 * of stock locations parsed from that line's JSON stock data. setData replaces the rows and
 * redraws them. onBindViewHolder fills the text, loads the product image and builds a new
 * PickListStockRackListAdapter for the row. Quantity edits and taps in the nested list, and taps
 * on the row's scanner icon, go to the single RecyclerListener given to the constructor. Each is
 * tagged with the outer row's position, read when the event happens rather than when the row was
 * bound.
 */
package com.pellaro.digitalcatalogue.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.pellaro.dclist.ClientConfig;
import com.pellaro.dclist.StockPickList;
import com.pellaro.digitalcatalogue.R;
import com.pellaro.digitalcatalogue.WebServices;
import com.pellaro.digitalcatalogue.activity.PickListActivity;
import com.pellaro.listner.ClickListener;
import com.pellaro.listner.RecyclerTouchListener;
import com.pellaro.model.data.QuoteDetail;
import com.milalor.util.Util;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PickListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ImageLoader imageLoader = ImageLoader.getInstance();

    private final Context context;
    private final PickListActivity.RecyclerListener listner;
    private final DisplayImageOptions mDisplayOpns;
    /**
     * The adapter's own list: setData copies the entries in, so adding to or removing from the
     * caller's list later has no effect until setData is called again.
     */
    private final ArrayList<QuoteDetail> pickLists = new ArrayList<>();

    public PickListAdapter(Context context, PickListActivity.RecyclerListener listner) {
        this.context = context;
        this.listner = listner;

        // The error drawable is shown for an empty URI, while loading and on failure. Resetting
        // the view before loading keeps a recycled row from briefly showing the previous product's
        // image. RGB_565 uses half the memory per pixel of ARGB_8888.
        mDisplayOpns = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.ic_error).showImageOnLoading(R.drawable.ic_error).showImageOnFail(R.drawable.ic_error).resetViewBeforeLoading(true).delayBeforeLoading(50).cacheInMemory(true).displayer(new FadeInBitmapDisplayer(1000)).bitmapConfig(Bitmap.Config.RGB_565).imageScaleType(ImageScaleType.EXACTLY).cacheOnDisk(true).build();

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only one view type is used, so every row is a PickListHolder and the cast in
        // onBindViewHolder always holds.
        return new PickListHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_picklist, parent, false));

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        QuoteDetail pickList = pickLists.get(position);
        final PickListHolder viewHolder = (PickListHolder) holder;
        viewHolder.product_name_text_view.setText(pickList.productName);
        // Joins item code, colour and size, each followed by five spaces, and skips empty ones.
        // For example, code "A12", no colour and size "XL" give "A12     XL     ", with the
        // trailing spaces kept.
        StringBuilder stringBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(pickList.itemCode)) {
            stringBuilder.append(pickList.itemCode);
            stringBuilder.append("     ");
        }
        if (!TextUtils.isEmpty(pickList.color)) {
            stringBuilder.append(pickList.color);
            stringBuilder.append("     ");
        }
        if (!TextUtils.isEmpty(pickList.sizeUnitValue)) {
            stringBuilder.append(pickList.sizeUnitValue);
            stringBuilder.append("     ");
        }
        viewHolder.item_code_text_view.setText(stringBuilder.toString());
        viewHolder.quantity_text_view.setText(Util.convertQuantity(String.valueOf(pickList.quantity)));
        viewHolder.price_text_view.setText(Util.addCurrencySymbol() + String.valueOf(pickList.price1));
        // The amount is price1 multiplied by quantity, added unformatted after the currency
        // symbol. For example, price1 25 and quantity 4 show 100 after the symbol.
        viewHolder.amount_text_view.setText(Util.addCurrencySymbol() + String.valueOf(pickList.price1 * pickList.quantity));

        // The image URL is the files host, then the merchant path in upper case, a path separator
        // ("/" on Android) and the product image name.
        imageLoader.displayImage(ClientConfig.FILES_HOSTNAME + ClientConfig.merchantPath.toUpperCase() + File.separator + pickList.productImage, viewHolder.imageView, mDisplayOpns);

        // Each bind gives the nested list a new layout manager and a new adapter, so nothing from
        // the row's previous item carries over.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        List<StockPickList> multiStockPickList = new ArrayList<>();
        ArrayList<StockPickList> stockList = new ArrayList<>();
        if (!TextUtils.isEmpty(pickList.currentMultiStock)) {
            multiStockPickList = new Gson().fromJson(pickList.currentMultiStock, new TypeToken<List<StockPickList>>() {
            }.getType());
        }
        // The nested list is filled only from multiStockData. Each parsed entry gets orderedQty
        // set to this line's quantity. The header and nested list are shown only when
        // multiStockData is non-empty and parses to at least one entry. Otherwise both are GONE
        // and the nested adapter gets an empty stockList.
        if (!TextUtils.isEmpty(pickList.multiStockData)) {
            multiStockPickList = new Gson().fromJson(pickList.multiStockData, new TypeToken<List<StockPickList>>() {
            }.getType());

            if (multiStockPickList.size() > 0) {
                if (!TextUtils.isEmpty(pickList.multiStockData)) {
                    for (StockPickList stockPickList : multiStockPickList) {
                        stockPickList.orderedQty = pickList.quantity;
                        stockList.add(stockPickList);
                    }
                    viewHolder.stock_rack_rv.setVisibility(View.VISIBLE);
                    viewHolder.header_layout.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.stock_rack_rv.setVisibility(View.GONE);
                    viewHolder.header_layout.setVisibility(View.GONE);
                }
            } else {
                viewHolder.stock_rack_rv.setVisibility(View.GONE);
                viewHolder.header_layout.setVisibility(View.GONE);
            }
        } else {
            viewHolder.stock_rack_rv.setVisibility(View.GONE);
            viewHolder.header_layout.setVisibility(View.GONE);
        }

        // The nested adapter calls OnClickItem when a row's quantity text changes. This forwards
        // it with the outer row's current adapter position in place of the nested index. The other
        // two callbacks do nothing.
        PickListStockRackListAdapter pickListStockRackListAdapter = new PickListStockRackListAdapter(context, stockList, new PickListActivity.RecyclerListener() {
            @Override
            public void OnClickListItem(int mainPosition, int position) {

            }

            @Override
            public void OnClickItem(StockPickList pickList, int position) {
                listner.OnClickItem(pickList, holder.getAdapterPosition());
            }

            @Override
            public void OnClickView(View view, int position) {

            }
        });
        // Holders are recycled, so the touch listener from the previous bind must be removed
        // first. Otherwise each rebind would stack another listener, and one tap would report
        // OnClickListItem several times.
        if (viewHolder.stockTouchListener != null) {
            viewHolder.stock_rack_rv.removeOnItemTouchListener(viewHolder.stockTouchListener);
        }
        viewHolder.stockTouchListener = new RecyclerTouchListener(context, viewHolder.stock_rack_rv, new ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                // Reports the outer row position and the tapped position within the nested list.
                listner.OnClickListItem(holder.getAdapterPosition(), position);
            }

            @Override
            public void onLongClick(View view, int position) {
            }
        });
        viewHolder.stock_rack_rv.addOnItemTouchListener(viewHolder.stockTouchListener);
        viewHolder.stock_rack_rv.setLayoutManager(layoutManager);
        viewHolder.stock_rack_rv.setAdapter(pickListStockRackListAdapter);

        viewHolder.scanner_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener gets the tapped view and the outer row position. It may be
                // RecyclerView.NO_POSITION if the row is no longer bound.
                listner.OnClickView(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return pickLists.size();
    }

    /**
     * data must not be null, because addAll on null throws NullPointerException.
     * notifyDataSetChanged rebinds every visible row, which rebuilds each nested adapter.
     */
    public void setData(ArrayList<QuoteDetail> data) {
        pickLists.clear();
        pickLists.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Looks up the row's views once per holder and applies the app font to the parent layout
     * through WebServices.setFont. stockTouchListener is kept here so the next bind can remove it.
     */
    public static class PickListHolder extends RecyclerView.ViewHolder {
        TextView product_name_text_view, quantity_text_view, item_code_text_view, color_text_view, size_text_view, price_text_view, amount_text_view;
        LinearLayout name_layout, amount_layout, item_code_layout, price_layout,header_layout;
        ImageView imageView, scanner_iv;
        RecyclerView stock_rack_rv;
        RecyclerView.OnItemTouchListener stockTouchListener;
        LinearLayout parent;
        WebServices services = new WebServices();


        public PickListHolder(View itemView) {
            super(itemView);
            stock_rack_rv = itemView.findViewById(R.id.recycler_stock_rack_listrv);
            header_layout = itemView.findViewById(R.id.header_layout);
            scanner_iv = itemView.findViewById(R.id.scanner_iv);
            product_name_text_view = itemView.findViewById(R.id.product_name_text_view);
            quantity_text_view = itemView.findViewById(R.id.quantity_text_view);
            item_code_text_view = itemView.findViewById(R.id.item_code_text_view);
            price_text_view = itemView.findViewById(R.id.price_text_view);
            amount_text_view = itemView.findViewById(R.id.amount_text_view);
            imageView = itemView.findViewById(R.id.product_image_view);
            parent = itemView.findViewById(R.id.parent);
            services.setFont(parent);
        }
    }
}
