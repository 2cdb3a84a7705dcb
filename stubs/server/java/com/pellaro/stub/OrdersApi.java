package com.pellaro.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Orders: the order lists of a user, a branch and a manager's sub-users (paged, sorted, filtered by
 * status and weekday), an order's details, status updates with their history, cancel, delete,
 * attachments, invoices as PDF files, the received confirmation, cancellation feedback, receipts and
 * the payment gateway (a billing service: its stand-in answers unpaid; only a test sets an order paid
 * by giving it a transactionId).
 *
 * One row of the "orders" table (stubs/server/data/orders.json) is one order; its keys are the
 * fields of the app's QuoteRequest: quoteId, quoteUID, poNumber, orderNo, registeredClientId (the
 * buyer's userId), salesPersonId, branchId (a distributor's userId), status, voucherType, requestDate
 * ("yyyy-MM-dd HH:mm:ss"), totals (totalQty, totalGrossQty, priceType, totalAmt1..7, netTotal,
 * totalProductGST ...), payment fields (transactionId, trackingno, paymentMode ...), formData (JSON
 * array of attached file names), seller and requestor fields, "quoteDetails" (the lines: catId,
 * productId, pdId, productName, itemCode, color, sizeUnitValue, productImage, quantity, price1,
 * availableStock, multiStockData, currentMultiStock) and "history" (status, remarks, modifiedBy,
 * userRole, modifiedDate). A new order is added to this table with the same keys.
 */
class OrdersApi implements BackendServer.Module {

    static final int PAGE_SIZE = 10;

    private static final List<String> NOT_CANCELLABLE = Arrays.asList("cancelled", "delivered", "received", "shipped", "dispatched", "in-transit");

    private static final Map<String, String> SORT_FIELDS = new HashMap<>();

    static {
        SORT_FIELDS.put("quoteid", "quoteId");
        SORT_FIELDS.put("orderno", "poNumber");
        SORT_FIELDS.put("voucherno", "orderNo");
        SORT_FIELDS.put("orderdate", "requestDate");
        SORT_FIELDS.put("dispatchdate", "dispatchDate");
        SORT_FIELDS.put("name", "requestorName");
        SORT_FIELDS.put("companyname", "requestorCompanyName");
        SORT_FIELDS.put("totalqty", "totalQty");
        SORT_FIELDS.put("totalamt", "totalAmt1");
    }

    private BackendServer server;

    @Override
    public void register(BackendServer server) {
        this.server = server;
        server.route("getQuoteRequests", r -> list(r, "registeredClientId", ids(r.intParam("userId", 0))));
        server.route("getQuoteRequestsForBranch", r -> list(r, "branchId", ids(r.intParam("userId", 0))));
        server.route("getQuoteRequestsForPendingOrdersofSubUsers", r -> list(r, "registeredClientId", subUsers(r.intParam("userId", 0))));
        server.route("getQuoteDetails", this::details);
        server.route("cancelOrder", this::cancel);
        server.route("deleteOrder", this::delete);
        server.route("orderHistory", this::history);
        server.route("updateOrderStatus", this::updateStatus);
        server.route("uploadOrderAttachment", this::attach);
        server.route("GeneratePDFInvoice", r -> invoice(r, 595, 842, 11));
        server.route("GenerateThermalInvoice", r -> invoice(r, 226, 600, 7));
        server.route("GetEncryptedPaymentData", this::paymentData);
        server.route("paymentStatus", this::paymentStatus);
        server.route("ConfirmedDeliveredOrder", this::confirmDelivered);
        server.route("sendFeedback", this::feedback);
        server.route("saveReceipt", this::receipt);
    }

    private static List<String> ids(int userId) {
        List<String> ids = new ArrayList<>();
        ids.add(String.valueOf(userId));
        return ids;
    }

    /** The users whose parentId is this user. */
    private List<String> subUsers(int userId) {
        List<String> ids = new ArrayList<>();
        for (JsonObject user : server.findAll("users", "parentId", userId)) {
            ids.add(user.get("userId").getAsString());
        }
        return ids;
    }

