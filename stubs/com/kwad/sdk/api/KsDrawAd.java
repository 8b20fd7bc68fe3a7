// Stand-in for the KS (Kuaishou) ad SDK's draw ad: an ad service's closed SDK, not rebuilt here.
// A caller fills drawView with the ad's view; the listener handed in is kept so that whoever drives
// the ad can fire its callbacks.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

public class KsDrawAd {
    public View drawView;
    public AdInteractionListener adInteractionListener;

    /**
     * Context is ignored; gives drawView as set, where the KS SDK builds one.
     */
    public View getDrawView(Context context) {
        return drawView;
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.adInteractionListener = listener;
    }

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onVideoPlayStart();

        void onVideoPlayPause();

        void onVideoPlayResume();

        void onVideoPlayEnd();

        void onVideoPlayError();
    }
}
