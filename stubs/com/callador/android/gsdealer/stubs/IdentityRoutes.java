// Part of the stand-in for the app's backends (see BackendServer): the Identity service under /identity.
package com.callador.android.gsdealer.stubs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/** GET identity/token (Basic credentials + X-Nspire-AppToken -> user token) and GET identity/userDetail. */
final class IdentityRoutes {

    static final String ACCOUNT_USER_SCOPE = "ACCOUNT_USER_SCOPE";
    static final String USER_SCOPE = "USER_SCOPE";

    private final BackendServer server;
    private final BackendStore store;

    IdentityRoutes(BackendServer server) {
        this.server = server;
        this.store = server.store;
    }

    JsonElement handle(Call call) {
        if (call.is("GET", "identity", "token")) return token(call);
        if (call.is("GET", "identity", "userDetail")) return userDetail(call);
        throw BackendServer.notFound();
    }

    /**
     * A new token for a known user and password. Its scope is ACCOUNT_USER_SCOPE when the app token belongs to the
     * user's account, else USER_SCOPE (the app then tries its next app token).
     */
    private JsonElement token(Call call) {
        JsonObject appToken = BackendStore.find(store.appTokens, "token", call.header("X-Nspire-AppToken"));
        if (appToken == null) throw new Call.Failure(401, "invalid_app_token", "Unknown application token");
        JsonObject user = basicUser(call.header("Authorization"));
        if (user == null) throw new Call.Failure(401, "invalid_credentials", "Invalid username or password");
        String accountId = BackendStore.string(appToken, "accountId");
        String scope = accountId != null && accountId.equals(BackendStore.string(user, "accountId"))
                ? ACCOUNT_USER_SCOPE : USER_SCOPE;
        JsonObject token = new JsonObject();
        token.addProperty("token", store.issueUserToken(BackendStore.string(user, "username"), scope));
        token.addProperty("scope", scope);
        return token;
    }

    private JsonObject basicUser(String authorization) {
        if (authorization == null || !authorization.startsWith("Basic ")) return null;
        String credentials;
        try {
            credentials = new String(Base64.getDecoder().decode(authorization.substring(6).trim()), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
        int colon = credentials.indexOf(':');
        if (colon < 0) return null;
        JsonObject user = store.user(credentials.substring(0, colon));
        return user != null && credentials.substring(colon + 1).equals(BackendStore.string(user, "password")) ? user : null;
    }

    private JsonElement userDetail(Call call) {
        JsonObject user = server.authorize(call);
        JsonObject details = new JsonObject();
        details.addProperty("accountId", BackendStore.string(user, "accountId"));
        details.add("securityGroupGlobalIds", user.get("securityGroupGlobalIds"));
        details.add("roles", user.get("roles"));
        return details;
    }
}
