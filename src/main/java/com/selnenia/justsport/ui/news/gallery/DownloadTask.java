/*
 * Downloads one URL on a background thread into the app's external files folder, then reports on
 * the main thread. doInBackground returns the saved path, or null on a non-200 answer, on
 * cancellation or on any exception. onPostExecute shows a toast and, when it has a path, asks the
 * media scanner to index the file.
 */
package com.selnenia.justsport.ui.news.gallery;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a gallery item into the app's folder, named by its type (1 picture, 2 video, 3
 * audio, 7 animation), and tells the media scanner of it.
 */
public class DownloadTask extends AsyncTask<String, Integer, String> {

    public final Context context;
    public final int mediaType;

    public DownloadTask(Context context, int mediaType) {
        this.context = context;
        this.mediaType = mediaType;
    }

    /**
     * Any type other than 2, 3 or 7 falls back to .jpg, so an unknown type is saved under a
     * picture name.
     */
    private String extension() {
        switch (mediaType) {
            case 2:
                return ".mp4";
            case 3:
                return ".mp3";
            case 7:
                return ".gif";
            default:
                return ".jpg";
        }
    }

    @Override
    protected String doInBackground(String... urls) {
        File folder = context.getExternalFilesDir(null);
        // The file name is the current time in milliseconds plus the extension, so downloads made
        // at different moments get different names.
        File file = new File(folder, System.currentTimeMillis() + extension());
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(urls[0]).openConnection();
            // Only urls[0] is fetched. Any status other than 200 gives null and the failure toast,
            // and the file is never opened.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            try (InputStream input = connection.getInputStream(); OutputStream output = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int count;
                while ((count = input.read(buffer)) != -1) {
                    // Cancellation is checked before each write of up to 8192 bytes. A cancelled
                    // AsyncTask calls onCancelled instead of onPostExecute, so no toast follows.
                    if (isCancelled()) {
                        return null;
                    }
                    output.write(buffer, 0, count);
                }
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onPostExecute(String path) {
        if (path == null) {
            Toast.makeText(context, "download failed", Toast.LENGTH_SHORT).show();
        } else {
            MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
            Toast.makeText(context, "downloaded", Toast.LENGTH_SHORT).show();
        }
    }
}
