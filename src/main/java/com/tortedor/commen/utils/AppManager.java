package com.tortedor.commen.utils;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Keeps the open activities, so the app can close them all at once.
 */
public class AppManager {
    private static final AppManager appManager = new AppManager();
    private final Stack<Activity> activityStack = new Stack<>();

    public static AppManager getAppManager() {
        return appManager;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * Finishes every open activity. With isBackground false the process is ended too.
     */
    public void AppExit(Context context, Boolean isBackground) {
        for (Activity activity : new ArrayList<>(activityStack)) {
            activity.finish();
        }
        activityStack.clear();
        if (!isBackground) {
            System.exit(0);
        }
    }
}
