// Stand-in for the app's backends (NSpire services, Identity, AVS, Automotive, VIN decoder, the Salesforce device-order
// API and the Firebase remote-config values), which are not reachable from here. One JDK HttpServer on 127.0.0.1 serves
// them all under path prefixes, from an in-memory store seeded from stubs/backend-data.json (BackendStore).
package com.callador.android.gsdealer.stubs;

import com.callador.android.gsdealer.BuildConfig;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * URL layout (http://127.0.0.1:PORT):
 * /services/... NSpireApi, /identity/... IdentityServiceApi and IdentityServiceSecurityIdApi, /avs/... AvsServiceApi,
 * /automotive/... AutomotiveServiceApi, /vindecoder/... PlatformVinDecoderApi, /services/oauth2/token and
 * /services/apexrest/orders/v1 DeviceOrderApi (its paths start with '/', so Retrofit drops the /salesforce base path;
 * /salesforce/services/... is served too), /remote-config the remote-config values.
 */
public final class BackendServer {

    private static BackendServer running;

    /** The in-memory data; a test may change it (see BackendStore). */
    public final BackendStore store;
    public final int port;
    private final HttpServer server;
    private final ExecutorService executor;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final IdentityRoutes identity;
    private final ServicesRoutes services;
    private final AvsRoutes avs;
    private final DeviceOrderRoutes deviceOrder;

    private BackendServer(int port) throws IOException {
        this.store = new BackendStore();
        this.identity = new IdentityRoutes(this);
        this.services = new ServicesRoutes(this);
        this.avs = new AvsRoutes(this);
        this.deviceOrder = new DeviceOrderRoutes(this);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        this.port = server.getAddress().getPort();
        server.createContext("/", this::serve);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.start();
    }

    /** Starts the server on BuildConfig.BACKEND_PORT, or returns the one already running. */
    public static synchronized BackendServer start() {
        if (running == null) {
            try {
                running = new BackendServer(BuildConfig.BACKEND_PORT);
            } catch (IOException e) {
                throw new IllegalStateException("Cannot start the backend stand-in on port " + BuildConfig.BACKEND_PORT, e);
            }
        }
        return running;
    }

    /** Stops the running server, if any. */
    public static synchronized void stop() {
        if (running != null) {
            running.server.stop(0);
            running.executor.shutdownNow();
            running = null;
        }
    }

    /** Runs the server until the process is ended; args[0] may give the port (default BuildConfig.BACKEND_PORT). */
    public static void main(String[] args) throws Exception {
        BackendServer server = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : BuildConfig.BACKEND_PORT);
        synchronized (BackendServer.class) {
            running = server;
        }
        System.out.println("Backend stand-in listening on " + server.url());
        Thread.currentThread().join();
    }

    /** This server's own root, e.g. http://127.0.0.1:8765. */
    public String url() {
        return "http://127.0.0.1:" + port;
    }

    private void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        JsonElement body;
        try {
            String path = exchange.getRequestURI().getPath();
            synchronized (store) {
                body = route(path, exchange);
            }
        } catch (Call.Failure f) {
            status = f.status;
            body = errorBody(exchange, f);
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            body = errorBody(exchange, new Call.Failure(500, "server_error", String.valueOf(e)));
        }
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonElement route(String path, HttpExchange exchange) {
        if (path.startsWith("/services/oauth2/") || path.startsWith("/services/apexrest/")) {
            return deviceOrder.handle(new Call(exchange, ""));
        }
        if (path.startsWith("/salesforce/")) {
            return deviceOrder.handle(new Call(exchange, "/salesforce"));
        }
        String prefix = path.indexOf('/', 1) < 0 ? path : path.substring(0, path.indexOf('/', 1));
        switch (prefix) {
            case "/services":
                return services.handle(new Call(exchange, prefix));
            case "/identity":
                return identity.handle(new Call(exchange, prefix));
            case "/avs":
                return avs.handle(new Call(exchange, prefix));
            case "/automotive":
                return automotive(new Call(exchange, prefix));
            case "/vindecoder":
                return vinDecoder(new Call(exchange, prefix));
            case "/remote-config":
                return remoteConfig(new Call(exchange, prefix));
            default:
                throw notFound();
        }
    }

    private JsonObject errorBody(HttpExchange exchange, Call.Failure f) {
        JsonObject error = new JsonObject();
        error.addProperty("code", String.valueOf(f.status));
        error.addProperty("error", f.error);
        error.addProperty("message", f.getMessage());
        String correlationId = exchange.getRequestHeaders().getFirst("X-Nspire-CorrelationId");
        error.addProperty("correlationId", correlationId != null ? correlationId : UUID.randomUUID().toString());
        return error;
    }

    static Call.Failure notFound() {
        return new Call.Failure(404, "not_found", "No such resource");
    }

    /** The user holding the request's X-Nspire-UserToken: 401 when it is missing, unknown, expired or not account scoped. */
    JsonObject authorize(Call call) {
        String token = call.header("X-Nspire-UserToken");
        BackendStore.Token held = token == null ? null : store.userTokens.get(token);
        if (held == null || held.expiresAt <= System.currentTimeMillis() / 1000
                || !IdentityRoutes.ACCOUNT_USER_SCOPE.equals(held.scope)) {
            throw new Call.Failure(401, "unauthorized", "A valid user token is required");
        }
        return store.user(held.username);
    }

    private JsonElement automotive(Call call) {
        authorize(call);
        if (call.is("GET", "automotive", "batteryVoltageThresholds")) return store.batteryThresholds;
        throw notFound();
    }

    /** Maker from the first three VIN characters (WMI table), model from characters 4-5, model year from the 10th. */
    private JsonElement vinDecoder(Call call) {
        authorize(call);
        if (!call.is("GET", "vehicleInfo")) throw notFound();
        String vin = call.query("vin") == null ? "" : call.query("vin").trim().toUpperCase(Locale.US);
        if (!vin.matches("[A-HJ-NPR-Z0-9]{17}")) {
            throw new Call.Failure(400, "invalid_vin", "A VIN has 17 characters, without I, O or Q");
        }
        JsonObject maker = store.wmi.getAsJsonObject(vin.substring(0, 3));
        if (maker == null) throw new Call.Failure(404, "unknown_manufacturer", "No manufacturer for " + vin.substring(0, 3));
        int year = modelYear(vin);
        if (year < 0) throw new Call.Failure(400, "invalid_vin", "No model year in position 10");
        JsonObject info = new JsonObject();
        info.addProperty("vin", vin);
        info.addProperty("make", BackendStore.string(maker, "make"));
        info.addProperty("model", BackendStore.string(maker.getAsJsonObject("models"), vin.substring(3, 5)));
        info.addProperty("year", year);
        return info;
    }

    /** Position 10 codes repeat every 30 years; a letter in position 7 means the 2010-2039 cycle. */
    static int modelYear(String vin) {
        int index = "ABCDEFGHJKLMNPRSTVWXY123456789".indexOf(vin.charAt(9));
        if (index < 0) return -1;
        int year = 1980 + index;
        if (Character.isLetter(vin.charAt(6))) year += 30;
        return year > Calendar.getInstance().get(Calendar.YEAR) + 1 ? year - 30 : year;
    }

    private JsonElement remoteConfig(Call call) {
        if (!call.is("GET")) throw notFound();
        JsonObject values = new JsonObject();
        synchronized (store.remoteConfig) {
            for (Map.Entry<String, String> e : store.remoteConfig.entrySet()) {
                String value = e.getValue();
                values.addProperty(e.getKey(), value != null && value.startsWith("/") ? url() + value : value);
            }
        }
        return values;
    }
}
