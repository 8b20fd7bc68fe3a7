// Stand-in for the TT (Pangle) ad SDK's draw feed ad: an ad service's closed SDK, not rebuilt here.
// A caller fills the public fields with what the network would have loaded; the listeners and views
// that the project hands in are kept so that whoever drives the ad can fire its callbacks.
package com.bytedance.sdk.openadsdk;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class TTDrawFeedAd implements TTFeedAd {
    public String title;
    public String description;
    public String buttonText;
    public int interactionType;
    public double videoDuration;
    public TTImage icon;
    public TTImage videoCoverImage;
    public Bitmap adLogo;
    public View adView;

    public boolean canInterruptVideoPlay;
    public int destroyCount;
    public ViewGroup container;
    public List<View> clickViews;
    public List<View> creativeViews;
    public TTNativeAd.AdInteractionListener adInteractionListener;
    public TTFeedAd.VideoAdListener videoAdListener;
    public TTAppDownloadListener downloadListener;

    /**
     * Only counts calls here; the TT SDK frees the ad.
     */
    public void destroy() {
        destroyCount++;
    }

    public void setCanInterruptVideoPlay(boolean canInterruptVideoPlay) {
        this.canInterruptVideoPlay = canInterruptVideoPlay;
    }

    public View getAdView() {
        return adView;
    }

    public TTImage getIcon() {
        return icon;
    }

    public TTImage getVideoCoverImage() {
        return videoCoverImage;
    }

    public Bitmap getAdLogo() {
        return adLogo;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public double getVideoDuration() {
        return videoDuration;
    }

    public String getButtonText() {
        return buttonText;
    }

    public int getInteractionType() {
        return interactionType;
    }

    /**
     * Only stores its arguments here, where the TT SDK makes taps on the given views call the
     * listener.
     */
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews, TTNativeAd.AdInteractionListener listener) {
        this.container = container;
        this.clickViews = clickViews;
        this.creativeViews = creativeViews;
        this.adInteractionListener = listener;
    }

    public void setVideoAdListener(TTFeedAd.VideoAdListener listener) {
        this.videoAdListener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        this.downloadListener = listener;
    }
}
