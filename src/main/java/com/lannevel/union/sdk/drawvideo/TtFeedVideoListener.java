/*
 * Forwards video events of a TT feed ad in the layout with the detail card to the caller's video
 * listener, and tracks errors, pauses and completion. playStartTime is stamped on start and
 * continue-play, so a pause reports only the time since the latest of those. Unlike the compact
 * layout's listener, it runs no countdown.
 */
package com.lannevel.union.sdk.drawvideo;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.lannevel.union.sdk.report.AdEventTracker;

final class TtFeedVideoListener implements TTFeedAd.VideoAdListener {

    DrawVideoAdImpl outer;

    public TtFeedVideoListener(DrawVideoAdImpl outer) {
        this.outer = outer;
    }

    @Override
    public void onVideoLoad(TTFeedAd ttFeedAd) {
        if (outer.videoListener != null) {
            outer.videoListener.onVideoLoad();
        }
    }

    @Override
    public void onVideoError(int errorCode, int extraCode) {
        if (outer.videoListener != null) {
            outer.videoListener.onVideoError(errorCode, extraCode);
        }
        // The detail joins both codes, so 4 and 1 give 4:1; adInfo must be set here.
        AdEventTracker.onVideoError(outer.adInfo.reportId, "tt", 60009, errorCode + ":" + extraCode);
    }

    @Override
    public void onVideoAdStartPlay(TTFeedAd ttFeedAd) {
        outer.playStartTime = System.currentTimeMillis();
        if (outer.videoListener != null) {
            outer.videoListener.onVideoAdStartPlay();
        }
    }

    @Override
    public void onVideoAdPaused(TTFeedAd ttFeedAd) {
        // Pause reports the time elapsed since the last start or resume, then resets playStartTime
        // to 0.
        AdEventTracker.onVideoPause(outer.adInfo, System.currentTimeMillis() - outer.playStartTime);
        outer.playStartTime = 0;
        if (outer.videoListener != null) {
            outer.videoListener.onVideoAdPaused();
        }
    }

    @Override
    public void onVideoAdContinuePlay(TTFeedAd ttFeedAd) {
        // A new window starts here, so start at 0 s, pause at 5 s, continue at 9 s and pause at 12
        // s reports 5000 and then 3000.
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
    public void onVideoAdComplete(TTFeedAd ttFeedAd) {
        AdEventTracker.onVideoComplete(outer.adInfo);
        if (outer.videoListener != null) {
            outer.videoListener.onVideoAdComplete();
        }
    }
}
