/*
 * Relays click and show events of a TT feed ad laid out in the compact holder (scenes 1 to 3) to
 * the caller's listener and to event tracking. A show also starts preloading the next draw ad for
 * the same slot. In scene 3 the info container, hidden when the view was built, slides in 3 s
 * after the show through SlideInRunnable.
 */
package com.lannevel.union.sdk.drawvideo;

import android.view.View;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.lannevel.union.sdk.preload.AdPreloadManager;
import com.lannevel.union.sdk.report.AdEventTracker;

class DrawNativeInteractionListener implements TTNativeAd.AdInteractionListener {

    DrawVideoAdImpl outer;

    public DrawNativeInteractionListener(DrawVideoAdImpl outer) {
        this.outer = outer;
    }

    @Override
    public void onAdClicked(View view, TTNativeAd ttNativeAd) {

    }

    @Override
    public void onAdCreativeClick(View view, TTNativeAd ttNativeAd) {
        // Tracking runs before the caller's callback for clicks, while onAdShow below calls the
        // callback first.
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


        // The container stays null when the compact holder was never built, so no slide-in is
        // scheduled.
        RelativeLayout showContainer = null;
        if (outer.ttViewHolder != null) {
            showContainer = outer.ttViewHolder.adInfoContainer;
        }
        if (showContainer != null) {
            try {
                if (outer.scene == 3) {
                    showContainer.postDelayed(new SlideInRunnable(outer, showContainer), 3000);
                }
            } catch (Exception e) {
            }
        }
    }
}