    private BackendServer.Response list(BackendServer.Request r, String ownerField, List<String> owners) {
        String status = r.param("status");
        String day = r.param("dayFilter").trim();
        List<JsonObject> rows = new ArrayList<>();
        synchronized (server) {
            for (JsonElement e : server.table("orders")) {
                JsonObject order = e.getAsJsonObject();
                if (!owners.contains(text(order, ownerField))) {
                    continue;
                }
                if (!status.isEmpty() && !status.equalsIgnoreCase("All") && !status.equalsIgnoreCase(text(order, "status"))) {
                    continue;
                }
                if (!day.isEmpty() && !day.equalsIgnoreCase(LocalDate.parse(text(order, "requestDate").substring(0, 10)).getDayOfWeek().name())) {
                    continue;
                }
                rows.add(order.deepCopy());
            }
        }
        String field = SORT_FIELDS.get(r.param("sortBy").toLowerCase(Locale.ROOT));
        Comparator<JsonObject> order = Comparator.comparing(o -> sortKey(o, field == null ? "quoteId" : field));
        rows.sort("asc".equalsIgnoreCase(r.param("sortType")) ? order : order.reversed());
        int start = Math.max(0, r.intParam("start", 0));
        JsonArray page = new JsonArray();
        for (int i = start; i < rows.size() && i < start + PAGE_SIZE; i++) {
            page.add(rows.get(i));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "success");
        answer.addProperty("hasMoreData", start + PAGE_SIZE < rows.size());
        answer.add("data", page);
        return BackendServer.Response.json(answer);
    }

    /** Numbers sort as numbers, the rest as lower-case text. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Comparable sortKey(JsonObject o, String field) {
        String value = text(o, field);
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return value.toLowerCase(Locale.ROOT);
        }
    }

    private static String text(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : "";
    }

    private JsonObject order(String field, Object value) {
        return server.find("orders", field, value);
    }

    private BackendServer.Response details(BackendServer.Request r) {
        synchronized (server) {
            JsonObject order = order("quoteId", r.intParam("quoteId", 0));
            if (order == null || !text(order, "registeredClientId").equals(r.param("userId"))) {
                return BackendServer.Response.status("failure", "No Data Found for this Order");
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("status", "success");
            answer.add("data", order.deepCopy());
            return BackendServer.Response.json(answer);
        }
    }

    /** The app's plain-text answer for cancel and delete: "true", or "false|code|message". */
    private static BackendServer.Response verdict(String message) {
        return BackendServer.Response.text(message == null ? "true" : "false|0|" + message, "text/plain; charset=utf-8");
    }

    private BackendServer.Response cancel(BackendServer.Request r) {
        synchronized (server) {
            JsonObject order = order("quoteId", r.intParam("quoteId", 0));
            if (order == null || !text(order, "quoteUID").equals(r.param("quoteUID"))) {
                return verdict("Order not found");
            }
            String status = text(order, "status");
            if (NOT_CANCELLABLE.contains(status.toLowerCase(Locale.ROOT))) {
                return verdict("Order has been " + status + ", Cannot be Cancelled");
            }
            setStatus(order, "Cancelled", "Cancelled by the buyer", r.intParam("userId", 0));
            return verdict(null);
        }
    }

    private BackendServer.Response delete(BackendServer.Request r) {
        synchronized (server) {
            JsonObject order = order("quoteId", r.intParam("quoteId", 0));
            if (order == null || !text(order, "quoteUID").equals(r.param("quoteUID"))) {
                return verdict("Order not found");
            }
            String status = text(order, "status");
            if (!status.equalsIgnoreCase("Delivered") && !status.equalsIgnoreCase("Cancelled")) {
                return verdict("Order cannot be Deleted until Delivered");
            }
            server.table("orders").remove(order);
            return verdict(null);
        }
    }

    private BackendServer.Response history(BackendServer.Request r) {
        synchronized (server) {
            JsonObject order = order("orderNo", r.param("orderNo"));
            JsonObject answer = new JsonObject();
            answer.addProperty("status", order == null ? "failure" : "success");
            answer.add("data", order == null || !order.has("history") ? new JsonArray() : order.get("history").deepCopy());
            return BackendServer.Response.json(answer);
        }
    }

