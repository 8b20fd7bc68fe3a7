/*
 * Turns each ad event into one info log line under the AdEventTracker tag: the event name, then
 * the ad's reportId, source and id, then any extra text. The static on-methods differ only in the
 * event name. The exceptions are onVideoPause, which appends the played milliseconds, and
 * onVideoError, which takes reportId, source, code and message directly instead of an AdInfo.
 */
package com.lannevel.union.sdk.report;

import android.util.Log;

import com.lannevel.union.sdk.drawvideo.AdInfo;

/**
 * Reports ad events, one log line each, naming the event and the ad.
 */
public final class AdEventTracker {
    private static final String TAG = "AdEventTracker";

    private AdEventTracker() {
    }

    public static void onAdShow(AdInfo adInfo) {
        report("show", adInfo, "");
    }

    public static void onAdExpose(AdInfo adInfo) {
        report("expose", adInfo, "");
    }

    public static void onAdClick(AdInfo adInfo) {
        report("click", adInfo, "");
    }

    public static void onVideoComplete(AdInfo adInfo) {
        report("video_complete", adInfo, "");
    }

    public static void onDownloadStart(AdInfo adInfo) {
        report("download_start", adInfo, "");
    }

    public static void onDownloadFinish(AdInfo adInfo) {
        report("download_finish", adInfo, "");
    }

    public static void onVideoPause(AdInfo adInfo, long playedMillis) {
        report("video_pause", adInfo, " played=" + playedMillis);
    }

    public static void onVideoError(String reportId, String source, int code, String message) {
        Log.i(TAG, "video_error reportId=" + reportId + " source=" + source + " code=" + code + " message=" + message);
    }

    private static void report(String event, AdInfo adInfo, String extra) {
        // A null AdInfo leaves only the event name. Null fields print as null, giving lines such
        // as show reportId=r-e source=null id=null.
        String ad = adInfo == null ? "" : " reportId=" + adInfo.reportId + " source=" + adInfo.source + " id=" + adInfo.id;
        Log.i(TAG, event + ad + extra);
    }
}
