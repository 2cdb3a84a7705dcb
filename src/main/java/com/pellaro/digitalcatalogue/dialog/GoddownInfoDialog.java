package com.pellaro.digitalcatalogue.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.Button;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.milalor.util.Util;
import com.pellaro.digitalcatalogue.R;
import com.pellaro.digitalcatalogue.WebServices;
import com.pellaro.digitalcatalogue.adapter.GodownListAdapter;
import com.pellaro.digitalcatalogue.network.model.StockList;

import java.util.ArrayList;
import java.util.List;

/**
 * A product's stock in each godown and rack. The list's first row is the total: the given total, or
 * the sum of the rows when none (0) is given.
 */
public class GoddownInfoDialog extends DialogFragment {

    private List<StockList> mStockList = new ArrayList<>();
    private int mTotalStock;
    private OnCloseListener mListener;

    public static GoddownInfoDialog newInstance(List<StockList> stockList, int totalStock, OnCloseListener listener) {
        GoddownInfoDialog dialog = new GoddownInfoDialog();
        dialog.mStockList = stockList;
        dialog.mTotalStock = totalStock;
        dialog.mListener = listener;
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recreated by the system (a rotation, or the process restarted), the dialog has lost its
        // listener and list, which newInstance hands in: it closes instead of showing without them.
        if (mListener == null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireActivity(), android.R.style.Theme_Material_Light_Dialog_Alert);
        dialog.setContentView(R.layout.dialog_godown_info);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(R.drawable.curved_background_dialog);
        }
        double total = mTotalStock;
        if (total == 0) {
            for (StockList stock : mStockList) {
                total += Double.parseDouble(stock.getStock());
            }
        }
        List<StockList> rows = new ArrayList<>();
        rows.add(new StockList(Util.convertQuantity(String.valueOf(total)), ""));
        rows.addAll(mStockList);
        RecyclerView recyclerView = dialog.findViewById(R.id.godown_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(new GodownListAdapter(getActivity(), rows, null));
        new WebServices().setFont(dialog.findViewById(R.id.parent));
        Button close = dialog.findViewById(R.id.close_btn);
        close.setOnClickListener(v -> mListener.onClose());
        return dialog;
    }

    public interface OnCloseListener {
        void onClose();
    }
}
