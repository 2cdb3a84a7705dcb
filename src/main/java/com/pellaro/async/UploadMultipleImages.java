/*
 * Runs off the main thread, turning a comma-joined list of image paths into a comma-joined list of
 * stored names in the same order. doInBackground walks the list, sends each local file through
 * upload and keeps the name of anything else. onPostExecute then hands the joined result, or a
 * failure, to the DataResult given at construction. One failing upload abandons the whole batch,
 * so the callback gets either every name or onError.
 */
package com.pellaro.async;

import android.os.AsyncTask;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pellaro.dclist.AppProperty;
import com.pellaro.dclist.ClientConfig;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Uploads images to the server (its UploadMultipleImages call, one file a request) and answers
 * with the stored names, comma-joined in the given order. Images already on the server (their
 * URL, AppProperty.IMAGEPATH + name, or a bare stored name) are not sent again: their names are
 * kept.
 */
public class UploadMultipleImages extends AsyncTask<String, Void, String> {

    /**
     * onPostExecute calls one of these two methods for each completed run, on the main thread.
     */
    public interface DataResult {
        void onResult(String multiImage);

        void onError();
    }

    private final DataResult mDataResult;

    public UploadMultipleImages(DataResult dataResult) {
        mDataResult = dataResult;
    }

    /** paths[0]: the images' local paths or stored URLs, comma-joined. */
    @Override
    protected String doInBackground(String... paths) {
        StringBuilder names = new StringBuilder();
        try {
            // Only the first argument is read. Example: " /sdcard/a.jpg , , b.png" uploads a.jpg
            // (say the server answers "s1"), skips the blank entry and keeps b.png when no file
            // has that path, giving "s1,b.png".
            for (String path : paths[0].split(",")) {
                path = path.trim();
                if (path.isEmpty()) {
                    continue;
                }
                File file = new File(path.replace("file://", ""));
                // Anything that is not an existing regular file is taken as already stored, with
                // the IMAGEPATH prefix cut off.
                String name = file.isFile() ? upload(file) : path.replace(AppProperty.IMAGEPATH, "");
                // The comma goes only between names, never before the first one.
                names.append(names.length() > 0 ? "," : "").append(name);
            }
        } catch (IOException | RuntimeException e) {
            // Network, JSON and missing-field errors all end here; names gathered so far are
            // discarded, and null tells onPostExecute to report failure.
            e.printStackTrace();
            return null;
        }
        return names.toString();
    }

    @Override
    protected void onPostExecute(String multiImage) {
        if (multiImage == null) {
            mDataResult.onError();
        } else {
            mDataResult.onResult(multiImage);
        }
    }

    /** Sends one file as multipart form data (part "file"); the name the server stored it under. */
    private String upload(File file) throws IOException {
        // The boundary must not occur in the file's bytes; a timestamp gives a fresh one for each
        // request.
        String boundary = "----upload" + System.currentTimeMillis();
        HttpURLConnection connection = (HttpURLConnection) new URL(ClientConfig.REST_HOSTNAME + ClientConfig.merchantPath + "/UploadMultipleImages").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        // The body is a single part: the boundary line, its headers, a blank line, the raw file
        // bytes, then the closing boundary with its trailing dashes.
        try (DataOutputStream out = new DataOutputStream(connection.getOutputStream())) {
            out.writeBytes("--" + boundary + "\r\n");
            out.writeBytes("Content-Disposition: form-data; name=\"file\"; filename=\"" + file.getName() + "\"\r\n");
            out.writeBytes("Content-Type: application/octet-stream\r\n\r\n");
            try (InputStream in = new FileInputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            }
            out.writeBytes("\r\n--" + boundary + "--\r\n");
            out.flush();
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            // Reading the response completes the request; HttpURLConnection throws an IOException
            // here for an error status, which ends the batch.
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    answer.write(buffer, 0, n);
                }
            }
            // The answer must be a JSON object whose status is "success" in any case, and its data
            // field is the stored name; a missing status field throws a runtime exception, which
            // doInBackground catches.
            JsonObject json = JsonParser.parseString(answer.toString("UTF-8")).getAsJsonObject();
            if (!"success".equalsIgnoreCase(json.get("status").getAsString())) {
                throw new IOException("upload refused: " + json);
            }
            return json.get("data").getAsString();
        } finally {
            // Runs whether the upload succeeded or threw, so the connection is released either
            // way.
            connection.disconnect();
        }
    }
}
