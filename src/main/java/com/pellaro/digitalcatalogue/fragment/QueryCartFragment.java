/*
 * Shows the cart and lets the user edit, remove or inspect lines, pick a promo code and place the
 * order. The lines are kept in the static itemData, and the size rows in AppProperty.orderedCart,
 * keyed by item id. After each change, refresh recomputes the totals and redraws. placeOrder sets
 * orderPending and posts the server's answer into orderResponse. Only on a success status does the
 * observer clear the stored cart, both AppProperty carts, itemData and the picked promo. Promo
 * codes come from a separate call, and the one picked stays in the static selectedPromo until an
 * order succeeds.
 */
package com.pellaro.digitalcatalogue.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import com.milalor.util.CommonUtils;
import com.milalor.util.Util;
import com.pellaro.caching.DatabaseHelper;
import com.pellaro.customlistviewswipe.ItemAdapter;
import com.pellaro.customlistviewswipe.ItemRow;
import com.pellaro.dclist.AppProperty;
import com.pellaro.dclist.Cart;
import com.pellaro.dclist.ClientConfig;
import com.pellaro.dclist.CreateQuoteData;
import com.pellaro.dclist.MessageList;
import com.pellaro.dclist.OrderedCart;
import com.pellaro.dclist.Product;
import com.pellaro.dclist.Promo;
import com.pellaro.digitalcatalogue.R;
import com.pellaro.digitalcatalogue.base.ProductManager;
import com.pellaro.digitalcatalogue.adapter.PromoAdapter;
import com.pellaro.digitalcatalogue.dialog.PriceSlabDialog;
import com.pellaro.digitalcatalogue.dialog.QuantitySelector;
import com.pellaro.digitalcatalogue.network.APIClient;
import com.pellaro.digitalcatalogue.network.APIInterface;
import com.pellaro.digitalcatalogue.network.model.CommonResponse;
import com.pellaro.digitalcatalogue.updated.model.CategoryPromoResponse;
import com.readystatesoftware.viewbadger.BadgeView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The cart: its lines (itemData, one per product, the size rows of each in AppProperty.orderedCart),
 * the totals and delivery charges; a line is edited in QuantitySelector or removed, and Place order
 * sends the cart as a new order (createOrder with Util.getOrderData), then empties it.
 */
public class QueryCartFragment extends Fragment {
    /**
     * Static, so the lines outlive this fragment's views. removeLine and a successful order change
     * this list in place, and the list is also handed to the adapter.
     */
    public static List<ItemRow> itemData = new ArrayList<>();

