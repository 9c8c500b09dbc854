// Part of the stand-in for the app's backends (see BackendServer): the NSpire services under /services.
package com.callador.android.gsdealer.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** identity, ssas, ssaAcceptances, preferences, assets (list, one, PUT, events) and commandRequests (POST, poll). */
final class ServicesRoutes {

    private static final String[] TRACKING_MODES = {"QUICK_TRACK", "DAILY_TRACK", "RECOVERY_TRACK"};

    private final BackendServer server;
    private final BackendStore store;

    ServicesRoutes(BackendServer server) {
        this.server = server;
        this.store = server.store;
    }

    JsonElement handle(Call call) {
        JsonObject user = server.authorize(call);
        if (call.is("GET", "identity")) return identity(user);
        if (call.is("GET", "ssas")) return ssas(user);
        if (call.is("POST", "ssaAcceptances")) return acceptSsa(call, user);
        if (call.is("GET", "preferences", "*", "*")) return preference(call, user);
        if (call.is("GET", "assets")) return assets(call, user);
        if (call.is("GET", "assets", "*")) return store.assetView(vehicle(call.path.get(1), user));
        if (call.is("PUT", "assets", "*")) return editAsset(call, user);
        if (call.is("GET", "assets", "*", "events")) return events(call, user);
        if (call.is("POST", "commandRequests")) return postCommand(call, user);
        if (call.is("GET", "commandRequests", "*")) return pollCommand(call.path.get(1), user);
        throw BackendServer.notFound();
    }

    private JsonObject vehicle(String id, JsonObject user) {
        JsonObject vehicle = store.vehicle(id);
        if (vehicle == null || !BackendStore.string(user, "accountId").equals(BackendStore.string(vehicle, "accountId"))) {
            throw BackendServer.notFound();
        }
        return vehicle;
    }

    private JsonElement identity(JsonObject user) {
        JsonObject identity = new JsonObject();
        identity.add("account", store.account(BackendStore.string(user, "accountId")));
        JsonObject person = new JsonObject();
        for (String field : new String[] {"id", "username", "firstName", "lastName", "email", "phone", "roles"}) {
            person.add(field, user.get(field));
        }
        identity.add("user", person);
        return identity;
    }

    private static boolean accepted(JsonObject user, String ssaId) {
        for (JsonElement id : user.getAsJsonArray("acceptedSsas")) {
            if (id.getAsString().equals(ssaId)) return true;
        }
        return false;
    }

    /** Every agreement, with whether this user accepted it. */
    private JsonElement ssas(JsonObject user) {
        JsonArray content = new JsonArray();
        for (JsonObject ssa : store.ssas) {
            JsonObject item = new JsonObject();
            item.addProperty("accepted", accepted(user, BackendStore.string(ssa, "id")));
            for (String field : new String[] {"canAccept", "id", "name", "content", "createdBy"}) item.add(field, ssa.get(field));
            content.add(item);
        }
        JsonObject result = new JsonObject();
        result.addProperty("count", content.size());
        result.addProperty("total", content.size());
        result.add("content", content);
        return result;
    }

    private JsonElement acceptSsa(Call call, JsonObject user) {
        String ssaId = BackendStore.string(call.json(), "ssaId");
        JsonObject ssa = BackendStore.find(store.ssas, "id", ssaId);
        if (ssa == null) throw new Call.Failure(404, "not_found", "No agreement " + ssaId);
        if (accepted(user, ssaId)) throw new Call.Failure(409, "already_accepted", "The agreement was already accepted");
        user.getAsJsonArray("acceptedSsas").add(ssaId);
        JsonObject acceptance = new JsonObject();
        acceptance.addProperty("id", store.nextId("SSAA"));
        JsonObject ssaCopy = ssa.deepCopy();
        ssaCopy.remove("canAccept");
        acceptance.add("ssa", ssaCopy);
        acceptance.addProperty("ipSignedFrom", call.exchange.getRemoteAddress().getAddress().getHostAddress());
        acceptance.add("userFirstName", user.get("firstName"));
        acceptance.add("userLastName", user.get("lastName"));
        acceptance.add("accountName", store.account(BackendStore.string(user, "accountId")).get("name"));
        return acceptance;
    }

