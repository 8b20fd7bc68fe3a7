/*
 * The network-neutral face of one draw-video ad: facts read from its AdInfo, its view, lifecycle
 * calls, and three listener interfaces. These listeners carry render, show, click, playback and
 * download-dialog events back to the app. In the tests, DrawVideoAdImpl implements it for each
 * network and reports render success as soon as an interaction listener is set.
 */
package com.lannevel.union.sdk;

import android.view.View;

import com.lannevel.union.sdk.drawvideo.AdInfo;

/**
 * One draw-video ad as the SDK hands it to the app, whichever network it came from.
 */
public interface UnionDrawVideoAd {

    void destroy();

    AdInfo getAdInfo();

    String getCacheTime();

    View getDrawView();

    String getCpm();

    String getId();

    int getProType();

    /**
     * In DrawVideoAdImpl this names the network, such as ks or gdt, from the ad's type, while
     * source() returns AdInfo.source unchanged and gives null when there is no AdInfo.
     */
    String getSource();

    String getTitle();

    double getVideoDuration();

    String getWfSort();

    boolean isValid();

    void release();

    void render();

    void resume();

    void setAdInfo(AdInfo ad);

    void setCustomItemClickListener(CustomItemClickListener customItemClickListener);

    void setInteractionListener(InteractionListener interactionListener);

    void setVideoListener(VideoListener videoListener);

    String source();

    interface CustomItemClickListener {
        void onDownload();

        void onCancel();

        void onTitleClick(int type);
    }

    interface InteractionListener {
        void onAdClick(View view, int type);

        void onAdShow(View view, int type);

        void onRenderSuccess(View view, float width, float height);

        void onRenderFail(View view, String msg, int code);
    }

    interface VideoListener {
        void onVideoLoad();

        void onVideoError(int errorCode, int extraCode);

        void onVideoAdStartPlay();

        void onVideoAdPaused();

        void onVideoAdContinuePlay();

        void onProgressUpdate(long current, long duration);

        void onVideoAdComplete();
    }
}
