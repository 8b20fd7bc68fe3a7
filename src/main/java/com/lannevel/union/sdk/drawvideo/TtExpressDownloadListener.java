/*
 * Tracks app downloads of a TT express ad, reporting download start and finish at most once each
 * for this listener even when the SDK repeats the callbacks. The finish also records the download
 * URL with adInfo when adInfo exists; idle, pause, failure and install are ignored.
 */
package com.lannevel.union.sdk.drawvideo;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.lannevel.union.sdk.download.AdDownloadRecorder;
import com.lannevel.union.sdk.report.AdEventTracker;

class TtExpressDownloadListener implements TTAppDownloadListener {
    private boolean downloadActiveSent;
    private boolean downloadFinishedSent;
    DrawVideoAdImpl outer;

    public TtExpressDownloadListener(DrawVideoAdImpl outer) {
        this.outer = outer;
    }

    @Override
    public void onIdle() {

    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        // The first progress callback counts as the start; the flag skips every later one.
        if (!downloadActiveSent) {
            AdEventTracker.onDownloadStart(outer.adInfo);
            downloadActiveSent = true;
        }
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {

        if (!downloadFinishedSent) {
            AdEventTracker.onDownloadFinish(outer.adInfo);
            if (outer.adInfo != null) {
                AdDownloadRecorder.record(outer.adInfo.downloadUrl, outer.adInfo);
            }
            downloadFinishedSent = true;
        }
    }

    @Override
    public void onInstalled(String fileName, String appName) {

    }
}
