/* Stand-in for the Google Analytics tracker (the analytics SDK is not served here): send logs each hit. */
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class Tracker {
    private final String trackingId;
    private String screenName;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void send(Map<String, String> hit) {
        // Only logs; the SDK queues the hit for sending.
        Log.i("Analytics", trackingId + " " + hit.get("type") + ": " + screenName);
    }
}
