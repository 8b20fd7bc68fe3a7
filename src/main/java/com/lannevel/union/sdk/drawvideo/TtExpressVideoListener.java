/*
 * Forwards video events of a TT express ad to the caller's video listener and adds tracking for
 * errors, pauses and completion. Start and continue-play stamp playStartTime, and pause reports
 * the time since then, so a pause 6 s after starting reports 6000. No countdown label runs for
 * express ads.
 */
package com.lannevel.union.sdk.drawvideo;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.lannevel.union.sdk.report.AdEventTracker;

class TtExpressVideoListener implements TTNativeExpressAd.ExpressVideoAdListener {

    DrawVideoAdImpl outer;

    public TtExpressVideoListener(DrawVideoAdImpl outer) {
        this.outer = outer;
    }

    @Override
    public void onVideoLoad() {
        if (outer.videoListener != null) {
            outer.videoListener.onVideoLoad();
        }
    }

    @Override
    public void onVideoError(int errorCode, int extraCode) {
        if (outer.videoListener != null) {
            outer.videoListener.onVideoError(errorCode, extraCode);
        }
        // Tracking receives the codes as errorCode:extraCode, so 2 and 7 give 2:7; adInfo is read
        // without a null check, so it must be set.
        AdEventTracker.onVideoError(outer.adInfo.reportId, "tt", 60009, errorCode + ":" + extraCode);
    }

    @Override
    public void onVideoAdStartPlay() {
        outer.playStartTime = System.currentTimeMillis();
        if (outer.videoListener != null) {
            outer.videoListener.onVideoAdStartPlay();
        }
    }

    @Override
    public void onVideoAdPaused() {
        // Reports play time elapsed since the last start or continue-play, then resets
        // playStartTime so 0 means no play is running.
        AdEventTracker.onVideoPause(outer.adInfo, System.currentTimeMillis() - outer.playStartTime);
        outer.playStartTime = 0;
        if (outer.videoListener != null) {
            outer.videoListener.onVideoAdPaused();
        }
    }

    @Override
    public void onVideoAdContinuePlay() {
        // Restarts the timing window, so the next pause reports only the time since this continue.
        outer.playStartTime = System.currentTimeMillis();
        if (outer.videoListener != null) {
            outer.videoListener.onVideoAdContinuePlay();
        }
    }

    @Override
    public void onProgressUpdate(long current, long duration) {
        if (outer.videoListener != null) {
            outer.videoListener.onProgressUpdate(current, duration);
        }
    }

    @Override
    public void onVideoAdComplete() {
        // Completion is tracked before the caller is told.
        AdEventTracker.onVideoComplete(outer.adInfo);
        if (outer.videoListener != null) {
            outer.videoListener.onVideoAdComplete();
        }
    }

    @Override
    public void onClickRetry() {

    }
}
