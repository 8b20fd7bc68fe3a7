/*
 * Forwards video events of a TT feed ad in the compact layout to the caller's video listener and
 * to event tracking, and runs the scene-1 countdown label. Start and continue-play stamp
 * playStartTime, and pause reports the elapsed play time. The countdown uses the static timer
 * shared by all ads: start and continue replace it and claim ownership, while pause cancels it
 * only when this ad owns it.
 */
package com.lannevel.union.sdk.drawvideo;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.lannevel.union.sdk.report.AdEventTracker;

class TtDrawFeedVideoListener implements TTFeedAd.VideoAdListener {

    DrawVideoAdImpl outer;

    public TtDrawFeedVideoListener(DrawVideoAdImpl outer) {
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
        // Tracking gets the code pair as detail, so codes 3 and 5 give 3:5; adInfo is read without
        // a null check, so it must be set.
        AdEventTracker.onVideoError(outer.adInfo.reportId, "tt", 60009, errorCode + ":" + extraCode);

    }

    @Override
    public void onVideoAdStartPlay(TTFeedAd ttFeedAd) {
        outer.playStartTime = System.currentTimeMillis();
        if (outer.videoListener != null) {
            outer.videoListener.onVideoAdStartPlay();
        }
        // Scene 1 with a positive duration restarts the countdown from the full duration, for
        // example 15000 ms, cancelling any timer another ad had running.
        if (outer.scene == 1 && outer.adInfo != null && outer.adInfo.duration > 0) {
            //开始播放倒计时
            if (DrawVideoAdImpl.countdownTimer != null) {
                DrawVideoAdImpl.countdownTimer.cancel();
                DrawVideoAdImpl.countdownTimer = null;
            }
            outer.remainingTime = outer.adInfo.duration;
            DrawVideoAdImpl.countdownTimer = new TtCountdownTimer(this, outer.remainingTime);
            DrawVideoAdImpl.countdownTimer.start();
            DrawVideoAdImpl.countdownOwner = outer;
        }
    }

    @Override
    public void onVideoAdPaused(TTFeedAd ttFeedAd) {
        // Reports the play time since the last start or continue, so a pause 8200 ms after
        // starting reports 8200; the reset to 0 marks that no play is running.
        AdEventTracker.onVideoPause(outer.adInfo, System.currentTimeMillis() - outer.playStartTime);
        outer.playStartTime = 0;
        if (outer.videoListener != null) {
            outer.videoListener.onVideoAdPaused();
        }
        // Cancelled but kept, and only if this ad started it; remainingTime holds what is left.
        if (DrawVideoAdImpl.countdownTimer != null && DrawVideoAdImpl.countdownOwner == outer) {
            DrawVideoAdImpl.countdownTimer.cancel();
        }
    }

    @Override
    public void onVideoAdContinuePlay(TTFeedAd ttFeedAd) {
        outer.playStartTime = System.currentTimeMillis();
        if (outer.videoListener != null) {
            outer.videoListener.onVideoAdContinuePlay();
        }
        // In scene 1 the countdown restarts from remainingTime while time remains.
        if (outer.scene == 1 && outer.adInfo != null && outer.remainingTime > 0) {
            // The old timer is cancelled before being replaced, so two timers never update labels
            // at once.
            if (DrawVideoAdImpl.countdownTimer != null) {
                DrawVideoAdImpl.countdownTimer.cancel();
            }
            DrawVideoAdImpl.countdownTimer = new TtCountdownTimer(this, outer.remainingTime);
            DrawVideoAdImpl.countdownTimer.start();
            DrawVideoAdImpl.countdownOwner = outer;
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
