/*
 * Binds each Album to an item_album row. The name goes into a text view, and when the album has an
 * image, the shared ImageLoader loads it from the URL that Util.getImageUrl builds. The list is
 * kept by reference, not copied, so the caller's later changes appear once the adapter is
 * notified. Every row tap goes to the one RecyclerListner with the tapped view and the holder's
 * current adapter position.
 */
package com.pellaro.digitalcatalogue.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.milalor.util.Util;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.pellaro.dclist.Album;
import com.pellaro.digitalcatalogue.R;
import com.pellaro.listner.RecyclerListner;

import java.util.ArrayList;

/** The albums (wishlists) to pick from: name and image; a tap reports the row. */
public class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.AlbumHolder> {
    private final Context mContext;
    /**
     * getItemCount treats a null list as holding zero albums.
     */
    private final ArrayList<Album> mAlbums;
    private final RecyclerListner mListener;

    public AlbumAdapter(Context context, ArrayList<Album> albums, RecyclerListner listener) {
        this.mContext = context;
        this.mAlbums = albums;
        this.mListener = listener;
    }

    @Override
    public AlbumHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AlbumHolder(LayoutInflater.from(mContext).inflate(R.layout.item_album, parent, false));
    }

    @Override
    public void onBindViewHolder(final AlbumHolder holder, int position) {
        Album album = mAlbums.get(position);
        holder.name.setText(album.getAlbumName());
        if (!TextUtils.isEmpty(album.getImage())) {
            ImageLoader.getInstance().displayImage(Util.getImageUrl(album.getImage()), holder.image);
        } else {
            // A recycled holder may still have a load running for an earlier album. Cancelling it
            // and clearing the drawable stops the old picture from landing on a row that has no
            // image.
            ImageLoader.getInstance().cancelDisplayTask(holder.image);
            holder.image.setImageDrawable(null);
        }
        // The position is read when the tap happens, not when the row is bound, so a row that has
        // moved since binding reports where it is now.
        holder.itemView.setOnClickListener(v -> mListener.OnClickItem(v, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return mAlbums == null ? 0 : mAlbums.size();
    }

    static class AlbumHolder extends RecyclerView.ViewHolder {
        TextView name;
        ImageView image;

        AlbumHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.album_name_tv);
            image = itemView.findViewById(R.id.album_image);
        }
    }
}
