/*
 * Runs a download off the UI thread. doInBackground picks the file name, streams the URL's body
 * into Util.FILE_PATH and returns the name, and onPostExecute hands that name to the listener's
 * onResult. Percent progress travels as text through publishProgress and is parsed back in
 * onProgressUpdate.
 */
package com.pellaro.async;

import android.os.AsyncTask;

import com.milalor.util.Util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a file into Util.FILE_PATH: execute(url, defaultName, fileName) saves it as fileName (the
 * default name when fileName is empty) and gives the name to the listener; a failed download leaves
 * no file behind.
 */
public class DownloadFileFromURL extends AsyncTask<String, String, String> {

    public interface DownloadListner {
        void onResult(String fileName);

        void onProgress(int progress);
    }

    private final DownloadListner listner;

    public DownloadFileFromURL(DownloadListner listner) {
        this.listner = listner;
    }

    @Override
    protected String doInBackground(String... args) {
        // args[2] is used only when it is present and non-empty, so (url, "a.pdf", "") saves the
        // file as a.pdf.
        String name = args.length > 2 && args[2] != null && !args[2].isEmpty() ? args[2] : args[1];
        File dir = new File(Util.FILE_PATH);
        dir.mkdirs();
        File file = new File(dir, name);
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(args[0]).openConnection();
            // getContentLength gives -1 when the server sends no length, and then no progress is
            // published.
            int length = connection.getContentLength();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                long total = 0;
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                    total += n;
                    if (length > 0) {
                        // This is the percent of bytes read so far, so 4096 of 8192 gives 50;
                        // total is a long, so total * 100 cannot overflow an int.
                        publishProgress(String.valueOf((int) (total * 100 / length)));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            file.delete();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        // The name comes back even after a failure, when the partial file has already been
        // deleted.
        return name;
    }

    @Override
    protected void onProgressUpdate(String... progress) {
        listner.onProgress(Integer.parseInt(progress[0]));
    }

    @Override
    protected void onPostExecute(String fileName) {
        listner.onResult(fileName);
    }
}
