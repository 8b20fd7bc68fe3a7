// Stand-in for the GDT (Tencent) ad SDK's native ad: an ad service's closed SDK, not rebuilt here.
// A caller fills the public fields with what the network would have loaded; the views, options and
// listeners that the project hands in are kept so that whoever drives the ad can fire its callbacks.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.ads.cfg.VideoOption;

import java.util.List;

/**
 * Public fields stand in for loaded ad data; destroy and resume only count calls, and the bind
 * methods just store their arguments, ignoring context and logo params, so no views are registered
 * for clicks and no video plays, unlike the SDK.
 */
public class NativeUnifiedADData {
    public String title;
    public String iconUrl;
    public AppMiitInfo appMiitInfo;
    public boolean appAd;
    public int appStatus;
    public int progress;
    public int adPatternType;

    public int destroyCount;
    public int resumeCount;
    public ViewGroup container;
    public List<View> clickViews;
    public List<View> creativeViews;
    public ViewGroup mediaView;
    public VideoOption videoOption;
    public NativeADMediaListener mediaListener;
    public NativeADEventListener eventListener;

    public void destroy() {
        destroyCount++;
    }

    public void resume() {
        resumeCount++;
    }

    public String getTitle() {
        return title;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public AppMiitInfo getAppMiitInfo() {
        return appMiitInfo;
    }

    public boolean isAppAd() {
        return appAd;
    }

    public int getAppStatus() {
        return appStatus;
    }

    public int getProgress() {
        return progress;
    }

    public int getAdPatternType() {
        return adPatternType;
    }

    public void bindAdToView(Context context, ViewGroup container, FrameLayout.LayoutParams logoParams, List<View> clickViews, List<View> creativeViews) {
        this.container = container;
        this.clickViews = clickViews;
        this.creativeViews = creativeViews;
    }

    public void bindMediaView(ViewGroup mediaView, VideoOption videoOption, NativeADMediaListener listener) {
        this.mediaView = mediaView;
        this.videoOption = videoOption;
        this.mediaListener = listener;
    }

    public void setNativeAdEventListener(NativeADEventListener listener) {
        this.eventListener = listener;
    }
}
