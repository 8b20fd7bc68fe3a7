// Stand-in for the adx ad SDK's draw video ad: an ad service's closed SDK, not rebuilt here.
// A caller fills the public fields; render() reports success with the ad's view and its size through
// the listener that it holds; startVideo and destroy count their runs.
package com.lannevel.adx.sdk;

import android.view.View;

public class LiquidDrawVideoAd {
    public View view;
    public String id;
    public String title;
    public double duration;

    public int startVideoCount;
    public int destroyCount;
    public InteractionListener interactionListener;

    public View getView() {
        return view;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public double getDuration() {
        return duration;
    }

    public void setInteractionListener(InteractionListener listener) {
        this.interactionListener = listener;
    }

    public void render() {
        if (interactionListener != null && view != null) {
            interactionListener.onRenderSuccess(view, view.getWidth(), view.getHeight());
        }
    }

    public void startVideo() {
        startVideoCount++;
    }

    public void destroy() {
        destroyCount++;
    }

    public interface InteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }
}
