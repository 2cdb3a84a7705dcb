package com.pellaro.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/** Sign-in against the users table, and the client config of each merchant (clients table). */
class LoginApi implements BackendServer.Module {

    @Override
    public void register(BackendServer server) {
        server.route("loginValidation", request -> {
            JsonObject user = server.user(request.param("loginid"), request.param("password"));
            if (user == null) {
                return BackendServer.Response.status("failure", "Invalid login ID or password");
            }
            JsonObject data = new JsonObject();
            data.addProperty("userId", user.get("userId").getAsString());
            data.addProperty("userStatus", user.get("userStatus").getAsString());
            data.addProperty("name", user.get("name").getAsString());
            data.addProperty("companyName", user.get("companyName").getAsString());
            data.addProperty("role", user.get("role").getAsString());
            data.addProperty("stockVisibility", user.get("stockVisibility").getAsBoolean());
            data.addProperty("permissions", user.get("permissions").getAsString());
            // the order statuses the user may set (orders)
            data.addProperty("updateOrderStatus", user.has("updateOrderStatus") ? user.get("updateOrderStatus").getAsString() : "");
            // the voucher names among them, and the user's branch (a customer id)
            data.add("vouchers", user.has("vouchers") ? user.get("vouchers") : new JsonArray());
            data.addProperty("branchId", user.has("branchId") ? user.get("branchId").getAsInt() : 0);
            data.addProperty("sessionKey", "session-" + user.get("userId").getAsString() + "-" + System.nanoTime());
            JsonObject answer = new JsonObject();
            answer.addProperty("status", "success");
            answer.addProperty("message", "Active".equalsIgnoreCase(data.get("userStatus").getAsString()) ? "" : "Your account is not active");
            answer.add("data", data);
            return BackendServer.Response.json(answer);
        });
        server.route("ServiceAPI/GetConfig", request -> {
            JsonObject client = server.find("clients", "merchant", request.param("merchant"));
            if (client == null) {
                return BackendServer.Response.status("failure", "");
            }
            JsonObject config = new JsonObject();
            config.addProperty("config", client.get("config").toString());
            config.addProperty("version", client.get("version").getAsString());
            return BackendServer.Response.status("success", config.toString());
        });
    }
}
