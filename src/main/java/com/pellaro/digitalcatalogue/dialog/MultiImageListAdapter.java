/*
 * Binds a list of MultiImage entries to a strip of ImageViews. The list is held by reference, so
 * its owner changes it and then calls notifyDataSetChanged. Each bind resets the view to the
 * placeholder before loading, and each tap reports the view and the item's current position.
 */
package com.pellaro.digitalcatalogue.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.pellaro.dclist.MultiImage;
import com.pellaro.digitalcatalogue.R;
import com.pellaro.listner.RecyclerListner;

import java.util.ArrayList;

/**
 * A strip of image slots. A slot that holds an image carries its path or URL as the view's tag; an
 * empty slot (url "") shows the placeholder and has an empty tag. Taps go to the listener.
 */
public class MultiImageListAdapter extends RecyclerView.Adapter<MultiImageListAdapter.ViewHolder> {

    private final Context mContext;
    private final ArrayList<MultiImage> mImages;
    private final RecyclerListner mListener;

    public MultiImageListAdapter(Context context, ArrayList<MultiImage> images, RecyclerListner listener) {
        mContext = context;
        // The caller's list is kept, not copied, so its later changes show after a notify.
        mImages = images;
        mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_multi_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String url = mImages.get(position).getUrl();
        holder.image.setTag(url == null ? "" : url);
        // Set on every bind, so a recycled view never keeps the previous slot's image while
        // loading or when the url is empty.
        holder.image.setImageResource(R.drawable.form_image_placeholder);
        if (!TextUtils.isEmpty(url)) {
            ImageLoader.getInstance().displayImage(url.startsWith("http") || url.startsWith("file:") ? url : "file://" + url, holder.image);
        }
        // The position is read at tap time, so it stays right after earlier items are removed.
        holder.image.setOnClickListener(v -> mListener.OnClickItem(v, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return mImages.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;

        ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.multi_image);
        }
    }
}
