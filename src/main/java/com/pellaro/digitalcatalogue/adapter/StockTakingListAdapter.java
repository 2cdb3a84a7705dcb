/*
 * Shows stock rows for stock taking, each with an editable new-quantity field. Stock, godown and
 * rack are shown only when the app's godown column settings name them. Each holder owns one
 * TextWatcher, created in onCreateViewHolder and attached once. On every bind the watcher is
 * pointed at the row's position, and while text is entered it stores the value as the item's new
 * stock in both the list item and TclStockFragment.stockUpdateList, keyed by the parsed stock id.
 * That shared static list is the state kept between binds: binding a row reads it back to refill
 * the field and tint the row, so entered quantities survive scrolling and holder reuse.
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
import android.widget.Button;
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
import com.pellaro.digitalcatalogue.R;
import com.pellaro.digitalcatalogue.UILApplication;
import com.pellaro.digitalcatalogue.WebServices;
import com.pellaro.digitalcatalogue.form.TclStockFragment;
import com.pellaro.digitalcatalogue.network.model.StockList;
import com.milalor.util.Util;

import java.util.List;

public class StockTakingListAdapter extends RecyclerView.Adapter<StockTakingListAdapter.MyViewHolder> {

    /**
     * Kept as given, and the watcher changes its items in place through setNewStock.
     */
    private final List<StockList> mStockPickListList;
    private final Context mContext;
    private final TclStockFragment.RecyclerListener mRecyclerListner;
    private final ImageLoader imageLoader = ImageLoader.getInstance();
    private final DisplayImageOptions mDisplayImageOptions;
    private final WebServices wsObj = new WebServices();


    /**
     * A non-static inner class, so the constructor can use mContext and wsObj from the adapter.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        EditText quantity_edt;
        ImageView scanner_iv;
        Button update_btn;
        TextView type, stock, barcode_tv, netStock, grossStock, stockWarning, rack, godown;
        LinearLayout parent;
        /**
         * Fixed for the holder's lifetime, and only its position changes between binds.
         */
        public MyCustomEditTextListener myCustomEditTextListener;

        public MyViewHolder(View view, MyCustomEditTextListener myCustomEditTextListener) {
            super(view);
            update_btn = view.findViewById(R.id.update_btn);
            // The update button, barcode and type views are hidden as soon as they are inflated,
            // and only quantity, stock, godown and rack can appear.
            update_btn.setVisibility(View.GONE);
            scanner_iv = view.findViewById(R.id.scanner_iv);
            quantity_edt = view.findViewById(R.id.quantity_edittext);
            stock = view.findViewById(R.id.stock_textview);
            barcode_tv = view.findViewById(R.id.barcode_tv);
            barcode_tv.setVisibility(View.GONE);
            netStock = view.findViewById(R.id.net_stock_textview);
            grossStock = view.findViewById(R.id.gross_stock_textview);
            stockWarning = view.findViewById(R.id.warning_stock);
            rack = view.findViewById(R.id.rack_name);
            type = view.findViewById(R.id.type_name);
            type.setVisibility(View.GONE);
            godown = view.findViewById(R.id.godown_name);

            parent = view.findViewById(R.id.parent);

            // apply the listener
            this.myCustomEditTextListener = myCustomEditTextListener;
            // Attached once here rather than in onBindViewHolder, so that repeated binds do not
            // stack several watchers on the same field.
            this.quantity_edt.addTextChangedListener(myCustomEditTextListener);
            Typeface mFont = Typeface.createFromAsset(mContext.getAssets(), AppProperty.fontStyle);
            wsObj.setFont(parent, mFont);

        }

    }


    /**
     * constructor of adapter
     */
    public StockTakingListAdapter(Context context, List<StockList> mList, TclStockFragment.RecyclerListener mRecyclerListner) {
        this.mStockPickListList = mList;
        this.mContext = context;
        this.mRecyclerListner = mRecyclerListner;

        mDisplayImageOptions = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.ic_error)
                .showImageOnLoading(R.drawable.ic_error)
                .showImageOnFail(R.drawable.ic_error)
                .resetViewBeforeLoading(true)
                .delayBeforeLoading(50)
                .cacheInMemory(true)
                .displayer(new FadeInBitmapDisplayer(1000))
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.EXACTLY)
                .cacheOnDisk(true)
                .build();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_stock_summary, parent, false);


        // Each holder gets its own watcher, so one row's position update never redirects another
        // row's edits.
        return new MyViewHolder(itemView, new MyCustomEditTextListener());
    }


    /**
     * this method is used to bind the objects and their data.
     */
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        StockList mStockList = mStockPickListList.get(position);
        // The watcher writes to the item at this position, so it must be updated on every bind
        // as the holder moves between rows, before the setText below fires it.
        holder.myCustomEditTextListener.updatePosition(holder.getAdapterPosition());
        try {
            // A stock id that is not numeric makes parseInt throw, and the catch below only logs
            // it.
            if (TclStockFragment.stockUpdateList.contains(Integer.parseInt(mStockList.getStockId()))) {
                // Calling setText fires the watcher, which stores the same item again under the
                // same id, so restoring a value leaves the update list's contents as they were.
                // The new stock is passed through Util.convertQuantity before display.
                holder.quantity_edt.setText(Util.convertQuantity(String.valueOf(TclStockFragment.stockUpdateList.get(Integer.parseInt(mStockList.getStockId())).getNewStock())));
                holder.parent.setBackgroundColor(ContextCompat.getColor(mContext, R.color.receivable_background));
            } else {
                // Empty text is ignored by the watcher, so clearing the field for a row with no
                // saved value records nothing.
                holder.quantity_edt.setText("");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            holder.quantity_edt.setVisibility(View.VISIBLE);
            holder.scanner_iv.setVisibility(View.GONE);

            // Each optional column depends on whether the app features' godown column list
            // contains its key: "stock", "godownName" or "rackName".
            if (UILApplication.getAppFeatures().getGodown_columns().contains("stock")
                    && !TextUtils.isEmpty(String.valueOf(mStockList.getStock()))) {
                holder.stock.setVisibility(View.VISIBLE);
                holder.stock.setText(String.valueOf(mStockList.getStock()));
            } else {
                holder.stock.setVisibility(View.GONE);
            }

            if (UILApplication.getAppFeatures().getGodown_columns().contains("godownName")
                    && mStockList.getGodownName() != null
                    && !TextUtils.isEmpty(String.valueOf(mStockList.getGodownName()))) {
                holder.godown.setVisibility(View.VISIBLE);
                holder.godown.setText(String.valueOf(mStockList.getGodownName()));
            } else {
                holder.godown.setVisibility(View.GONE);
            }

            // Setting rack details
            if (UILApplication.getAppFeatures().getGodown_columns().contains("rackName")
                    && !TextUtils.isEmpty(String.valueOf(TextUtils.isEmpty(mStockList.getRackName()) ? mStockList.getRackNo() : mStockList.getRackName()))) {
                holder.rack.setVisibility(View.VISIBLE);
                holder.rack.setText(String.valueOf(TextUtils.isEmpty(mStockList.getRackName()) ? mStockList.getRackNo() : mStockList.getRackName()));
            } else {
                holder.rack.setVisibility(View.GONE);
            }
            // Set even though the view was hidden when the holder was created.
            holder.type.setText(mStockList.getType());

            holder.update_btn.setVisibility(View.GONE);
            holder.update_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Reacts only in onTextChanged; the other two callbacks are empty.
     */
    private class MyCustomEditTextListener implements TextWatcher {
        /**
         * Set by onBindViewHolder before the field's text is replaced, and it indexes
         * mStockPickListList.
         */
        private int position;

        public void updatePosition(int position) {
            this.position = position;
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Only non-empty text is stored, so deleting the whole quantity leaves any entry
            // already in stockUpdateList unchanged.
            if (!TextUtils.isEmpty(charSequence)) {
                mStockPickListList.get(position).setNewStock(charSequence.toString());
                // The list item itself becomes the value. Later edits to that row change the same
                // object, and two items with the same stock id share one key, so the last one
                // written replaces the other.
                TclStockFragment.stockUpdateList.put(Integer.parseInt(mStockPickListList.get(position).getStockId()), mStockPickListList.get(position));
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
     * this method returns the size of list
     */
    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return mStockPickListList == null ? 0 : mStockPickListList.size();
    }

    @Override
    public void setHasStableIds(boolean hasStableIds) {
        super.setHasStableIds(hasStableIds);
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives each row its own view type, so the RecyclerView reuses a
        // holder only for the same position.
        return position;
    }

}
