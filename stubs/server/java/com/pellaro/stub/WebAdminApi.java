package com.pellaro.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

/**
 * The web admin pages that UpdateProductActivityWeb shows: loginvalidation.jsp signs the user in (a session
 * cookie) and redirects to add-product.jsp or update-product.jsp, whose form saves the product in the products
 * table and closes the screen through the page's Android.close(message).
 */
class WebAdminApi implements BackendServer.Module {
    private final Set<String> sessions = Collections.synchronizedSet(new HashSet<>());

    @Override
    public void register(BackendServer server) {
        server.route("loginvalidation.jsp", r -> {
            JsonObject user = server.user(r.param("username"), r.param("password"));
            if (user == null) {
                return BackendServer.Response.text(page("Login failed", "<p>Invalid login ID or password</p>"), "text/html");
            }
            String session = UUID.randomUUID().toString();
            sessions.add(session);
            BackendServer.Response redirect = BackendServer.Response.redirect(r.param("redirect"));
            redirect.headers.put("Set-Cookie", "ADMINSESSION=" + session + "; Path=/");
            return redirect;
        });
        server.route("add-product.jsp", r -> productPage(server, r, null));
        server.route("update-product.jsp", r -> {
            JsonObject product = server.find("products", "productId", r.param("productId"));
            return product == null ? BackendServer.Response.status(404, "no such product") : productPage(server, r, product);
        });
    }

    private BackendServer.Response productPage(BackendServer server, BackendServer.Request r, JsonObject product) {
        String cookie = r.headers.getOrDefault("cookie", "");
        if (!sessions.contains(cookie.replaceAll(".*ADMINSESSION=([^;]*).*", "$1"))) {
            return BackendServer.Response.status(403, "not signed in");
        }
        if ("POST".equals(r.method)) {
            String message;
            synchronized (server) {
                if (product == null) {
                    product = new JsonObject();
                    product.addProperty("productId", server.nextId("products", "productId"));
                    product.add("productDataList", new JsonArray());
                    server.table("products").add(product);
                    message = "Product added";
                } else {
                    message = "Product updated";
                }
                product.addProperty("name", r.param("name"));
                product.addProperty("itemCode", r.param("itemCode"));
                product.addProperty("categoryId", r.intParam("categoryId", 0));
                product.addProperty("brand", r.param("brand"));
            }
            return BackendServer.Response.text(page(message, "<script>Android.close('" + message + "');</script>"), "text/html");
        }
        String value = product == null ? "" : product.get("name").getAsString();
        String code = product == null ? "" : product.get("itemCode").getAsString();
        return BackendServer.Response.text(page(product == null ? "Add product" : "Update product",
                "<form method='post'>Name <input name='name' value='" + value + "'> Code <input name='itemCode' value='" + code
                        + "'> Category <input name='categoryId'> Brand <input name='brand'> <input type='submit' value='Save'></form>"), "text/html");
    }

    private static String page(String title, String body) {
        return "<html><head><title>" + title + "</title></head><body><h3>" + title + "</h3>" + body + "</body></html>";
    }
}
