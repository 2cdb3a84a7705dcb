package com.pellaro.digitalcatalogue.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import androidx.fragment.app.DialogFragment;

import com.milalor.util.Util;
import com.pellaro.dclist.AppProperty;
import com.pellaro.dclist.ClientConfig;
import com.pellaro.dclist.MessageList;
import com.pellaro.digitalcatalogue.R;
import com.pellaro.digitalcatalogue.network.APIClient;
import com.pellaro.digitalcatalogue.network.APIInterface;
import com.pellaro.digitalcatalogue.network.model.CommonResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sets an order's status: one of the statuses the user may set (the entries of the comma-separated
 * AppProperty.updateOrderStatus that are in ClientConfig.filterOrderLogin; the others are voucher
 * names), sent to the server. onSuccess gets the status set; onCancel gets
 * the server's message when it refused, or "" when the user closed the dialog.
 */
public class UpdateOrderStatusDialog extends DialogFragment {

    public interface dialogOnClickListener {
        void onCancel(String message);

        void onSuccess(String status);
    }

    /** Static like the app's other dialogs: the last newInstance decides the order; the listener is the instance's own. */
    private dialogOnClickListener myListener;
    private static int mQuoteId;

    public static UpdateOrderStatusDialog newInstance(int quoteId, dialogOnClickListener listener) {
        UpdateOrderStatusDialog frag = new UpdateOrderStatusDialog();
        mQuoteId = quoteId;
        frag.myListener = listener;
        frag.setArguments(new Bundle());
        return frag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recreated by the system, the dialog has lost the listener that newInstance hands in: it
        // closes instead of showing without it.
        if (myListener == null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Material_Light_Dialog_Alert);
        dialog.setContentView(R.layout.dialog_change_order_status);
        dialog.setTitle(R.string.update_status);
        dialog.setCancelable(false);

        ArrayList<String> statuses = new ArrayList<>();
        for (String status : AppProperty.updateOrderStatus.split(",")) {
            if (ClientConfig.filterOrderLogin.contains(status.trim())) {
                statuses.add(status.trim());
            }
        }
        Spinner statusSpn = dialog.findViewById(R.id.status_spn);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, statuses);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        statusSpn.setAdapter(adapter);

        Button updateBtn = dialog.findViewById(R.id.status_update_btn);
        Button cancelBtn = dialog.findViewById(R.id.status_cancel_btn);
        cancelBtn.setOnClickListener(v -> myListener.onCancel(""));
        updateBtn.setOnClickListener(v -> {
            if (statusSpn.getSelectedItem() == null) {
                myListener.onCancel(getString(R.string.no_status_to_set));
                return;
            }
            String status = statusSpn.getSelectedItem().toString();
            Util.showProgressDialog(getActivity());
            APIInterface api = APIClient.getClient(String.format("%s%s/", ClientConfig.REST_HOSTNAME, ClientConfig.merchantPath)).create(APIInterface.class);
            api.updateOrderStatus(mQuoteId, status, AppProperty.buyerUserID).enqueue(new Callback<CommonResponse>() {
                @Override
                public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                    Util.removeProgressDialog();
                    CommonResponse body = response.body();
                    if (body != null && "success".equalsIgnoreCase(body.getStatus())) {
                        Util.showToast(body.getMessage());
                        myListener.onSuccess(status);
                    } else {
                        myListener.onCancel(body == null ? MessageList.msgErrorinConn : body.getMessage());
                    }
                }

                @Override
                public void onFailure(Call<CommonResponse> call, Throwable t) {
                    Util.removeProgressDialog();
                    myListener.onCancel(MessageList.msgErrorinConn);
                }
            });
        });
        return dialog;
    }
}