    /** Sets the status and records it in the order's history, with who made the change. */
    private void setStatus(JsonObject order, String status, String remarks, int userId) {
        JsonObject user = server.find("users", "userId", userId);
        order.addProperty("status", status);
        JsonObject entry = new JsonObject();
        entry.addProperty("status", status);
        entry.addProperty("remarks", remarks);
        entry.addProperty("modifiedBy", user == null ? "" : text(user, "name"));
        entry.addProperty("userRole", user == null ? "" : text(user, "role"));
        entry.addProperty("modifiedDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()));
        if (!order.has("history")) {
            order.add("history", new JsonArray());
        }
        order.getAsJsonArray("history").add(entry);
    }

    private BackendServer.Response updateStatus(BackendServer.Request r) {
        synchronized (server) {
            JsonObject order = order("quoteId", r.intParam("quoteId", 0));
            String status = r.param("status").trim();
            if (order == null) {
                return BackendServer.Response.status("failure", "Order not found");
            }
            if (status.isEmpty()) {
                return BackendServer.Response.status("failure", "Select a status");
            }
            setStatus(order, status, r.param("remarks"), r.intParam("userId", 0));
            return BackendServer.Response.status("success", "Order status updated to " + status);
        }
    }

    private BackendServer.Response attach(BackendServer.Request r) {
        synchronized (server) {
            JsonObject order = order("quoteId", r.intParam("quoteId", 0));
            byte[] file = r.files.get("file");
            if (order == null || file == null) {
                return BackendServer.Response.status("failure", order == null ? "Order not found" : "No file");
            }
            String stored = server.saveFile(r.fileNames.get("file"), file);
            String formData = text(order, "formData");
            JsonArray names = formData.isEmpty() ? new JsonArray() : JsonParser.parseString(formData).getAsJsonArray();
            names.add(stored);
            order.addProperty("formData", names.toString());
            return BackendServer.Response.status("success", "Attachment added", "formData", names.toString());
        }
    }

    /** The invoice of the order named by its quoteUID (id), as a PDF of one page. */
    private BackendServer.Response invoice(BackendServer.Request r, int width, int height, int fontSize) {
        List<String> lines = new ArrayList<>();
        synchronized (server) {
            JsonObject order = order("quoteUID", r.param("id"));
            if (order == null) {
                return BackendServer.Response.status(404, "no such order");
            }
            lines.add(("Delivered".equalsIgnoreCase(text(order, "status")) ? "Tax Invoice" : "Estimate") + " " + text(order, "orderNo"));
            lines.add("Order Id: " + text(order, "poNumber") + "   Date: " + text(order, "requestDate"));
            lines.add("Seller: " + text(order, "sellerName"));
            lines.add("Buyer: " + text(order, "requestorName") + ", " + text(order, "requestorCompanyName"));
            lines.add(text(order, "requestorAddress") + ", " + text(order, "requestorCity"));
            lines.add("");
            for (JsonElement e : order.getAsJsonArray("quoteDetails")) {
                JsonObject line = e.getAsJsonObject();
                double qty = line.get("quantity").getAsDouble();
                double price = line.get("price1").getAsDouble();
                lines.add(String.format(Locale.ROOT, "%s %s %s  %s x %.2f = %.2f", text(line, "itemCode"), text(line, "productName"),
                        text(line, "sizeUnitValue"), text(line, "quantity"), price, qty * price));
            }
            lines.add("");
            lines.add("Total qty: " + text(order, "totalQty") + "   Amount: " + text(order, "totalAmt1"));
            lines.add("GST: " + text(order, "totalProductGST") + "   Net total: " + text(order, "netTotal"));
            lines.add("Status: " + text(order, "status"));
        }
        return BackendServer.Response.bytes(pdf(lines, width, height, fontSize), "application/pdf");
    }

    /** A one-page PDF with the lines in Helvetica. */
    static byte[] pdf(List<String> lines, int width, int height, int fontSize) {
        StringBuilder text = new StringBuilder("BT /F1 " + fontSize + " Tf " + (fontSize + 3) + " TL 20 " + (height - 30) + " Td\n");
        for (String line : lines) {
            text.append('(').append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*\n");
        }
        text.append("ET");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 " + width + " " + height + "] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Length " + text.toString().getBytes(StandardCharsets.ISO_8859_1).length + " >>\nstream\n" + text + "\nendstream"};
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        write(out, "%PDF-1.4\n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format(Locale.ROOT, "%010d 00000 n \n", out.size()));
            write(out, (i + 1) + " 0 obj\n" + objects[i] + "\nendobj\n");
        }
        int xrefAt = out.size();
        write(out, xref + "trailer\n<< /Size " + (objects.length + 1) + " /Root 1 0 R >>\nstartxref\n" + xrefAt + "\n%%EOF\n");
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String s) {
        byte[] b = s.getBytes(StandardCharsets.ISO_8859_1);
        out.write(b, 0, b.length);
    }

