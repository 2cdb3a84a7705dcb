package com.pellaro.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

/** The outstanding report (a user's open bills, table bills, with the totals) and the promo codes (table promocodes). */
class ReportApi implements BackendServer.Module {

    @Override
    public void register(BackendServer server) {
        server.route("getPromoCodes", r -> BackendServer.Response.status("success", "", "data", server.table("promocodes")));
        server.route("getOutstandingReport", r -> {
            JsonObject user = server.find("users", "userId", r.param("userId"));
            List<JsonObject> bills = server.findAll("bills", "userId", r.param("userId"));
            double receivable = 0;
            double payable = 0;
            JsonArray rows = new JsonArray();
            for (JsonObject bill : bills) {
                double amount = bill.get("amount").getAsDouble();
                if ("RECEIVABLE".equalsIgnoreCase(bill.get("billType").getAsString())) {
                    receivable += amount;
                } else {
                    payable += amount;
                }
                JsonObject row = bill.deepCopy();
                row.addProperty("type", 2);
                rows.add(row);
            }
            JsonObject header = new JsonObject();
            header.addProperty("type", 1);
            header.addProperty("displayName", user == null ? "" : user.get("companyName").getAsString());
            header.addProperty("totalReceivables", String.valueOf(receivable));
            header.addProperty("totalPayable", String.valueOf(payable));
            JsonArray data = new JsonArray();
            data.add(header);
            data.addAll(rows);
            return BackendServer.Response.status("success", "", "data", data);
        });
    }
}
