/*
 * Shows a list of Promo items, one row each, with the promo code, a description built from name,
 * offer details and terms, and an optional banner image. Each holder binds its views through
 * ButterKnife and applies a font from assets as it is built. It reads mContext, wsObj and
 * mRecyclerListner from the adapter, so the constructor must set these before any holder is
 * created. A click on the code, description, banner or select button reports the row view and its
 * adapter position to the RecyclerListner. Banners load asynchronously through the shared
 * ImageLoader using one set of display options built in the constructor.
 */
package com.pellaro.digitalcatalogue.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.pellaro.dclist.AppProperty;
import com.pellaro.dclist.Promo;
import com.pellaro.digitalcatalogue.R;
import com.pellaro.digitalcatalogue.WebServices;
import com.pellaro.listner.RecyclerListner;

import java.util.List;

public class PromoAdapter extends RecyclerView.Adapter<PromoAdapter.MyViewHolder> {

    private List<Promo> mPromoList;
    private Context mContext;
    private RecyclerListner mRecyclerListner;
    private ImageLoader imageLoader = ImageLoader.getInstance();
    private DisplayImageOptions mDisplayImageOptions;
    private WebServices wsObj = new WebServices();

    /**
     * A non-static inner class, so every holder reads the enclosing adapter's context, WebServices
     * helper and listener.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.main_rows_img1)
        ImageView ivBanner;
        @BindView(R.id.promo_tv)
        TextView tvName;
        @BindView(R.id.main_rows_tv1)
        TextView tvDescription;
        @BindView(R.id.select_promo_btn)
        Button selectBtn;


        public MyViewHolder(View view) {
            super(view);
            // Filling the four annotated fields here also attaches the click listeners that call
            // onClickView.
            ButterKnife.bind(this, view);
            ViewGroup parent_view = (ViewGroup) view.findViewById(R.id.parent);
            // A new Typeface is created from the asset path in AppProperty.fontStyle for each
            // holder, and setFont then applies it under the row's parent view.
            Typeface mFont = Typeface.createFromAsset(mContext.getAssets(), AppProperty.fontStyle);
            wsObj.setFont(parent_view, mFont);
        }

        @OnClick({R.id.promo_tv, R.id.select_promo_btn, R.id.main_rows_tv1, R.id.main_rows_img1})
        public void onClickView() {
            // getAdapterPosition returns the row's current position, and while the item is being
            // removed it can be RecyclerView.NO_POSITION (-1); that value is passed on unchanged.
            mRecyclerListner.OnClickItem(itemView, getAdapterPosition());
        }
    }


    /**
     * constructor of adapter
     */
    public PromoAdapter(Context context, List<Promo> mProductList, RecyclerListner mRecyclerListner) {
        this.mPromoList = mProductList;
        this.mContext = context;
        this.mRecyclerListner = mRecyclerListner;

        // ic_error is shown while loading, for an empty URI and on failure, and the view is reset
        // before each load so a recycled row never shows the previous banner. RGB_565 uses 2 bytes
        // per pixel against 4 for ARGB_8888. A load starts after 50 ms and fades in over 1000 ms,
        // and results are cached in memory and on disk.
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
    public PromoAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_promo_list, parent, false);


        return new PromoAdapter.MyViewHolder(itemView);
    }


    /**
     * this method is used to bind the objects and their data.
     */
    @Override
    public void onBindViewHolder(final PromoAdapter.MyViewHolder holder, final int position) {
        Promo mPromo = mPromoList.get(position);
        holder.tvName.setText(mPromo.getPromoCode());

        // Each non-empty part is followed by a newline, so a name of "Summer", offers of "10% off"
        // and empty terms give "Summer\n10% off\n". With all three null or empty the text is "".
        StringBuilder promoDesc = new StringBuilder();
        if (mPromo.getName() != null && !mPromo.getName().isEmpty()) {
            promoDesc.append(mPromo.getName());
            promoDesc.append("\n");
        }

        if (mPromo.getOfferDetails() != null && !mPromo.getOfferDetails().isEmpty()) {
            promoDesc.append(mPromo.getOfferDetails());
            promoDesc.append("\n");
        }

        if (mPromo.getTnc() != null && !mPromo.getTnc().isEmpty()) {
            promoDesc.append(mPromo.getTnc());
            promoDesc.append("\n");
        }

        holder.tvDescription.setText(promoDesc.toString());

        // Visibility is set in both branches because a reused holder may still have the other
        // state from an earlier row. GONE, unlike INVISIBLE, lets the row collapse when there is
        // no image.
        if (mPromo.getImage() != null && !mPromo.getImage().isEmpty()) {
            holder.ivBanner.setVisibility(View.VISIBLE);
            imageLoader.displayImage(mPromo.getImage()
                    , holder.ivBanner, mDisplayImageOptions);
        } else {
            holder.ivBanner.setVisibility(View.GONE);
        }

    }

    /**
     * this method returns the size of list
     */
    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return mPromoList == null ? 0 : mPromoList.size();
    }

    @Override
    public void setHasStableIds(boolean hasStableIds) {
        // Only delegates to the base class.
        super.setHasStableIds(hasStableIds);
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
