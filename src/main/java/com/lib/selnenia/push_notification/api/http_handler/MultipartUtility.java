/*
 * The constructor opens the connection and sets the method and headers; addFormField or
 * addFormURLEncode then append to an in-memory buffer, and finish writes the closing boundary,
 * sends the buffer and reads the reply. Nothing reaches the network before finish, and an instance
 * serves one request, since finish disconnects.
 */
package com.lib.selnenia.push_notification.api.http_handler;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One HTTP POST, its body either multipart/form-data or form-urlencoded. finish sends it and
 * returns the reply's lines; any status but 200 throws.
 */
public class MultipartUtility {
    private static final String LINE_FEED = "\r\n";
    /**
     * Milliseconds make the delimiter, as in ===<millis>===; it appears in the Content-Type header
     * and around every part.
     */
    private final String boundary = "===" + System.currentTimeMillis() + "===";
    private final HttpURLConnection connection;
    private final String charset;
    private final boolean multipart;
    /**
     * Buffered so that all fields are collected before the output stream opens.
     */
    private final ByteArrayOutputStream body = new ByteArrayOutputStream();

    public MultipartUtility(String requestURL, String charset, HashMap<String, String> headers, Boolean formUrl) throws IOException {
        this.charset = charset;
        // formUrl is unboxed here, so a null value throws NullPointerException.
        this.multipart = !formUrl;
        connection = (HttpURLConnection) new URL(requestURL).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setDoInput(true);
        connection.setRequestProperty("Content-Type", !multipart
                ? "application/x-www-form-urlencoded; charset=" + charset
                : "multipart/form-data; boundary=" + boundary);
        // Caller headers are applied after Content-Type, so a Content-Type entry in the map
        // replaces it.
        for (Map.Entry<String, String> header : headers.entrySet()) {
            addHeaderField(header.getKey(), header.getValue());
        }
    }

    public void addHeaderField(String name, String value) {
        connection.setRequestProperty(name, value == null ? "" : value);
    }

    /**
     * Each part is the delimiter, a Content-Disposition line, a Content-Type line, a blank line,
     * the value and CRLF; a null value sends an empty part.
     */
    public void addFormField(String name, String value) throws IOException {
        write("--" + boundary + LINE_FEED
                + "Content-Disposition: form-data; name=\"" + name + "\"" + LINE_FEED
                + "Content-Type: text/plain; charset=" + charset + LINE_FEED + LINE_FEED
                + (value == null ? "" : value) + LINE_FEED);
    }

    public void addFormURLEncode(HashMap<String, String> fields) throws IOException {
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, String> field : fields.entrySet()) {
            if (form.length() > 0) {
                form.append('&');
            }
            // Pairs are joined with &, and URLEncoder turns a space into +: {q=a b} gives q=a+b.
            // HashMap iteration sets the order, not insertion order.
            form.append(URLEncoder.encode(field.getKey(), charset)).append('=')
                    .append(URLEncoder.encode(field.getValue() == null ? "" : field.getValue(), charset));
        }
        write(form.toString());
    }

    public List<String> finish() throws IOException {
        if (multipart) {
            // The closing delimiter adds -- after the boundary; url-encoded bodies get nothing
            // appended.
            write("--" + boundary + "--" + LINE_FEED);
        }
        try (OutputStream out = connection.getOutputStream()) {
            body.writeTo(out);
        }
        int status = connection.getResponseCode();
        // Only 200 counts as success; 201 or 204 also throw.
        if (status != HttpURLConnection.HTTP_OK) {
            connection.disconnect();
            throw new IOException("Server returned non-OK status: " + status);
        }
        List<String> response = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), charset))) {
            String line;
            // readLine strips line endings, so each list entry holds one line without its
            // terminator.
            while ((line = reader.readLine()) != null) {
                response.add(line);
            }
        }
        connection.disconnect();
        return response;
    }

    private void write(String text) throws IOException {
        body.write(text.getBytes(charset));
    }
}
