/*
 * A single shared instance whose only action writes one info log line per slot, giving its code id
 * and scene. The draw-ad tests expect exactly one such line for the slot an ad was shown with.
 */
package com.lannevel.union.sdk.preload;

import android.util.Log;

import com.lannevel.union.sdk.UnionAdSlot;

/**
 * Asks for a slot's next ad ahead of time. Loading from the networks is their SDKs' part, so the
 * request is logged.
 */
public final class AdPreloadManager {
    private static final String TAG = "AdPreloadManager";
    private static final AdPreloadManager INSTANCE = new AdPreloadManager();

    private AdPreloadManager() {
    }

    public static AdPreloadManager getInstance() {
        return INSTANCE;
    }

    public void preloadDrawAdWf(UnionAdSlot adSlot) {
        // A null slot logs nothing; DrawVideoAdImpl may be built with a null slot.
        if (adSlot == null) {
            return;
        }
        Log.i(TAG, "preload draw ad waterfall codeId=" + adSlot.getCodeId() + " scene=" + adSlot.getScene());
    }
}
