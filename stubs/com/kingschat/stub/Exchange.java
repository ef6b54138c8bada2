// Request and response helper shared by the loopback stand-in servers (sign-in and wallet), over the JDK's com.sun.net.httpserver.
package com.kingschat.stub;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/** One request: method, path below the server's base path, query, body; and the answer to it. */
public final class Exchange {
    public final HttpExchange http;
    public final String method;
    /** path below the base path, without leading slash, e.g. "cards/interswitch/c12" */
    public final String path;
    public final Map<String, String> query;
    private byte[] body;
    private boolean answered;

    public Exchange(HttpExchange http, String path) {
        this.http = http;
        this.method = http.getRequestMethod().toUpperCase();
        this.path = path;
        this.query = parseQuery(http.getRequestURI().getRawQuery());
    }

    public byte[] body() throws IOException {
        if (body == null) {
            try (InputStream in = http.getRequestBody()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
                body = out.toByteArray();
            }
        }
        return body;
    }

    public String header(String name) {
        return http.getRequestHeaders().getFirst(name);
    }

    /** The token of an "Authorization: Bearer …" header, or null. */
    public String bearerToken() {
        String value = header("Authorization");
        if (value == null || !value.regionMatches(true, 0, "Bearer ", 0, 7)) return null;
        return value.substring(7).trim();
    }

    public boolean answered() {
        return answered;
    }

    public void send(int status, String contentType, byte[] bytes) throws IOException {
        answered = true;
        if (contentType != null) http.getResponseHeaders().set("Content-Type", contentType);
        if (bytes == null || bytes.length == 0) {
            http.sendResponseHeaders(status, -1);
        } else {
            http.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = http.getResponseBody()) {
                out.write(bytes);
            }
        }
        http.close();
    }

    public void sendText(int status, String contentType, String text) throws IOException {
        send(status, contentType, text.getBytes(StandardCharsets.UTF_8));
    }

    public void redirect(String location) throws IOException {
        http.getResponseHeaders().set("Location", location);
        send(302, null, null);
    }

    public static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> map = new LinkedHashMap<>();
        if (rawQuery == null || rawQuery.isEmpty()) return map;
        for (String pair : rawQuery.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(decode(key), decode(value));
        }
        return map;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
