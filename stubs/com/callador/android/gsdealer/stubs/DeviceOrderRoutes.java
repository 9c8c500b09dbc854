// Part of the stand-in for the app's backends (see BackendServer): the Salesforce device-order API
// (POST /services/oauth2/token and POST /services/apexrest/orders/v1).
package com.callador.android.gsdealer.stubs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

final class DeviceOrderRoutes {

    private final BackendServer server;
    private final BackendStore store;

    DeviceOrderRoutes(BackendServer server) {
        this.server = server;
        this.store = server.store;
    }

    JsonElement handle(Call call) {
        if (call.is("POST", "services", "oauth2", "token")) return token(call);
        if (call.is("POST", "services", "apexrest", "orders", "v1")) return order(call);
        throw BackendServer.notFound();
    }

    /** OAuth password grant: 400 for another grant or a bad user/password, 401 for unknown client credentials. */
    private JsonElement token(Call call) {
        Map<String, String> form = call.form();
        if (!"password".equals(form.get("grant_type"))) {
            throw new Call.Failure(400, "unsupported_grant_type", "grant type not supported");
        }
        JsonObject client = store.deviceOrder;
        if (!BackendStore.string(client, "clientId").equals(form.get("client_id"))
                || !BackendStore.string(client, "clientSecret").equals(form.get("client_secret"))) {
            throw new Call.Failure(401, "invalid_client", "invalid client credentials");
        }
        if (!BackendStore.string(client, "username").equals(form.get("username"))
                || !BackendStore.string(client, "password").equals(form.get("password"))) {
            throw new Call.Failure(400, "invalid_grant", "authentication failure");
        }
        String accessToken = store.issueOrderToken(form.get("username"));
        JsonObject token = new JsonObject();
        token.addProperty("access_token", accessToken);
        token.addProperty("instance_url", server.url() + BackendStore.string(client, "instanceUrl"));
        token.addProperty("id", server.url() + "/salesforce/id/" + form.get("username"));
        token.addProperty("token_type", "Bearer");
        token.addProperty("issued_at", String.valueOf(System.currentTimeMillis()));
        // The signature here is only the hex hash code of the access token, unlike Salesforce,
        // whose signature is a Base64 HMAC-SHA256 of the id and issued_at values keyed with the
        // client secret.
        token.addProperty("signature", Integer.toHexString(accessToken.hashCode()));
        return token;
    }

    /** Stores the posted DeviceOrderData; needs "authorization: Bearer <access_token>" from token(). */
    private JsonElement order(Call call) {
        String authorization = call.header("authorization");
        String user = authorization != null && authorization.startsWith("Bearer ")
                ? store.orderTokens.get(authorization.substring(7).trim()) : null;
        if (user == null) throw new Call.Failure(401, "INVALID_SESSION_ID", "Session expired or invalid");
        JsonObject order = call.json();
        String number = store.nextId("ORD");
        order.addProperty("orderNumber", number);
        order.addProperty("submittedBy", user);
        order.addProperty("submittedAt", BackendStore.now());
        store.orders.add(order);
        JsonObject result = new JsonObject();
        result.addProperty("success", true);
        result.addProperty("orderNumber", number);
        return result;
    }
}
