/*
 * Binds a list of StockList entries to item_godown rows, showing the stock, godown name, rack name
 * and type of each. The first row shows only its stock value, and every later row fills all four
 * fields. Each position reports its own view type, so RecyclerView creates holders per index and
 * never rebinds one row's holder to another position. The inner TextWatcher writes non-empty typed
 * text back into the StockList at a stored position.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.pellaro.dclist.AppProperty;
import com.pellaro.digitalcatalogue.R;
import com.pellaro.digitalcatalogue.WebServices;
import com.pellaro.digitalcatalogue.network.model.StockList;
import com.pellaro.listner.RecyclerListner;

import java.util.List;

public class GodownListAdapter extends RecyclerView.Adapter<GodownListAdapter.MyViewHolder> {

    /**
     * Held by reference rather than copied. It may be null, in which case getItemCount reports
     * zero rows.
     */
    private List<StockList> mStockListList;
    private Context mContext;
    private ImageLoader imageLoader = ImageLoader.getInstance();
    private WebServices wsObj = new WebServices();
    private DisplayImageOptions mDisplayImageOptions;
    private RecyclerListner mRecyclerListner;


    public GodownListAdapter(Context context, List<StockList> mStockListList, RecyclerListner recyclerListner) {
        this.mStockListList = mStockListList;
        this.mContext = context;
        this.mRecyclerListner = recyclerListner;

        // Image options: ic_error is shown while loading, for an empty URI and on failure. Views
        // are cleared before each load, loading starts after 50 ms, and images fade in over 1000
        // ms. RGB_565 uses two bytes per pixel instead of four, EXACTLY scales the decoded image
        // to the target size, and results are cached in memory and on disk.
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
                .cacheOnDisk(true).build();


    }




    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_godown, viewGroup, false);
        return new MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        StockList mStockList = mStockListList.get(position);
        // Position 0 sets only its stock text, so its godown, rack and type views keep the values
        // from the layout.
        if (position == 0) {
            holder.stock.setText(mStockList.getStock());
        }
        if (mStockList != null && position != 0) {
            // Any exception while filling the four fields is printed, and the row is left partly
            // filled.
            try {
                holder.stock.setText(mStockList.getStock());
                holder.godown.setText(mStockList.getGodownName());
                holder.rack.setText(mStockList.getRackName());
                holder.type.setText(mStockList.getType());

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getItemCount() {
        if (mStockListList == null) {
            return 0;
        }
        return mStockListList.size();
    }

    @Override
    public void setHasStableIds(boolean hasStableIds) {
        super.setHasStableIds(hasStableIds);
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row a distinct view type. For example, 5 rows give
        // types 0 to 4, so holders are created per position and are not shared between rows.
        return position;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView stock;
        EditText quantity_edittext;
        TextView type, netStock, grossStock, stockWarning, rack, godown;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            quantity_edittext = (EditText) itemView.findViewById(R.id.quantity_edittext);
            stock = (TextView) itemView.findViewById(R.id.stock_textview);
            netStock = itemView.findViewById(R.id.net_stock_textview);
            grossStock = itemView.findViewById(R.id.gross_stock_textview);
            stockWarning = itemView.findViewById(R.id.warning_stock);
            rack = itemView.findViewById(R.id.rack_name);
            type = itemView.findViewById(R.id.type_name);
            godown = itemView.findViewById(R.id.godown_name);
            ViewGroup viewGroup = itemView.findViewById(R.id.parent);
            // Loads the typeface named by AppProperty.fontStyle from the app assets for each new
            // holder, then applies it to the whole parent group through WebServices.
            Typeface tf = Typeface.createFromAsset(
                    mContext.getAssets(), AppProperty.fontStyle);
            wsObj.setFont(viewGroup, tf);
        }
    }

    private class MyCustomEditTextListener implements TextWatcher {
        /**
         * Index into mStockListList that receives the typed text. It must be set through
         * updatePosition before text changes arrive, otherwise it stays 0.
         */
        private int position;

        public void updatePosition(int position) {
            this.position = position;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            // no op
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            // Empty text is ignored, so clearing the field keeps the last non-empty value in the
            // StockList.
            if (!TextUtils.isEmpty(charSequence)) {

                mStockListList.get(position).setStock(charSequence.toString());

            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // no op
        }
    }

}
