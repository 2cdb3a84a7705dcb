/*
 * Stand-in for the app's backend web server, which this project does not have. It runs in-process
 * on the JDK's com.sun.net.httpserver at 127.0.0.1 on a free port, keeps its state in memory
 * (seeded from the JSON files in stubs/server/data) and answers under /<merchantPath>/ as the app
 * calls it. Each area of the app registers its endpoints from its own module class (MODULES).
 */
package com.pellaro.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer {

    /** One area's endpoints. */
    public interface Module {
        void register(BackendServer server);
    }

    /** An endpoint: answers one request. */
    public interface Handler {
        Response handle(Request request) throws Exception;
    }

    /** The modules that make up the server; each area adds its own. */
    static final List<Module> MODULES = new ArrayList<>();

    static {
        MODULES.add(new LoginApi());
        MODULES.add(new FormsApi());
        MODULES.add(new CustomersApi());
        MODULES.add(new CartApi());
        MODULES.add(new OrdersApi());
        MODULES.add(new HomeApi());
        MODULES.add(new WarehouseApi());
        MODULES.add(new ProductsApi());
        MODULES.add(new WebAdminApi());
        MODULES.add(new AttendanceApi());
        MODULES.add(new ReportApi());
    }

    public static final Gson GSON = new Gson();

    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, JsonArray> tables = new HashMap<>();
    private final Map<String, byte[]> files = new LinkedHashMap<>();
    private HttpServer http;

    public BackendServer() {
        for (Module module : MODULES) {
            module.register(this);
        }
    }

    /** Starts on a free loopback port; returns the base URL, e.g. http://127.0.0.1:4321/ */
    public String start() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
        return baseUrl();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
        }
    }

    /** Registers an endpoint by the last part(s) of its path, e.g. "loginValidation" or "ServiceAPI/GetConfig". */
    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** A table of the seed data (stubs/server/data/NAME.json, a JSON array), loaded on first use. */
    public synchronized JsonArray table(String name) {
        JsonArray table = tables.get(name);
        if (table == null) {
            InputStream in = BackendServer.class.getResourceAsStream("/stubdata/" + name + ".json");
            table = in == null ? new JsonArray() : JsonParser.parseString(new String(readAll(in), StandardCharsets.UTF_8)).getAsJsonArray();
            tables.put(name, table);
        }
        return table;
    }

    /** The first row of a table whose field equals the value (compared as text), or null. */
    public synchronized JsonObject find(String table, String field, Object value) {
        for (JsonElement e : table(table)) {
            JsonObject row = e.getAsJsonObject();
            if (row.has(field) && !row.get(field).isJsonNull() && row.get(field).getAsString().equals(String.valueOf(value))) {
                return row;
            }
        }
        return null;
    }

    /** Every row of a table whose field equals the value (compared as text). */
    public synchronized List<JsonObject> findAll(String table, String field, Object value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : table(table)) {
            JsonObject row = e.getAsJsonObject();
            if (row.has(field) && !row.get(field).isJsonNull() && row.get(field).getAsString().equals(String.valueOf(value))) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** The user with this login id and password, or null when there is none. */
    public synchronized JsonObject user(String loginId, String password) {
        JsonObject user = find("users", "loginid", loginId);
        return user != null && user.get("password").getAsString().equals(password) ? user : null;
    }

    /** True when the session is one the sign-in gave this user (LoginApi: "session-<userId>-..."). */
    public static boolean signedIn(String session, Object userId) {
        return session.startsWith("session-" + userId + "-");
    }

    /** The next free integer id of a table's id field. */
    public synchronized int nextId(String table, String field) {
        int max = 0;
        for (JsonElement e : table(table)) {
            JsonObject row = e.getAsJsonObject();
            if (row.has(field)) {
                max = Math.max(max, row.get(field).getAsInt());
            }
        }
        return max + 1;
    }

    /** Stores an uploaded file; it is then served from the merchant's image folder, <MERCHANTPATH>/<name>. */
    public synchronized String saveFile(String name, byte[] data) {
        String stored = files.size() + 1 + "_" + name.replaceAll("[^A-Za-z0-9._-]", "_");
        files.put(stored, data);
        return stored;
    }

    public synchronized byte[] file(String name) {
        return files.get(name);
    }

    private void serve(HttpExchange exchange) throws IOException {
        Response response;
        try {
            Request request = new Request(exchange);
            Handler handler = null;
            String path = request.path;
            // the longest registered suffix of the path wins: "/kindle/ServiceAPI/GetConfig" -> "ServiceAPI/GetConfig"
            String[] parts = path.replaceAll("^/+", "").split("/");
            for (int i = 0; i < parts.length && handler == null; i++) {
                handler = routes.get(String.join("/", Arrays.copyOfRange(parts, i, parts.length)));
            }
            if (handler == null && parts.length == 2 && parts[0].equals(parts[0].toUpperCase())) {
                byte[] data = file(path.substring(path.lastIndexOf('/') + 1));
                response = data == null ? Response.status(404, "not found") : Response.bytes(data, "application/octet-stream");
            } else {
                response = handler == null ? Response.status(404, "no such endpoint: " + path) : handler.handle(request);
            }
        } catch (Exception e) {
            e.printStackTrace();
            response = Response.status(500, String.valueOf(e));
        }
        exchange.getResponseHeaders().set("Content-Type", response.contentType);
        if (response.location != null) {
            exchange.getResponseHeaders().set("Location", response.location);
        }
        response.headers.forEach((k, v) -> exchange.getResponseHeaders().set(k, v));
        exchange.sendResponseHeaders(response.code, response.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(response.body);
        }
    }

    static byte[] readAll(InputStream in) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            in.close();
            return out.toByteArray();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** A request: its path, and its parameters from the query, a form body, a multipart body or a JSON body. */
    public static class Request {
        public final String method;
        public final String path;
        public final byte[] body;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        public final Map<String, String> fileNames = new LinkedHashMap<>();
        public final Map<String, String> headers = new HashMap<>();

        Request(HttpExchange exchange) {
            method = exchange.getRequestMethod();
            path = exchange.getRequestURI().getPath();
            exchange.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.get(0)));
            body = readAll(exchange.getRequestBody());
            parseForm(exchange.getRequestURI().getRawQuery());
            String type = String.valueOf(headers.get("content-type"));
            if (type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8));
            } else if (type.startsWith("multipart/")) {
                parseMultipart(type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
            } else if (type.contains("json") && body.length > 0) {
                JsonElement json = JsonParser.parseString(text());
                if (json.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                        params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
                    }
                }
            }
        }

        public String text() {
            return new String(body, StandardCharsets.UTF_8);
        }

        /** A parameter, or "" when absent. */
        public String param(String name) {
            String v = params.get(name);
            return v == null ? "" : v;
        }

        public int intParam(String name, int def) {
            try {
                return Integer.parseInt(param(name).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        private void parseForm(String form) {
            if (form == null || form.isEmpty()) {
                return;
            }
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                try {
                    String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                    String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                    params.put(k, v);
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }
        }

        private void parseMultipart(String boundary) {
            String all = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : all.split("--" + Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) {
                    continue;
                }
                String head = part.substring(0, split);
                String content = part.substring(split + 4);
                if (content.endsWith("\r\n")) {
                    content = content.substring(0, content.length() - 2);
                }
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
                Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
                if (!name.find()) {
                    continue;
                }
                byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
                if (file.find()) {
                    files.put(name.group(1), bytes);
                    fileNames.put(name.group(1), file.group(1));
                } else {
                    params.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
                }
            }
        }
    }

    /** A response: status, content type and body. */
    public static class Response {
        public int code = 200;
        public String contentType = "application/json; charset=utf-8";
        public byte[] body = new byte[0];
        public String location;
        /** Extra response headers, e.g. Set-Cookie. */
        public final Map<String, String> headers = new LinkedHashMap<>();

        public static Response json(Object value) {
            Response r = new Response();
            r.body = (value instanceof JsonElement ? value.toString() : value instanceof String ? (String) value : GSON.toJson(value))
                    .getBytes(StandardCharsets.UTF_8);
            return r;
        }

        /** {"status": status, "message": message} plus any extra fields. */
        public static Response status(String status, String message, Object... extra) {
            JsonObject o = new JsonObject();
            o.addProperty("status", status);
            o.addProperty("message", message);
            for (int i = 0; i + 1 < extra.length; i += 2) {
                o.add((String) extra[i], GSON.toJsonTree(extra[i + 1]));
            }
            return json(o);
        }

        public static Response text(String text, String contentType) {
            Response r = new Response();
            r.contentType = contentType;
            r.body = text.getBytes(StandardCharsets.UTF_8);
            return r;
        }

        public static Response bytes(byte[] data, String contentType) {
            Response r = new Response();
            r.contentType = contentType;
            r.body = data;
            return r;
        }

        public static Response status(int code, String text) {
            Response r = text(text, "text/plain; charset=utf-8");
            r.code = code;
            return r;
        }

        public static Response redirect(String location) {
            Response r = status(302, "");
            r.location = location;
            return r;
        }
    }
}
