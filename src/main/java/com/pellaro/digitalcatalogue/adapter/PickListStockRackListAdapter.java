/*
 * Lists the stock locations of one pick-list line, one row per StockPickList, each with an
 * editable quantity. The list passed to the constructor is used as given, not copied, and edits
 * are written into its entries. Each holder gets one TextWatcher when it is created.
 * onBindViewHolder first points that watcher at the row's position and then fills the row. Every
 * text change, including those caused by binding, stores the parsed quantity into the entry and
 * reports it through RecyclerListener.OnClickItem. View types equal positions, so a holder is
 * never reused for another position.
 */
package com.pellaro.digitalcatalogue.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.pellaro.dclist.AppProperty;
import com.pellaro.dclist.StockPickList;
import com.pellaro.digitalcatalogue.R;
import com.pellaro.digitalcatalogue.WebServices;
import com.pellaro.digitalcatalogue.activity.PickListActivity;
import com.milalor.util.Util;

import java.util.List;

public class PickListStockRackListAdapter extends RecyclerView.Adapter<PickListStockRackListAdapter.MyViewHolder> {
    private final List<StockPickList> mStockPickListList;
    private final Context mContext;

    private final ImageLoader imageLoader = ImageLoader.getInstance();
    private final DisplayImageOptions mDisplayImageOptions;
    private final WebServices wsObj = new WebServices();
    private final PickListActivity.RecyclerListener mRecyclerListner;

