package com.lannevel.union.sdk.drawvideo;

import android.os.CountDownTimer;

/**
 * One-second countdown for the KS time label, started from adInfo.duration.
 */
class KsCountdownTimer extends CountDownTimer {

    KsInteractionListener owner;

    public KsCountdownTimer(KsInteractionListener owner, long millisInFuture) {
        super(millisInFuture, 1000);
        this.owner = owner;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        try {
            // Keeps remainingTime at what is left at each tick so a resume continues from it.
            // Errors updating the label are swallowed.
            owner.outer.remainingTime = millisUntilFinished;
            if (millisUntilFinished < 0) {
                owner.outer.ksViewHolder.ad_video_time.setText("0s");
            } else {
                owner.outer.ksViewHolder.ad_video_time.setText((millisUntilFinished / 1000) + "s");
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onFinish() {
    }
}
