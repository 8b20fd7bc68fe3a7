/*
 * Records every callback of a draw video ad as a short string in events, in arrival order, and
 * keeps the view and size of the last successful render, so a test can check the whole sequence
 * with one list comparison. The static helpers do the host app's part and read the SDK's output:
 * startApp initialises AdUnionTool before building an activity, advance moves the main looper
 * clock in 10 ms slices, and logs, lastPlayed and count read what the SDK wrote to ShadowLog under
 * a tag.
 */
package com.lannevel.union.sdk.drawvideo;

import android.app.Activity;
import android.view.View;

import com.lannevel.union.sdk.AdUnionTool;
import com.lannevel.union.sdk.UnionDrawVideoAd;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * The caller's listeners, recording what reaches them, and the host app's part of a test.
 */
class Recorder implements UnionDrawVideoAd.InteractionListener, UnionDrawVideoAd.VideoListener, UnionDrawVideoAd.CustomItemClickListener {
    /**
     * Each entry carries its arguments in the string, such as "renderFail:msg:code" or
     * "progress:500/15000", so one equals on the list checks both order and values.
     */
    final List<String> events = new ArrayList<>();
    /**
     * Set only by onRenderSuccess, so it stays null until a render has been reported.
     */
    View renderedView;
    float width;
    float height;

    /** Initialises the SDK as an app would and starts an activity. */
    static Activity startApp() {
        AdUnionTool.getAdTool().init(RuntimeEnvironment.getApplication());
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Lets the main looper run for the given time, a frame at a time. */
    static void advance(long millis) {
        // Runs in 10 ms steps until millis is reached, so a value that is not a multiple of 10
        // rounds up: advance(2905) idles 291 steps, 2910 ms, and zero or a negative value idles
        // nothing.
        for (long step = 0; step < millis; step += 10) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    /**
     * Returns the message of every line logged under the tag, in log order.
     */
    static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /** The play time that the last reported pause carries. */
    static long lastPlayed() {
        List<String> pauses = logs("AdEventTracker");
        pauses.removeIf(line -> !line.startsWith("video_pause"));
        // Throws when no video_pause line has been logged, so a caller must have paused the video
        // first.
        String last = pauses.get(pauses.size() - 1);
        // The 7 characters of "played=" are skipped and the rest is parsed, so played must be the
        // line's last field: "... played=42" gives 42.
        return Long.parseLong(last.substring(last.indexOf("played=") + 7));
    }

    /**
     * A prefix that includes reportId also leaves out lines logged for another report.
     */
    static long count(List<String> lines, String prefix) {
        return lines.stream().filter(line -> line.startsWith(prefix)).count();
    }

    @Override
    public void onAdClick(View view, int type) {
        events.add("click");
    }

    @Override
    public void onAdShow(View view, int type) {
        events.add("show");
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        events.add("renderSuccess");
        renderedView = view;
        this.width = width;
        this.height = height;
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        events.add("renderFail:" + msg + ":" + code);
    }

    @Override
    public void onVideoLoad() {
        events.add("load");
    }

    @Override
    public void onVideoError(int errorCode, int extraCode) {
        events.add("error:" + errorCode + ":" + extraCode);
    }

    @Override
    public void onVideoAdStartPlay() {
        events.add("start");
    }

    @Override
    public void onVideoAdPaused() {
        events.add("pause");
    }

    @Override
    public void onVideoAdContinuePlay() {
        events.add("resume");
    }

    @Override
    public void onProgressUpdate(long current, long duration) {
        events.add("progress:" + current + "/" + duration);
    }

    @Override
    public void onVideoAdComplete() {
        events.add("complete");
    }

    @Override
    public void onDownload() {
        events.add("download");
    }

    @Override
    public void onCancel() {
        events.add("cancel");
    }

    @Override
    public void onTitleClick(int type) {
        events.add("title:" + type);
    }
}
