/*
 * Opens a connection, writes the form body as UTF-8, then reads the whole response and disconnects
 * on both the success and the failure paths. Because this is blocking network I/O, it must run off
 * Android's main thread.
 */
package com.milalor.util;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Plain HTTP calls made from background tasks; the answer's body is returned as text. */
public class HttpConnector {

    /**
     * Thirty seconds, applied both to connecting and to waiting on each read.
     */
    private static final int TIMEOUT = 30000;

    /** Posts the form body (name=value pairs joined by &amp;). */
    public String sendPost(String url, String formBody) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(TIMEOUT);
        connection.setReadTimeout(TIMEOUT);
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // A failed write disconnects before rethrowing; on success the finally block in read
        // disconnects instead.
        try (OutputStream out = connection.getOutputStream()) {
            out.write(formBody.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            connection.disconnect();
            throw e;
        }
        return read(connection);
    }

    private String read(HttpURLConnection connection) throws Exception {
        try {
            // For an error status HttpURLConnection throws here, so only the bodies of successful
            // answers are returned.
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                body.write(buffer, 0, n);
            }
            in.close();
            // Decoding the whole byte buffer at once keeps a multi-byte character intact even when
            // it spans two 8192-byte chunks.
            return new String(body.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            connection.disconnect();
        }
    }
}
