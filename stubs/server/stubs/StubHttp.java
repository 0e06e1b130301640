/*
 * The constructor binds on loopback and starts serving at once; port 0 takes a free port, which
 * getPort reads back. serve lowercases header names and keeps each one's first value, reads the
 * body as UTF-8, parses it by content type and passes it all to handle. A RuntimeException from
 * parsing or handling becomes status 500 with an empty object, and every reply goes out as JSON.
 */
package stubs;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Part of the stand-in servers in stubs/ (not of the app): an HTTP server on loopback that hands
 * each POST/PUT to a handler with its body read as JSON, multipart or form fields.
 */
public abstract class StubHttp {
    protected static final Gson GSON = new Gson();

    private final HttpServer server;

    protected StubHttp(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * The answer to one request: an HTTP status and a JSON body.
     */
    protected static final class Reply {
        final int code;
        final JsonElement body;

        public Reply(int code, JsonElement body) {
            this.code = code;
            this.body = body;
        }
    }

    protected abstract Reply handle(String method, String path, Map<String, String> headers, Request request);

    /**
     * A request body: the JSON document, or the fields of a multipart or form body.
     */
    protected static final class Request {
        public final JsonElement json;
        public final Map<String, String> fields;

        Request(JsonElement json, Map<String, String> fields) {
            this.json = json;
            this.fields = fields;
        }

        public JsonObject object() {
            return json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
        }

        public String field(String name) {
            return fields.get(name);
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Map<String, String> headers = new HashMap<>();
            exchange.getRequestHeaders().forEach((key, values) -> headers.put(key.toLowerCase(), values.get(0)));
            String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
            reply = handle(exchange.getRequestMethod(), exchange.getRequestURI().getPath(), headers,
                    parse(headers.getOrDefault("content-type", ""), body));
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = new Reply(500, new JsonObject());
        }
        byte[] bytes = GSON.toJson(reply.body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply.code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    static Request parse(String contentType, String body) {
        Map<String, String> fields = new HashMap<>();
        if (contentType.startsWith("multipart/")) {
            String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
            for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                int nameAt = part.indexOf("name=\"");
                if (split < 0 || nameAt < 0 || nameAt > split) {
                    continue;
                }
                String name = part.substring(nameAt + 6, part.indexOf('"', nameAt + 6));
                String value = part.substring(split + 4);
                fields.put(name, value.endsWith("\r\n") ? value.substring(0, value.length() - 2) : value);
            }
            return new Request(null, fields);
        }
        if (contentType.startsWith("application/x-www-form-urlencoded")) {
            for (String pair : body.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
            return new Request(null, fields);
        }
        return new Request(body.isEmpty() ? null : com.google.gson.JsonParser.parseString(body), fields);
    }
}
