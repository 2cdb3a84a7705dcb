/*
 * Renders an outstanding-bills report in which each OutstandingReport entry is either a header
 * (type 1) or a bill row (any other type). getItemViewType chooses the kind for each position,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it based on the
 * holder's class. Header rows show total receivables, total payables and a balance computed from
 * them, coloured by its sign. Bill rows show reference, date, overdue and amount, coloured by bill
 * type.
 */
package com.pellaro.digitalcatalogue.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pellaro.dclist.OutstandingReport;
import com.pellaro.digitalcatalogue.R;
import com.pellaro.digitalcatalogue.WebServices;
import com.pellaro.listner.RecyclerListner;
import com.milalor.util.Util;

import java.util.ArrayList;

public class OutstandingReportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int ITEM_HEADER = 1;
    private static final int ITEM = 0;
    /**
     * The caller's list is kept by reference, so after changing it the caller must notify the
     * adapter before rows refresh.
     */
    private final ArrayList<OutstandingReport> mReportList;
    private final Context mContext;
    private final RecyclerListner mListner;
    /**
     * Shared by both holder types to apply the app font to the parent layout of each inflated row.
     */
    private WebServices webServices = new WebServices();


    public OutstandingReportAdapter(Context context,
                                    RecyclerListner listener,
                                    ArrayList<OutstandingReport> reportList) {
        mContext = context;
        mListner = listener;
        mReportList = reportList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ITEM_HEADER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_outstanding_report_item_header, parent, false);
            return new OutstandingHeaderHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_outstanding_report, parent, false);
            return new OutstandingHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        OutstandingReport report = mReportList.get(position);

        if (holder instanceof OutstandingHolder) {
            OutstandingHolder mHolder = (OutstandingHolder) holder;
            mHolder.nameTv.setText(report.getBillRef());
            // Every amount is written as the currency symbol from Util.addCurrencySymbol()
            // followed directly by the raw string, with no separator.
            mHolder.dueTv.setText(
                    String.format("%s%s", Util.addCurrencySymbol(), report.getBillOverDue())
            );
            mHolder.dateTv.setText(report.getBillDate());

            // Only a bill type equal to RECEIVABLE, ignoring case, gets the receivable colour.
            // Every other value, including PAYABLE or an unknown type, gets the payable colour.
            // The bill type must not be null.
            if (report.getBillType().equalsIgnoreCase("RECEIVABLE")) {
                mHolder.amountTv.setText(String.format("%s%s", Util.addCurrencySymbol(), report.getAmount()));
                mHolder.amountTv.setBackgroundColor(ContextCompat.getColor(mContext, R.color.receivable_background));
            } else {
                mHolder.amountTv.setText(String.format("%s%s", Util.addCurrencySymbol(), report.getAmount()));
                mHolder.amountTv.setBackgroundColor(ContextCompat.getColor(mContext, R.color.payable_background));
            }

            // Reset on every bind so that a recycled bill row is always shown.
            mHolder.parent.setVisibility(View.VISIBLE);
        } else if (holder instanceof OutstandingHeaderHolder) {

            OutstandingHeaderHolder mHolder = (OutstandingHeaderHolder) holder;
            mHolder.totalReceivable.setText(
                    String.format(
                            "%s%s",
                            Util.addCurrencySymbol(),
                            report.getTotalReceivables()
                    )
            );

            mHolder.name.setText(report.getDisplayName());

            mHolder.totalPayable.setText(
                    String.format(
                            "%s%s",
                            Util.addCurrencySymbol(),
                            report.getTotalPayable()));

            // The balance stays 0 unless both totals are non-empty, and in that case both must be
            // numeric strings. For example, receivables 1500.50 and payable 500 give 1000.5, which
            // Util.format then renders.
            double total = 0;
            if (!TextUtils.isEmpty(report.getTotalPayable()) &&
                    !TextUtils.isEmpty(report.getTotalReceivables())) {
                total = Double.parseDouble(report.getTotalReceivables()) -
                        Double.parseDouble(report.getTotalPayable());
            }
            mHolder.balanceAmount.setText(String.format("%s%s",
                    Util.addCurrencySymbol(),
                    Util.format(total)));

            // Only a strictly positive balance uses the receivable total colour. Zero and negative
            // balances, such as 200 minus 350 giving -150, use the payable total colour.
            if (total > 0) {
                mHolder.balanceAmount.setBackgroundColor(
                        ContextCompat.getColor(
                                mContext,
                                R.color.receivable_total_background
                        )
                );
            } else {
                mHolder.balanceAmount.setBackgroundColor(
                        ContextCompat
                                .getColor
                                        (mContext,
                                                R.color.payable_total_background)
                );
            }

        }
    }

    @Override
    public int getItemCount() {
        return mReportList.size();
    }


    @Override
    public int getItemViewType(int position) {
        // The choice depends only on each entry's own type, so headers can appear at any position
        // and in any number.
        if (mReportList.get(position).getType() == 1) {
            return ITEM_HEADER;
        }
        return ITEM;
    }


    public class OutstandingHolder extends RecyclerView.ViewHolder {

        TextView dueTv, dateTv, nameTv, amountTv;
        LinearLayout parent;

        public OutstandingHolder(@NonNull View itemView) {
            super(itemView);
            parent = itemView.findViewById(R.id.parent);
            dueTv = itemView.findViewById(R.id.due_textview);
            nameTv = itemView.findViewById(R.id.name_textview);
            dateTv = itemView.findViewById(R.id.bill_date_textview);
            amountTv = itemView.findViewById(R.id.amount_textview);
            webServices.setFont(parent);
        }
    }

    public class OutstandingHeaderHolder extends RecyclerView.ViewHolder {

        TextView totalReceivable, totalPayable, balanceAmount, name;
        LinearLayout parent;

        public OutstandingHeaderHolder(@NonNull View itemView) {
            super(itemView);

            parent = itemView.findViewById(R.id.parent);
            totalReceivable = itemView.findViewById(R.id.receivable_amount_textview);
            totalPayable = itemView.findViewById(R.id.payable_amount_textview);
            balanceAmount = itemView.findViewById(R.id.balance_amount_textview);
            name = itemView.findViewById(R.id.name_textview);

            webServices.setFont(parent);

            // Marquee scrolling runs only on a single-line, selected view, so focus, single line
            // and selection are all set here. A repeat limit of -1 makes a long name scroll
            // without end.
            name.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            name.setFocusable(true);
            name.setFocusableInTouchMode(true);
            name.setSingleLine(true);
            name.setSelected(true);
            name.setMarqueeRepeatLimit(-1);


        }
    }
}
