package com.cq1080.newsapp.common;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The open activities (BaseActivity adds itself in onCreate and removes itself in onDestroy).
 */
public class ActivityCollector {

    private static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes every open activity.
     */
    public static void finishAll() {
        // Iterates a copy, so calls to removeActivity during the loop cannot change the list being
        // walked.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Cleared here because the onDestroy removals happen later than finish() returns.
        activities.clear();
    }
}
