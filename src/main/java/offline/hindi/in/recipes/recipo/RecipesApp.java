/*
 * Creates the analytics singleton at process start, before any activity can ask for it.
 */
package offline.hindi.in.recipes.recipo;

import android.app.Application;

public class RecipesApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AnalyticsTrackers.initialize(this);
    }
}
