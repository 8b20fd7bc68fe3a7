/*
 * Finishes the close sequence by sliding the detail text block back to translation 0 over 300 ms
 * once the card's slide-out ends.
 */
package com.lannevel.union.sdk.drawvideo;

import android.animation.Animator;

class CloseAnimatorListener implements Animator.AnimatorListener{

    CloseClickListener owner;

    public CloseAnimatorListener(CloseClickListener closeClickListener) {
        this.owner = closeClickListener;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Acts only when the card ended at the close target of -1000; an end at any other offset
        // leaves the detail block in place.
        if (owner.outer.adViewHolder.rl_ad_detail_card.getTranslationX() == -1000) {
            owner.outer.adViewHolder.ll_ad_detail.animate().translationX(0).setDuration(300).start();
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
