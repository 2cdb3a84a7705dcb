/*
 * Turns each ShippingAddress into one row by joining its non-blank fields with ", " in a fixed
 * order. The row, its text and its edit button share one click listener. That listener reports the
 * holder's position at the moment of the click. The constructor keeps the caller's list by
 * reference.
 */
package com.pellaro.digitalcatalogue.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pellaro.dclist.ShippingAddress;
import com.pellaro.digitalcatalogue.R;
import com.pellaro.listner.RecyclerListner;

import java.util.ArrayList;

/**
 * The customer's billing or shipping addresses, one row each; a tap on the row, its text or its
 * edit button is reported to the listener with the row's position.
 */
public class AddAddressAdapter extends RecyclerView.Adapter<AddAddressAdapter.AddressHolder> {

    private final Context mContext;
    /**
     * The caller's list, not a copy: any change to it needs a notify call before the rows match it
     * again.
     */
    private final ArrayList<ShippingAddress> mAddresses;
    private final RecyclerListner mListener;

    public AddAddressAdapter(Context context, ArrayList<ShippingAddress> addresses, RecyclerListner listener) {
        mContext = context;
        mAddresses = addresses;
        mListener = listener;
    }

    @NonNull
    @Override
    public AddressHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AddressHolder(LayoutInflater.from(mContext).inflate(R.layout.item_add_address, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AddressHolder holder, int position) {
        ShippingAddress address = mAddresses.get(position);
        StringBuilder text = new StringBuilder();
        // Order: name, company, address, city, state, contact, email, GST number.
        for (String part : new String[]{address.getName(), address.getCompany(), address.getAddress(), address.getCity(), address.getState(),
                address.getContact(), address.getEmail(), address.getGstno()}) {
            // Blank parts are skipped and kept parts are trimmed, so no empty separators appear;
            // name "A", company null, address " 12 Road ", city "" gives "A, 12 Road".
            if (part != null && !part.trim().isEmpty()) {
                text.append(text.length() > 0 ? ", " : "").append(part.trim());
            }
        }
        holder.addressTv.setText(text.toString());
        // The position is read at click time, not at bind time, so it stays correct after rows are
        // inserted or removed. It is RecyclerView.NO_POSITION while the holder has no position.
        View.OnClickListener click = v -> mListener.OnClickItem(v, holder.getAdapterPosition());
        holder.parent.setOnClickListener(click);
        holder.addressTv.setOnClickListener(click);
        holder.editBtn.setOnClickListener(click);
    }

    @Override
    public int getItemCount() {
        return mAddresses.size();
    }

    static class AddressHolder extends RecyclerView.ViewHolder {
        final LinearLayout parent;
        final TextView addressTv;
        final Button editBtn;

        AddressHolder(View view) {
            super(view);
            parent = view.findViewById(R.id.address_larent);
            addressTv = view.findViewById(R.id.address_tv);
            editBtn = view.findViewById(R.id.edit_btn);
        }
    }
}
