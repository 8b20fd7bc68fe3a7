// Stand-in for the TT (Pangle) ad SDK's express ad, which the SDK renders itself: an ad service's
// closed SDK, not rebuilt here. A caller fills the public fields; render() reports success with the
// ad's view and its size through the listener that it holds.
package com.bytedance.sdk.openadsdk;

import android.view.View;

public class TTNativeExpressAd {
    public View expressAdView;
    public int interactionType;

    public boolean canInterruptVideoPlay;
    public int destroyCount;
    public ExpressAdInteractionListener expressInteractionListener;
    public ExpressVideoAdListener videoAdListener;
    public TTAppDownloadListener downloadListener;

    public View getExpressAdView() {
        return expressAdView;
    }

    public void destroy() {
        destroyCount++;
    }

    public void setCanInterruptVideoPlay(boolean canInterruptVideoPlay) {
        this.canInterruptVideoPlay = canInterruptVideoPlay;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.expressInteractionListener = listener;
    }

    public void setVideoAdListener(ExpressVideoAdListener listener) {
        this.videoAdListener = listener;
    }

    public int getInteractionType() {
        return interactionType;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        this.downloadListener = listener;
    }

    /**
     * Reports success at once, with the view's current size (0 before layout), and never failure;
     * without listener or view it is silent, unlike the TT SDK, which renders first.
     */
    public void render() {
        if (expressInteractionListener != null && expressAdView != null) {
            expressInteractionListener.onRenderSuccess(expressAdView, expressAdView.getWidth(), expressAdView.getHeight());
        }
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface ExpressVideoAdListener {
        void onVideoLoad();

        void onVideoError(int errorCode, int extraCode);

        void onVideoAdStartPlay();

        void onVideoAdPaused();

        void onVideoAdContinuePlay();

        void onProgressUpdate(long current, long duration);

        void onVideoAdComplete();

        void onClickRetry();
    }
}
