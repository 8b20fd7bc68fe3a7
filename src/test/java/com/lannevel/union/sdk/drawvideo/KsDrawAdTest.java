/*
 * Checks DrawVideoAdImpl on a KS draw ad under Robolectric: the render size in dp, the order of
 * forwarded events, and the remainingTime countdown. The countdown moves only while the video
 * plays, stops at release, and is kept separately for each ad.
 */
package com.lannevel.union.sdk.drawvideo;

import android.view.View;

import com.kwad.sdk.api.KsDrawAd;
import com.lannevel.union.sdk.UnionAdSlot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class KsDrawAdTest {

    @Test
    @Config(qualifiers = "w400dp-h700dp-xhdpi")
    public void rendersWithScreenSizeForwardsEventsAndKeepsTheCountdownOverPauseUntilRelease() {
        android.app.Activity activity = Recorder.startApp();
        KsDrawAd ad = new KsDrawAd();
        ad.drawView = new View(activity);
        AdInfo adInfo = new AdInfo();
        adInfo.reportId = "r-3";
        adInfo.duration = 10000;
        Recorder recorder = new Recorder();
        DrawVideoAdImpl impl = new DrawVideoAdImpl(ad, adInfo, 1, new UnionAdSlot("ks-code", 1));
        impl.setVideoListener(recorder);
        impl.setInteractionListener(recorder);
        assertSame(ad.drawView, recorder.renderedView);
        assertEquals(400f, recorder.width, 0.01f);
        assertEquals(700f, recorder.height, 0.01f);

        ad.adInteractionListener.onAdShow();
        ad.adInteractionListener.onAdClicked();
        ad.adInteractionListener.onVideoPlayStart();
        // The countdown steps 1000 ms per full second played: 2100 ms gives two steps, from 10000
        // to 8000. A 3000 ms pause gives none, and 1100 ms after resume gives one more, reaching
        // 7000.
        Recorder.advance(2100);
        assertEquals(8000, impl.remainingTime);
        ad.adInteractionListener.onVideoPlayPause();
        Recorder.advance(3000);
        assertEquals(8000, impl.remainingTime);
        ad.adInteractionListener.onVideoPlayResume();
        Recorder.advance(1100);
        assertEquals(7000, impl.remainingTime);
        ad.adInteractionListener.onVideoPlayPause();
        assertTrue(Recorder.lastPlayed() < 60000);
        ad.adInteractionListener.onVideoPlayEnd();
        // A play error carries no codes of its own but reaches the caller as 403 and 403. The
        // tracker logs it as its seventh line, with code 60009 and message 403:403.
        ad.adInteractionListener.onVideoPlayError();
        assertEquals(Arrays.asList("renderSuccess", "show", "click", "start", "pause", "resume", "pause", "complete", "error:403:403"), recorder.events);
        assertEquals(Arrays.asList("preload draw ad waterfall codeId=ks-code scene=1"), Recorder.logs("AdPreloadManager"));
        assertEquals("video_error reportId=r-3 source=ks code=60009 message=403:403",
                Recorder.logs("AdEventTracker").get(6));
        // After release the countdown stays at 7000, however long the looper runs.
        impl.release();
        Recorder.advance(2100);
        assertEquals(7000, impl.remainingTime);
    }

    @Test
    public void pausingOneAdLeavesTheCountdownThatAnotherAdStarted() {
        KsDrawAd first = new KsDrawAd();
        KsDrawAd second = new KsDrawAd();
        AdInfo adInfo = new AdInfo();
        adInfo.duration = 10000;
        // A null slot and a null interaction listener are both accepted, and two impls may share
        // one AdInfo.
        new DrawVideoAdImpl(first, adInfo, 1, null).setInteractionListener(null);
        DrawVideoAdImpl impl = new DrawVideoAdImpl(second, adInfo, 1, null);
        impl.setInteractionListener(null);
        first.adInteractionListener.onVideoPlayStart();
        second.adInteractionListener.onVideoPlayStart();
        // Pausing the first ad must not stop the countdown the second ad started, which still
        // drops to 8000 after 2.1 s.
        first.adInteractionListener.onVideoPlayPause();
        Recorder.advance(2100);
        assertEquals(8000, impl.remainingTime);
    }
}
