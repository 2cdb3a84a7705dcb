package com.milalor.util;

public class CommonUtils {

    // orders (issue 6)

    /**
     * Sends the user's feedback (type 0: an order's cancellation) to the server in the background;
     * with showMessage the server's answer is shown over the activity.
     */
    public static void sendfeedback(final android.app.Activity activity, final String message, final boolean showMessage, final int type) {
        new android.os.AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... params) {
                try {
                    return new HttpConnector().sendPost(com.pellaro.dclist.ClientConfig.REST_HOSTNAME + com.pellaro.dclist.ClientConfig.merchantPath + "/sendFeedback",
                            "userId=" + com.pellaro.dclist.AppProperty.buyerUserID + "&type=" + type + "&message=" + java.net.URLEncoder.encode(message, "UTF-8"));
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }

            @Override
            protected void onPostExecute(String result) {
                if (showMessage) {
                    com.pellaro.dclist.FilterResponse response = result == null ? null : new com.google.gson.Gson().fromJson(result, com.pellaro.dclist.FilterResponse.class);
                    MyToastMessage.displayMessage(1, response == null ? com.pellaro.dclist.MessageList.msgErrorinConn : response.getMessage(), 0, activity);
                }
            }
        }.execute();
    }

    /** Tells the user the server could not be reached (type 1) or the connection failed. */
    public static void showSockerError(int type, android.view.View view) {
        new com.pellaro.digitalcatalogue.WebServices().displayMessage(view, type == 1 ? com.pellaro.dclist.MessageList.msgServerNotResp : com.pellaro.dclist.MessageList.msgErrorinConn, 1);
    }

    // the cart and the size charts (issue 5)

    /** Told when a product is added to the cart, or the size chart is cancelled. */
    public interface AddTOCartInterface {
        void addtoCart(com.pellaro.dclist.Product product);

        void cancelCart();
    }

    /** Told the cart's new totals (amount, count) after a size chart changed the cart. */
    public interface UpdateAmount {
        void updateAmount(String totalAmount, String totalCount);
    }

    /** The screen showing the cart's totals, when one listens. */
    public static UpdateAmount updateAmount;

    /** The label of the cart's delivery charges (the cart screen sets it). */
    public static android.widget.TextView tvDeliveryCharge;

    /** The delivery charges last worked out by calculateDeliveryCharges (sent with the order). */
    public static double deliveryCharges = 0;

    /** Shows a message over the screen, from any thread. */
    public static void showMessageHandler(final String message, android.app.Activity activity) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(new Runnable() {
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
    public static void calculateDeliveryCharges(android.widget.TextView textView) {
        double charges = 0;
        for (com.pellaro.customlistviewswipe.ItemRow row : com.pellaro.digitalcatalogue.fragment.QueryCartFragment.itemData) {
            if (!android.text.TextUtils.isEmpty(row.getShippingCharge())) {
                charges += Double.parseDouble(row.getShippingCharge());
            }
        }
        if (!com.pellaro.digitalcatalogue.fragment.QueryCartFragment.itemData.isEmpty()
                && Double.parseDouble(com.pellaro.dclist.AppProperty.total_amount) < com.pellaro.dclist.ClientConfig.deliveryChargeLimit) {
            charges += com.pellaro.dclist.ClientConfig.deliveryCharge;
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
    public static android.view.View tableLayout(java.util.List<com.pellaro.dclist.Cart> carts, boolean isSet) {
        android.content.Context context = com.pellaro.digitalcatalogue.UILApplication.getAppContext();
        int width = context.getResources().getDimensionPixelSize(com.pellaro.digitalcatalogue.R.dimen.cart_column_width);
        int step = context.getResources().getDimensionPixelSize(com.pellaro.digitalcatalogue.R.dimen.cart_step_size);
        boolean checkBoxes = Util.hasFeatureShow(context.getString(com.pellaro.digitalcatalogue.R.string.show_size_chart_checkbox));
        android.widget.LinearLayout table = new android.widget.LinearLayout(context);
        table.setOrientation(android.widget.LinearLayout.VERTICAL);
        for (final com.pellaro.dclist.Cart cart : carts) {
            android.widget.LinearLayout row = new android.widget.LinearLayout(context);
            row.setGravity(android.view.Gravity.CENTER_VERTICAL);
            if (com.pellaro.dclist.AppProperty.showImageColumn) {
                android.widget.ImageView image = new android.widget.ImageView(context);
                com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(cart.getCartImage(), image);
                row.addView(image, new android.widget.LinearLayout.LayoutParams(width, width));
            }
            addCell(row, com.pellaro.dclist.AppProperty.showItemcodeColumn, cart.getCartItemcode(), width);
            addCell(row, com.pellaro.dclist.AppProperty.showSizeColumn, cart.getCartSizeUnitValue(), width);
            addCell(row, com.pellaro.dclist.AppProperty.showUnitColumn, cart.getCartSizeUnit(), width);
            addCell(row, com.pellaro.dclist.AppProperty.showColorColumn, cart.getCartColor(), width);
            addCell(row, com.pellaro.dclist.AppProperty.showDiscountColumn, cart.getProductDiscount(), width);
            addCell(row, com.pellaro.dclist.AppProperty.showStockColumn, String.valueOf(cart.getCartAvailableStock()), width);
            addCell(row, com.pellaro.dclist.AppProperty.showPrice && com.pellaro.dclist.AppProperty.showPriceColumn, cart.getCartPrice1(), width);
            String quantity = Util.convertQuantity(cart.getCartQty());
            if (checkBoxes) {
                android.widget.CheckBox checkBox = new android.widget.CheckBox(context);
                checkBox.setText(quantity);
                checkBox.setChecked(Double.parseDouble(cart.getCartQty()) > 0);
                row.addView(checkBox);
                com.pellaro.digitalcatalogue.dialog.QuantitySelector.checkBoxList.add(checkBox);
            } else {
                final android.widget.EditText editText = new android.widget.EditText(context);
                editText.setText(quantity);
                editText.setEnabled(!isSet);
                editText.setInputType(android.text.InputType.TYPE_CLASS_NUMBER | android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL);
                final int multiple = cart.getMultiplexer() > 1 ? cart.getMultiplexer() : 1;
                android.widget.ImageView sub = stepButton(context, com.pellaro.digitalcatalogue.R.drawable.ic_remove_qty, editText, -multiple);
                android.widget.ImageView add = stepButton(context, com.pellaro.digitalcatalogue.R.drawable.ic_add_qty, editText, multiple);
                row.addView(sub, new android.widget.LinearLayout.LayoutParams(step, step));
                row.addView(editText, new android.widget.LinearLayout.LayoutParams(width, android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
                row.addView(add, new android.widget.LinearLayout.LayoutParams(step, step));
                com.pellaro.digitalcatalogue.dialog.QuantitySelector.editTextList.add(editText);
                com.pellaro.digitalcatalogue.dialog.QuantitySelector.add_minus_button_List.add(sub);
                com.pellaro.digitalcatalogue.dialog.QuantitySelector.add_minus_button_List.add(add);
            }
            table.addView(row);
        }
        return table;
    }

    private static void addCell(android.widget.LinearLayout row, boolean shown, String text, int width) {
        if (shown) {
            android.widget.TextView cell = new android.widget.TextView(row.getContext());
            cell.setText(text);
            row.addView(cell, new android.widget.LinearLayout.LayoutParams(width, android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /** A remove / add step of a quantity box: changes it by delta, never below 0. */
    private static android.widget.ImageView stepButton(android.content.Context context, int drawable, final android.widget.EditText editText, final int delta) {
        android.widget.ImageView button = new android.widget.ImageView(context);
        button.setImageResource(drawable);
        button.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                String text = editText.getText().toString().trim();
                double quantity = Math.max(0, (text.isEmpty() ? 0 : Double.parseDouble(text)) + delta);
                editText.setText(Util.convertQuantity(String.valueOf(quantity)));
            }
        });
        return button;
    }
}
