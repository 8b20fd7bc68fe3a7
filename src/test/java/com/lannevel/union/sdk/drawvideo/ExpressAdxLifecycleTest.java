/*
 * Runs under Robolectric so that real Views and the main looper exist. Covers three paths of
 * DrawVideoAdImpl: a LiquidDrawVideoAd that renders through its own view, a TTNativeExpressAd
 * whose SDK renders it, and lifecycle calls that reach express, GDT native and TT feed ads. One
 * Recorder collects the caller-side events in order, and Recorder.logs returns the lines written
 * under a tag.
 */
package com.lannevel.union.sdk.drawvideo;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.lannevel.adx.sdk.LiquidDrawVideoAd;
import com.lannevel.union.sdk.UnionAdSlot;
import com.qq.e.ads.nativ.NativeUnifiedADData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ExpressAdxLifecycleTest {
    private Activity activity;
    private final Recorder recorder = new Recorder();

    @Before
    public void setUp() {
        // startApp supplies the activity that the test Views are created with.
        activity = Recorder.startApp();
    }

    /**
     * layout fixes the view's bounds, so its width and height read as the given sizes; the render
     * callback reports these, 720 by 1280 below.
     */
    private View sizedView(int width, int height) {
        View view = new View(activity);
        view.layout(0, 0, width, height);
        return view;
    }

    @Test
    public void adxRendersThroughItsAdAndStartsItsVideoOnTheMainLooper() {
        LiquidDrawVideoAd ad = new LiquidDrawVideoAd();
        ad.view = sizedView(720, 1280);
        ad.id = "adx-5";
        ad.title = "adx 标题";
        ad.duration = 12.5;
        // The three-argument constructor takes the network ad, the AdInfo (null here) and the
        // slot.
        DrawVideoAdImpl impl = new DrawVideoAdImpl(ad, null, new UnionAdSlot("adx-code", 0));
        // Render success is reported as soon as the interaction listener is set, with the ad's
        // view and its pixel size.
        impl.setInteractionListener(recorder);
        assertSame(ad.view, recorder.renderedView);
        assertEquals(720f, recorder.width, 0f);
        assertEquals(1280f, recorder.height, 0f);
        assertSame(ad.view, impl.getDrawView());
        assertEquals("adx-5", impl.getId());
        assertEquals("adx 标题", impl.getTitle());
        // For this ad, id, title and duration come from the ad itself, and duration is already in
        // seconds: 12.5 with no division by 1000.
        assertEquals(12.5, impl.getVideoDuration(), 0);

        // render only schedules the video start, so the count is 0 until 10 ms of looper time have
        // passed and 1 after.
        impl.render();
        assertEquals(0, ad.startVideoCount);
        Recorder.advance(10);
        assertEquals(1, ad.startVideoCount);
        // release destroys the ad once and drops the view, so getDrawView returns null afterwards.
        impl.release();
        assertEquals(1, ad.destroyCount);
        assertNull(impl.getDrawView());
    }

    @Test
    public void expressAdIsRenderedBySdkAndItsEventsReachTheCaller() {
        TTNativeExpressAd ad = new TTNativeExpressAd();
        ad.expressAdView = sizedView(300, 500);
        ad.interactionType = 4;
        AdInfo adInfo = new AdInfo();
        adInfo.reportId = "r-e";
        DrawVideoAdImpl impl = new DrawVideoAdImpl(ad, adInfo, new UnionAdSlot("express-code", 2));
        impl.setVideoListener(recorder);
        impl.setInteractionListener(recorder);
        assertSame(ad.expressAdView, recorder.renderedView);
        assertEquals(300f, recorder.width, 0f);
        assertSame(ad.expressAdView, impl.getDrawView());
        // The test calls the SDK's own listeners directly, in an order a real playback might
        // produce them.
        ad.expressInteractionListener.onRenderFail(ad.expressAdView, "无填充", 20001);
        ad.expressInteractionListener.onAdShow(ad.expressAdView, 1);
        ad.expressInteractionListener.onAdClicked(ad.expressAdView, 1);
        ad.videoAdListener.onVideoAdStartPlay();
        ad.videoAdListener.onProgressUpdate(1000, 15000);
        ad.videoAdListener.onVideoAdComplete();
        // onDownloadActive reaches only the tracker, as download_start; the caller's listeners see
        // nothing, so it appears only in the log list.
        ad.downloadListener.onDownloadActive(10, 1, "a.apk", "应用");
        // A render failure is passed on with its message and then its code.
        assertEquals(Arrays.asList("renderSuccess", "renderFail:无填充:20001", "show", "click", "start", "progress:1000/15000", "complete"),
                recorder.events);
        // One show callback writes both a show line and an expose line. Source and id print null
        // because only reportId is set.
        assertEquals(Arrays.asList("show reportId=r-e source=null id=null", "expose reportId=r-e source=null id=null",
                "click reportId=r-e source=null id=null", "video_complete reportId=r-e source=null id=null",
                "download_start reportId=r-e source=null id=null"), Recorder.logs("AdEventTracker"));
        // After pause, continue and a second pause, the played time read last stays under a
        // minute.
        ad.videoAdListener.onVideoAdPaused();
        ad.videoAdListener.onVideoAdContinuePlay();
        ad.videoAdListener.onVideoAdPaused();
        assertTrue(Recorder.lastPlayed() < 60000);
    }

    @Test
    public void releaseDestroyAndResumeReachTheNetworkAds() {
        TTNativeExpressAd express = new TTNativeExpressAd();
        express.expressAdView = sizedView(1, 1);
        DrawVideoAdImpl expressImpl = new DrawVideoAdImpl(express, new AdInfo(), new UnionAdSlot("e", 0));
        expressImpl.setInteractionListener(recorder);
        // After release the express ad is destroyed once, and its later show callback no longer
        // reaches the recorder, which keeps only renderSuccess.
        expressImpl.release();
        assertEquals(1, express.destroyCount);
        express.expressInteractionListener.onAdShow(express.expressAdView, 1);
        assertEquals(Arrays.asList("renderSuccess"), recorder.events);

        NativeUnifiedADData gdt = new NativeUnifiedADData();
        DrawVideoAdImpl gdtImpl = new DrawVideoAdImpl(gdt, new AdInfo(), 2, new UnionAdSlot("g", 2));
        // destroy and resume each pass straight to the GDT ad exactly once.
        gdtImpl.destroy();
        gdtImpl.resume();
        assertEquals(1, gdt.destroyCount);
        assertEquals(1, gdt.resumeCount);

        TTDrawFeedAd feed = new TTDrawFeedAd();
        // A feed ad is destroyed even though no listener was ever set.
        new DrawVideoAdImpl(feed, new AdInfo(), new UnionAdSlot("t", 0)).destroy();
        assertEquals(1, feed.destroyCount);
    }
}
