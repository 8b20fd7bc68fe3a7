/*
 * Covers DrawVideoAdImpl on a GDT native ad across scenes 0 to 3 under Robolectric. Scene 0 shows
 * the app detail card, and scene 1 the reward description and countdown. Scene 2 shows the title
 * bar with its download dialog and action labels, and scene 3 a bar that appears after exposure.
 * setUp builds an app ad with a title, plus an AdInfo holding id, reportId, source, a fallback app
 * name and a 10000 ms duration.
 */
package com.lannevel.union.sdk.drawvideo;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.lannevel.union.sdk.R;
import com.lannevel.union.sdk.UnionAdSlot;
import com.qq.e.ads.nativ.AppMiitInfo;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GdtDrawAdTest {
    private Activity activity;
    private NativeUnifiedADData ad;
    private AdInfo adInfo;
    private final Recorder recorder = new Recorder();
    private DrawVideoAdImpl impl;

    @Before
    public void setUp() {
        activity = Recorder.startApp();
        ad = new NativeUnifiedADData();
        ad.title = "夏日清凉";
        ad.appAd = true;
        ad.adPatternType = 2;
        adInfo = new AdInfo();
        adInfo.id = "g-1";
        adInfo.reportId = "r-7";
        adInfo.source = "gdt";
        adInfo.appName = "备用名";
        adInfo.duration = 10000;
    }

    /**
     * Each call builds a fresh impl whose scene equals the slot's scene, wires all three listeners
     * to one Recorder, and checks that render success reported the draw view itself.
     */
    private View show(int scene) {
        impl = new DrawVideoAdImpl(ad, adInfo, scene, new UnionAdSlot("gdt-code", scene));
        impl.setInteractionListener(recorder);
        impl.setVideoListener(recorder);
        impl.setCustomItemClickListener(recorder);
        assertSame(impl.getDrawView(), recorder.renderedView);
        return impl.getDrawView();
    }

    /**
     * Reads the text of a view under root; the id must name a TextView, or the cast fails.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void sceneZeroShowsTheAppDetailCardThatCloseHides() {
        View view = show(0);
        View card = view.findViewById(R.id.rl_ad_detail_card);
        assertEquals(View.VISIBLE, card.getVisibility());
        // In scene 0 the info bar is gone, and the card shows the app name, the ad title as
        // description and the download label.
        assertEquals(View.GONE, view.findViewById(R.id.adInfoContainer).getVisibility());
        assertEquals("备用名", text(view, R.id.tv_app_name));
        assertEquals("夏日清凉", text(view, R.id.tv_app_desc));
        assertEquals(activity.getString(R.string.feed_ad_action_download), text(view, R.id.tv_video_ad_action));
        // The impl hands the holder's container view to the ad.
        assertSame(view.findViewById(R.id.layout_container_ad), ad.container);
        // Close hides the card in place, without rebuilding the view.
        view.findViewById(R.id.iv_close).performClick();
        assertEquals(View.GONE, card.getVisibility());

        // Once the ad carries an AppMiitInfo, its app name is shown instead of AdInfo.appName.
        ad.appMiitInfo = new AppMiitInfo("应用宝");
        assertEquals("应用宝", text(show(0), R.id.tv_app_name));
    }

    @Test
    public void sceneOneMediaCallbacksCountDownAndAreForwarded() {
        View view = show(1);
        assertEquals(activity.getString(R.string.ad_draw_reward_desc), text(view, R.id.tv_ad_desc));
        assertEquals(View.VISIBLE, view.findViewById(R.id.ad_video_time).getVisibility());
        ad.mediaListener.onVideoLoaded(10);
        ad.mediaListener.onVideoStart();
        // The countdown drops 1 s per whole second played: 2.1 s leaves 10 - 2 = 8 s, a paused 3 s
        // changes nothing, and 1.1 s after resume leaves 7 s.
        Recorder.advance(2100);
        assertEquals("8s", text(view, R.id.ad_video_time));
        ad.mediaListener.onVideoPause();
        Recorder.advance(3000);
        assertEquals("8s", text(view, R.id.ad_video_time));
        ad.mediaListener.onVideoResume();
        Recorder.advance(1100);
        assertEquals("7s", text(view, R.id.ad_video_time));
        ad.mediaListener.onVideoPause();
        assertTrue(Recorder.lastPlayed() < 60000);
        // Completion sets the label to 0s, whatever time was left.
        ad.mediaListener.onVideoCompleted();
        assertEquals("0s", text(view, R.id.ad_video_time));
        // A media error reaches the caller with its code in both slots, and reaches the tracker
        // with code 60009 and the message code:text.
        ad.mediaListener.onVideoError(new AdError(5003, "解码失败"));
        assertEquals(Arrays.asList("renderSuccess", "load", "start", "pause", "resume", "pause", "complete", "error:5003:5003"), recorder.events);
        assertTrue(Recorder.logs("AdEventTracker").contains("video_error reportId=r-7 source=gdt code=60009 message=5003:解码失败"));
        // A completion callback after release must not throw; the test passes only if it returns
        // normally.
        impl.release();
        ad.mediaListener.onVideoCompleted();
    }

    @Test
    public void sceneThreeBarSlidesInAfterExposureAndEventsAreForwarded() {
        View view = show(3);
        activity.setContentView(view);
        View bar = view.findViewById(R.id.adInfoContainer);
        assertEquals(View.GONE, bar.getVisibility());
        ad.eventListener.onADExposed();
        ad.eventListener.onADClicked();
        // An ad error is forwarded as a render failure, message first and then code, and writes no
        // tracker line.
        ad.eventListener.onADError(new AdError(4011, "超时"));
        // 3.6 s after exposure the bar, gone until then, is visible.
        Recorder.advance(3600);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(Arrays.asList("renderSuccess", "show", "click", "renderFail:超时:4011"), recorder.events);
        assertEquals(Arrays.asList("show reportId=r-7 source=gdt id=g-1", "expose reportId=r-7 source=gdt id=g-1",
                "click reportId=r-7 source=gdt id=g-1"), Recorder.logs("AdEventTracker"));
        // Showing the ad writes exactly one preload line for this slot's code id and scene.
        assertEquals(Arrays.asList("preload draw ad waterfall codeId=gdt-code scene=3"), Recorder.logs("AdPreloadManager"));
    }

    @Test
    public void appAdTitleTapOpensTheConfirmDialog() {
        View view = show(2);
        assertEquals("夏日清凉", text(view, R.id.ad_title));
        // For an app ad, a title tap reports title:2 to the caller and opens the confirmation
        // dialog, which the test finds showing.
        view.findViewById(R.id.layoutTitle).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(Arrays.asList("renderSuccess", "title:2"), recorder.events);
    }

    @Test
    public void downloadStatusChangesSetTheActionLabels() {
        View view = show(2);
        // Each pair gives appStatus and progress. The label at the same index is expected on both
        // action views; for example, status 4 with progress 42 gives a percentage label.
        int[][] cases = {{4, 42}, {1, 0}, {8, 0}, {16, 0}, {32, 0}, {2, 0}};
        String[] labels = {"下载42%", activity.getString(R.string.draw_ad_action_open), "安装", "下载失败，重新下载",
                activity.getString(R.string.feed_ad_action_download), activity.getString(R.string.feed_ad_action_landing)};
        for (int i = 0; i < cases.length; i++) {
            ad.appStatus = cases[i][0];
            ad.progress = cases[i][1];
            ad.eventListener.onADStatusChanged();
            assertEquals(labels[i], text(view, R.id.ad_action));
            assertEquals(labels[i], text(view, R.id.tv_video_ad_action));
        }
        // Once the ad is no longer an app ad, appStatus is ignored and the landing label is shown.
        ad.appAd = false;
        ad.eventListener.onADStatusChanged();
        assertEquals(activity.getString(R.string.feed_ad_action_landing), text(view, R.id.ad_action));
    }
}
