/*
 * Shows an order's status history as item_order_history rows. setData replaces the adapter's own
 * list with the given entries and redraws every row; later additions to or removals from the
 * caller's list do not reach the adapter. Each row fills in the status, the modified date
 * converted by Util.orderDateToISD, and who changed it and their role. The last two are visible
 * only when Util.isSalesExicutiveOrAgent answers true.
 */
package com.pellaro.digitalcatalogue.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.milalor.util.Util;
import com.pellaro.dclist.OrderHistoryResponse;
import com.pellaro.digitalcatalogue.R;

import java.util.ArrayList;

/** The rows of an order's status history: status, date, and for sales executives who changed it and their role. */
public class OrderHistoryAdapter extends RecyclerView.Adapter<OrderHistoryAdapter.HistoryHolder> {

    private final ArrayList<OrderHistoryResponse.Data> data = new ArrayList<>();

    public void setData(ArrayList<OrderHistoryResponse.Data> list) {
        // Clearing first makes each call a replacement, not an append; an empty list leaves no
        // rows.
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public HistoryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HistoryHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_history, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull HistoryHolder holder, int position) {
        OrderHistoryResponse.Data entry = data.get(position);
        holder.status.setText(entry.getStatus());
        holder.date.setText(Util.orderDateToISD(entry.getModifiedDate()));
        holder.modifiedBy.setText(entry.getModifiedBy());
        holder.userRole.setText(entry.getUserRole());
        // Visibility is set on every bind in both directions because holders are reused, and a row
        // hidden for one state must be shown again for the other.
        int userColumns = Util.isSalesExicutiveOrAgent() ? View.VISIBLE : View.GONE;
        holder.modifiedBy.setVisibility(userColumns);
        holder.userRole.setVisibility(userColumns);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class HistoryHolder extends RecyclerView.ViewHolder {
        final TextView status, date, modifiedBy, userRole;

        HistoryHolder(@NonNull View itemView) {
            super(itemView);
            status = itemView.findViewById(R.id.history_status_tv);
            date = itemView.findViewById(R.id.history_date_tv);
            modifiedBy = itemView.findViewById(R.id.history_modified_by_tv);
            userRole = itemView.findViewById(R.id.history_user_role_tv);
        }
    }
}