    /** preferences/{namespace}/{key}: the user's value, 404 when it has none. */
    private JsonElement preference(Call call, JsonObject user) {
        JsonObject namespace = user.getAsJsonObject("preferences").getAsJsonObject(call.path.get(1));
        String key = call.path.get(2);
        if (namespace == null || !namespace.has(key)) throw BackendServer.notFound();
        JsonObject preference = new JsonObject();
        preference.addProperty("key", key);
        preference.add("value", namespace.get(key));
        return preference;
    }

    /** assets?id=..&id=..: those assets in the order asked (all of the account when no id), paged. */
    private JsonElement assets(Call call, JsonObject user) {
        List<JsonObject> found = new ArrayList<>();
        if (call.queries("id").isEmpty()) {
            for (JsonObject vehicle : store.vehicles) {
                if (BackendStore.string(user, "accountId").equals(BackendStore.string(vehicle, "accountId"))) {
                    found.add(store.assetView(vehicle));
                }
            }
        } else {
            for (String id : call.queries("id")) {
                JsonObject vehicle = store.vehicle(id);
                if (vehicle != null && BackendStore.string(user, "accountId").equals(BackendStore.string(vehicle, "accountId"))) {
                    found.add(store.assetView(vehicle));
                }
            }
        }
        return collection(AvsRoutes.slice(found, call.intQuery("offset", 0), call.intQuery("limit", 50)), found.size());
    }

    private static JsonObject collection(List<JsonObject> content, int total) {
        JsonObject result = new JsonObject();
        result.add("content", BackendStore.array(content));
        result.addProperty("count", content.size());
        result.addProperty("total", total);
        return result;
    }

    /** PUT replaces the asset's own fields (name, year, make, model, vin, group, attributes); the device's stay. */
    private JsonElement editAsset(Call call, JsonObject user) {
        JsonObject vehicle = vehicle(call.path.get(1), user);
        JsonObject asset = call.json();
        String groupId = BackendStore.string(asset, "assetGroupGlobalId");
        if (groupId != null && store.assetGroup(groupId) == null) {
            throw new Call.Failure(400, "invalid_asset_group", "No asset group " + groupId);
        }
        String name = BackendStore.string(asset, "name");
        if (name == null || name.trim().isEmpty()) throw new Call.Failure(400, "invalid_name", "An asset needs a name");
        replace(vehicle, "assetName", asset.get("name"));
        replace(vehicle, "assetYear", asset.get("year"));
        replace(vehicle, "assetMake", asset.get("make"));
        replace(vehicle, "assetModel", asset.get("model"));
        replace(vehicle, "assetVin", asset.get("vin"));
        replace(vehicle, "assetGroupGlobalId", asset.get("assetGroupGlobalId"));
        JsonObject attributes = asset.has("attributes") && asset.get("attributes").isJsonObject()
                ? asset.getAsJsonObject("attributes") : new JsonObject();
        for (int i = 0; i < BackendStore.ATTRIBUTES.length; i += 2) {
            replace(vehicle, BackendStore.ATTRIBUTES[i + 1], attributes.get(BackendStore.ATTRIBUTES[i]));
        }
        vehicle.addProperty("lastUpdated", BackendStore.now());
        vehicle.add("updatedBy", user.get("username"));
        return store.assetView(vehicle);
    }

    private static void replace(JsonObject record, String field, JsonElement value) {
        if (value == null || value.isJsonNull()) record.remove(field);
        else record.add(field, value);
    }

