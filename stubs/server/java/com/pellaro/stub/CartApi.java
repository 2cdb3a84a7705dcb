package com.pellaro.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The cart's order: createOrder takes the signed-in buyer's session and the order (the app's
 * CreateQuoteData as JSON: registeredClientId, deliveryCharges, totalProductGST, the promo code
 * and the lines in "quoteDetails") and adds a new row to the "orders" table, in the keys OrdersApi
 * describes, with status "Ordered", the totals worked out from its lines less the promo code's
 * discount (its percentage in the "promocodes" table) and the buyer's details; the order is then
 * among the user's orders (getQuoteRequests).
 */
class CartApi implements BackendServer.Module {

    private BackendServer server;

    @Override
    public void register(BackendServer server) {
        this.server = server;
        server.route("createOrder", this::createOrder);
    }

    private static String text(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : "";
    }

    private static double number(JsonObject o, String field) {
        try {
            return Double.parseDouble(text(o, field));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private BackendServer.Response createOrder(BackendServer.Request r) {
        JsonObject data = JsonParser.parseString(r.param("orderData").isEmpty() ? "{}" : r.param("orderData")).getAsJsonObject();
        String userId = text(data, "registeredClientId");
        synchronized (server) {
            JsonObject user = server.find("users", "userId", userId);
            if (user == null || !BackendServer.signedIn(r.param("session_key"), userId)) {
                return BackendServer.Response.status("failure", "Please sign in again");
            }
            if (!"Active".equalsIgnoreCase(text(user, "userStatus"))) {
                return BackendServer.Response.status("failure", "Your account is not active");
            }
            JsonArray lines = data.has("quoteDetails") ? data.getAsJsonArray("quoteDetails") : new JsonArray();
            if (lines.size() == 0) {
                return BackendServer.Response.status("failure", "The order has no items");
            }
            int quoteId = server.nextId("orders", "quoteId");
            String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
            double totalQty = 0;
            double totalAmount = 0;
            JsonArray details = new JsonArray();
            for (int i = 0; i < lines.size(); i++) {
                JsonObject line = lines.get(i).getAsJsonObject().deepCopy();
                line.addProperty("quoteDetailId", quoteId * 10 + i + 1);
                totalQty += number(line, "quantity");
                totalAmount += number(line, "quantity") * number(line, "price1");
                details.add(line);
            }
            double gst = number(data, "totalProductGST");
            double delivery = number(data, "deliveryCharges");
            JsonObject promo = server.find("promocodes", "promoCode", text(data, "promo"));
            double discount = promo == null ? 0 : totalAmount * number(promo, "discount") / 100;
            JsonObject order = new JsonObject();
            order.addProperty("quoteId", quoteId);
            order.addProperty("quoteUID", String.format(Locale.ROOT, "QU%04d", quoteId));
            order.addProperty("poNumber", 1000 + quoteId);
            order.addProperty("orderNo", String.format(Locale.ROOT, "SO/%s/%03d", now.substring(2, 4), quoteId));
            order.addProperty("orderName", "");
            order.addProperty("oldQuoteId", 0);
            order.addProperty("registeredClientId", Integer.parseInt(userId));
            order.addProperty("salesPersonId", 0);
            order.addProperty("branchId", 0);
            order.addProperty("status", "Ordered");
            order.addProperty("voucherType", "Sales Order");
            order.addProperty("requestDate", now);
            order.addProperty("dispatchDate", 0);
            order.addProperty("priceType", 1);
            order.addProperty("totalQty", totalQty);
            order.addProperty("totalGrossQty", totalQty);
            order.addProperty("totalAmt1", totalAmount);
            for (int p = 2; p <= 7; p++) {
                order.addProperty("totalAmt" + p, 0);
            }
            order.addProperty("netTotal", String.format(Locale.ROOT, "%.2f", totalAmount - discount + gst + delivery));
            order.addProperty("totalProductGST", String.format(Locale.ROOT, "%.2f", gst));
            order.addProperty("additionalCharges", "");
            order.addProperty("deliveryCharges", delivery == 0 ? "" : String.format(Locale.ROOT, "%.2f", delivery));
            for (String field : new String[]{"pointsUsed", "pointsData", "freightgst", "insurancegst", "packinggst", "transactionId",
                    "trackingno", "formData", "sellerName", "sellerCompany", "sellerLatitude", "sellerLongitude", "latitude", "longitude"}) {
                order.addProperty(field, "");
            }
            order.addProperty("promo", promo == null ? "" : text(promo, "promoCode"));
            order.addProperty("promoDiscount", promo == null ? "0" : String.format(Locale.ROOT, "%.2f", discount));
            order.addProperty("freight", 0.0);
            order.addProperty("insurance", 0.0);
            order.addProperty("packing", 0.0);
            order.addProperty("paymentMode", "Cash On Delivery");
            order.addProperty("paymentType", "Postpaid");
            order.addProperty("deliveryType", "Home Delivery");
            order.addProperty("preferredDeliveryTime", 0);
            order.addProperty("requestorName", text(user, "name"));
            order.addProperty("requestorCompanyName", text(user, "companyName"));
            for (String field : new String[]{"Phone", "Address", "Landmark", "City", "Email"}) {
                order.addProperty("requestor" + field, text(user, field.toLowerCase(Locale.ROOT)));
            }
            order.add("quoteDetails", details);
            JsonObject entry = new JsonObject();
            entry.addProperty("status", "Ordered");
            entry.addProperty("remarks", "Order placed");
            entry.addProperty("modifiedBy", text(user, "name"));
            entry.addProperty("userRole", text(user, "role"));
            entry.addProperty("modifiedDate", now);
            JsonArray history = new JsonArray();
            history.add(entry);
            order.add("history", history);
            server.table("orders").add(order);

            JsonObject placed = new JsonObject();
            placed.addProperty("quoteId", quoteId);
            placed.addProperty("orderNo", text(order, "orderNo"));
            return BackendServer.Response.status("success", "Order placed: " + text(order, "orderNo"), "data", placed);
        }
    }
}
