/*
 * Relays creative clicks and shows of a TT feed ad in the layout with the detail card to tracking
 * and the caller's listener; a show also preloads the next draw ad for the slot. Plain onAdClicked
 * does nothing, and unlike the compact-layout listener, no slide-in is scheduled.
 */
package com.lannevel.union.sdk.drawvideo;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.lannevel.union.sdk.preload.AdPreloadManager;
import com.lannevel.union.sdk.report.AdEventTracker;

class TtNativeAdInteractionListener implements TTNativeAd.AdInteractionListener {

    DrawVideoAdImpl outer;

    public TtNativeAdInteractionListener(DrawVideoAdImpl outer) {
        this.outer = outer;
    }

    @Override
    public void onAdClicked(View view, TTNativeAd ttNativeAd) {

    }

    @Override
    public void onAdCreativeClick(View view, TTNativeAd ttNativeAd) {
        AdEventTracker.onAdClick(outer.adInfo);
        if (outer.interactionListener != null) {
            outer.interactionListener.onAdClick(view, 0);
        }
    }

    @Override
    public void onAdShow(TTNativeAd ttNativeAd) {
        if (outer.interactionListener != null) {
            outer.interactionListener.onAdShow(null, 0);
        }
        AdEventTracker.onAdShow(outer.adInfo);
        AdEventTracker.onAdExpose(outer.adInfo);
        AdPreloadManager.getInstance().preloadDrawAdWf(outer.adSlot);
    }
}
