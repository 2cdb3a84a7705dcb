package com.milalor.util;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.pellaro.customlistviewswipe.ItemRow;
import com.pellaro.dclist.AppProperty;
import com.pellaro.dclist.Cart;
import com.pellaro.dclist.ClientConfig;
import com.pellaro.dclist.FilterResponse;
import com.pellaro.dclist.MessageList;
import com.pellaro.dclist.Product;
import com.pellaro.digitalcatalogue.R;
import com.pellaro.digitalcatalogue.UILApplication;
import com.pellaro.digitalcatalogue.WebServices;
import com.pellaro.digitalcatalogue.dialog.QuantitySelector;
import com.pellaro.digitalcatalogue.fragment.QueryCartFragment;

import java.net.URLEncoder;
import java.util.List;

public class CommonUtils {

    // orders

    /**
     * Sends the user's feedback (type 0: an order's cancellation) to the server in the background;
     * with showMessage the server's answer is shown over the activity.
     */
    public static void sendfeedback(final Activity activity, final String message, final boolean showMessage, final int type) {
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... params) {
                try {
                    return new HttpConnector().sendPost(ClientConfig.REST_HOSTNAME + ClientConfig.merchantPath + "/sendFeedback",
                            "userId=" + AppProperty.buyerUserID + "&type=" + type + "&message=" + URLEncoder.encode(message, "UTF-8"));
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }

            @Override
            protected void onPostExecute(String result) {
                if (showMessage) {
                    FilterResponse response = result == null ? null : new Gson().fromJson(result, FilterResponse.class);
                    MyToastMessage.displayMessage(1, response == null ? MessageList.msgErrorinConn : response.getMessage(), 0, activity);
                }
            }
        }.execute();
    }

    /** Tells the user the server could not be reached (type 1) or the connection failed. */
    public static void showSockerError(int type, View view) {
        new WebServices().displayMessage(view, type == 1 ? MessageList.msgServerNotResp : MessageList.msgErrorinConn, 1);
    }

    // the cart and the size charts

    /** Told when a product is added to the cart, or the size chart is cancelled. */
    public interface AddTOCartInterface {
        void addtoCart(Product product);

        void cancelCart();
    }

    /** Told the cart's new totals (amount, count) after a size chart changed the cart. */
    public interface UpdateAmount {
        void updateAmount(String totalAmount, String totalCount);
    }

    /** The screen showing the cart's totals, when one listens. */
    public static UpdateAmount updateAmount;

    /** The label of the cart's delivery charges (the cart screen sets it). */
    public static TextView tvDeliveryCharge;

    /** The delivery charges last worked out by calculateDeliveryCharges (sent with the order). */
    public static double deliveryCharges = 0;

    /** Shows a message over the screen, from any thread. */
    public static void showMessageHandler(final String message, Activity activity) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Util.showToastCenter(message);
            }
        });
    }

    /**
     * Works out the cart's delivery charges: each line's shipping charge, plus ClientConfig.deliveryCharge
     * when the cart's amount is under ClientConfig.deliveryChargeLimit; shows them on the label.
     * A shipping charge that is not a number throws NumberFormatException.
     */
    public static void calculateDeliveryCharges(TextView textView) {
        double charges = 0;
        for (ItemRow row : QueryCartFragment.itemData) {
            if (!TextUtils.isEmpty(row.getShippingCharge())) {
                charges += Double.parseDouble(row.getShippingCharge());
            }
        }
        if (!QueryCartFragment.itemData.isEmpty()
                && Double.parseDouble(AppProperty.total_amount) < ClientConfig.deliveryChargeLimit) {
            charges += ClientConfig.deliveryCharge;
        }
        deliveryCharges = charges;
        if (textView != null) {
            textView.setText(Util.addCurrencySymbol() + Util.format(charges));
        }
    }

    /**
     * The rows of QuantitySelector's size chart, one per cart, in the columns the AppProperty.show*Column
     * flags leave shown (the order of the qtyselector header). Each row's quantity box (a check box when
     * the show_size_chart_checkbox feature is on, else a box with remove / add steps of the row's
     * multiple) is registered in QuantitySelector's lists in the carts' order; a set's rows take their
     * quantities from the set, so their boxes are not typed in.
     */
    public static View tableLayout(List<Cart> carts, boolean isSet) {
        Context context = UILApplication.getAppContext();
        int width = context.getResources().getDimensionPixelSize(R.dimen.cart_column_width);
        int step = context.getResources().getDimensionPixelSize(R.dimen.cart_step_size);
        boolean checkBoxes = Util.hasFeatureShow(context.getString(R.string.show_size_chart_checkbox));
        LinearLayout table = new LinearLayout(context);
        table.setOrientation(LinearLayout.VERTICAL);
        for (final Cart cart : carts) {
            LinearLayout row = new LinearLayout(context);
            row.setGravity(Gravity.CENTER_VERTICAL);
            if (AppProperty.showImageColumn) {
                ImageView image = new ImageView(context);
                ImageLoader.getInstance().displayImage(cart.getCartImage(), image);
                row.addView(image, new LinearLayout.LayoutParams(width, width));
            }
            addCell(row, AppProperty.showItemcodeColumn, cart.getCartItemcode(), width);
            addCell(row, AppProperty.showSizeColumn, cart.getCartSizeUnitValue(), width);
            addCell(row, AppProperty.showUnitColumn, cart.getCartSizeUnit(), width);
            addCell(row, AppProperty.showColorColumn, cart.getCartColor(), width);
            addCell(row, AppProperty.showDiscountColumn, cart.getProductDiscount(), width);
            addCell(row, AppProperty.showStockColumn, String.valueOf(cart.getCartAvailableStock()), width);
            addCell(row, AppProperty.showPrice && AppProperty.showPriceColumn, cart.getCartPrice1(), width);
            String quantity = Util.convertQuantity(cart.getCartQty());
            if (checkBoxes) {
                CheckBox checkBox = new CheckBox(context);
                checkBox.setText(quantity);
                checkBox.setChecked(Double.parseDouble(cart.getCartQty()) > 0);
                row.addView(checkBox);
                QuantitySelector.checkBoxList.add(checkBox);
            } else {
                final EditText editText = new EditText(context);
                editText.setText(quantity);
                editText.setEnabled(!isSet);
                editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                final int multiple = cart.getMultiplexer() > 1 ? cart.getMultiplexer() : 1;
                ImageView sub = stepButton(context, R.drawable.ic_remove_qty, editText, -multiple);
                ImageView add = stepButton(context, R.drawable.ic_add_qty, editText, multiple);
                row.addView(sub, new LinearLayout.LayoutParams(step, step));
                row.addView(editText, new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
                row.addView(add, new LinearLayout.LayoutParams(step, step));
                QuantitySelector.editTextList.add(editText);
                QuantitySelector.add_minus_button_List.add(sub);
                QuantitySelector.add_minus_button_List.add(add);
            }
            table.addView(row);
        }
        return table;
    }

    private static void addCell(LinearLayout row, boolean shown, String text, int width) {
        if (shown) {
            TextView cell = new TextView(row.getContext());
            cell.setText(text);
            row.addView(cell, new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /** A remove / add step of a quantity box: changes it by delta, never below 0. */
    private static ImageView stepButton(Context context, int drawable, final EditText editText, final int delta) {
        ImageView button = new ImageView(context);
        button.setImageResource(drawable);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = editText.getText().toString().trim();
                double quantity = Math.max(0, (text.isEmpty() ? 0 : Double.parseDouble(text)) + delta);
                editText.setText(Util.convertQuantity(String.valueOf(quantity)));
            }
        });
        return button;
    }
}
