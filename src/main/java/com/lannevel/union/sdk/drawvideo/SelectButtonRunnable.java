/*
 * Marks the detail action button selected; DetailAnimatorListener posts it 5 s after the detail
 * animation starts.
 */
package com.lannevel.union.sdk.drawvideo;

class SelectButtonRunnable implements Runnable {

    DetailAnimatorListener owner;

    public SelectButtonRunnable(DetailAnimatorListener detailAnimatorListener) {
        this.owner = detailAnimatorListener;
    }

    @Override
    public void run() {
        owner.outer.adViewHolder.btn_video_ad_action.setSelected(true);
    }
}
