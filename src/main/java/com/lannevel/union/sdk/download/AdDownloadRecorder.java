/*
 * Stores finished downloads in private preferences, one entry per URL holding the ad id, so a
 * repeated URL overwrites its earlier id. The context comes from AdUnionTool, which must already
 * be initialised.
 */
package com.lannevel.union.sdk.download;

import android.content.Context;

import com.lannevel.union.sdk.AdUnionTool;
import com.lannevel.union.sdk.drawvideo.AdInfo;

/**
 * Records finished downloads in the SDK's preferences: the download URL maps to the ad's id.
 */
public final class AdDownloadRecorder {
    public static final String PREFS_NAME = "union_sdk_downloads";

    private AdDownloadRecorder() {
    }

    public static void record(String url, AdInfo adInfo) {
        // A null URL is dropped before any preference access.
        if (url == null) {
            return;
        }
        AdUnionTool.getAdTool().getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .edit().putString(url, adInfo.id).apply();
    }
}
