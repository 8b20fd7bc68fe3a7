/*
 * Forwards TT express ad callbacks to the caller's interaction listener with the SDK's view and
 * type unchanged, and adds tracking for clicks and shows. A show also starts preloading the next
 * draw ad for the same slot. Render success and failure arrive here after ttExpressAd.render in
 * setInteractionListener and are only forwarded.
 */
package com.lannevel.union.sdk.drawvideo;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.lannevel.union.sdk.preload.AdPreloadManager;
import com.lannevel.union.sdk.report.AdEventTracker;

final class TtExpressInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {

    DrawVideoAdImpl outer;

    public TtExpressInteractionListener(DrawVideoAdImpl outer) {
        this.outer = outer;
    }

    @Override
    public void onAdClicked(View view, int type) {
        if (outer.interactionListener != null) {
            outer.interactionListener.onAdClick(view, type);
        }
        // Click tracking runs even when no caller listener is set.
        AdEventTracker.onAdClick(outer.adInfo);
    }

    @Override
    public void onAdShow(View view, int type) {
        if (outer.interactionListener != null) {
            outer.interactionListener.onAdShow(view, type);
        }
        AdEventTracker.onAdShow(outer.adInfo);
        AdEventTracker.onAdExpose(outer.adInfo);
        AdPreloadManager.getInstance().preloadDrawAdWf(outer.adSlot);
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        if (outer.interactionListener != null) {
            outer.interactionListener.onRenderFail(view, msg, code);
        }
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        if (outer.interactionListener != null) {
            outer.interactionListener.onRenderSuccess(view, width, height);
        }
    }
}
