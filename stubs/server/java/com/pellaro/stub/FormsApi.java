package com.pellaro.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;

/**
 * The store-visit forms: a store's info (affordability, fixtures, promoters, shop boys, signage
 * visibility; for TV stores the TCL pages' answers with their images), its phone sales per price
 * segment and its TV sales per brand, each stored per user and served on the next visit; and a
 * user's branch's details (a customer). The forms' orders go to createOrder (CartApi).
 *
 * Tables: "storeinfo" (one row per userId: the StoreData keys and the TCL pages' keys), "sales"
 * (one row per userId and segment: the SalesData keys), "tvsales" (one row per userId and brand:
 * brand, amount, qty), "formresults" (one row per dynamic form sent: formId, userId, answers). Users are the
 * "users" table; a user's branchId names a row of "customers".
 */
class FormsApi implements BackendServer.Module {

    /** The store info's columns (the StoreData keys); a new store's row starts with each one empty. */
    private static final String[] STORE_COLUMNS = {
            "competitionpinelabsaffordability", "competitionbajajaffordability", "competitioncapitalfirstaffordability",
            "competitionhomecreditaffordability", "samsunghdbaffordability", "samsungsfaffordability",
            "samsungfixture", "applefixture", "oppofixture", "vivofixture", "oneplusfixture", "realmefixture", "xiaomifixture", "othersfixture",
            "samsungfixturetype", "samsungfixturesize", "applefixturesize", "oppofixturesize", "vivofixturesize", "oneplusfixturesize",
            "realmefixturesize", "xiaomifixturesize", "othersfixturesize",
            "samsungsecpromotercount", "samsungcofoundedpromotercount", "applepromotercount", "oppopromotercount", "onepluspromotercount",
            "realmepromotercount", "vivopromotercount", "xiaomipromotercount", "otherpromotercount", "otherpromoterbrandname",
            "samsungshopboycount", "appleshopboycount", "opposhopboycount", "vivoshopboycount", "oneplusshopboycount", "realmeshopboycount",
            "xiaomishopboycount", "othersshopboycount", "othershopboybrandname",
            "samsungsignagevisibility", "applesignagevisibility", "opposignagevisibility", "vivosignagevisibility",
            "oneplussignagevisibility", "realmesignagevisibility", "xiaomisignagevisibility", "othersbrandsignagevisibility"};

    private BackendServer server;

    @Override
    public void register(BackendServer server) {
        this.server = server;
        server.route("getAddStoreData", this::addStoreData);
        server.route("addTvStoreInfo", this::addStoreData);
        server.route("GetMobileStoreInfo", this::storeInfo);
        server.route("getAddSalesData", r -> replaceRows(r, "sales", "segment"));
        server.route("GetMobileSales", this::sales);
        server.route("getAddTvSalesData", r -> replaceRows(r, "tvsales", "brand"));
        server.route("getTVSales", this::tvSales);
        server.route("getUserDetails", this::userDetails);
        server.route("saveFormData", this::saveFormData);
    }

    private boolean isActiveUser(int userId) {
        JsonObject user = server.find("users", "userId", userId);
        return user != null && "Active".equalsIgnoreCase(user.get("userStatus").getAsString());
    }

