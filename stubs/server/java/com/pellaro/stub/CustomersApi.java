package com.pellaro.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Random;

/**
 * Customers made from the profile form (customers table, unique login ids; custUserId is the
 * customer's user id, the registeredClientId of its orders; createdBy the user who made it) and the
 * customers of a user, their verification codes (verification_codes table), couriers per state and
 * city (couriers table), the departments a customer can be given, and the images uploaded for
 * customers (BackendServer.saveFile).
 */
class CustomersApi implements BackendServer.Module {

    /** Seconds before a new verification code may be sent to the same login id. */
    static final int CODE_WAIT_SECONDS = 300;

    /** The customer fields the profile form sends, stored under the same names. */
    private static final String[] FIELDS = {"custUserAddress", "custLoginID", "custContact", "custName", "custEmail", "pan", "custLandmark",
            "custRefMobile", "custUserCity", "custUserState", "custUserCountry", "custCompanyName", "aadhar", "GSTNo", "landline",
            "preferedTransport", "pincode", "vatTin", "userRole", "priceType", "shippingAddress", "billingAddress", "multiImages",
            "additionalData", "courierId", "departments"};

    private final Random random = new Random();

    @Override
    public void register(BackendServer server) {
        server.route("createCustomerRequestNewUser", request -> {
            synchronized (server) {
                String loginId = request.param("custLoginID").trim();
                if (loginId.isEmpty()) {
                    return BackendServer.Response.status("failure", "error");
                }
                if (loginTaken(server, loginId, -1)) {
                    return BackendServer.Response.status("failure", "exist");
                }
                JsonObject customer = new JsonObject();
                int id = server.nextId("customers", "custUserId");
                customer.addProperty("custUserId", id);
                customer.addProperty("status", "Active");
                customer.addProperty("profilePicUrl", "");
                customer.addProperty("latitude", 0.0);
                customer.addProperty("longitude", 0.0);
                save(customer, request);
                server.table("customers").add(customer);
                return BackendServer.Response.status("success", "", "userId", id);
            }
        });
        server.route("updateCustomerRequestNewUser", request -> {
            synchronized (server) {
                JsonObject customer = server.find("customers", "custUserId", request.intParam("custUserId", -1));
                if (customer == null) {
                    return BackendServer.Response.status("failure", "error");
                }
                String loginId = request.param("custLoginID").trim();
                if (loginId.isEmpty()) {
                    return BackendServer.Response.status("failure", "error");
                }
                if (loginTaken(server, loginId, customer.get("custUserId").getAsInt())) {
                    return BackendServer.Response.status("failure", "exist");
                }
                save(customer, request);
                return BackendServer.Response.status("success", "", "userId", customer.get("custUserId").getAsInt());
            }
        });
        server.route("createCustomerRequestSendCodeNewUser", request -> {
            synchronized (server) {
                String loginId = request.param("custLoginID").trim();
                if (loginId.isEmpty()) {
                    return text("false|error");
                }
                JsonObject customer = server.find("customers", "custLoginID", loginId);
                if ((customer != null && !"Pending".equals(customer.get("status").getAsString())) || server.find("users", "loginid", loginId) != null) {
                    return text("false|error|exist");
                }
                JsonObject code = server.find("verification_codes", "custLoginID", loginId);
                long now = System.currentTimeMillis();
                if (code != null) {
                    long waited = (now - code.get("sentAt").getAsLong()) / 1000;
                    if (waited < CODE_WAIT_SECONDS) {
                        return text("false|wait|" + (CODE_WAIT_SECONDS - waited) + "seconds");
                    }
                } else {
                    code = new JsonObject();
                    code.addProperty("custLoginID", loginId);
                    server.table("verification_codes").add(code);
                }
                code.addProperty("code", String.format("%06d", random.nextInt(1000000)));
                code.addProperty("sentAt", now);
                if (customer == null) {
                    customer = new JsonObject();
                    customer.addProperty("custUserId", server.nextId("customers", "custUserId"));
                    customer.addProperty("status", "Pending");
                    server.table("customers").add(customer);
                }
                save(customer, request);
                return text("true|" + customer.get("custUserId").getAsInt());
            }
        });
        server.route("verifyUserCodeNewUser", request -> {
            synchronized (server) {
                String loginId = request.param("custLoginID").trim();
                JsonObject code = server.find("verification_codes", "custLoginID", loginId);
                JsonObject customer = server.find("customers", "custLoginID", loginId);
                if (code == null || customer == null || !code.get("code").getAsString().equals(request.param("code").trim())
                        || !customer.get("password").getAsString().equals(request.param("password"))) {
                    return BackendServer.Response.status("failure", "Invalid verification code");
                }
                customer.addProperty("status", "Active");
                server.table("verification_codes").remove(code);
                return BackendServer.Response.status("success", "", "userId", customer.get("custUserId").getAsInt());
            }
        });
        server.route("changeUserRole", request -> {
            synchronized (server) {
                JsonObject customer = server.find("customers", "custUserId", request.intParam("custUserId", -1));
                if (customer == null || request.param("userRole").trim().isEmpty()) {
                    return BackendServer.Response.status("failure", "error");
                }
                customer.addProperty("userRole", request.param("userRole").trim());
                return BackendServer.Response.status("success", "");
            }
        });
        server.route("getCustomers", request -> {
            synchronized (server) {
                JsonObject user = server.find("users", "userId", request.intParam("userId", -1));
                if (user == null) {
                    return BackendServer.Response.status("failure", "error");
                }
                // an admin has every customer, a sales executive or a branch those it created
                boolean admin = "Admin".equalsIgnoreCase(user.get("role").getAsString());
                JsonArray data = new JsonArray();
                for (JsonElement e : server.table("customers")) {
                    JsonObject customer = e.getAsJsonObject();
                    if (admin || (customer.has("createdBy") && customer.get("createdBy").getAsInt() == user.get("userId").getAsInt())) {
                        JsonObject row = customer.deepCopy();
                        row.remove("password");
                        data.add(row);
                    }
                }
                return BackendServer.Response.status("success", "", "data", data);
            }
        });
        server.route("getAllDepartmentsForSelection", request -> {
            JsonArray data = new JsonArray();
            for (JsonElement e : server.table("departments")) {
                JsonObject department = new JsonObject();
                department.add("departmentId", e.getAsJsonObject().get("departmentId"));
                department.add("name", e.getAsJsonObject().get("name"));
                data.add(department);
            }
            return BackendServer.Response.status("success", "", "data", data);
        });
        server.route("GetAllCouriers", request -> {
            JsonArray data = new JsonArray();
            for (JsonElement e : server.table("couriers")) {
                JsonObject courier = e.getAsJsonObject();
                if (courier.get("state").getAsString().equalsIgnoreCase(request.param("state").trim())
                        && courier.get("city").getAsString().equalsIgnoreCase(request.param("city").trim())) {
                    data.add(courier);
                }
            }
            // data carries the courier list as JSON text
            return BackendServer.Response.status("success", "", "data", data.toString());
        });
        server.route("UploadMultipleImages", request -> {
            byte[] file = request.files.get("file");
            if (file == null || file.length == 0) {
                return BackendServer.Response.status("failure", "No file");
            }
            return BackendServer.Response.status("success", "", "data", server.saveFile(request.fileNames.get("file"), file));
        });
    }

    /** True when another customer (not the one with this id) or a user signs in with the login id. */
    private static boolean loginTaken(BackendServer server, String loginId, int exceptId) {
        JsonObject customer = server.find("customers", "custLoginID", loginId);
        return (customer != null && customer.get("custUserId").getAsInt() != exceptId) || server.find("users", "loginid", loginId) != null;
    }

    /** Copies the form's fields into the customer; the password and the map place only when given. */
    private static void save(JsonObject customer, BackendServer.Request request) {
        for (String field : FIELDS) {
            customer.addProperty(field, request.param(field).trim());
        }
        customer.addProperty("loginId", request.param("custLoginID").trim());
        if (!request.param("password").isEmpty()) {
            customer.addProperty("password", request.param("password"));
        }
        if (!request.param("latitude").isEmpty()) {
            customer.addProperty("latitude", Double.parseDouble(request.param("latitude")));
            customer.addProperty("longitude", Double.parseDouble(request.param("longitude")));
        }
        if (!customer.has("createdBy")) {
            customer.addProperty("createdBy", request.intParam("createdBy", 0));
        }
    }

    private static BackendServer.Response text(String answer) {
        return BackendServer.Response.text(answer, "text/plain; charset=utf-8");
    }
}
