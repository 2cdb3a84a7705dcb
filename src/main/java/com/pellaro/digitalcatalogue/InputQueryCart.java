/*
 * Shows one order passed in the launching Intent: a title and info line, totals, one row per order
 * line, and a cancel button that appears only for the statuses the app features allow. The order
 * and the confirm button are protected fields so that a subclass can act on the same order after
 * this onCreate runs. The confirm button is looked up here but given no visibility change or click
 * action.
 */
package com.pellaro.digitalcatalogue;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.milalor.util.Util;
import com.pellaro.dclist.QuoteRequest;
import com.pellaro.model.data.QuoteDetail;

import java.util.Locale;

/**
 * An order's details and lines, from the extras the order list sends. "Cancel order" (shown in the
 * statuses an order may be cancelled in) answers 10, and the order list cancels the order.
 */
public class InputQueryCart extends BaseActivity {

    protected QuoteRequest order;
    protected Button confirmButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_query_cart);
        // The order has to be in the extras as a Serializable under this key; without it, every
        // following line that reads order throws.
        order = (QuoteRequest) getIntent().getSerializableExtra("SELECTED_QUOTE_REQUEST");

        ((TextView) findViewById(R.id.order_title_tv)).setText(getString(R.string.order_title, getIntent().getStringExtra("SELECTED_ORDER_NO")));
        ((TextView) findViewById(R.id.order_info_tv)).setText(getString(R.string.order_info, getIntent().getStringExtra("SELECTED_PO_NUMBER"),
                Util.orderDateToISD(order.getRequestDate()), order.getStatus(), order.getRequestorName(), order.getRequestorCompanyName()));
        ((TextView) findViewById(R.id.order_total_tv)).setText(getString(R.string.order_totals, Util.convertQuantity(String.valueOf(order.getTotalQty())),
                Util.addCurrencySymbol() + (order.getNetTotal().isEmpty() ? Util.format(order.getTotalAmt1()) : order.getNetTotal())));

        LinearLayout lines = findViewById(R.id.order_lines_lyt);
        // Each line becomes one row whose amount text is the quantity times price1 to two
        // decimals, with the currency symbol before each price; for quantity 3 and price1 250 the
        // result reads 750.00.
        for (QuoteDetail line : order.getQuoteDetails()) {
            // The row is inflated with the container as parent so it gets the right layout params,
            // but is not attached until addView.
            View row = LayoutInflater.from(this).inflate(R.layout.item_order_line, lines, false);
            ((TextView) row.findViewById(R.id.line_name_tv)).setText(line.productName);
            ((TextView) row.findViewById(R.id.line_detail_tv)).setText(String.format("%s  %s  %s", line.itemCode, line.color, line.sizeUnitValue));
            ((TextView) row.findViewById(R.id.line_amount_tv)).setText(String.format(Locale.ROOT, "%s x %s%.2f = %s%.2f", Util.convertQuantity(String.valueOf(line.quantity)),
                    Util.addCurrencySymbol(), line.price1, Util.addCurrencySymbol(), line.quantity * line.price1));
            lines.addView(row);
        }

        Button cancelButton = findViewById(R.id.cancel_order_btn);
        // The check is a case-insensitive substring test: the order's status only has to appear
        // somewhere inside the configured text, so status "Pending" matches a setting of
        // "pending,stock replied".
        boolean cancellable = UILApplication.getAppFeatures().getOrder_status_for_cancellation().toLowerCase().contains(order.getStatus().toLowerCase());
        cancelButton.setVisibility(cancellable ? View.VISIBLE : View.GONE);
        cancelButton.setOnClickListener(v -> {
            // No cancel request is sent from here; result code 10, with no data Intent, is the
            // only signal to the caller.
            setResult(10);
            finish();
        });
        confirmButton = findViewById(R.id.confirm_order_btn);
    }

    /**
     * This screen never asks for a permission, so the callback has nothing to do.
     */
    @Override
    protected void grandPermission(int requestCode, boolean granted) {
    }
}
