// Part of the stand-in for the app's backends (see BackendServer): the AVS service under /avs.
package com.callador.android.gsdealer.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/** GET asset-groups/ (paged), GET vehicles/ (search, sort, page) and GET vehicles/{id}. */
final class AvsRoutes {

    /** Search query field (AppConstants.assetFieldNames) -> vehicle record field; other names are record fields. */
    private static final String[] QUERY_FIELDS = {"name", "assetName", "vin", "assetVin", "stockNumber", "assetVfStockNumber",
            "serialNumber", "serialNumber", "make", "assetMake", "model", "assetModel"};

    private final BackendServer server;
    private final BackendStore store;

    AvsRoutes(BackendServer server) {
        this.server = server;
        this.store = server.store;
    }

    JsonElement handle(Call call) {
        JsonObject user = server.authorize(call);
        String accountId = BackendStore.string(user, "accountId");
        if (call.is("GET", "asset-groups")) return assetGroups(call, accountId);
        if (call.is("GET", "vehicles")) return search(call, accountId);
        if (call.is("GET", "vehicles", "*")) {
            JsonObject vehicle = store.vehicle(call.path.get(1));
            if (vehicle == null || !accountId.equals(BackendStore.string(vehicle, "accountId"))) {
                throw BackendServer.notFound();
            }
            List<JsonObject> one = new ArrayList<>();
            one.add(store.vehicleView(vehicle));
            return page(one, 1, 0, 1);
        }
        throw BackendServer.notFound();
    }

    /** Each asset group of the account as a Group holding its own AssetGroupRef, in stored order. */
    private JsonElement assetGroups(Call call, String accountId) {
        int limit = call.intQuery("limit", 50);
        int offset = call.intQuery("offset", 0);
        List<JsonObject> groups = new ArrayList<>();
        for (JsonObject group : store.assetGroups) {
            if (accountId.equals(BackendStore.string(group, "accountId"))) groups.add(group);
        }
        JsonArray data = new JsonArray();
        for (JsonObject group : slice(groups, offset, limit)) {
            JsonObject ref = new JsonObject();
            ref.add("id", group.get("id"));
            ref.add("name", group.get("name"));
            JsonObject item = ref.deepCopy();
            JsonArray refs = new JsonArray();
            refs.add(ref);
            item.add("assetGroupRefs", refs);
            data.add(item);
        }
        JsonObject result = new JsonObject();
        result.add("data", data);
        result.addProperty("limit", limit);
        result.addProperty("offset", offset);
        result.addProperty("success", true);
        result.addProperty("total", groups.size());
        return result;
    }

    /**
     * config is AssetSearchQuery: assetSearchText matched (case-insensitive, contained) against queryFields, and
     * selectedAssetGroups (inside, or outside with notInAssetGroup). Sorted by sortBy "field:ASC|DESC".
     */
    private JsonElement search(Call call, String accountId) {
        JsonObject config;
        try {
            config = call.query("config") == null ? new JsonObject() : JsonParser.parseString(call.query("config")).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new Call.Failure(400, "invalid_config", "config must be a JSON object");
        }
        String text = BackendStore.string(config, "assetSearchText");
        text = text == null ? "" : text.trim().toLowerCase(Locale.US);
        List<String> fields = new ArrayList<>();
        if (config.has("queryFields")) {
            for (JsonElement f : config.getAsJsonArray("queryFields")) fields.add(recordField(f.getAsString()));
        } else {
            for (int i = 0; i < QUERY_FIELDS.length; i += 2) fields.add(QUERY_FIELDS[i + 1]);
        }
        Set<String> groupIds = new HashSet<>();
        if (config.has("selectedAssetGroups")) {
            for (JsonElement g : config.getAsJsonArray("selectedAssetGroups")) {
                String id = BackendStore.string(g.getAsJsonObject(), "id");
                if (id != null && !id.isEmpty()) groupIds.add(id);
            }
        }
        boolean notInGroups = config.has("notInAssetGroup") && config.get("notInAssetGroup").getAsBoolean();

        List<JsonObject> found = new ArrayList<>();
        for (JsonObject vehicle : store.vehicles) {
            if (!accountId.equals(BackendStore.string(vehicle, "accountId"))) continue;
            if (!groupIds.isEmpty() && groupIds.contains(BackendStore.string(vehicle, "assetGroupGlobalId")) == notInGroups) continue;
            if (!text.isEmpty() && !matches(vehicle, fields, text)) continue;
            found.add(store.vehicleView(vehicle));
        }
        String sortBy = call.query("sortBy") == null ? "assetName:ASC" : call.query("sortBy");
        String[] sort = sortBy.split(":");
        String sortField = recordField(sort[0]);
        Comparator<JsonObject> order = Comparator.comparing(
                (JsonObject v) -> String.valueOf(BackendStore.string(v, sortField)), String.CASE_INSENSITIVE_ORDER);
        found.sort(sort.length > 1 && sort[1].equalsIgnoreCase("DESC") ? order.reversed() : order);

        int offset = call.intQuery("offset", 0);
        int limit = call.intQuery("limit", 50);
        return page(slice(found, offset, limit), found.size(), offset, limit);
    }

    private static boolean matches(JsonObject vehicle, List<String> fields, String text) {
        for (String field : fields) {
            String value = BackendStore.string(vehicle, field);
            if (value != null && value.toLowerCase(Locale.US).contains(text)) return true;
        }
        return false;
    }

    private static String recordField(String queryField) {
        for (int i = 0; i < QUERY_FIELDS.length; i += 2) {
            if (QUERY_FIELDS[i].equals(queryField)) return QUERY_FIELDS[i + 1];
        }
        return queryField;
    }

    private static JsonObject page(List<JsonObject> data, int total, int offset, int limit) {
        JsonObject result = new JsonObject();
        result.add("data", BackendStore.array(data));
        result.addProperty("limit", limit);
        result.addProperty("offset", offset);
        result.addProperty("success", true);
        result.addProperty("total", total);
        return result;
    }

    static <T> List<T> slice(List<T> list, int offset, int limit) {
        if (offset < 0 || limit < 0) throw new Call.Failure(400, "invalid_parameter", "offset and limit must not be negative");
        int from = Math.min(offset, list.size());
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + limit)));
    }
}
