/*
 * Scene-1 countdown for TT feed ads in the compact layout: each one-second tick saves the time
 * left in remainingTime for a later resume and writes whole seconds to the TT label, so 12400 ms
 * shows 12s; label errors are swallowed.
 */
package com.lannevel.union.sdk.drawvideo;

import android.os.CountDownTimer;

class TtCountdownTimer extends CountDownTimer {
    TtDrawFeedVideoListener owner;

    public TtCountdownTimer(TtDrawFeedVideoListener ttDrawFeedVideoListener, long millisInFuture) {
        super(millisInFuture, 1000);
        owner = ttDrawFeedVideoListener;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        try {
            owner.outer.remainingTime = millisUntilFinished;
            if (millisUntilFinished < 0) {
                owner.outer.ttViewHolder.ad_video_time.setText("0s");
            } else {
                owner.outer.ttViewHolder.ad_video_time.setText((millisUntilFinished / 1000) + "s");
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onFinish() {
    }
}
