package com.pellaro.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * The warehouse: godowns, their racks (each with a barcode) and the stock of each product row
 * (pdid) per rack, with its batch and expiry date. Serves an order's lines with their stock
 * locations, rack barcodes, the admin panel's login (a session cookie), the order update that picks
 * stock out (sales) or puts it away (purchases), products with their stock for stock taking, one
 * product row's godown stock, and the counted-stock update.
 *
 * Tables: "godowns" (godownId, name), "racks" (rackId, godownId, name, barcode), "stock" (stockId,
 * productId, pdid, godownId, rackId, stock, batch, expiryDate, barcode, type). Orders are the
 * "orders" table of OrdersApi; products the "products" table.
 */
class WarehouseApi implements BackendServer.Module {

    static final List<String> INBOUND_VOUCHERS = Arrays.asList("purchase", "purchase order", "sales return", "grn");

    private BackendServer server;
    /** Admin panel sessions: cookie value -> userId. */
    private final Map<String, Integer> sessions = new HashMap<>();

    @Override
    public void register(BackendServer server) {
        this.server = server;
        server.route("getOrderDetailsBasedOnQuoteId", this::orderDetails);
        server.route("getGodownAndRackForBarcode", this::rackForBarcode);
        server.route("admin/loginValidation", this::adminLogin);
        server.route("UpdateQuotation", this::updateQuotation);
        server.route("godownInfo", this::godownInfo);
        server.route("getStockTakingProducts", this::stockProducts);
        server.route("updateStockTakingProcess", this::updateStock);
    }

    private BackendServer.Response orderDetails(BackendServer.Request r) {
        synchronized (server) {
            JsonObject order = server.find("orders", "quoteId", r.intParam("quoteId", 0));
            if (order == null || order.get("registeredClientId").getAsInt() != r.intParam("userId", -1)) {
                return BackendServer.Response.status(404, "no such order");
            }
            JsonArray lines = new JsonArray();
            for (JsonElement e : order.getAsJsonArray("quoteDetails")) {
                JsonObject line = e.getAsJsonObject().deepCopy();
                JsonArray locations = new JsonArray();
                double available = 0;
                for (JsonObject row : server.findAll("stock", "pdid", line.get("pdId").getAsInt())) {
                    locations.add(location(row));
                    available += row.get("stock").getAsDouble();
                }
                line.addProperty("availableStock", available);
                line.addProperty("multiStockData", r.intParam("stockDetails", 0) == 1 ? locations.toString() : "[]");
                lines.add(line);
            }
            JsonObject data = new JsonObject();
            data.add("quoteDetails", lines);
            for (String key : new String[]{"status", "voucherType", "orderNo", "poNumber", "requestDate", "dispatchDate", "orderName",
                    "paymentMode", "branchId", "salesPersonId", "requestorName", "requestorCity", "requestorAddress", "requestorPhone",
                    "requestorEmail"}) {
                if (order.has(key)) {
                    data.add(key, order.get(key));
                }
            }
            data.add("requestorCompany", order.get("requestorCompanyName"));
            JsonObject answer = new JsonObject();
            answer.addProperty("status", "success");
            answer.add("data", data);
            return BackendServer.Response.json(answer);
        }
    }

    /** A stock row as one stock location of an order line (the app's StockPickList). */
    private JsonObject location(JsonObject row) {
        JsonObject rack = server.find("racks", "rackId", row.get("rackId").getAsInt());
        JsonObject godown = server.find("godowns", "godownId", row.get("godownId").getAsInt());
        JsonObject o = new JsonObject();
        o.addProperty("stockId", row.get("stockId").getAsString());
        o.addProperty("pdid", row.get("pdid").getAsString());
        o.addProperty("godown", godown.get("name").getAsString());
        o.addProperty("godownId", row.get("godownId").getAsString());
        o.addProperty("rack", rack.get("name").getAsString());
        o.addProperty("rackNo", row.get("rackId").getAsString());
        o.addProperty("Barcode", row.get("barcode").getAsString());
        o.addProperty("type", row.get("type").getAsString());
        o.addProperty("stock", number(row.get("stock").getAsDouble()));
        o.addProperty("Itemcode", row.get("batch").getAsString());
        o.addProperty("ExpiryDate", row.get("expiryDate").getAsString());
        o.addProperty("qty", 0);
        o.addProperty("grossQty", 0);
        return o;
    }

    private BackendServer.Response rackForBarcode(BackendServer.Request r) {
        synchronized (server) {
            JsonObject rack = server.find("racks", "barcode", r.param("barcode").trim());
            if (rack == null) {
                return BackendServer.Response.status("failure", "Invalid barcode");
            }
            JsonObject godown = server.find("godowns", "godownId", rack.get("godownId").getAsInt());
            return BackendServer.Response.status("success", "", "GodownName", godown.get("name").getAsString(),
                    "RackName", rack.get("name").getAsString(), "GodownID", godown.get("godownId").getAsInt(),
                    "RackID", rack.get("rackId").getAsInt());
        }
    }

