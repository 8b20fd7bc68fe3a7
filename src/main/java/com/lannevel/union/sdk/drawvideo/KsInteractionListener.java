/*
 * Forwards ks ad and video events to the caller's listeners and to event tracking, and runs the
 * scene-1 countdown label for ks ads. Play start and resume stamp playStartTime, and pause reports
 * the elapsed play time. The countdown uses the static timer shared by all DrawVideoAdImpl
 * instances: start and resume replace it and claim ownership, while pause cancels it only when
 * this ad owns it, keeping remainingTime for the next resume.
 */
package com.lannevel.union.sdk.drawvideo;

import com.kwad.sdk.api.KsDrawAd;
import com.lannevel.union.sdk.preload.AdPreloadManager;
import com.lannevel.union.sdk.report.AdEventTracker;

final class KsInteractionListener implements KsDrawAd.AdInteractionListener {

    final DrawVideoAdImpl outer;

    public KsInteractionListener(DrawVideoAdImpl outer) {
        this.outer = outer;
    }

    @Override
    public void onAdClicked() {
        if (outer.interactionListener != null) {
            outer.interactionListener.onAdClick(null, 0);
        }
        AdEventTracker.onAdClick(outer.adInfo);
    }

    @Override
    public void onAdShow() {
        if (outer.interactionListener != null) {
            outer.interactionListener.onAdShow(null, 0);
        }
        AdEventTracker.onAdShow(outer.adInfo);
        AdEventTracker.onAdExpose(outer.adInfo);
        // Preloads the next draw ad for the same slot once this one is shown.
        AdPreloadManager.getInstance().preloadDrawAdWf(outer.adSlot);
    }

    @Override
    public void onVideoPlayStart() {
        outer.playStartTime = System.currentTimeMillis();
        if (outer.videoListener != null) {
            outer.videoListener.onVideoAdStartPlay();
        }
        // The countdown starts from the full duration, for example 15000 ms, and only in scene 1
        // with a positive duration.
        if (outer.scene == 1 && outer.adInfo != null && outer.adInfo.duration > 0) {
            //开始播放倒计时
            if (DrawVideoAdImpl.countdownTimer != null) {
                DrawVideoAdImpl.countdownTimer.cancel();
                DrawVideoAdImpl.countdownTimer = null;
            }
            outer.remainingTime = outer.adInfo.duration;
            DrawVideoAdImpl.countdownTimer = new KsCountdownTimer(this, outer.remainingTime);
            DrawVideoAdImpl.countdownTimer.start();
            DrawVideoAdImpl.countdownOwner = outer;
        }
    }

    @Override
    public void onVideoPlayPause() {
        AdEventTracker.onVideoPause(outer.adInfo, System.currentTimeMillis() - outer.playStartTime);
        outer.playStartTime = 0;
        if (outer.videoListener != null) {
            outer.videoListener.onVideoAdPaused();
        }
        // Cancelled but not cleared, and only if this ad started it; remainingTime holds what is
        // left.
        if (DrawVideoAdImpl.countdownTimer != null && DrawVideoAdImpl.countdownOwner == outer) {
            DrawVideoAdImpl.countdownTimer.cancel();
        }
    }

    @Override
    public void onVideoPlayResume() {
        outer.playStartTime = System.currentTimeMillis();
        if (outer.videoListener != null) {
            outer.videoListener.onVideoAdContinuePlay();
        }
        // Resume restarts from remainingTime, so an ad paused with 9000 ms left counts down from
        // 9000; nothing restarts outside scene 1 or when remainingTime is not positive.
        if (outer.scene == 1 && outer.adInfo != null && outer.remainingTime > 0) {
            //开始播放倒计时
            if (DrawVideoAdImpl.countdownTimer != null) {
                DrawVideoAdImpl.countdownTimer.cancel();
                DrawVideoAdImpl.countdownTimer = null;
            }
            DrawVideoAdImpl.countdownTimer = new KsResumeCountdownTimer(this, outer.remainingTime);
            DrawVideoAdImpl.countdownTimer.start();
            DrawVideoAdImpl.countdownOwner = outer;
        }
    }

    @Override
    public void onVideoPlayEnd() {
        AdEventTracker.onVideoComplete(outer.adInfo);
        if (outer.videoListener != null) {
            outer.videoListener.onVideoAdComplete();

        }
    }

    @Override
    public void onVideoPlayError() {
        if (outer.videoListener != null) {
            // Reports a fixed 403 for both codes and in the tracked detail, since this callback
            // carries no error data.
            outer.videoListener.onVideoError(403, 403);
        }
        AdEventTracker.onVideoError(outer.adInfo.reportId, "ks", 60009, "403:403");
    }
}
