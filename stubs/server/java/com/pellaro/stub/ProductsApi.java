package com.pellaro.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The product list and search: products of a category (and its sub-categories) page by page and by
 * text, each with its size/colour rows (productDataList) and their stock; sub-categories; the filter
 * panel's data and the filtered products; try-now entries; cart lines; albums; uploaded files; and
 * question groups (the MCQ service under /mcq/).
 *
 * Tables: "products" (productId, categoryId, name, itemCode, imageSource, brand, type, GST,
 * additionalDetails (JSON text, e.g. Segment), productDataList [id (pdid), color, sizeUnitValue,
 * sizeUnit, price1..., ...]); "subcategories" (categoryId, parentId, name); "albums" (albumId, userId,
 * albumName, description, categoryName, tag, productIds, image); "albumtags" (tag); "questiongroups"
 * (group, title, questions); "trynow" and "cartlines" (userId, productId, pdid[, qty]). A row's
 * available stock is the sum of its rows in WarehouseApi's "stock" table.
 */
class ProductsApi implements BackendServer.Module {

    private BackendServer server;

    @Override
    public void register(BackendServer server) {
        this.server = server;
        server.route("getSubcategory", this::subcategories);
        server.route("getAllProductsWithPagination", this::productPage);
        server.route("getAllProductsBySearch", this::search);
        server.route("getFilterTabData", this::filterData);
        server.route("getCategoryInfo", this::categoryInfo);
        server.route("updateCart", this::updateCart);
        server.route("checkTryNow", r -> tryNow(r, false));
        server.route("addTryNow", r -> tryNow(r, true));
        server.route("getAllAlbums", this::albums);
        server.route("createNewAlbum", r -> saveAlbum(r, null));
        server.route("updateAlbum", r -> {
            JsonObject album = server.find("albums", "albumId", r.intParam("albumId", 0));
            return album == null ? BackendServer.Response.status("failure", "Album not found") : saveAlbum(r, album);
        });
        server.route("uploadFile", this::upload);
        server.route("mcq/getQuestionsGroup", this::questionGroup);
    }

    private BackendServer.Response subcategories(BackendServer.Request r) {
        JsonArray data = new JsonArray();
        for (JsonObject row : server.findAll("subcategories", "parentId", r.intParam("categoryId", 0))) {
            data.add(row);
        }
        return BackendServer.Response.status("success", "", "data", data);
    }

    private BackendServer.Response productPage(BackendServer.Request r) {
        List<JsonObject> all = products(r.intParam("categoryId", 0), JsonParser.parseString(r.param("filters")).getAsJsonArray(), null, r);
        int start = Math.max(0, r.intParam("start", 0));
        int count = Math.max(1, r.intParam("count", 10));
        return answer(all.subList(Math.min(start, all.size()), Math.min(all.size(), start + count)), all.size());
    }