    /** The gateway's payment request for an unpaid order; empty when there is nothing to pay. */
    private BackendServer.Response paymentData(BackendServer.Request r) {
        synchronized (server) {
            JsonObject order = order("quoteId", r.intParam("quoteId", 0));
            if (order == null || !text(order, "transactionId").isEmpty()) {
                return BackendServer.Response.text("", "text/plain; charset=utf-8");
            }
            JsonObject data = new JsonObject();
            data.addProperty("quoteId", order.get("quoteId").getAsInt());
            data.addProperty("orderNo", text(order, "orderNo"));
            data.addProperty("amount", text(order, "netTotal").isEmpty() ? text(order, "totalAmt1") : text(order, "netTotal"));
            data.addProperty("paymentRef", "PAY-" + text(order, "quoteUID"));
            return BackendServer.Response.text(data.toString(), "text/plain; charset=utf-8");
        }
    }

    /** The billing service's answer: paid only when the order carries a transactionId. */
    private BackendServer.Response paymentStatus(BackendServer.Request r) {
        synchronized (server) {
            JsonObject order = order("quoteUID", r.param("paymentRef").replaceFirst("^PAY-", ""));
            if (order == null) {
                return BackendServer.Response.status("failure", "Unknown payment");
            }
            String txn = text(order, "transactionId");
            return txn.isEmpty() ? BackendServer.Response.status("unpaid", "Payment not received")
                    : BackendServer.Response.status("paid", "Payment received", "transactionId", txn);
        }
    }

    private BackendServer.Response confirmDelivered(BackendServer.Request r) {
        synchronized (server) {
            JsonObject user = server.user(r.param("username"), r.param("password"));
            if (user == null) {
                return BackendServer.Response.status("failure", "Invalid login ID or password");
            }
            JsonObject order = order("quoteId", r.intParam("quoteId", 0));
            if (order == null || !text(order, "registeredClientId").equals(text(user, "userId"))) {
                return BackendServer.Response.status("failure", "Order not found");
            }
            if (!"Delivered".equalsIgnoreCase(text(order, "status"))) {
                return BackendServer.Response.status("failure", "Order is not delivered yet");
            }
            setStatus(order, "Received", "Receipt confirmed by the buyer", user.get("userId").getAsInt());
            return BackendServer.Response.status("success", "Order marked as received");
        }
    }

    private BackendServer.Response feedback(BackendServer.Request r) {
        synchronized (server) {
            if (r.param("message").trim().isEmpty()) {
                return BackendServer.Response.status("failure", "Empty feedback");
            }
            JsonObject row = new JsonObject();
            row.addProperty("feedbackId", server.nextId("feedback", "feedbackId"));
            row.addProperty("userId", r.intParam("userId", 0));
            row.addProperty("type", r.intParam("type", 0));
            row.addProperty("message", r.param("message"));
            server.table("feedback").add(row);
            return BackendServer.Response.status("success", "Thank you for your feedback");
        }
    }

    private BackendServer.Response receipt(BackendServer.Request r) {
        synchronized (server) {
            double amount;
            try {
                amount = Double.parseDouble(r.param("amount"));
            } catch (NumberFormatException e) {
                amount = 0;
            }
            if (amount <= 0) {
                return BackendServer.Response.status("failure", "Enter the amount received");
            }
            if (server.find("users", "userId", r.intParam("customerId", 0)) == null) {
                return BackendServer.Response.status("failure", "Customer not found");
            }
            JsonObject row = new JsonObject();
            int id = server.nextId("receipts", "receiptId");
            row.addProperty("receiptId", id);
            row.addProperty("receiptNo", "RC/" + id);
            row.addProperty("customerId", r.intParam("customerId", 0));
            row.addProperty("voucherType", r.param("voucherType"));
            row.addProperty("amount", amount);
            row.addProperty("paymentMode", r.param("paymentMode"));
            row.addProperty("remarks", r.param("remarks"));
            row.addProperty("userId", r.intParam("userId", 0));
            server.table("receipts").add(row);
            return BackendServer.Response.status("success", "Receipt RC/" + id + " saved", "receiptNo", "RC/" + id);
        }
    }
}
