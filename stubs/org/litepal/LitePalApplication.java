/*
 * Stand-in for org.litepal.LitePalApplication (LitePal ORM, not served by any registry).
 * Keeps the application context for the LitePal stand-in's SQLite database.
 */
package org.litepal;

import android.app.Application;
import android.content.Context;

public class LitePalApplication extends Application {

    static Context sContext;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = getApplicationContext();
    }
}