    /** Search type "cw": the field (Name or ItemCode) contains every word of the text. */
    private BackendServer.Response search(BackendServer.Request r) {
        if (!"cw".equals(r.param("searchType"))) {
            return BackendServer.Response.status("failure", "Unknown search type");
        }
        String field = "ItemCode".equalsIgnoreCase(r.param("searchField")) ? "itemCode" : "name";
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject product : products(0, JsonParser.parseString(r.param("filters")).getAsJsonArray(), null, r)) {
            String value = product.get(field).getAsString().toLowerCase(Locale.ROOT);
            boolean all = true;
            for (String word : r.param("searchText").toLowerCase(Locale.ROOT).trim().split("\\s+")) {
                all &= value.contains(word);
            }
            if (all) {
                found.add(product);
            }
        }
        return answer(found);
    }

    /** Price range and filter groups (brand, colour, size, and each key of the products' additionalDetails) of a category ("0": all). */
    private BackendServer.Response filterData(BackendServer.Request r) {
        JsonObject user = server.user(r.param("loginid"), r.param("password"));
        if (user == null) {
            return BackendServer.Response.status("failure", "Invalid login ID or password");
        }
        List<JsonObject> products = products(r.intParam("categoryId", 0), null, null, r);
        double max = 0;
        double min = Double.MAX_VALUE;
        JsonObject groups = new JsonObject();
        for (JsonObject product : products) {
            addValue(groups, "brand", "Brand", "generic", product.get("brand").getAsString());
            for (JsonElement e : product.getAsJsonArray("productDataList")) {
                JsonObject row = e.getAsJsonObject();
                max = Math.max(max, row.get("price1").getAsDouble());
                min = Math.min(min, row.get("price1").getAsDouble());
                addValue(groups, "color", "Colour", "generic", row.get("color").getAsString());
                addValue(groups, "sizeUnitCombined", "Size", "generic", row.get("sizeUnitValue").getAsString() + "|" + row.get("sizeUnit").getAsString());
            }
            for (Map.Entry<String, JsonElement> extra : details(product).entrySet()) {
                addValue(groups, extra.getKey(), extra.getKey(), "additionalData", extra.getValue().getAsString());
            }
        }
        JsonObject data = new JsonObject();
        data.add("maxprice", price(products.isEmpty() ? 0 : max));
        data.add("minprice", price(products.isEmpty() ? 0 : min));
        for (Map.Entry<String, JsonElement> group : groups.entrySet()) {
            data.add(group.getKey(), group.getValue());
        }
        return BackendServer.Response.status("success", "", "filterData", data);
    }

    /** The products of a category passing the filters of FilterOptions (brand, color, size values/units, additionalData values, price range). */
    private BackendServer.Response categoryInfo(BackendServer.Request r) {
        JsonObject options = JsonParser.parseString(r.param("filterOptions")).getAsJsonObject();
        return answer(products(r.intParam("categoryId", 0), null, options, r));
    }

    private BackendServer.Response updateCart(BackendServer.Request r) {
        synchronized (server) {
            int userId = r.intParam("userId", 0);
            if (server.find("users", "userId", userId) == null || row(r.intParam("productId", 0), r.intParam("pdid", 0)) == null) {
                return BackendServer.Response.status("failure", "Invalid cart line");
            }
            JsonObject line = line("cartlines", userId, r.intParam("productId", 0), r.intParam("pdid", 0));
            double qty = Double.parseDouble(r.param("qty"));
            if (line == null && qty > 0) {
                line = new JsonObject();
                line.addProperty("userId", userId);
                line.addProperty("productId", r.intParam("productId", 0));
                line.addProperty("pdid", r.intParam("pdid", 0));
                server.table("cartlines").add(line);
            }
            if (qty <= 0) {
                server.table("cartlines").remove(line);
            } else {
                line.addProperty("qty", qty);
            }
            return BackendServer.Response.status("success", "Cart updated");
        }
    }

    /** checkTryNow answers whether the row is in the user's try-now list ("true"/"false"); addTryNow adds it. */
    private BackendServer.Response tryNow(BackendServer.Request r, boolean add) {
        synchronized (server) {
            int userId = r.intParam("userId", 0);
            int productId = r.intParam("productId", 0);
            int pdid = r.intParam("pdid", 0);
            if (server.find("users", "userId", userId) == null || row(productId, pdid) == null) {
                return BackendServer.Response.status("failure", "Invalid product");
            }
            JsonObject entry = line("trynow", userId, productId, pdid);
            if (!add) {
                return BackendServer.Response.status("success", String.valueOf(entry != null));
            }
            if (entry != null) {
                return BackendServer.Response.status("failure", "Already in your try now list");
            }
            entry = new JsonObject();
            entry.addProperty("userId", userId);
            entry.addProperty("productId", productId);
            entry.addProperty("pdid", pdid);
            server.table("trynow").add(entry);
            return BackendServer.Response.status("success", "Added to your try now list");
        }
    }

    private BackendServer.Response albums(BackendServer.Request r) {
        synchronized (server) {
            boolean merge = Boolean.parseBoolean(r.param("merge"));
            List<JsonObject> all = new ArrayList<>();
            for (JsonElement e : server.table("albums")) {
                if (merge || e.getAsJsonObject().get("userId").getAsInt() == r.intParam("userId", -1)) {
                    all.add(e.getAsJsonObject());
                }
            }
            int start = Math.max(0, r.intParam("start", 0));
            JsonArray page = new JsonArray();
            for (int i = start; i < Math.min(all.size(), start + Math.max(1, r.intParam("count", 20))); i++) {
                page.add(all.get(i));
            }
            JsonArray tags = new JsonArray();
            for (JsonElement e : server.table("albumtags")) {
                tags.add(e.getAsJsonObject().get("tag"));
            }
            return BackendServer.Response.status("success", "", "albums", page, "tags", tags);
        }
    }

    /** Creates an album (album null) or saves the given one, from the request's fields. */
    private BackendServer.Response saveAlbum(BackendServer.Request r, JsonObject album) {
        synchronized (server) {
            if (r.param("albumName").trim().isEmpty() || server.find("users", "userId", r.param("userId")) == null) {
                return BackendServer.Response.status("failure", "Album name and user are needed");
            }
            if (album == null) {
                album = new JsonObject();
                album.addProperty("albumId", server.nextId("albums", "albumId"));
                server.table("albums").add(album);
            }
            album.addProperty("userId", r.intParam("userId", 0));
            for (String field : new String[]{"albumName", "description", "categoryName", "productIds", "image"}) {
                album.addProperty(field, r.param(field));
            }
            return BackendServer.Response.status("success", "Album saved", "albumId", album.get("albumId"));
        }
    }

    private BackendServer.Response upload(BackendServer.Request r) {
        if (!r.files.containsKey("file")) {
            return BackendServer.Response.status("failure", "No file");
        }
        return BackendServer.Response.status("success", server.saveFile(r.fileNames.get("file"), r.files.get("file")));
    }

    private BackendServer.Response questionGroup(BackendServer.Request r) {
        JsonObject group = server.find("questiongroups", "group", r.param("group"));
        if (group == null) {
            return BackendServer.Response.status("failure", "No questions for this group");
        }
        return BackendServer.Response.status("success", group.get("title").getAsString(), "data", group.get("questions"));
    }

    /**
     * The products of a category and its sub-categories (0: all), as the app reads them, that pass the
     * filter list (FilterType JSON strings) and the filter options when given.
     */
    private List<JsonObject> products(int categoryId, JsonArray filters, JsonObject options, BackendServer.Request r) {
        synchronized (server) {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : server.table("products")) {
                JsonObject product = e.getAsJsonObject();
                int category = product.get("categoryId").getAsInt();
                JsonObject sub = server.find("subcategories", "categoryId", category);
                if ((categoryId == 0 || category == categoryId || (sub != null && sub.get("parentId").getAsInt() == categoryId))
                        && passes(product, filters) && passes(product, options)) {
                    list.add(out(product, r));
                }
            }
            return list;
        }
    }

    /** Every filter with a value must match: generic ones a product field or any row's field, additionalData ones a key of additionalDetails. */
    private boolean passes(JsonObject product, JsonArray filters) {
        if (filters == null) {
            return true;
        }
        for (JsonElement e : filters) {
            JsonObject filter = JsonParser.parseString(e.getAsString()).getAsJsonObject();
            if (!filter.has("value") || filter.get("value").getAsString().trim().isEmpty()) {
                continue;
            }
            String value = filter.get("value").getAsString().trim();
            String key = filter.get("requestKey").getAsString();
            boolean match;
            if ("additionalData".equals(filter.get("type").getAsString())) {
                JsonObject details = details(product);
                match = details.has(key) && details.get(key).getAsString().equalsIgnoreCase(value);
            } else {
                match = product.has(key) && product.get(key).getAsString().equalsIgnoreCase(value);
                for (JsonElement row : product.getAsJsonArray("productDataList")) {
                    JsonObject data = row.getAsJsonObject();
                    match |= data.has(key) && data.get(key).getAsString().equalsIgnoreCase(value)
                            || "sizeUnitCombined".equals(key) && (data.get("sizeUnitValue").getAsString() + "|" + data.get("sizeUnit").getAsString()).equalsIgnoreCase(value);
                }
            }
            if (!match) {
                return false;
            }
        }
        return true;
    }

    /** FilterOptions: each list given must hold the product's value (brand) or a row's (color, sizeUnitValue, sizeUnit); a row must be in the price range. */
    private boolean passes(JsonObject product, JsonObject options) {
        if (options == null) {
            return true;
        }
        if (options.has("brand") && !contains(options.getAsJsonArray("brand"), product.get("brand").getAsString())) {
            return false;
        }
        if (options.has("additionalData")) {
            boolean any = false;
            for (Map.Entry<String, JsonElement> extra : details(product).entrySet()) {
                for (String value : options.get("additionalData").getAsString().split(",")) {
                    any |= extra.getValue().getAsString().equalsIgnoreCase(value.trim());
                }
            }
            if (!any) {
                return false;
            }
        }
        double max = options.has("maxPrice") && options.get("maxPrice").getAsInt() > 0 ? options.get("maxPrice").getAsInt() : Double.MAX_VALUE;
        double min = options.has("minPrice") ? options.get("minPrice").getAsInt() : 0;
        for (JsonElement e : product.getAsJsonArray("productDataList")) {
            JsonObject row = e.getAsJsonObject();
            double price = row.get("price1").getAsDouble();
            if (price >= min && price <= max
                    && (!options.has("color") || contains(options.getAsJsonArray("color"), row.get("color").getAsString()))
                    && (!options.has("sizeUnitValue") || contains(options.getAsJsonArray("sizeUnitValue"), row.get("sizeUnitValue").getAsString()))
                    && (!options.has("sizeUnit") || contains(options.getAsJsonArray("sizeUnit"), row.get("sizeUnit").getAsString()))) {
                return true;
            }
        }
        return false;
    }

    private static boolean contains(JsonArray values, String value) {
        for (JsonElement e : values) {
            if (e.getAsString().equalsIgnoreCase(value)) {
                return true;
            }
        }
        return false;
    }

    /** A product as the app reads it: its image's URL, and each row's category and available stock. */
    private JsonObject out(JsonObject product, BackendServer.Request r) {
        JsonObject copy = product.deepCopy();
        String merchant = r.path.replaceAll("^/+", "").split("/")[0];
        copy.addProperty("imageURL", server.baseUrl() + merchant.toUpperCase() + "/" + product.get("imageSource").getAsString());
        for (JsonElement e : copy.getAsJsonArray("productDataList")) {
            JsonObject row = e.getAsJsonObject();
            double stock = 0;
            for (JsonObject s : server.findAll("stock", "pdid", row.get("id").getAsInt())) {
                stock += s.get("stock").getAsDouble();
            }
            row.addProperty("catId", product.get("categoryId").getAsInt());
            row.addProperty("availableStock", stock);
        }
        return copy;
    }

    private JsonObject row(int productId, int pdid) {
        JsonObject product = server.find("products", "productId", productId);
        if (product != null) {
            for (JsonElement e : product.getAsJsonArray("productDataList")) {
                if (e.getAsJsonObject().get("id").getAsInt() == pdid) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private JsonObject line(String table, int userId, int productId, int pdid) {
        for (JsonObject line : server.findAll(table, "userId", userId)) {
            if (line.get("productId").getAsInt() == productId && line.get("pdid").getAsInt() == pdid) {
                return line;
            }
        }
        return null;
    }

    private static JsonObject details(JsonObject product) {
        String text = product.has("additionalDetails") ? product.get("additionalDetails").getAsString() : "";
        return text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
    }

    private static void addValue(JsonObject groups, String key, String title, String type, String value) {
        if (!groups.has(key)) {
            JsonObject group = new JsonObject();
            group.add("value", new JsonArray());
            group.addProperty("title", title);
            group.addProperty("type", type);
            group.addProperty("requestKey", key);
            groups.add(key, group);
        }
        JsonArray values = groups.getAsJsonObject(key).getAsJsonArray("value");
        if (!value.isEmpty() && !values.contains(new JsonPrimitive(value))) {
            values.add(value);
        }
    }

    private static JsonObject price(double value) {
        JsonObject price = new JsonObject();
        price.addProperty("value", String.valueOf(value));
        return price;
    }

    private static BackendServer.Response answer(List<JsonObject> products) {
        return answer(products, products.size());
    }

    private static BackendServer.Response answer(List<JsonObject> products, int total) {
        JsonArray list = new JsonArray();
        products.forEach(list::add);
        return BackendServer.Response.status("success", "", "productCount", total, "products", list);
    }
}
