package com.pellaro.digitalcatalogue.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.milalor.util.Util;
import com.pellaro.dclist.StockPickList;
import com.pellaro.digitalcatalogue.R;
import com.pellaro.digitalcatalogue.WebServices;
import com.pellaro.digitalcatalogue.databinding.DialogPutawayBinding;

/**
 * Adds a stock location to an order line (the godown and rack of a scanned rack with no entry of the
 * line) or edits one: its stock, batch, expiry and the quantity put away. The given entry is edited
 * in place and handed back; Cancel hands back null.
 */
public class PutawayDialog extends DialogFragment {

    /** Ids of locations added here; negative, so the server takes them as new. */
    private static int lastNewStockId = 0;
    private boolean isUpdate;
    private StockPickList data;
    private OnPutawayListener mListener;

    public static PutawayDialog newInstance(boolean isUpdate, StockPickList data, OnPutawayListener listener) {
        PutawayDialog dialog = new PutawayDialog();
        dialog.isUpdate = isUpdate;
        dialog.data = data;
        dialog.mListener = listener;
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recreated by the system, the dialog has lost the listener that newInstance hands in: it
        // closes instead of showing without it.
        if (mListener == null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireActivity(), android.R.style.Theme_Material_Light_Dialog_Alert);
        DialogPutawayBinding binding = DialogPutawayBinding.inflate(LayoutInflater.from(getActivity()));
        dialog.setContentView(binding.getRoot());
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(R.drawable.curved_background_dialog);
        }
        new WebServices().setFont(binding.parent);
        binding.scannerIv.setVisibility(View.GONE);
        binding.godownEdt.setText(data.godown);
        binding.rackEdt.setText(data.rack);
        binding.godownEdt.setEnabled(false);
        binding.rackEdt.setEnabled(false);
        binding.stockEdt.setText(data.stock);
        binding.batchEdt.setText(data.Itemcode);
        binding.expiryEdt.setText(data.ExpiryDate);
        if (data.qty != 0) {
            binding.quantityEdt.setText(String.valueOf(data.qty));
        }
        binding.addBtn.setText(isUpdate ? R.string.wh_update : R.string.wh_add);
        binding.addBtn.setOnClickListener(v -> {
            String quantity = Util.getEditText(binding.quantityEdt);
            data.stock = Util.getEditText(binding.stockEdt);
            data.Itemcode = Util.getEditText(binding.batchEdt);
            data.ExpiryDate = Util.getEditText(binding.expiryEdt);
            data.qty = TextUtils.isEmpty(quantity) ? 0 : (int) Double.parseDouble(quantity);
            data.grossQty = data.qty;
            if (TextUtils.isEmpty(data.stockId)) {
                data.stockId = String.valueOf(--lastNewStockId);
            }
            mListener.onSelected(data);
        });
        binding.cancelBtn.setOnClickListener(v -> mListener.onSelected(null));
        return dialog;
    }

    public interface OnPutawayListener {
        void onSelected(StockPickList selected);
    }
}
