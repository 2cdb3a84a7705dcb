/*
 * Shows a full-screen, non-cancelable dialog where the user picks an order status and/or a voucher
 * type, then reports the choice through dialogOnClickListener. The choices come from the
 * comma-separated AppProperty.updateOrderStatus. Each value is sorted into the status spinner if
 * ClientConfig.filterOrderLogin contains it, or into the voucher spinner if
 * AppProperty.voucherLIst contains it. Choosing the sales-order voucher shows the status row. Any
 * other voucher hides that row and is reported as the status too. Update re-reads both spinners
 * and calls onSuccess, and Cancel calls onCancel; neither click handler dismisses the dialog
 * itself.
 */
package com.pellaro.digitalcatalogue.dialog;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.fragment.app.DialogFragment;

import com.pellaro.dclist.AppProperty;
import com.pellaro.dclist.ClientConfig;
import com.pellaro.digitalcatalogue.R;
import com.pellaro.digitalcatalogue.WebServices;

import java.util.ArrayList;

public class OrderStatusListDialog extends DialogFragment {

    /**
     * Set only by newInstance and never put in the arguments bundle; both click handlers call it
     * without a null check.
     */
    private dialogOnClickListener myListener;
    private final WebServices wsObj = new WebServices();
    /**
     * Current choices, written by the spinner listeners and the Update click; they start empty, so
     * when the lists are first built index 0 is selected unless a configured value matches them.
     */
    private String mSelectedtatus = "", mSelectedVoucher = "";
    private Spinner order_status_spn, voucher_type_spn;
    private String mRemarks;
    private static int mQuoteId;


    /**
     * The arguments bundle stays empty; the listener is the only input, and it is held in a field.
     */
    public static OrderStatusListDialog newInstance(dialogOnClickListener dialogDissmissListener) {
        OrderStatusListDialog frag = new OrderStatusListDialog();
        Bundle args = new Bundle();

        frag.myListener = dialogDissmissListener;

        frag.setArguments(args);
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


    /**
     * By now the dialog from onCreateDialog normally exists, so its window gets the curved
     * background; super's view is returned unchanged, so the content still comes from
     * setContentView in onCreateDialog.
     */
    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawableResource(R.drawable.curved_background_dialog);
        }

