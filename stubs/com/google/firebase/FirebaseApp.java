// Stand-in for com.google.firebase.FirebaseApp (firebase-common, not served by any registry here): only the members the app
// calls. The app needs no Google services configuration: initializeApp always creates the default app.
package com.google.firebase;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds at most one app and keeps no options, so Firebase's named apps and options have no
 * counterpart here.
 */
public class FirebaseApp {

    public static final String DEFAULT_APP_NAME = "[DEFAULT]";

    private static final List<FirebaseApp> apps = new ArrayList<>();

    private final Context applicationContext;

    private FirebaseApp(Context context) {
        applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** The initialized apps (the default one once initializeApp ran). */
    public static List<FirebaseApp> getApps(Context context) {
        synchronized (apps) {
            return new ArrayList<>(apps);
        }
    }

    /** Initializes the default app, or returns it when it already exists. */
    public static FirebaseApp initializeApp(Context context) {
        synchronized (apps) {
            if (apps.isEmpty()) apps.add(new FirebaseApp(context));
            return apps.get(0);
        }
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    public String getName() {
        return DEFAULT_APP_NAME;
    }
}
