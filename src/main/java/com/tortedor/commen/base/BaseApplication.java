package com.tortedor.commen.base;

import android.app.Application;

/**
 * Keeps the running Application in a static field, so utilities without a Context can reach it.
 */
public class BaseApplication extends Application {

    public static BaseApplication baseApplication;

    @Override
    public void onCreate() {
        super.onCreate();
        baseApplication = this;
    }
}
