// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig (firebase-config 19.x, not served by any registry
// here): only the members the app calls. fetch() reads the remote values from the backend stand-in
// (BuildConfig.BACKEND_URL + "/remote-config", a JSON object of key -> value) on a background thread, on every call (no
// fetch cache); activate() applies them; the getters return the activated value, else the default, else the static default.
package com.google.firebase.remoteconfig;

import com.callador.android.gsdealer.BuildConfig;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

/**
 * Unlike Firebase's class, getInstance needs no initialized FirebaseApp, and fetch ignores its
 * interval argument. The settings are only stored and handed back through getInfo, whose result
 * holds nothing but the settings current when getInfo was called, so developer mode changes no
 * behaviour.
 */
public class FirebaseRemoteConfig {

    public static final String DEFAULT_VALUE_FOR_STRING = "";
    public static final boolean DEFAULT_VALUE_FOR_BOOLEAN = false;

    private static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    private static final Pattern FALSE = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

    private static FirebaseRemoteConfig instance;

    private final Executor executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "remote-config-fetch");
        thread.setDaemon(true);
        return thread;
    });
    private volatile FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();
    private final Map<String, String> defaults = new HashMap<>();
    private Map<String, String> fetched;
    private Map<String, String> activated = Collections.emptyMap();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult((Void) null);
    }

    /** Replaces the defaults; each value is kept as its string form. */
    public synchronized Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        this.defaults.clear();
        for (Map.Entry<String, Object> e : defaults.entrySet()) {
            this.defaults.put(e.getKey(), String.valueOf(e.getValue()));
        }
        return Tasks.forResult((Void) null);
    }

    public FirebaseRemoteConfigInfo getInfo() {
        final FirebaseRemoteConfigSettings current = settings;
        return () -> current;
    }

    /** Downloads the remote values; the task fails when the server cannot be reached or answers an error. */
    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        return Tasks.call(executor, () -> {
            Map<String, String> values = download();
            synchronized (FirebaseRemoteConfig.this) {
                fetched = values;
            }
            return null;
        });
    }

    /** Makes the last fetched values the active ones; true when there were fetched values to apply. */
    public synchronized Task<Boolean> activate() {
        if (fetched == null) return Tasks.forResult(false);
        activated = fetched;
        fetched = null;
        return Tasks.forResult(true);
    }

    public synchronized String getString(String key) {
        String value = activated.get(key);
        if (value != null) return value;
        value = defaults.get(key);
        return value != null ? value : DEFAULT_VALUE_FOR_STRING;
    }

    public synchronized boolean getBoolean(String key) {
        for (String value : new String[] {activated.get(key), defaults.get(key)}) {
            if (value == null) continue;
            if (TRUE.matcher(value).matches()) return true;
            if (FALSE.matcher(value).matches()) return false;
        }
        return DEFAULT_VALUE_FOR_BOOLEAN;
    }

    private static Map<String, String> download() throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(BuildConfig.BACKEND_URL + "/remote-config").openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("Remote config fetch failed: HTTP " + connection.getResponseCode());
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) body.write(buffer, 0, n);
            }
            JSONObject json = new JSONObject(new String(body.toByteArray(), StandardCharsets.UTF_8));
            Map<String, String> values = new HashMap<>();
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                values.put(key, json.getString(key));
            }
            return values;
        } finally {
            connection.disconnect();
        }
    }
}
