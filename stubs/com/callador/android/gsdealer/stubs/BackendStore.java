// Part of the stand-in for the app's backends (see BackendServer): the in-memory store, seeded from the data file.
package com.callador.android.gsdealer.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Everything the backends know. Records are kept as the JSON objects of the data file (system property backend.data,
 * default stubs/backend-data.json). A test may read and change them; the server locks the store for each request.
 */
public final class BackendStore {

    /** Remote-config key -> value as served at /remote-config; a value starting with '/' is a path on this server. */
    public final Map<String, String> remoteConfig = Collections.synchronizedMap(new LinkedHashMap<String, String>());
    /** When set, the next posted command is stored to end in "Failed" instead of "Success" (the flag is then cleared). */
    public volatile boolean failNextCommand;
    /** Lifetime of the user tokens issued from now on. */
    public volatile long tokenLifetimeSeconds;
    /** Device orders received, each the posted DeviceOrderData plus orderNumber, submittedBy and submittedAt. */
    public final List<JsonObject> orders = new ArrayList<>();

    public final List<JsonObject> accounts = new ArrayList<>();
    final List<JsonObject> appTokens = new ArrayList<>();
    final List<JsonObject> users = new ArrayList<>();
    final List<JsonObject> ssas = new ArrayList<>();
    public final List<JsonObject> assetGroups = new ArrayList<>();
    final List<JsonObject> vehicles = new ArrayList<>();
    final List<JsonObject> events = new ArrayList<>();
    JsonObject batteryThresholds;
    JsonObject wmi;
    JsonObject deviceOrder;

    /** Posted commands by id, in order. */
    final Map<String, Command> commands = new LinkedHashMap<>();
    /** Issued user tokens -> their holder, scope and expiry. */
    final Map<String, Token> userTokens = new HashMap<>();
    /** Issued device-order access tokens -> the order user. */
    final Map<String, String> orderTokens = new HashMap<>();
    private int sequence;
    private final SecureRandom random = new SecureRandom();

    static final class Token {
        final String username;
        final String scope;
        final long expiresAt;

        Token(String username, String scope, long expiresAt) {
            this.username = username;
            this.scope = scope;
            this.expiresAt = expiresAt;
        }
    }

    static final class Command {
        final JsonObject json;
        final boolean fail;
        /** The vehicle's tracking mode before a setTrackingMode, restored when the command fails. */
        String previousMode;
        int polls;

        Command(JsonObject json, boolean fail) {
            this.json = json;
            this.fail = fail;
        }
    }

    BackendStore() {
        reset();
    }