        View view = super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }


    @Override public Dialog onCreateDialog(Bundle savedInstanceState) {

        Dialog dialog;

        // Lollipop and later get the Material light alert theme; older versions use the default
        // dialog theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dialog = new Dialog(getActivity(), android.R.style.Theme_Material_Light_Dialog_Alert);
        } else {
            dialog = new Dialog(getActivity());
        }

        Window window = dialog.getWindow();

        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        dialog.setContentView(R.layout.dialog_update_order_status);

        dialog.setTitle("Update Status");

        // Both flags are set because DialogFragment copies its own cancelable flag onto the
        // dialog, which would override the dialog's setting; back press and outside touch
        // therefore leave it open.
        dialog.setCancelable(false);
        setCancelable(false);

        Button mUdptBtn = dialog.findViewById(R.id.update_btn);

        Button mCnclBtn = dialog.findViewById(R.id.cancel_btn);

        LinearLayout mStatusLyt = dialog.findViewById(R.id.order_status_lyt);

        LinearLayout mVoucherTypeLyt = dialog.findViewById(R.id.vouchertype_lyt);

        LinearLayout mRemarksLyt = dialog.findViewById(R.id.order_remarks_lyt);

        mRemarksLyt.setVisibility(View.GONE);

        EditText remarks_edt = dialog.findViewById(R.id.remarks_edt);

        order_status_spn = dialog.findViewById(R.id.order_status_spn);

        voucher_type_spn = dialog.findViewById(R.id.voucher_type_spn);

        ViewGroup mViewGroup = dialog.findViewById(R.id.parent);

        wsObj.setFont(mViewGroup);

        ArrayList<String> mStatusLst = new ArrayList<>();

        ArrayList<String> mVoucherLst = new ArrayList<>();

        // Positions to preselect in each spinner; they stay 0 when no value matches the stored
        // selection (case ignored).
        int mIndex = 0, mVocherIndex = 0;

        // With an empty setting no adapter or spinner listener is attached; Update then finds no
        // voucher item and reports "" as the status and "" as the voucher.
        if (!AppProperty.updateOrderStatus.isEmpty()) {

            // Example: "A,B,C" where A is a filterOrderLogin status and B is in voucherLIst gives
            // statuses [A] and vouchers [B]; C, found in neither, is dropped.
            if (AppProperty.updateOrderStatus.contains(",")) {

                String[] mUpdateOrderStatusLst = AppProperty.updateOrderStatus.split(",");

                for (int i = 0; i < mUpdateOrderStatusLst.length; i++) {

                    String mValue = mUpdateOrderStatusLst[i];

                    if (ClientConfig.filterOrderLogin.contains(mValue)) {

                        mStatusLst.add(mValue);

                        if (mSelectedtatus.equalsIgnoreCase(mValue)) {
                            mIndex = mStatusLst.indexOf(mValue);
                        }

                    } else if ((AppProperty.voucherLIst.contains(mValue))) {

                        mVoucherLst.add(mValue);

                        if (mSelectedVoucher.equalsIgnoreCase(mValue)) {
                            mVocherIndex = mVoucherLst.indexOf(mValue);
                        }

                    }

                }

            } else {

                // A single value that is not a status goes to the voucher list without the
                // voucherLIst check the comma branch makes.
                if (ClientConfig.filterOrderLogin.contains(AppProperty.updateOrderStatus)) {
                    mStatusLst.add(AppProperty.updateOrderStatus);
                } else {
                    mVoucherLst.add(AppProperty.updateOrderStatus);
                }

            }

            // A row is made visible only when its list has entries; an empty list leaves its
            // spinner without an adapter.
            if (mStatusLst.size() > 0) {
                ArrayAdapter<String> mFilterAdapter = new ArrayAdapter<String>(getActivity(), R.layout.item_status_spinner, R.id.tv, mStatusLst);

                order_status_spn.setAdapter(mFilterAdapter);

                order_status_spn.setSelection(mIndex);

                mStatusLyt.setVisibility(View.VISIBLE);
            }

            if (mVoucherLst.size() > 0) {
                ArrayAdapter<String> mVoucherAdapter = new ArrayAdapter<String>(getActivity(), R.layout.item_status_spinner, R.id.tv, mVoucherLst);

                voucher_type_spn.setAdapter(mVoucherAdapter);

                voucher_type_spn.setSelection(mVocherIndex);

                mVoucherTypeLyt.setVisibility(View.VISIBLE);
            }

            order_status_spn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                    // Records the status as soon as it is picked; the voucher listener and Update
                    // may overwrite it.
                    mSelectedtatus = adapterView.getItemAtPosition(i).toString();
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

            voucher_type_spn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                    String mType = adapterView.getItemAtPosition(i).toString();

                    // The sales-order voucher keeps the status row and takes the status spinner's
                    // item (or "" when it has none) as the status.
                    if (mType.equalsIgnoreCase(getString(R.string.sales_order))) {
                        mStatusLyt.setVisibility(View.VISIBLE);

                        mSelectedVoucher = adapterView.getItemAtPosition(i).toString();

                        mSelectedtatus = order_status_spn.getSelectedItem() != null ? order_status_spn.getSelectedItem().toString() : "";
                    } else {
                        // Any other voucher hides the status row, and the voucher type itself
                        // stands in as the status.
                        mStatusLyt.setVisibility(View.GONE);

                        mSelectedVoucher = adapterView.getItemAtPosition(i).toString();

                        mSelectedtatus = adapterView.getItemAtPosition(i).toString();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

        }

        // Update takes the choice from the spinners' current items rather than the fields, so the
        // result matches what is on screen even if a selection callback has not fired yet.
        mUdptBtn.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {

                mRemarks = remarks_edt.getText().toString().trim();

                // With only statuses configured the voucher spinner has no adapter: the status is
                // reported alone, with no voucher.
                if (voucher_type_spn.getSelectedItem() == null) {
                    myListener.onSuccess(order_status_spn.getSelectedItem() != null ? order_status_spn.getSelectedItem().toString() : "", "");
                    return;
                }

                String mType = voucher_type_spn.getSelectedItem().toString();

                // Same rule as the voucher spinner listener: sales order pairs the chosen status
                // with the voucher, and any other voucher is reported as both status and voucher.
                if (mType.equalsIgnoreCase(getString(R.string.sales_order))) {
                    mStatusLyt.setVisibility(View.VISIBLE);

                    mSelectedVoucher = voucher_type_spn.getSelectedItem().toString();

                    mSelectedtatus = order_status_spn.getSelectedItem().toString();
                } else {
                    mStatusLyt.setVisibility(View.GONE);

                    mSelectedVoucher = voucher_type_spn.getSelectedItem().toString();

                    mSelectedtatus = voucher_type_spn.getSelectedItem().toString();
                }

                myListener.onSuccess(mSelectedtatus, mSelectedVoucher);

            }
        });

        // Reports cancellation only; the dialog stays shown until something else dismisses it.
        mCnclBtn.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                myListener.onCancel();
            }
        });
        return dialog;
    }

    /**
     * Callback for the two buttons; onSuccess gets the status first and the voucher type second,
     * either of which may be "".
     */
    public interface dialogOnClickListener {
        public void onCancel();

        public void onSuccess(String mStatus, String voucherType);
    }



}
