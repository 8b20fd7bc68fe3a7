/*
 * Handles the detail card's close button by sliding the card 1000 px left over 300 ms, then passes
 * the end of that animation to CloseAnimatorListener.
 */
package com.lannevel.union.sdk.drawvideo;

import android.view.View;

class CloseClickListener implements View.OnClickListener {

    final DrawVideoAdImpl outer;

    public CloseClickListener(DrawVideoAdImpl outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        outer.adViewHolder.rl_ad_detail_card.animate().translationX(-1000).setDuration(300).setListener(new CloseAnimatorListener(this)).start();
    }

}
