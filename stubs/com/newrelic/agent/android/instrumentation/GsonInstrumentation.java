// Stand-in for New Relic's GsonInstrumentation (the agent is not served here): plain Gson, no measuring.
package com.newrelic.agent.android.instrumentation;

import com.google.gson.Gson;

/**
 * Only toJson(Gson, Object) is present.
 */
public class GsonInstrumentation {
    public static String toJson(Gson gson, Object src) {
        return gson.toJson(src);
    }
}