    /** Forgets every change, token, command and order, and seeds the store again from the data file. */
    public synchronized void reset() {
        String file = System.getProperty("backend.data", "stubs/backend-data.json");
        JsonObject data;
        try {
            data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8))
                    .getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read the backend data file " + Paths.get(file).toAbsolutePath(), e);
        }
        fill(accounts, data, "accounts");
        fill(appTokens, data, "appTokens");
        fill(users, data, "users");
        fill(ssas, data, "ssas");
        fill(assetGroups, data, "assetGroups");
        fill(vehicles, data, "vehicles");
        fill(events, data, "events");
        batteryThresholds = data.getAsJsonObject("batteryVoltageThresholds");
        wmi = data.getAsJsonObject("wmi");
        deviceOrder = data.getAsJsonObject("deviceOrder");
        tokenLifetimeSeconds = data.get("tokenLifetimeSeconds").getAsLong();
        remoteConfig.clear();
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("remoteConfig").entrySet()) {
            remoteConfig.put(e.getKey(), e.getValue().getAsString());
        }
        failNextCommand = false;
        orders.clear();
        commands.clear();
        userTokens.clear();
        orderTokens.clear();
    }

    private static void fill(List<JsonObject> list, JsonObject data, String name) {
        list.clear();
        for (JsonElement e : data.getAsJsonArray(name)) list.add(e.getAsJsonObject());
    }

    /** The stored vehicle (AVS record, which also holds its platform asset) with this id, or null. */
    public synchronized JsonObject vehicle(String id) {
        return find(vehicles, "id", id);
    }

    public synchronized JsonObject user(String username) {
        return find(users, "username", username);
    }

    /** The posted command with this id as the app reads it, or null. */
    public synchronized JsonObject command(String id) {
        Command command = commands.get(id);
        return command == null ? null : command.json;
    }

    /** Sets a remote-config value (a value starting with '/' is a path on this server). */
    public void setRemoteConfig(String key, String value) {
        remoteConfig.put(key, value);
    }

    static JsonObject find(List<JsonObject> list, String field, String value) {
        if (value == null) return null;
        for (JsonObject o : list) {
            if (value.equals(string(o, field))) return o;
        }
        return null;
    }

    static String string(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    JsonObject account(String id) {
        return find(accounts, "id", id);
    }

    JsonObject assetGroup(String id) {
        return find(assetGroups, "id", id);
    }

    /** A vehicle as AVS gives it (core/model/Vehicle): the record plus its group's name and the tracking mode's enum name. */
    JsonObject vehicleView(JsonObject record) {
        JsonObject vehicle = record.deepCopy();
        vehicle.addProperty("assetGroupName", string(assetGroup(string(record, "assetGroupGlobalId")), "name"));
        String mode = string(record, "trackingMode");
        String current = "UNKNOWN";
        if (mode != null) {
            switch (mode) {
                case "DAILY_TRACK": current = "DAILY_TRACK_MODE"; break;
                case "QUICK_TRACK": current = "QUICK_TRACK_MODE"; break;
                case "RECOVERY_TRACK": current = "RECOVERY_TRACK_MODE"; break;
                case "RECOVERY_TRACK_PENDING_DAILY_TRACK": current = "RECOVERY_PENDING_DAILY"; break;
                case "RECOVERY_TRACK_PENDING_QUICK_TRACK": current = "RECOVERY_PENDING_QUICK"; break;
                case "DAILY_TRACK_PENDING_RECOVERY_TRACK": current = "DAILY_PENDING_RECOVERY"; break;
                case "QUICK_TRACK_PENDING_RECOVERY_TRACK": current = "QUICK_PENDING_RECOVERY"; break;
                default: break;
            }
        }
        vehicle.addProperty("currentTrackingMode", current);
        return vehicle;
    }

    /** The same vehicle as the platform asset (core/model/AssetModel). */
    JsonObject assetView(JsonObject record) {
        JsonObject asset = new JsonObject();
        asset.add("id", record.get("id"));
        asset.add("name", record.get("assetName"));
        asset.add("year", record.get("assetYear"));
        asset.add("make", record.get("assetMake"));
        asset.add("model", record.get("assetModel"));
        asset.add("vin", record.get("assetVin"));
        asset.addProperty("assetGroupName", string(assetGroup(string(record, "assetGroupGlobalId")), "name"));
        asset.add("assetGroupGlobalId", record.get("assetGroupGlobalId"));
        JsonObject attributes = new JsonObject();
        for (int i = 0; i < ATTRIBUTES.length; i += 2) attributes.add(ATTRIBUTES[i], record.get(ATTRIBUTES[i + 1]));
        asset.add("attributes", attributes);
        asset.add("active", record.get("assetActive"));
        for (String field : ASSET_FIELDS) asset.add(field, record.get(field));
        return asset;
    }

    /** AssetModel.attributes member -> vehicle record field. */
    static final String[] ATTRIBUTES = {"stockNumber", "assetVfStockNumber", "color", "assetVfColor",
            "licensePlate", "assetVfLicensePlate", "licensePlateState", "assetVfLicensePlateState",
            "deviceStatus", "assetVfDeviceStatus"};
    /** AssetModel members named as in the vehicle record. */
    private static final String[] ASSET_FIELDS = {"batteryVoltage", "createdBy", "dateCreated", "distanceDriven",
            "engineHours", "initialOdometer", "lastLocation", "lastUpdated", "locationLastReported", "odometer",
            "paymentReminder", "recordedEngineHours", "speed", "starterInterrupt", "status", "statusStartDate", "updatedBy"};

    String nextId(String prefix) {
        return prefix + "-" + (++sequence);
    }

    /** A JWT-shaped token (header.payload.signature) whose payload carries the holder, scope and exp. */
    String issueUserToken(String username, String scope) {
        long now = System.currentTimeMillis() / 1000;
        long exp = now + tokenLifetimeSeconds;
        Base64.Encoder base64url = Base64.getUrlEncoder().withoutPadding();
        String header = base64url.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
        JsonObject claims = new JsonObject();
        claims.addProperty("sub", username);
        claims.addProperty("scope", scope);
        claims.addProperty("iat", now);
        claims.addProperty("exp", exp);
        claims.addProperty("jti", nextId("jti"));
        String payload = base64url.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8));
        // The signature is 32 random bytes, so unlike a real JWT with the HS256 header, it is not
        // an HMAC-SHA256 of the header and payload and cannot be checked against them.
        byte[] signature = new byte[32];
        random.nextBytes(signature);
        String token = header + "." + payload + "." + base64url.encodeToString(signature);
        userTokens.put(token, new Token(username, scope, exp));
        return token;
    }

    String issueOrderToken(String username) {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        String token = "00D" + Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
        orderTokens.put(token, username);
        return token;
    }

    static String now() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }

    static JsonArray array(List<JsonObject> items) {
        JsonArray array = new JsonArray();
        for (JsonObject o : items) array.add(o);
        return array;
    }
}
