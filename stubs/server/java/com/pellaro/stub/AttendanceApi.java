package com.pellaro.stub;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** Attendance: a punch-in and then a punch-out per user and day (table punches). */
class AttendanceApi implements BackendServer.Module {

    @Override
    public void register(BackendServer server) {
        server.route("punchIn", r -> punch(server, r, "IN"));
        server.route("punchOut", r -> punch(server, r, "OUT"));
        server.route("lastPunch", r -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("status", "success");
            answer.add("data", BackendServer.GSON.toJsonTree(today(server, r.param("userId"))));
            return BackendServer.Response.json(answer);
        });
    }

    private static List<JsonObject> today(BackendServer server, String userId) {
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        List<JsonObject> punches = new ArrayList<>();
        for (JsonObject punch : server.findAll("punches", "userId", userId)) {
            if (punch.get("punchDateTime").getAsString().startsWith(day)) {
                punches.add(punch);
            }
        }
        return punches;
    }

    private static BackendServer.Response punch(BackendServer server, BackendServer.Request r, String type) {
        synchronized (server) {
            List<JsonObject> punches = today(server, r.param("userId"));
            if ("IN".equals(type) && !punches.isEmpty()) {
                return BackendServer.Response.status("failure", "Already punched in today");
            }
            if ("OUT".equals(type) && punches.size() != 1) {
                return BackendServer.Response.status("failure", punches.isEmpty() ? "Punch in first" : "Already punched out today");
            }
            JsonObject punch = new JsonObject();
            punch.addProperty("userId", r.intParam("userId", 0));
            punch.addProperty("punchDateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
            punch.addProperty("latitude", r.param("latitude"));
            punch.addProperty("longitude", r.param("longitude"));
            punch.addProperty("address", r.param("address"));
            punch.addProperty("imageUrl", r.param("imageUrl"));
            punch.addProperty("punchType", type);
            punch.addProperty("osType", r.param("osType"));
            server.table("punches").add(punch);
            return BackendServer.Response.status("success", "IN".equals(type) ? "Punched in successfully" : "Punched out successfully");
        }
    }
}