    /** The admin panel's login: a right login id and password get a session cookie. */
    private BackendServer.Response adminLogin(BackendServer.Request r) {
        synchronized (server) {
            JsonObject user = server.user(r.param("loginid"), r.param("password"));
            if (user == null) {
                return BackendServer.Response.status("failure", "Invalid login ID or password");
            }
            String session = UUID.randomUUID().toString();
            sessions.put(session, user.get("userId").getAsInt());
            BackendServer.Response answer = BackendServer.Response.status("success", "");
            answer.headers.put("Set-Cookie", "JSESSIONID=" + session + "; Path=/");
            return answer;
        }
    }

    /** The user of the request's admin session cookie, or null. */
    private Integer sessionUser(BackendServer.Request r) {
        String cookie = r.headers.get("cookie");
        if (cookie == null) {
            return null;
        }
        for (String part : cookie.split(";")) {
            String[] kv = part.trim().split("=", 2);
            if (kv.length == 2 && kv[0].equals("JSESSIONID") && sessions.containsKey(kv[1])) {
                return sessions.get(kv[1]);
            }
        }
        return null;
    }

    /**
     * Saves an order's new status and voucher and moves its stock: a purchase (or sales return, GRN)
     * puts each entry's quantity away into its stock row (a new row for a new location), any other
     * voucher picks it out of its row. Answers the order id.
     */
    private BackendServer.Response updateQuotation(BackendServer.Request r) {
        synchronized (server) {
            Integer userId = sessionUser(r);
            if (userId == null) {
                return BackendServer.Response.status(401, "session expired");
            }
            JsonObject order = server.find("orders", "quoteId", r.intParam("quoteId", 0));
            if (order == null) {
                return BackendServer.Response.status(404, "no such order");
            }
            if (r.param("orderStatus").trim().isEmpty()) {
                return BackendServer.Response.status(400, "no status");
            }
            boolean putAway = INBOUND_VOUCHERS.contains(order.get("voucherType").getAsString().toLowerCase(Locale.ROOT));
            JsonArray entries = r.param("pickList").isEmpty() ? new JsonArray() : JsonParser.parseString(r.param("pickList")).getAsJsonArray();
            List<Object[]> moves = new ArrayList<>();
            for (JsonElement e : entries) {
                JsonObject entry = e.getAsJsonObject();
                int qty = entry.has("qty") ? entry.get("qty").getAsInt() : 0;
                JsonObject row = server.find("stock", "stockId", text(entry, "stockId"));
                if (putAway) {
                    moves.add(new Object[]{entry, row, qty});
                } else if (qty > 0) {
                    if (row == null || row.get("stock").getAsDouble() < qty) {
                        return BackendServer.Response.status(409, "Stock not available");
                    }
                    moves.add(new Object[]{entry, row, -qty});
                }
            }
            for (Object[] move : moves) {
                JsonObject entry = (JsonObject) move[0];
                JsonObject row = (JsonObject) move[1];
                int qty = (Integer) move[2];
                if (row == null) {
                    row = newStockRow(order, entry);
                    server.table("stock").add(row);
                }
                row.addProperty("stock", row.get("stock").getAsDouble() + qty);
            }
            if (!r.param("voucherType").trim().isEmpty()) {
                order.addProperty("voucherType", r.param("voucherType").trim());
            }
            setStatus(order, r.param("orderStatus").trim(), putAway ? "Put away" : "Stock picked", userId);
            return BackendServer.Response.text(order.get("quoteId").getAsString(), "text/plain; charset=utf-8");
        }
    }

