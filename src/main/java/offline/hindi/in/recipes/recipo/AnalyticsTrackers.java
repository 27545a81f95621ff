/*
 * Holds one process-wide set of Google Analytics trackers, one per Target. initialize must run
 * before getInstance, which returns null until then. RecipesApp calls it when the application
 * starts, and later initialize calls keep the first instance.
 */
package offline.hindi.in.recipes.recipo;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;
import java.util.Map;

public final class AnalyticsTrackers {
    public enum Target {
        APP
    }

    private static AnalyticsTrackers sInstance;
    private final Map<Target, Tracker> mTrackers = new HashMap<Target, Tracker>();
    private final Context mContext;

    private AnalyticsTrackers(Context context) {
        mContext = context.getApplicationContext();
    }

    public static synchronized void initialize(Context context) {
        if (sInstance == null)
            sInstance = new AnalyticsTrackers(context);
    }

    public static synchronized AnalyticsTrackers getInstance() {
        return sInstance;
    }

    public synchronized Tracker get(Target target) {
        // Made on the first request for a target and cached after, so every caller shares one
        // tracker.
        if (!mTrackers.containsKey(target))
            mTrackers.put(target, GoogleAnalytics.getInstance(mContext).newTracker("UA-00000000-0"));
        return mTrackers.get(target);
    }
}
