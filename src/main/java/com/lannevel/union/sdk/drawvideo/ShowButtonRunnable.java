/*
 * Makes the detail action button visible; DetailAnimatorListener posts it 3 s after the detail
 * animation starts.
 */
package com.lannevel.union.sdk.drawvideo;

import android.view.View;

class ShowButtonRunnable implements Runnable {

    DetailAnimatorListener owner;

    public ShowButtonRunnable(DetailAnimatorListener detailAnimatorListener) {
        owner = detailAnimatorListener;
    }

    @Override
    public void run() {
        owner.outer.adViewHolder.btn_video_ad_action.setVisibility(View.VISIBLE);
    }
}
