/*
 * Countdown started when a ks ad resumes: each one-second tick stores the time left in
 * remainingTime and writes whole seconds to the ks label, so 9800 ms shows 9s; label errors are
 * swallowed and finishing does nothing.
 */
package com.lannevel.union.sdk.drawvideo;

import android.os.CountDownTimer;

class KsResumeCountdownTimer extends CountDownTimer {

    KsInteractionListener owner;

    public KsResumeCountdownTimer(KsInteractionListener owner, long millisInFuture) {
        super(millisInFuture, 1000);
        this.owner = owner;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        try {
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
