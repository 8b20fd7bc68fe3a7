/*
 * Drives DrawVideoAdImpl, built over a hand-filled TTDrawFeedAd, under Robolectric and checks what
 * it binds into its view, what it reveals over time, what it forwards to a Recorder and what it
 * logs under AdEventTracker and AdPreloadManager. Each test fills the ad in setUp, builds the
 * implementation through show(scene), which makes one Recorder all three listeners, and then does
 * the network's part by calling the listeners the implementation registered on the ad. Scenes 0
 * and 5 are checked against the detail-card view ids, 1 and 3 against the compact ones. Time moves
 * only through Recorder.advance, so checks just before and after a threshold pin when each step
 * happens.
 */
package com.lannevel.union.sdk.drawvideo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.lannevel.union.sdk.R;
import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.download.AdDownloadRecorder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TtNativeDrawAdTest {
    private Activity activity;
    private TTDrawFeedAd ad;
    private AdInfo adInfo;
    /**
     * JUnit makes a new test instance for every test, so events start empty each time.
     */
    private final Recorder recorder = new Recorder();

    @Before
    public void setUp() {
        activity = Recorder.startApp();
        ad = new TTDrawFeedAd();
        ad.title = "春季新品";
        ad.description = "限时优惠";
        // The app's own view_detail string is the case in which the button shows the text with "
        // >" appended; other button text is shown unchanged.
        ad.buttonText = activity.getString(R.string.view_detail);
        // Seconds on the ad; the progress bar's max is expected in milliseconds, 15.2 s giving
        // 15200.
        ad.videoDuration = 15.2;
        ad.adView = new View(activity);
        // The logo is 4x4 here, yet the span built from it is expected at 28x16.
        ad.adLogo = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        adInfo = new AdInfo();
        adInfo.id = "ad-1";
        adInfo.reportId = "r-1";
        adInfo.source = "tt";
        adInfo.duration = 15000;
        adInfo.appName = "测试应用";
        adInfo.downloadUrl = "https://example.com/app.apk";
    }

    /**
     * The scene number goes into the slot with code "code-9", and the listeners are attached
     * before getDrawView so its render report reaches the Recorder.
     */
    private DrawVideoAdImpl show(int scene) {
        DrawVideoAdImpl impl = new DrawVideoAdImpl(ad, adInfo, new UnionAdSlot("code-9", scene));
        impl.setInteractionListener(recorder);
        impl.setVideoListener(recorder);
        impl.setCustomItemClickListener(recorder);
        return impl;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void detailCardLayoutBindsTheAdAndRevealsTheCard() {
        DrawVideoAdImpl impl = show(0);
        // getDrawView binds the ad and reports renderSuccess straight away, before any render()
        // call, as the first assertion shows.
        View view = impl.getDrawView();
        assertEquals(Arrays.asList("renderSuccess"), recorder.events);
        assertSame(view, recorder.renderedView);
        assertEquals("春季新品", text(view, R.id.user_nick_name));
        // The description gets " ad" appended and carries an ImageSpan of the ad logo.
        assertEquals("限时优惠 ad", text(view, R.id.tv_desc));
        Spanned desc = (Spanned) ((TextView) view.findViewById(R.id.tv_desc)).getText();
        ImageSpan logo = desc.getSpans(0, desc.length(), ImageSpan.class)[0];
        assertEquals(28, logo.getDrawable().getBounds().width());
        assertEquals(16, logo.getDrawable().getBounds().height());
        assertEquals("查看详情 >", text(view, R.id.btn_video_ad_action));
        assertEquals(15200, ((ProgressBar) view.findViewById(R.id.pb_ad)).getMax());
        // The ad's own video view must end up inside video_layout, and the action button must be
        // registered with the ad as a click view.
        assertSame(view.findViewById(R.id.video_layout), ad.adView.getParent());
        assertTrue(ad.clickViews.contains(view.findViewById(R.id.btn_video_ad_action)));

        View button = view.findViewById(R.id.btn_video_ad_action);
        View card = view.findViewById(R.id.rl_ad_detail_card);
        View detail = view.findViewById(R.id.ll_ad_detail);
        // With the Choreographer paused, animation frames run only as the looper clock is
        // advanced, so the reveal timings below are checked against looper time.
        ShadowChoreographer.setPaused(true);
        impl.render();
        // Timeline from render(): the button is still hidden at 2.9 s and shown by 3.1 s, it is
        // selected by 5.1 s, and the detail card, hidden at 5.1 s, is shown at translation 0 by
        // 6.6 s while the detail row has moved to -1000.
        Recorder.advance(2900);
        assertEquals(View.GONE, button.getVisibility());
        Recorder.advance(200);
        assertEquals(View.VISIBLE, button.getVisibility());
        assertFalse(button.isSelected());
        Recorder.advance(2000);
        assertTrue(button.isSelected());
        assertEquals(View.GONE, card.getVisibility());
        Recorder.advance(1500);
        assertEquals(View.VISIBLE, card.getVisibility());
        assertEquals(0f, card.getTranslationX(), 0f);
        assertEquals(-1000f, detail.getTranslationX(), 0f);

        // Closing reverses the slide within 1 s: the card goes back to -1000 and the detail row
        // returns to 0.
        view.findViewById(R.id.iv_close).performClick();
        Recorder.advance(1000);
        assertEquals(-1000f, card.getTranslationX(), 0f);
        assertEquals(0f, detail.getTranslationX(), 0f);
    }

    @Test
    public void otherButtonTextGetsNoSuffixAndNoIconUrlUsesTheLogo() {
        // Any text other than view_detail shows as is on both action views; ad.icon is left null,
        // and iv_app_icon must still get a drawable.
        ad.buttonText = "立即购买";
        View view = show(5).getDrawView();
        assertEquals("立即购买", text(view, R.id.btn_video_ad_action));
        assertEquals("立即购买", text(view, R.id.tv_video_ad_action));
        assertTrue(((android.widget.ImageView) view.findViewById(R.id.iv_app_icon)).getDrawable() != null);
    }

    @Test
    public void compactLayoutCountsDownAndConfirmsDownloadsOnTitleTap() {
        // Type 4 gives the download wording and makes a tap on the title ask for confirmation.
        ad.interactionType = 4;
        DrawVideoAdImpl impl = show(1);
        View view = impl.getDrawView();
        Context context = activity;
        assertEquals(context.getString(R.string.ad_draw_reward_desc), text(view, R.id.tv_ad_desc));
        assertEquals(context.getString(R.string.feed_ad_action_download), text(view, R.id.ad_action));
        assertEquals(View.VISIBLE, view.findViewById(R.id.ad_video_time).getVisibility());
        // The title is not handed to the ad as a click view, so its tap is handled by the
        // implementation, which opens the dialog.
        assertFalse(ad.clickViews.contains(view.findViewById(R.id.layoutTitle)));

        // Countdown: after 2.1 s of play the time shows 13s; the 3 s spent paused do not count, so
        // 1.1 s more of play brings it to 12s.
        ad.videoAdListener.onVideoAdStartPlay(ad);
        Recorder.advance(2100);
        assertEquals("13s", text(view, R.id.ad_video_time));
        ad.videoAdListener.onVideoAdPaused(ad);
        Recorder.advance(3000);
        ad.videoAdListener.onVideoAdContinuePlay(ad);
        Recorder.advance(1100);
        assertEquals("12s", text(view, R.id.ad_video_time));
        ad.videoAdListener.onVideoAdPaused(ad);
        assertTrue(Recorder.lastPlayed() < 60000);

        final boolean[] actionClicked = {false};
        // The layoutAction listener is replaced, so confirming the dialog can be seen to click
        // that view, and that click adds nothing to events.
        view.findViewById(R.id.layoutAction).setOnClickListener(v -> actionClicked[0] = true);
        view.findViewById(R.id.layoutTitle).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets posted work run before the dialog and the click are checked.
        Recorder.advance(10);
        assertTrue(actionClicked[0]);
        assertFalse(dialog.isShowing());

        view.findViewById(R.id.layoutTitle).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Recorder.advance(10);
        // Each title tap records "title:4", the interaction type, followed by "download" when
        // confirmed or "cancel" when declined.
        assertEquals(Arrays.asList("renderSuccess", "start", "pause", "resume", "pause", "title:4", "download", "title:4", "cancel"), recorder.events);
    }

    @Test
    public void compactSceneThreeSlidesTheInfoBarInAfterTheShow() {
        ad.interactionType = 2;
        View view = show(3).getDrawView();
        // The view is attached to the activity before the show is reported.
        activity.setContentView(view);
        View bar = view.findViewById(R.id.adInfoContainer);
        assertEquals(View.GONE, bar.getVisibility());
        assertEquals(activity.getString(R.string.feed_ad_action_landing), text(view, R.id.ad_action));
        assertEquals(View.GONE, view.findViewById(R.id.ad_video_time).getVisibility());
        ad.adInteractionListener.onAdShow(ad);
        // The info bar appears about 3.5 s after onAdShow: still hidden at 3.4 s, shown by 3.6 s.
        Recorder.advance(3400);
        assertEquals(View.GONE, bar.getVisibility());
        Recorder.advance(200);
        assertEquals(View.VISIBLE, bar.getVisibility());
    }

    @Test
    public void showAndClickAreForwardedReportedAndPreload() {
        show(0);
        // One onAdShow is logged twice, as show and then expose, and triggers a single preload for
        // the slot's code and scene; a creative click is forwarded as a plain click.
        ad.adInteractionListener.onAdShow(ad);
        ad.adInteractionListener.onAdCreativeClick(ad.adView, ad);
        assertEquals(Arrays.asList("renderSuccess", "show", "click"), recorder.events);
        assertEquals(Arrays.asList("show reportId=r-1 source=tt id=ad-1", "expose reportId=r-1 source=tt id=ad-1",
                "click reportId=r-1 source=tt id=ad-1"), Recorder.logs("AdEventTracker"));
        assertEquals(Arrays.asList("preload draw ad waterfall codeId=code-9 scene=0"), Recorder.logs("AdPreloadManager"));
    }

    @Test
    public void downloadStartAndFinishAreReportedOnceAndRecorded() {
        ad.interactionType = 4;
        show(0);
        // Two progress reports and two finish reports must each give a single log line, and the
        // finished download maps its downloadUrl to the ad id in the download prefs.
        ad.downloadListener.onDownloadActive(100, 10, "app.apk", "测试应用");
        ad.downloadListener.onDownloadActive(100, 50, "app.apk", "测试应用");
        ad.downloadListener.onDownloadFinished(100, "app.apk", "测试应用");
        ad.downloadListener.onDownloadFinished(100, "app.apk", "测试应用");
        List<String> logs = Recorder.logs("AdEventTracker");
        assertEquals(1, Recorder.count(logs, "download_start reportId=r-1"));
        assertEquals(1, Recorder.count(logs, "download_finish reportId=r-1"));
        assertEquals("ad-1", activity.getSharedPreferences(AdDownloadRecorder.PREFS_NAME, Context.MODE_PRIVATE)
                .getString("https://example.com/app.apk", null));
    }

    @Test
    public void videoPauseReportsPlayedTimeAndErrorsReportTheCode() throws InterruptedException {
        show(0);
        ad.videoAdListener.onVideoAdStartPlay(ad);
        // This wait is real time, not looper time, and the first pause must report at least 30 ms
        // of play.
        Thread.sleep(30);
        ad.videoAdListener.onVideoAdPaused(ad);
        ad.videoAdListener.onVideoAdContinuePlay(ad);
        ad.videoAdListener.onVideoAdPaused(ad);
        assertTrue(Recorder.lastPlayed() < 60000);
        // The network's codes 3 and 7 are forwarded unchanged to the listener but logged under
        // code 60009 with "3:7" as the message.
        ad.videoAdListener.onVideoError(3, 7);
        List<String> logs = Recorder.logs("AdEventTracker");
        // Log order here is first pause, second pause, then the error.
        String pause = logs.get(0);
        assertTrue(pause, pause.startsWith("video_pause reportId=r-1 source=tt id=ad-1 played="));
        assertTrue(pause, Long.parseLong(pause.substring(pause.indexOf("played=") + 7)) >= 30);
        assertEquals("video_error reportId=r-1 source=tt code=60009 message=3:7", logs.get(2));
        assertEquals(Arrays.asList("renderSuccess", "start", "pause", "resume", "pause", "error:3:7"), recorder.events);
    }
}
