/*
 * Slides an info container up into view: run builds a 400 ms translation from one own height below
 * to its resting place, then 500 ms later makes the container visible and starts the animation.
 * The interaction listeners post it 3 s after a scene-3 show, so the container appears about 3.5 s
 * after the show.
 */
package com.lannevel.union.sdk.drawvideo;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

class SlideInRunnable implements Runnable {


    DrawVideoAdImpl impl;
    RelativeLayout layout;

    public SlideInRunnable(DrawVideoAdImpl impl, RelativeLayout layout) {
        this.impl = impl;
        this.layout = layout;
    }

    @Override
    public void run() {
        // A null container skips both steps.
        if (layout != null) {
            final TranslateAnimation animation = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF,    // fromXType
                    0,                             // fromXValue
                    Animation.RELATIVE_TO_SELF,    // toXType
                    0,                             // toXValue
                    Animation.RELATIVE_TO_SELF,    // fromYType
                    1,                             // fromYValue
                    Animation.RELATIVE_TO_SELF,    // toYType
                    0                              // toYValue
            );
            animation.setDuration(400);  // 动画持续时间为 400ms

            layout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // 确保容器可见后再启动动画
                    layout.setVisibility(View.VISIBLE);
                    layout.startAnimation(animation);
                }
            }, 500);
        }
    }
}
