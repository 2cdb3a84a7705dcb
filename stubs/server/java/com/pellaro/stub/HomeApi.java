package com.pellaro.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * The home screen: categories, promos and banners, the products of a category (the home filters),
 * departments (categories, promos, products, departments tables), and the images they name, each a
 * small placeholder PNG served at <merchant in capitals>/<file> (ClientConfig.FILES_HOSTNAME's path).
 */
class HomeApi implements BackendServer.Module {

    @Override
    public void register(BackendServer server) {
        server.route("getAllCategories", request -> {
            BackendServer.Response refused = checkUser(server, request.intParam("userId", -1));
            if (refused != null) {
                return refused;
            }
            JsonArray data = new JsonArray();
            for (JsonElement e : server.table("categories")) {
                JsonObject row = e.getAsJsonObject();
                if ("Active".equalsIgnoreCase(row.get("status").getAsString())) {
                    JsonObject category = new JsonObject();
                    category.add("categoryId", row.get("categoryId"));
                    category.add("name", row.get("name"));
                    category.add("imageSource", row.get("imageSource"));
                    data.add(category);
                }
            }
            return BackendServer.Response.status("success", "", "data", data);
        });
        server.route("getAllPromos", request -> {
            BackendServer.Response refused = checkUser(server, request.intParam("userId", -1));
            if (refused != null) {
                return refused;
            }
            JsonArray data = new JsonArray();
            for (JsonObject row : server.findAll("promos", "status", "Active")) {
                JsonObject promo = row.deepCopy();
                promo.remove("status");
                data.add(promo);
            }
            return BackendServer.Response.status("success", "", "data", data);
        });
        server.route("getProductById", request -> {
            JsonArray data = new JsonArray();
            for (JsonObject row : server.findAll("products", "categoryId", request.intParam("categoryId", -1))) {
                JsonObject product = new JsonObject();
                product.add("name", row.get("name"));
                product.add("imageSource", row.get("imageSource"));
                data.add(product);
            }
            return BackendServer.Response.status("success", "", "data", data);
        });
        server.route("getAllDepartments", request -> {
            BackendServer.Response refused = checkUser(server, request.intParam("userId", -1));
            if (refused != null) {
                return refused;
            }
            // the merchant is the first part of the path: /<merchant>/getAllDepartments
            String merchant = request.path.replaceAll("^/+", "").split("/")[0];
            JsonArray data = new JsonArray();
            for (JsonElement e : server.table("departments")) {
                JsonObject row = e.getAsJsonObject();
                JsonObject department = new JsonObject();
                department.add("departmentId", row.get("departmentId"));
                department.add("name", row.get("name"));
                department.addProperty("imageURL", server.baseUrl() + merchant.toUpperCase() + "/" + row.get("image").getAsString());
                data.add(department);
            }
            return BackendServer.Response.json(data);
        });

        // one colour per table, so that the kinds of tiles can be told apart
        String[][] images = {{"categories", "imageSource", "7986CB"}, {"promos", "image", "FFB74D"}, {"products", "imageSource", "81C784"}, {"departments", "image", "BA68C8"}};
        for (String[] kind : images) {
            byte[] png = placeholderPng(new Color(Integer.parseInt(kind[2], 16)));
            for (JsonElement e : server.table(kind[0])) {
                JsonElement file = e.getAsJsonObject().get(kind[1]);
                if (file != null && !file.isJsonNull() && !file.getAsString().isEmpty()) {
                    server.route(file.getAsString(), request -> BackendServer.Response.bytes(png, "image/png"));
                }
            }
        }
    }

    /** Null when the user may see the home data: a guest (0) or an active user; otherwise the refusal. */
    private static BackendServer.Response checkUser(BackendServer server, int userId) {
        if (userId == 0) {
            return null;
        }
        JsonObject user = server.find("users", "userId", userId);
        if (user == null) {
            return BackendServer.Response.status("failure", "Invalid user");
        }
        if (!"Active".equalsIgnoreCase(user.get("userStatus").getAsString())) {
            return BackendServer.Response.status("failure", "Your account is not active");
        }
        return null;
    }

    /** A small solid-colour PNG. */
    private static byte[] placeholderPng(Color color) {
        BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 16; x++) {
            for (int y = 0; y < 16; y++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