    /** The asset's events of the asked types (all types when none is asked), newest first, paged. */
    private JsonElement events(Call call, JsonObject user) {
        String assetId = BackendStore.string(vehicle(call.path.get(1), user), "id");
        Set<String> types = new HashSet<>(call.queries("type"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject event : store.events) {
            if (assetId.equals(BackendStore.string(event, "assetId"))
                    && (types.isEmpty() || types.contains(BackendStore.string(event, "type")))) {
                found.add(event);
            }
        }
        found.sort(Comparator.comparing((JsonObject e) -> BackendStore.string(e, "date")).reversed());
        return collection(AvsRoutes.slice(found, call.intQuery("offset", 0), call.intQuery("limit", 50)), found.size());
    }

    /**
     * Stores the command as Pending. A setTrackingMode to the mode the device already has answers
     * REMOTE_CONFIG_PREVIOUSLY_SET and is not stored; otherwise the vehicle shows the pending change.
     */
    private JsonElement postCommand(Call call, JsonObject user) {
        JsonObject request = call.json();
        String name = BackendStore.string(request, "command");
        JsonObject vehicle = vehicle(BackendStore.string(request, "assetId"), user);
        JsonObject command = new JsonObject();
        command.addProperty("command", name);
        command.add("assetId", vehicle.get("id"));
        command.add("deviceId", vehicle.get("deviceId"));
        if (request.has("commandParameters")) command.add("commandParameters", request.get("commandParameters"));
        String target = null;
        if ("setTrackingMode".equals(name)) {
            JsonObject parameters = request.has("commandParameters") ? request.getAsJsonObject("commandParameters") : null;
            int mode = parameters == null || !parameters.has("mode") ? -1 : parameters.get("mode").getAsInt();
            if (mode < 0 || mode >= TRACKING_MODES.length) {
                throw new Call.Failure(400, "invalid_mode", "commandParameters.mode must be 0, 1 or 2");
            }
            if (!vehicle.has("batteryDevice") || !vehicle.get("batteryDevice").getAsBoolean()) {
                throw new Call.Failure(400, "unsupported_command", "Only wire-free devices have tracking modes");
            }
            target = TRACKING_MODES[mode];
            if (target.equals(BackendStore.string(vehicle, "trackingMode"))) {
                command.addProperty("status", "REMOTE_CONFIG_PREVIOUSLY_SET");
                return command;
            }
        } else if (!"locate".equals(name) && !"starterEnable".equals(name) && !"starterDisable".equals(name)) {
            throw new Call.Failure(400, "unsupported_command", "Unknown command " + name);
        }
        command.addProperty("id", store.nextId("CR"));
        command.addProperty("status", "Pending");
        BackendStore.Command stored = new BackendStore.Command(command, store.failNextCommand);
        store.failNextCommand = false;
        if (target != null) {
            stored.previousMode = BackendStore.string(vehicle, "trackingMode");
            vehicle.addProperty("trackingMode", stored.previousMode + "_PENDING_" + target);
        }
        store.commands.put(BackendStore.string(command, "id"), stored);
        return command;
    }

    /** First poll: Pending; later polls: Success (its effect applied to the vehicle) or Failed when so marked. */
    private JsonElement pollCommand(String id, JsonObject user) {
        BackendStore.Command stored = store.commands.get(id);
        if (stored == null) throw BackendServer.notFound();
        JsonObject vehicle = vehicle(BackendStore.string(stored.json, "assetId"), user);
        stored.polls++;
        if (stored.polls > 1 && "Pending".equals(BackendStore.string(stored.json, "status"))) {
            stored.json.addProperty("status", stored.fail ? "Failed" : "Success");
            String name = BackendStore.string(stored.json, "command");
            if ("setTrackingMode".equals(name)) {
                int mode = stored.json.getAsJsonObject("commandParameters").get("mode").getAsInt();
                vehicle.addProperty("trackingMode", stored.fail ? stored.previousMode : TRACKING_MODES[mode]);
            } else if (!stored.fail && "locate".equals(name)) {
                vehicle.addProperty("locationLastReported", BackendStore.now());
            } else if (!stored.fail) {
                JsonObject starterInterrupt = new JsonObject();
                starterInterrupt.addProperty("isEnabled", "starterDisable".equals(name));
                starterInterrupt.addProperty("lastModified", BackendStore.now());
                vehicle.add("starterInterrupt", starterInterrupt);
            }
        }
        return stored.json;
    }
}