    /**
     * Carries the createOrder answer to the main thread; null means the call failed or returned no
     * body.
     */
    private final MutableLiveData<CommonResponse> orderResponse = new MutableLiveData<>();
    /**
     * LiveData hands its last value again to the observer of a recreated view. This flag lets the
     * observer skip a value once the order it answered has already been handled.
     */
    private boolean orderPending;
    private ItemAdapter itemAdapter;
    private BadgeView badgeCart;
    private TextView tvQty, tvAmount, tvDeliveryCharge, tvEmpty;
    private ProgressBar loading;
    private PriceSlabDialog priceSlabDialog;
    private TextView tvPromoCode;
    /** The promo code picked from the list, or null. */
    public static Promo selectedPromo;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_query_cart, container, false);
        badgeCart = view.findViewById(R.id.cart_badge);
        tvQty = view.findViewById(R.id.total_qty_tv);
        tvAmount = view.findViewById(R.id.total_amount_tv);
        tvDeliveryCharge = view.findViewById(R.id.delivery_charge_tv);
        tvEmpty = view.findViewById(R.id.empty_cart_tv);
        loading = view.findViewById(R.id.loading);
        // Gives CommonUtils this view through its static field.
        CommonUtils.tvDeliveryCharge = tvDeliveryCharge;

        // One listener serves the three buttons of each row, told apart by the clicked view's id;
        // any other id does nothing.
        itemAdapter = new ItemAdapter(getActivity(), itemData, (v, position) -> {
            if (v.getId() == R.id.cart_item_edit_btn) {
                editLine(position);
            } else if (v.getId() == R.id.cart_item_remove_btn) {
                removeLine(position);
            } else if (v.getId() == R.id.cart_item_slab_btn) {
                showPriceSlabs(position);
            }
        });
        ((ListView) view.findViewById(R.id.cart_lv)).setAdapter(itemAdapter);
        view.findViewById(R.id.place_order_btn).setOnClickListener(v -> placeOrder());
        tvPromoCode = view.findViewById(R.id.promo_code_tv);
        view.findViewById(R.id.promo_codes_btn).setOnClickListener(v -> showPromoCodes());

        // The observer is tied to the view's lifecycle, so an answer that arrives while there is
        // no view is delivered only when a new view observes.
        orderResponse.observe(getViewLifecycleOwner(), response -> {
            if (!orderPending) {
                return;
            }
            orderPending = false;
            loading.setVisibility(View.GONE);
            if (response == null) {
                Util.showToastCenter(MessageList.msgErrorinConn);
            } else if (!"success".equalsIgnoreCase(response.getStatus())) {
                Util.showToastCenter(response.getMessage());
            } else {
                // Reached only on success: the stored cart is deleted and the in-memory carts,
                // lines and promo are cleared. A failed order keeps all of these, so the user can
                // try again. Try-with-resources closes the database helper.
                try (DatabaseHelper db = new DatabaseHelper(getActivity())) {
                    db.deleteCart();
                }
                AppProperty.orderedCart.clear();
                AppProperty.nextaurantCartData.clear();
                itemData.clear();
                selectedPromo = null;
                tvPromoCode.setText("");
                refresh();
                Util.showToastCenter(response.getMessage());
            }
        });
        // Draws the current cart as soon as the view is made.
        refresh();
        return view;
    }

    /** Lists the promo codes from the server; a tap on one picks it. */
    private void showPromoCodes() {
        APIClient.getClient(String.format("%s%s/", ClientConfig.REST_HOSTNAME, ClientConfig.merchantPath)).create(APIInterface.class)
                .getPromoCodes(Util.getSession(), AppProperty.buyerUserID).enqueue(new Callback<CategoryPromoResponse>() {
                    @Override
                    public void onResponse(Call<CategoryPromoResponse> call, Response<CategoryPromoResponse> response) {
                        // Drops the answer if the fragment is no longer attached to an activity.
                        if (getActivity() == null) {
                            return;
                        }
                        getActivity().runOnUiThread(() -> {
                            // A missing body, a missing list or an empty list each end in a toast,
                            // and no dialog is shown.
                            if (response.body() == null || response.body().data == null || response.body().data.isEmpty()) {
                                Util.showToastCenter(MessageList.no_data_found);
                                return;
                            }
                            List<Promo> promos = response.body().data;
                            // A new list and dialog are built on each call. A tap on a row picks
                            // the promo at that position, shows its code and closes the dialog.
                            RecyclerView list = new RecyclerView(getActivity());
                            list.setLayoutManager(new LinearLayoutManager(getActivity()));
                            AlertDialog dialog = new AlertDialog.Builder(getActivity()).setTitle(R.string.promo_codes).setView(list).create();
                            list.setAdapter(new PromoAdapter(getActivity(), promos, (row, position) -> {
                                selectedPromo = promos.get(position);
                                tvPromoCode.setText(getString(R.string.promo_code_picked, selectedPromo.getPromoCode()));
                                dialog.dismiss();
                            }));
                            dialog.show();
                        });
                    }

                    @Override
                    public void onFailure(Call<CategoryPromoResponse> call, Throwable t) {
                        Util.showToastCenter(MessageList.error_fetching_data);
                    }
                });
    }

    /** Shows the cart's lines, totals, delivery charges and number of products. */
    private void refresh() {
        // Runs before AppProperty.total_count and total_amount are read on the next lines.
        Util.countTotalQuantityAmount();
        tvQty.setText(AppProperty.total_count);
        tvAmount.setText(Util.addCurrencySymbol() + AppProperty.total_amount);
        // A NumberFormatException from the delivery charge calculation is only logged, and the
        // rest of the refresh still runs.
        try {
            CommonUtils.calculateDeliveryCharges(tvDeliveryCharge);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // The badge counts products, one per entry in orderedCart, not units.
        badgeCart.setText(String.format("%s", AppProperty.orderedCart.size()));
        tvEmpty.setVisibility(itemData.isEmpty() ? View.VISIBLE : View.GONE);
        itemAdapter.notifyDataSetChanged();
    }

    /** Opens the line's size rows in QuantitySelector (re-edit of the cart line); its Submit refreshes the cart. */
    private void editLine(int position) {
        // The line's item id keys its entry in orderedCart. The first size row supplies the set
        // flags and the seller id for the selector.
        ItemRow row = itemData.get(position);
        OrderedCart orderedCart = AppProperty.orderedCart.get(row.getItemId());
        Cart first = orderedCart.getCarts().get(0);
        // The line's quantity text is parsed as a double, so "3" becomes 3.0. The selector gets
        // the cart's views and adapter, and its callback calls refresh after a submit.
        QuantitySelector.newInstance(getActivity(), row.getItemName(), true, row.getItemId(), badgeCart, position, this, getView(), itemAdapter,
                tvQty, tvAmount, tvDeliveryCharge, Double.parseDouble(row.getItemQty()), first.isSet(), first.getSetOf(), row.getDepartment(),
                null, first.getSellerId(), product -> refresh());
    }

    /** Takes a product out of the cart (and the stored cart). */
    private void removeLine(int position) {
        // The line, its orderedCart entry and its stored row are all removed by the same item id,
        // which keeps the three in step.
        ItemRow row = itemData.remove(position);
        AppProperty.orderedCart.remove(row.getItemId());
        try (DatabaseHelper db = new DatabaseHelper(getActivity())) {
            db.deleteSingleItem(String.valueOf(row.getItemId()));
        }
        refresh();
        Util.showToast("Item Removed Successfully");
    }

    /** Shows the price slabs of the line's product. */
    private void showPriceSlabs(int position) {
        // Looks up the line's product in ProductManager by its item id.
        Product product = ProductManager.getInstance().getProductById(itemData.get(position).getItemId());
        // The close callback reads priceSlabDialog when it is tapped, which is after this
        // assignment.
        priceSlabDialog = PriceSlabDialog.newInstance(product.getPriceSlabs(), () -> priceSlabDialog.dismiss());
        priceSlabDialog.show(getChildFragmentManager(), "price_slab");
    }

    /** Sends the cart as a new order of the signed-in user. */
    private void placeOrder() {
        // An empty cart stops here, before the loader is shown or the flag is set.
        if (itemData.isEmpty()) {
            Util.showToastCenter(getString(R.string.cart_empty));
            return;
        }
        loading.setVisibility(View.VISIBLE);
        // Set before the call is made, so that the observer accepts its answer.
        orderPending = true;
        CreateQuoteData quoteData = new CreateQuoteData();
        // When no promo has been picked, an empty promo code is sent.
        quoteData.promo = selectedPromo == null ? "" : selectedPromo.getPromoCode();
        // The request body is built from the lines, the size rows, the current delivery charges
        // and the quote data.
        String orderData = Util.getOrderData(0, CommonUtils.deliveryCharges, quoteData, itemData, AppProperty.orderedCart);
        APIInterface api = APIClient.getClient(String.format("%s%s/", ClientConfig.REST_HOSTNAME, ClientConfig.merchantPath)).create(APIInterface.class);
        // The session is sent with the order, and the answer, or null on failure, is posted for
        // the observer.
        api.createOrder(Util.getSession(), orderData).enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(@NonNull Call<CommonResponse> call, @NonNull Response<CommonResponse> response) {
                orderResponse.postValue(response.body());
            }

            @Override
            public void onFailure(@NonNull Call<CommonResponse> call, @NonNull Throwable t) {
                orderResponse.postValue(null);
            }
        });
    }
}
