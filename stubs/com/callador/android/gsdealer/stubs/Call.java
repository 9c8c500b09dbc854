// Part of the stand-in for the app's backends (see BackendServer): one HTTP request as the routes read it.
package com.callador.android.gsdealer.stubs;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A request: method, path segments below the backend's prefix, query, headers and body. */
final class Call {

    /** An answer other than 200, sent as the app's ErrorBody {code, error, message, correlationId}. */
    static final class Failure extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final String error;

        Failure(int status, String error, String message) {
            super(message);
            this.status = status;
            this.error = error;
        }
    }

    final HttpExchange exchange;
    final String method;
    /** Path segments after the prefix; "vehicles/" and "vehicles" both give ["vehicles"]. */
    final List<String> path = new ArrayList<>();
    private final Map<String, List<String>> query;
    private String body;

    Call(HttpExchange exchange, String prefix) {
        this.exchange = exchange;
        this.method = exchange.getRequestMethod();
        String p = exchange.getRequestURI().getPath().substring(prefix.length());
        for (String segment : p.split("/")) {
            if (!segment.isEmpty()) path.add(segment);
        }
        query = parseForm(exchange.getRequestURI().getRawQuery());
    }

    /** True when the method and path (segments; "*" matches any one) are these. */
    boolean is(String method, String... segments) {
        if (!this.method.equals(method) || path.size() != segments.length) return false;
        for (int i = 0; i < segments.length; i++) {
            if (!segments[i].equals("*") && !segments[i].equals(path.get(i))) return false;
        }
        return true;
    }

    String query(String name) {
        List<String> values = query.get(name);
        return values == null ? null : values.get(0);
    }

    List<String> queries(String name) {
        List<String> values = query.get(name);
        return values == null ? Collections.<String>emptyList() : values;
    }

    int intQuery(String name, int fallback) {
        String value = query(name);
        if (value == null) return fallback;
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            throw new Failure(400, "invalid_parameter", name + " must be a number");
        }
    }

    String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    String body() {
        if (body == null) {
            try (InputStream in = exchange.getRequestBody()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            } catch (IOException e) {
                throw new Failure(400, "unreadable_body", e.getMessage());
            }
        }
        return body;
    }

    JsonObject json() {
        try {
            return JsonParser.parseString(body()).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new Failure(400, "invalid_json", "The body must be a JSON object");
        }
    }

    Map<String, String> form() {
        Map<String, String> form = new LinkedHashMap<>();
        for (Map.Entry<String, List<String>> e : parseForm(body()).entrySet()) {
            form.put(e.getKey(), e.getValue().get(0));
        }
        return form;
    }

    private static Map<String, List<String>> parseForm(String raw) {
        Map<String, List<String>> result = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return result;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            result.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }
        return result;
    }
}
