// Stand-in for New Relic's ApplicationStateMonitor (the agent is not served here and nothing starts it):
// the calls the app makes have no effect.
package com.newrelic.agent.android.background;

/**
 * Unlike New Relic's monitor, this keeps no activity count or listeners.
 */
public class ApplicationStateMonitor {
    private static final ApplicationStateMonitor INSTANCE = new ApplicationStateMonitor();

    public static ApplicationStateMonitor getInstance() {
        return INSTANCE;
    }

    public void activityStarted() {
    }

    public void activityStopped() {
    }
}
