// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfigInfo (firebase-config 19.x, not served by any
// registry here): only the member the app calls.
package com.google.firebase.remoteconfig;

/**
 * Unlike Firebase's interface, this gives no fetch time or last fetch status.
 */
public interface FirebaseRemoteConfigInfo {
    FirebaseRemoteConfigSettings getConfigSettings();
}