    public PickListStockRackListAdapter(Context context, List<StockPickList> stockPickLists, PickListActivity.RecyclerListener listener) {
        this.mStockPickListList = stockPickLists;
        this.mContext = context;
        this.mRecyclerListner = listener;

        // Same image options as the outer pick-list adapter: the error drawable is used for empty,
        // loading and failed images, with memory and disk caching and RGB_565 bitmaps.
        this.mDisplayImageOptions = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.ic_error).showImageOnLoading(R.drawable.ic_error).showImageOnFail(R.drawable.ic_error)
                .resetViewBeforeLoading(true).delayBeforeLoading(50).cacheInMemory(true).displayer(new FadeInBitmapDisplayer(1000))
                .bitmapConfig(Bitmap.Config.RGB_565).imageScaleType(ImageScaleType.EXACTLY).cacheOnDisk(true).build();

    }

    @Override
    public void setHasStableIds(boolean hasStableIds) {
        super.setHasStableIds(hasStableIds);
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type. RecyclerView recycles holders
        // only within a view type, so each EditText and its watcher stay tied to one position.
        return position;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stock_pick_list, parent,
                false);
        // The watcher is created here and attached once in the holder's constructor. Binding only
        // updates its position, so repeated binds never add more watchers.
        MyCustomEditTextListener myCustomEditTextListener = new MyCustomEditTextListener();
        return new MyViewHolder(itemView, myCustomEditTextListener);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final StockPickList stockPickList = mStockPickListList.get(position);
        // Set the position before any setText below. setText fires onTextChanged, which writes
        // the text back into the item at this position and notifies the listener.
        holder.myCustomEditTextListener.updatePosition(holder.getAdapterPosition());

        // A non-zero qty fills the field and highlights the row. Otherwise the field is cleared
        // and the background removed. Either setText fires the watcher: for qty 0, clearing the
        // field stores 0 again and still calls OnClickItem. If the converted quantity text is not
        // a plain integer, the watcher ignores it.
        if (!TextUtils.isEmpty(String.valueOf(stockPickList.qty)) && !String.valueOf(stockPickList.qty).equalsIgnoreCase("0")) {
            holder.quantity_edt.setText(Util.convertQuantity(String.valueOf(stockPickList.qty)));
            holder.parent.setBackgroundColor(ContextCompat.getColor(mContext, R.color.receivable_background));
        } else {
            holder.quantity_edt.setText("");
            holder.parent.setBackground(null);
        }
        // Quote characters are removed from rack, and the stripped value is written back into the
        // entry, not just displayed.
        if (!TextUtils.isEmpty(stockPickList.rack))
            stockPickList.rack = stockPickList.rack.replace("\"", "");

        // An exception here is only printed. Fields after the one that failed keep whatever the
        // recycled view last showed.
        try {

            holder.quantity_edt.setVisibility(View.VISIBLE);
            holder.scanner_iv.setVisibility(View.GONE);
            // Shows grossStock when it is positive and falls back to stock. For example,
            // grossStock 0 and stock 12 show "12".
            holder.stock.setText(stockPickList.grossStock > 0 ? String.valueOf(stockPickList.grossStock) : String.valueOf(stockPickList.stock));
            // Godown and rack show their names when present and otherwise their numeric ids.
            holder.godown.setText(!TextUtils.isEmpty(stockPickList.godown) ? stockPickList.godown : String.valueOf(stockPickList.godownId));
            holder.rack.setText(!TextUtils.isEmpty(stockPickList.rack) ? stockPickList.rack : String.valueOf(stockPickList.rackNo));
            holder.type.setText(stockPickList.type);
            holder.barcode_tv.setText(stockPickList.Barcode);
            // Expiry date and item code use INVISIBLE when empty, which keeps their space in the
            // layout. The ordered quantity below uses GONE, which frees its space.
            if (!TextUtils.isEmpty(stockPickList.ExpiryDate)) {
                holder.ExpiryDate.setText(stockPickList.ExpiryDate);
                holder.ExpiryDate.setVisibility(View.VISIBLE);
            } else {
                holder.ExpiryDate.setText("");
                holder.ExpiryDate.setVisibility(View.INVISIBLE);
            }
            if (!TextUtils.isEmpty(stockPickList.Itemcode)) {
                holder.batch_no.setText(stockPickList.Itemcode);
                holder.batch_no.setVisibility(View.VISIBLE);
            } else {
                holder.batch_no.setText("");
                holder.batch_no.setVisibility(View.INVISIBLE);
            }
            if (!TextUtils.isEmpty(String.valueOf(stockPickList.qty))) {
                holder.ordered_quantity.setText(String.valueOf(stockPickList.qty));
                holder.ordered_quantity.setVisibility(View.VISIBLE);
            } else {
                holder.ordered_quantity.setText("");
                holder.ordered_quantity.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter shows no rows instead of failing.
        if (mStockPickListList == null)
            return 0;
        return mStockPickListList.size();
    }

    /**
     * Keeps the quantity field and the data in step. It holds the position of the row it belongs
     * to, which onBindViewHolder sets before any text is changed.
     */
    private class MyCustomEditTextListener implements TextWatcher {
        private int position;

        public void updatePosition(int position) {
            this.position = position;
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // getAdapterPosition returns NO_POSITION when the holder is not bound to an adapter
            // position. Skipping that case avoids calling get(-1) on the list.
            if (position != RecyclerView.NO_POSITION) {
                // Empty text counts as 0. Text that is not an integer is ignored. The same value
                // is stored as both qty and grossQty.
                int qty;
                try {
                    qty = TextUtils.isEmpty(charSequence) ? 0 : Integer.parseInt(charSequence.toString());
                } catch (NumberFormatException e) {
                    return;
                }
                // The entry is changed in place, and the listener receives that same object
                // together with this adapter's position.
                mStockPickListList.get(position).qty = qty;
                mStockPickListList.get(position).grossQty = qty;
                mRecyclerListner.OnClickItem(mStockPickListList.get(position), position);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    }

    /**
     * Holds the views of one stock row and the watcher attached to its quantity field.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView stock, grossStock, netStock, type, godown, rack, batch_no, stockWarning, barcode_tv, ExpiryDate, ordered_quantity;
        private EditText quantity_edt;
        LinearLayout parent;
        ImageView scanner_iv;
        public MyCustomEditTextListener myCustomEditTextListener;

        public MyViewHolder(View itemView, MyCustomEditTextListener customEditTextListener) {
            super(itemView);
            scanner_iv = itemView.findViewById(R.id.scanner_iv);
            quantity_edt = itemView.findViewById(R.id.quantity_edittext);
            stock = itemView.findViewById(R.id.stock_textview);
            batch_no = itemView.findViewById(R.id.batch_no);
            ordered_quantity = itemView.findViewById(R.id.ordered_quantity);
            barcode_tv = itemView.findViewById(R.id.barcode_tv);
            netStock = itemView.findViewById(R.id.net_stock_textview);
            grossStock = itemView.findViewById(R.id.gross_stock_textview);
            stockWarning = itemView.findViewById(R.id.warning_stock);
            rack = itemView.findViewById(R.id.rack_name);
            type = itemView.findViewById(R.id.type_name);
            godown = itemView.findViewById(R.id.godown_name);
            parent = itemView.findViewById(R.id.parent);
            ExpiryDate = itemView.findViewById(R.id.expiry_date);
            myCustomEditTextListener = customEditTextListener;
            quantity_edt.addTextChangedListener(myCustomEditTextListener);
            // The typeface is loaded from assets each time a holder is created and applied to the
            // row's parent layout.
            Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), AppProperty.fontStyle);
            wsObj.setFont(parent, typeface);
        }
    }
}