    private static JsonArray array(String json) {
        JsonElement e = JsonParser.parseString(json.isEmpty() ? "[]" : json);
        return e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** Merges the given keys into the user's stored store info (a new row for the first visit). */
    private BackendServer.Response addStoreData(BackendServer.Request r) {
        JsonObject data = JsonParser.parseString(r.param("storeData").isEmpty() ? "{}" : r.param("storeData")).getAsJsonObject();
        int userId = data.has("userId") ? data.get("userId").getAsInt() : 0;
        synchronized (server) {
            if (!isActiveUser(userId)) {
                return BackendServer.Response.status("failure", "Unknown user");
            }
            JsonObject row = server.find("storeinfo", "userId", userId);
            if (row == null) {
                row = new JsonObject();
                for (String column : STORE_COLUMNS) {
                    row.addProperty(column, "");
                }
                server.table("storeinfo").add(row);
            }
            for (Map.Entry<String, JsonElement> entry : data.entrySet()) {
                row.add(entry.getKey(), entry.getValue());
            }
            return BackendServer.Response.status("success", "Store info saved");
        }
    }

    private BackendServer.Response storeInfo(BackendServer.Request r) {
        synchronized (server) {
            JsonObject row = server.find("storeinfo", "userId", r.intParam("userId", 0));
            if (row == null) {
                return BackendServer.Response.status("failure", "No store info");
            }
            return BackendServer.Response.status("success", "", "storeinfo", row);
        }
    }

    /**
     * Stores each submitted row in the table, one row per user and key (the segment of sales, the brand of
     * TV sales), replacing the row an earlier submission left for that user and key.
     */
    private BackendServer.Response replaceRows(BackendServer.Request r, String table, String key) {
        JsonArray list = array(r.param("salesData"));
        if (list.size() == 0) {
            return BackendServer.Response.status("failure", "No sales to save");
        }
        synchronized (server) {
            for (JsonElement e : list) {
                JsonObject sales = e.getAsJsonObject();
                int userId = sales.has("userId") ? sales.get("userId").getAsInt() : 0;
                if (!isActiveUser(userId) || !sales.has(key)) {
                    return BackendServer.Response.status("failure", "Unknown user or " + key);
                }
                JsonObject old = null;
                for (JsonObject row : server.findAll(table, "userId", userId)) {
                    if (row.get(key).getAsString().equalsIgnoreCase(sales.get(key).getAsString())) {
                        old = row;
                    }
                }
                if (old != null) {
                    server.table(table).remove(old);
                }
                server.table(table).add(sales.deepCopy());
            }
            return BackendServer.Response.status("success", "Sales saved");
        }
    }

    private BackendServer.Response sales(BackendServer.Request r) {
        synchronized (server) {
            for (JsonObject row : server.findAll("sales", "userId", r.intParam("userId", 0))) {
                if (row.get("segment").getAsString().equalsIgnoreCase(r.param("segment"))) {
                    return BackendServer.Response.status("success", "", "salesdata", row);
                }
            }
            return BackendServer.Response.status("failure", "No sales for this segment");
        }
    }

    private BackendServer.Response tvSales(BackendServer.Request r) {
        synchronized (server) {
            JsonArray rows = new JsonArray();
            for (JsonObject row : server.findAll("tvsales", "userId", r.intParam("userId", 0))) {
                rows.add(row);
            }
            if (rows.size() == 0) {
                return BackendServer.Response.status("failure", "No TV sales");
            }
            return BackendServer.Response.status("success", "", "salesdata", rows);
        }
    }

    /** Keeps a signed-in active user's answers of the dynamic form (a JSON array of title and result). */
    private BackendServer.Response saveFormData(BackendServer.Request r) {
        int userId = r.intParam("userId", 0);
        JsonArray answers = array(r.param("formData"));
        synchronized (server) {
            if (!isActiveUser(userId) || !BackendServer.signedIn(r.param("session"), userId)) {
                return BackendServer.Response.status("failure", "Please sign in again");
            }
            if (answers.size() == 0) {
                return BackendServer.Response.status("failure", "The form has no answers");
            }
            JsonObject row = new JsonObject();
            row.addProperty("formId", server.nextId("formresults", "formId"));
            row.addProperty("userId", userId);
            row.add("answers", answers);
            server.table("formresults").add(row);
            return BackendServer.Response.status("success", "Form saved");
        }
    }

    /** The details of a user's branch, a customer of the customers table; an unknown one is not found. */
    private BackendServer.Response userDetails(BackendServer.Request r) {
        synchronized (server) {
            JsonObject customer = server.find("customers", "custUserId", r.intParam("userId", 0));
            if (customer == null) {
                return BackendServer.Response.status(404, "no such customer");
            }
            JsonObject data = new JsonObject();
            data.addProperty("userId", customer.get("custUserId").getAsString());
            data.addProperty("loginId", customer.get("custLoginID").getAsString());
            data.addProperty("displayName", customer.get("custName").getAsString());
            data.addProperty("companyName", customer.get("custCompanyName").getAsString());
            data.addProperty("city", customer.get("custUserCity").getAsString());
            data.addProperty("state", customer.get("custUserState").getAsString());
            data.addProperty("additionalData", customer.get("additionalData").getAsString());
            return BackendServer.Response.json(data);
        }
    }
}
