// Stand-in for the GDT (Tencent) ad SDK's media listener: an ad service's closed SDK, not rebuilt here.
package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

/**
 * Video playback callbacks that an ad fires on its listener.
 */
public interface NativeADMediaListener {
    void onVideoInit();

    void onVideoLoading();

    void onVideoReady();

    void onVideoLoaded(int duration);

    void onVideoStart();

    void onVideoPause();

    void onVideoResume();

    void onVideoCompleted();

    void onVideoClicked();

    void onVideoError(AdError error);

    void onVideoStop();
}