    /** A stock row for a new put-away location of an order line. */
    private JsonObject newStockRow(JsonObject order, JsonObject entry) {
        int pdid = Integer.parseInt(text(entry, "pdid").isEmpty() ? "0" : text(entry, "pdid"));
        int productId = 0;
        for (JsonElement e : order.getAsJsonArray("quoteDetails")) {
            if (e.getAsJsonObject().get("pdId").getAsInt() == pdid) {
                productId = e.getAsJsonObject().get("productId").getAsInt();
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty("stockId", server.nextId("stock", "stockId"));
        row.addProperty("productId", productId);
        row.addProperty("pdid", pdid);
        row.addProperty("godownId", Integer.parseInt(text(entry, "godownId")));
        row.addProperty("rackId", Integer.parseInt(text(entry, "rackNo")));
        row.addProperty("stock", 0);
        row.addProperty("batch", text(entry, "Itemcode"));
        row.addProperty("expiryDate", text(entry, "ExpiryDate"));
        row.addProperty("barcode", "");
        row.addProperty("type", text(entry, "type").isEmpty() ? "Saleable" : text(entry, "type"));
        return row;
    }

    /** Sets the order's status and records it in its history (as OrdersApi does). */
    private void setStatus(JsonObject order, String status, String remarks, int userId) {
        JsonObject user = server.find("users", "userId", userId);
        order.addProperty("status", status);
        JsonObject entry = new JsonObject();
        entry.addProperty("status", status);
        entry.addProperty("remarks", remarks);
        entry.addProperty("modifiedBy", user == null ? "" : user.get("name").getAsString());
        entry.addProperty("userRole", user == null ? "" : user.get("role").getAsString());
        entry.addProperty("modifiedDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()));
        if (!order.has("history")) {
            order.add("history", new JsonArray());
        }
        order.getAsJsonArray("history").add(entry);
    }

    /** A stock row as the app's StockList (godown stock of a product row). */
    private JsonObject stockList(JsonObject row) {
        JsonObject rack = server.find("racks", "rackId", row.get("rackId").getAsInt());
        JsonObject godown = server.find("godowns", "godownId", row.get("godownId").getAsInt());
        JsonObject o = new JsonObject();
        o.addProperty("ID", row.get("stockId").getAsString());
        o.addProperty("StockId", row.get("stockId").getAsString());
        o.addProperty("ProductID", row.get("productId").getAsString());
        o.addProperty("PDID", row.get("pdid").getAsString());
        o.addProperty("GodownID", row.get("godownId").getAsString());
        o.addProperty("GodownName", godown.get("name").getAsString());
        o.addProperty("RackNo", row.get("rackId").getAsString());
        o.addProperty("rackName", rack.get("name").getAsString());
        o.addProperty("Stock", number(row.get("stock").getAsDouble()));
        o.addProperty("Type", row.get("type").getAsString());
        o.addProperty("StockWarning", row.get("stock").getAsDouble() <= 0 ? "Out of stock" : "");
        return o;
    }

    private BackendServer.Response godownInfo(BackendServer.Request r) {
        synchronized (server) {
            JsonArray list = new JsonArray();
            for (JsonObject row : server.findAll("stock", "pdid", r.intParam("pdid", 0))) {
                if (row.get("productId").getAsInt() == r.intParam("productId", 0)) {
                    list.add(stockList(row));
                }
            }
            JsonObject stock = new JsonObject();
            stock.add("stockList", list);
            return BackendServer.Response.status("success", "", "stock", stock);
        }
    }

    /** The products that have stock rows (of a category, when one is given), a page from start, each with its rows. */
    private BackendServer.Response stockProducts(BackendServer.Request r) {
        synchronized (server) {
            int categoryId = r.intParam("categoryId", 0);
            List<JsonObject> products = new ArrayList<>();
            for (JsonElement e : server.table("products")) {
                JsonObject product = e.getAsJsonObject();
                if ((categoryId <= 0 || product.get("categoryId").getAsInt() == categoryId)
                        && !server.findAll("stock", "productId", product.get("productId").getAsInt()).isEmpty()) {
                    products.add(product);
                }
            }
            int start = Math.max(0, r.intParam("start", 0));
            int count = Math.max(1, r.intParam("count", 10));
            JsonArray page = new JsonArray();
            for (int i = start; i < Math.min(products.size(), start + count); i++) {
                JsonObject product = products.get(i).deepCopy();
                JsonArray rows = new JsonArray();
                for (JsonObject row : server.findAll("stock", "productId", product.get("productId").getAsInt())) {
                    rows.add(stockList(row));
                }
                product.add("godownList", rows);
                page.add(product);
            }
            return BackendServer.Response.status("success", "", "products", page, "hasMore", start + count < products.size());
        }
    }

    /** Sets the counted stock (NewStock) of each given stock row; needs an admin session. */
    private BackendServer.Response updateStock(BackendServer.Request r) {
        synchronized (server) {
            if (sessionUser(r) == null) {
                return BackendServer.Response.status("failure", "Session expired, please login again");
            }
            JsonArray entries = JsonParser.parseString(r.param("stockData")).getAsJsonArray();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : entries) {
                JsonObject row = server.find("stock", "stockId", text(e.getAsJsonObject(), "StockId"));
                if (row == null) {
                    return BackendServer.Response.status("failure", "Stock entry not found");
                }
                try {
                    Double.parseDouble(text(e.getAsJsonObject(), "NewStock"));
                } catch (NumberFormatException ex) {
                    return BackendServer.Response.status("failure", "Invalid stock " + text(e.getAsJsonObject(), "NewStock"));
                }
                rows.add(row);
            }
            for (int i = 0; i < rows.size(); i++) {
                rows.get(i).addProperty("stock", Double.parseDouble(text(entries.get(i).getAsJsonObject(), "NewStock")));
            }
            return BackendServer.Response.status("success", "Stock updated");
        }
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    /** A quantity as the app shows it: 40.0 -> "40", 2.5 -> "2.5". */
    private static String number(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
    }
}
