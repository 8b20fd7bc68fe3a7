/*
 * Keeps one process-wide SDK instance that holds the application context. init must run first: it
 * stores that context and registers UnionActivityUtils, and the download dialog relies on the
 * current activity that class tracks.
 */
package com.lannevel.union.sdk;

import android.app.Application;
import android.content.Context;

import com.lannevel.union.sdk.utils.UnionActivityUtils;

/**
 * The SDK's entry point: the app initialises it with its application.
 */
public final class AdUnionTool {
    private static final AdUnionTool INSTANCE = new AdUnionTool();

    private Context context;

    private AdUnionTool() {
    }

    public static AdUnionTool getAdTool() {
        return INSTANCE;
    }

    public void init(Application application) {
        context = application.getApplicationContext();
        application.registerActivityLifecycleCallbacks(UnionActivityUtils.getInstance());
    }

    /**
     * Null until init has run.
     */
    public Context getContext() {
        return context;
    }
}
