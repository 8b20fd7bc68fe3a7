/*
 * Runs one draw ad end to end as a host app would, printing instead of asserting: it initialises
 * AdUnionTool, fills a TTDrawFeedAd by hand, wraps it in DrawVideoAdImpl for slot "demo-slot" in
 * scene 0 and attaches listeners that print each callback. After the view is put on screen and
 * rendered, the main looper idles for 7 s so the timed reveals can run, then show, start and
 * complete are fired as the network would fire them and every visible text view is printed.
 * Listeners go on before getDrawView because the render result is reported from there.
 */
package com.lannevel.union.sdk.example;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.lannevel.union.sdk.AdUnionTool;
import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionDrawVideoAd;
import com.lannevel.union.sdk.drawvideo.AdInfo;
import com.lannevel.union.sdk.drawvideo.DrawVideoAdImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * The host app's part: shows one TT draw ad (a stand-in filled by hand) in an activity and prints
 * what the SDK calls back and what it binds into the view. Run it with the README's command.
 */
@RunWith(RobolectricTestRunner.class)
public class DrawVideoAdExample {

    @Test
    public void run() {
        // Initialises the SDK before building the activity, the same order as Recorder.startApp.
        AdUnionTool.getAdTool().init(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        TTDrawFeedAd ttAd = new TTDrawFeedAd();
        ttAd.title = "春季新品发布";
        ttAd.description = "全场限时八折";
        ttAd.buttonText = "查看详情";
        ttAd.videoDuration = 15;
        ttAd.adView = new View(activity);
        // Only id and source are set, so reportId, duration and downloadUrl stay null in what the
        // SDK logs and binds.
        AdInfo adInfo = new AdInfo();
        adInfo.id = "demo-1";
        adInfo.source = "tt";

        // Scene 0 selects the detail-card layout that the tests check.
        DrawVideoAdImpl ad = new DrawVideoAdImpl(ttAd, adInfo, new UnionAdSlot("demo-slot", 0));
        // No CustomItemClickListener is set, so title, download and cancel callbacks have nowhere
        // to go here.
        ad.setInteractionListener(new UnionDrawVideoAd.InteractionListener() {
            @Override
            public void onAdClick(View view, int type) {
                System.out.println("callback: onAdClick " + type);
            }

            @Override
            public void onAdShow(View view, int type) {
                System.out.println("callback: onAdShow " + type);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                System.out.println("callback: onRenderSuccess " + view.getClass().getSimpleName() + " " + width + "x" + height);
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                System.out.println("callback: onRenderFail " + code + " " + msg);
            }
        });
        ad.setVideoListener(new UnionDrawVideoAd.VideoListener() {
            @Override
            public void onVideoLoad() {
                System.out.println("callback: onVideoLoad");
            }

            @Override
            public void onVideoError(int errorCode, int extraCode) {
                System.out.println("callback: onVideoError " + errorCode + ":" + extraCode);
            }

            @Override
            public void onVideoAdStartPlay() {
                System.out.println("callback: onVideoAdStartPlay");
            }

            @Override
            public void onVideoAdPaused() {
                System.out.println("callback: onVideoAdPaused");
            }

            @Override
            public void onVideoAdContinuePlay() {
                System.out.println("callback: onVideoAdContinuePlay");
            }

            @Override
            public void onProgressUpdate(long current, long duration) {
                System.out.println("callback: onProgressUpdate " + current + "/" + duration);
            }

            @Override
            public void onVideoAdComplete() {
                System.out.println("callback: onVideoAdComplete");
            }
        });
        activity.setContentView(ad.getDrawView());
        ad.render();
        // One 7 s idle goes past the latest reveal that the tests time, the detail card, which is
        // shown by 6.6 s.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(7));

        // What the network would report while the ad plays.
        ttAd.adInteractionListener.onAdShow(ttAd);
        ttAd.videoAdListener.onVideoAdStartPlay(ttAd);
        ttAd.videoAdListener.onVideoAdComplete(ttAd);
        printTexts(ad.getDrawView());
    }

    private static void printTexts(View view) {
        // Only visible views are visited, and a hidden group skips its whole subtree, so the
        // printout shows what is on screen.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            String name = view.getResources().getResourceEntryName(view.getId());
            // The mark shows the selected state, which the detail layout gives the action button
            // about 5 s after render.
            System.out.println("text: " + name + " = " + ((TextView) view).getText() + (view.isSelected() ? " (selected)" : ""));
        } else if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
