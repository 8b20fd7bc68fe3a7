/*
 * Drives the timed steps of the detail animation started in render. At the animation's start it
 * schedules the action button to appear after 3 s and to become selected after 5 s, both counted
 * from the start. At its end it shows the detail card and slides it to translation 0 over 300 ms.
 */
package com.lannevel.union.sdk.drawvideo;

import android.animation.Animator;
import android.os.Handler;
import android.view.View;

class DetailAnimatorListener implements Animator.AnimatorListener {

    DrawVideoAdImpl outer;

    public DetailAnimatorListener(DrawVideoAdImpl outer) {
        this.outer = outer;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        //配置3s后出现点击区域
        new Handler().postDelayed(new ShowButtonRunnable(this), 3 * 1000);

        //配置5s后按钮选中
        new Handler().postDelayed(new SelectButtonRunnable(this), 5 * 1000);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        outer.adViewHolder.rl_ad_detail_card.setVisibility(View.VISIBLE);
        outer.adViewHolder.rl_ad_detail_card.animate().translationX(0).setDuration(300).start();
    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }

}
