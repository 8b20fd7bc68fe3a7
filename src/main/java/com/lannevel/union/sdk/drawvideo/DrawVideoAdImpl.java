/*
 * Wraps one draw-video ad from one of four sources, chosen by the constructor used and kept in
 * source, behind the UnionDrawVideoAd interface. The caller first calls setInteractionListener,
 * which builds or renders the view and reports onRenderSuccess, then render, which starts adx
 * playback or the feed-ad detail animation. Listener classes in this package read the
 * package-private fields to forward SDK events and track them. One static countdown timer with
 * countdownOwner is shared by all instances, so only one scene-1 countdown label runs at a time.
 * release drops views, listeners and timers; destroy frees the gdt and TT feed SDK ads.
 */
package com.lannevel.union.sdk.drawvideo;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.kwad.sdk.api.KsDrawAd;
import com.lannevel.adx.sdk.LiquidDrawVideoAd;
import com.lannevel.union.sdk.AdUnionTool;
import com.lannevel.union.sdk.R;
import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionDrawVideoAd;
import com.lannevel.union.sdk.preload.AdPreloadManager;
import com.lannevel.union.sdk.report.AdEventTracker;
import com.lannevel.union.sdk.ui.DrawVideoAdViewHolder;
import com.lannevel.union.sdk.ui.GDTDrawVideoAdViewHolder;
import com.lannevel.union.sdk.ui.KSDrawVideoAdViewHolder;
import com.lannevel.union.sdk.ui.TTDrawVideoAdViewHolder;
import com.lannevel.union.sdk.ui.UnionSDKDialog;
import com.lannevel.union.sdk.utils.UIUtils;
import com.lannevel.union.sdk.utils.UnionActivityUtils;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public final class DrawVideoAdImpl implements UnionDrawVideoAd {

    /**
     * Each constructor sets one of the five ad fields; the tt source may hold either the feed ad
     * or the express ad.
     */
    private TTDrawFeedAd ttDrawFeedAd;
    private TTNativeExpressAd ttExpressAd;
    private KsDrawAd ksDrawAd;
    KSDrawVideoAdViewHolder ksViewHolder;
    private NativeUnifiedADData gdtNativeAd;
    /**
     * Holder for the gdt layout; the gdt media and event callbacks update its countdown and action
     * labels.
     */
    private GDTDrawVideoAdViewHolder gdtViewHolder;
    private LiquidDrawVideoAd adxDrawAd;
    /**
     * Defaults to tt, so both TT constructors leave it unchanged; every getter compares it
     * case-insensitively.
     */
    private String source = "tt";
    /**
     * Holder for the feed layout used outside scenes 1 to 3; render, the close listeners and the
     * detail runnables drive its card and button.
     */
    DrawVideoAdViewHolder adViewHolder;
    /**
     * Holder for the compact layout used in scenes 1 to 3; the TT countdown timer writes its
     * ad_video_time label and the title dialog clicks its layoutAction.
     */
    TTDrawVideoAdViewHolder ttViewHolder;
    /**
     * View built in setInteractionListener for TT feed and gdt ads; getDrawView returns it for
     * those sources, so it is null before that call.
     */
    private View drawView;
    /**
     * Milliseconds left in the scene-1 countdown; set from adInfo.duration at play start, updated
     * at each tick and used as the starting value of the timer created on resume.
     */
    long remainingTime;
    /**
     * Current detail animation; render cancels the previous one before starting another, so two
     * never drive the same views.
     */
    private Animator detailAnimator;
    /**
     * Static so all ads share one countdown; any ad starting a countdown cancels the timer another
     * ad left running.
     */
    static CountDownTimer countdownTimer;
    /**
     * The ad whose countdown countdownTimer runs; a pause cancels the timer only for this ad.
     */
    static DrawVideoAdImpl countdownOwner;
    AdInfo adInfo;
    /**
     * Creation time that getCacheTime and isValid measure the ad's age from.
     */
    private long createTime = 0;
    UnionAdSlot adSlot;
    /**
     * Layout mode from the slot or from the ks and gdt constructors; 1, 2 and 3 use the compact TT
     * layout, other values the feed layout with the detail card. The TT express and adx
     * constructors leave it at 0.
     */
    int scene;

    /**
     * TT feed ads take scene from the slot, so adSlot must not be null for this constructor.
     */
    public DrawVideoAdImpl(TTDrawFeedAd drawFeedAd, AdInfo ad, UnionAdSlot adSlot) {
        ttDrawFeedAd = drawFeedAd;
        this.adInfo = ad;
        createTime = System.currentTimeMillis();
        this.adSlot = adSlot;
        this.scene = adSlot.getScene();
    }

    public DrawVideoAdImpl(TTNativeExpressAd expressAd, AdInfo ad, UnionAdSlot adSlot) {
        ttExpressAd = expressAd;
        this.adInfo = ad;
        createTime = System.currentTimeMillis();
        this.adSlot = adSlot;
    }

    public DrawVideoAdImpl(KsDrawAd ksDrawAd, AdInfo ad, int scene, UnionAdSlot adSlot) {
        source = "ks";
        this.ksDrawAd = ksDrawAd;
        this.adInfo = ad;
        this.scene = scene;
        createTime = System.currentTimeMillis();
        this.adSlot = adSlot;
    }

    public DrawVideoAdImpl(LiquidDrawVideoAd liquidDrawVideoAd, AdInfo ad, UnionAdSlot adSlot) {
        source = "adx";
        this.adxDrawAd = liquidDrawVideoAd;
        this.adInfo = ad;
        createTime = System.currentTimeMillis();
        this.adSlot = adSlot;
    }

    public DrawVideoAdImpl(NativeUnifiedADData ad, AdInfo adInfo, int scene, UnionAdSlot adSlot) {
        source = "gdt";
        this.gdtNativeAd = ad;
        this.adInfo = adInfo;
        this.scene = scene;
        this.adSlot = adSlot;
        createTime = System.currentTimeMillis();
    }

    /**
     * Frees the gdt and TT feed SDK ads; release handles the adx and express ads and drops the
     * views and listeners.
     */
    @Override
    public void destroy() {
        if (gdtNativeAd != null) {
            gdtNativeAd.destroy();
        }
        if (ttDrawFeedAd != null) {
            ttDrawFeedAd.destroy();
        }
    }

    @Override
    public AdInfo getAdInfo() {
        return adInfo;
    }

    /**
     * Whole seconds since creation as text; an age of 125400 ms gives 125.
     */
    @Override
    public String getCacheTime() {
        return  ((System.currentTimeMillis() - createTime)/1000) + "";
    }

    /**
     * Returns the view matching source: adx and express views come from their SDK objects, ks from
     * its SDK for the current activity, and TT feed and gdt return drawView built in
     * setInteractionListener. Null when the matching ad is absent or the source is none of the
     * four.
     */
    @Override
    public View getDrawView() {
        if ("adx".equalsIgnoreCase(source)) {
            if (adxDrawAd != null) {
                return adxDrawAd.getView();
            }
        }
        if ("tt".equalsIgnoreCase(source)) {
            if (ttDrawFeedAd != null) {
                return drawView;
            }
            if (ttExpressAd != null) {
                return ttExpressAd.getExpressAdView();
            }
        }
        if ("ks".equalsIgnoreCase(source)) {
            if (ksDrawAd != null) {
                return ksDrawAd.getDrawView(UnionActivityUtils.getInstance().getCurrentActivity());
            }
        }
        if ("gdt".equalsIgnoreCase(source)) {
            if (gdtNativeAd != null) {
                return drawView;
            }
        }
        return null;
    }

    /**
     * Falls back to 0 without adInfo.
     */
    @Override
    public String getCpm() {
        if (adInfo != null) {
            return adInfo.cpm;
        }
        return "0";
    }

    /**
     * adx asks the ad itself; the other sources read adInfo.id, and an empty string is returned
     * when adInfo is null or the source is none of the four.
     */
    @Override
    public String getId() {
        String id = "";
        if ("adx".equalsIgnoreCase(source)) {
            if (adxDrawAd != null) {
                return adxDrawAd.getId();
            }
        }
        if ("tt".equalsIgnoreCase(source)) {
            if (adInfo != null) {
                id = adInfo.id;
            }
        }
        if ("ks".equalsIgnoreCase(source)) {
            if (adInfo != null) {
                id = adInfo.id;
            }
        }
        if ("gdt".equalsIgnoreCase(source)) {
            if (adInfo != null) {
                id = adInfo.id;
            }
        }
        return id;
    }

    /**
     * -1 marks a missing adInfo.
     */
    @Override
    public int getProType() {
        if (adInfo == null) {
            return -1;
        }
        return adInfo.proType;
    }

    @Override
    public String getSource() {
        return source;
    }

    /**
     * Same lookup as getId, applied to the title.
     */
    @Override
    public String getTitle() {
        String title = "";
        if ("adx".equalsIgnoreCase(source)) {
            if (adxDrawAd != null) {
                return adxDrawAd.getTitle();
            }
        }
        if ("tt".equalsIgnoreCase(source)) {
            if (adInfo != null) {
                title = adInfo.title;
            }
        }
        if ("ks".equalsIgnoreCase(source)) {
            if (adInfo != null) {
                title = adInfo.title;
            }
        }
        if ("gdt".equalsIgnoreCase(source)) {
            if (adInfo != null) {
                title = adInfo.title;
            }
        }
        return title;
    }

    /**
     * Returns seconds: adx reports its own duration, the others convert adInfo.duration from ms,
     * so 15000 gives 15.0; 0 without adInfo.
     */
    @Override
    public double getVideoDuration() {
        double videoDuration = 0;
        if ("adx".equalsIgnoreCase(source)) {
            if (adxDrawAd != null) {
                return adxDrawAd.getDuration();
            }
        }
        if ("tt".equalsIgnoreCase(source)) {
            if (adInfo != null) {
                videoDuration = adInfo.duration / 1000.d;
            }
        }
        if ("ks".equalsIgnoreCase(source)) {
            if (adInfo != null) {
                videoDuration = adInfo.duration / 1000.d;
            }
        }
        if ("gdt".equalsIgnoreCase(source)) {
            if (adInfo != null) {
                videoDuration = adInfo.duration / 1000.d;
            }
        }
        return videoDuration;
    }

    @Override
    public String getWfSort() {
        if (adInfo == null) {
            return "";
        }
        return adInfo.wfSort;
    }

    /**
     * An ad stays valid for adInfo.validDuration ms when that is positive, else 20 minutes
     * (1,200,000 ms); an ad created 1,500,000 ms ago under the default is no longer valid.
     */
    @Override
    public boolean isValid() {
        long validDuration = 20 * 60 * 1000L;
        if (adInfo != null && adInfo.validDuration > 0) {
            validDuration = adInfo.validDuration;
        }
        return System.currentTimeMillis() - createTime < validDuration;
    }

    /**
     * Drops the ad and view references, cancels the detail animation and the shared countdown, and
     * clears the caller's listeners. The adx and express ads are destroyed; the TT feed and ks ads
     * are only dereferenced.
     */
    @Override
    public void release() {
        if (adxDrawAd != null) {
            adxDrawAd.destroy();
            adxDrawAd = null;
        }
        if (ttDrawFeedAd != null) {
            ttDrawFeedAd = null;
        }
        if (ttExpressAd != null) {
            ttExpressAd.destroy();
        }
        if (ksDrawAd != null) {
            ksDrawAd = null;
        }
        adViewHolder = null;
        gdtViewHolder = null;
        drawView = null;
        if (detailAnimator != null) {
            detailAnimator.cancel();
            detailAnimator = null;
        }
        // The timer is static, so this stops the countdown whichever ad started it.
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        interactionListener = null;
        videoListener = null;
        customItemClickListener = null;
    }

    /**
     * Starts playback-side work once the view exists: the adx video start is posted to the main
     * thread, and a TT feed ad outside scenes 1 to 3 replays its detail animation. Other sources
     * and scenes do nothing here. The TT feed case reads adViewHolder, so setInteractionListener
     * has to run first.
     */
    @Override
    public void render() {
        if ("adx".equalsIgnoreCase(source)) {
            if (adxDrawAd != null) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        adxDrawAd.startVideo();
                    }
                });
                return;
            }
        }
        if ("tt".equalsIgnoreCase(source)) {
            if (ttDrawFeedAd != null) {
                if (scene != 1 && scene != 2 && scene != 3) {
                    if (detailAnimator != null) {
                        detailAnimator.cancel();
                        detailAnimator = null;
                    }
                    // Resets the views so every render replays the same sequence from the same
                    // state: button hidden and unselected, card hidden and parked at -1000, detail
                    // block at translation 0.
                    adViewHolder.btn_video_ad_action.setVisibility(View.GONE);
                    adViewHolder.rl_ad_detail_card.setVisibility(View.GONE);
                    adViewHolder.rl_ad_detail_card.setTranslationX(-1000);
                    adViewHolder.rl_ad_detail_card.clearAnimation();
                    adViewHolder.ll_ad_detail.setTranslationX(0);
                    adViewHolder.ll_ad_detail.clearAnimation();
                    adViewHolder.btn_video_ad_action.setSelected(false);
                    // The inflated animator runs on the detail block; DetailAnimatorListener shows
                    // the button at 3 s, selects it at 5 s and brings the card in when the
                    // animator ends.
                    detailAnimator = AnimatorInflater.loadAnimator(AdUnionTool.getAdTool().getContext(), R.animator.draw_video_detail_anim);
                    detailAnimator.setTarget(adViewHolder.ll_ad_detail);
                    detailAnimator.addListener(new DetailAnimatorListener(this));
                    detailAnimator.start();
                }
            }
        }
    }

    @Override
    public void resume() {
        if (gdtNativeAd != null) {
            gdtNativeAd.resume();
        }
    }

    @Override
    public void setAdInfo(AdInfo ad) {
        adInfo = ad;
    }

    UnionDrawVideoAd.CustomItemClickListener customItemClickListener;

    @Override
    public void setCustomItemClickListener(CustomItemClickListener customItemClickListener) {
        this.customItemClickListener = customItemClickListener;
    }

    UnionDrawVideoAd.InteractionListener interactionListener;

    /**
     * Converts dp to px, rounding to nearest: 28 dp at density 2.75 is 77.0 plus 0.5, which
     * truncates to 77.
     */
    private static int dpToPx(Context context, float value) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (value * scale + 0.5f);
    }

    /**
     * Stores the caller's listener and builds or renders the view for the current source,
     * reporting through onRenderSuccess. Only the first call counts; later ones return before
     * touching anything, so views and SDK listeners are attached once.
     */
    @Override
    public void setInteractionListener(final UnionDrawVideoAd.InteractionListener interactionListener) {
        if (this.interactionListener != null) {
            return;
        }
        this.interactionListener = interactionListener;
        if ("adx".equalsIgnoreCase(source)) {
            if (adxDrawAd != null) {
                // adx renders on its own; only onRenderSuccess is forwarded to the caller, and the
                // other three callbacks do nothing.
                adxDrawAd.setInteractionListener(new LiquidDrawVideoAd.InteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {

                    }

                    @Override
                    public void onAdShow(View view, int type) {

                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {

                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        interactionListener.onRenderSuccess(view, width, height);
                    }
                });
                adxDrawAd.render();
                return;
            }
        }
        if ("tt".equalsIgnoreCase(source)) {
            if (ttDrawFeedAd != null) {
                if (scene != 1 && scene != 2 && scene != 3) {
                    // Builds the feed layout with the detail card: icons, cover, texts, the logo
                    // span and the SDK video view, then registers click areas and the video and
                    // download listeners.
                    View itemView = null;
                    TTDrawFeedAd ad = ttDrawFeedAd;
                    if (ad != null) {
                        Context context = AdUnionTool.getAdTool().getContext();
                        ad.setCanInterruptVideoPlay(true);
                        itemView = LayoutInflater.from(context).inflate(R.layout.listitem_ad_draw_video, null);
                        adViewHolder = new DrawVideoAdViewHolder(itemView);
                        adViewHolder.video_layout.setVisibility(View.VISIBLE);
                        View adView = ad.getAdView();
                        ad.setCanInterruptVideoPlay(true);
                        // Uses the ad icon for both head and app icons when it has a URL, else the
                        // ad logo bitmap.
                        if (ad.getIcon() != null && ad.getIcon().getImageUrl() != null) {
                            Glide.with(context).load(ad.getIcon().getImageUrl()).into(adViewHolder.iv_head_icon);
                            Glide.with(context).load(ad.getIcon().getImageUrl()).into(adViewHolder.iv_app_icon);
                        } else {
                            adViewHolder.iv_head_icon.setImageBitmap(ad.getAdLogo());
                            adViewHolder.iv_app_icon.setImageBitmap(ad.getAdLogo());
                        }
                        if (ad.getVideoCoverImage() != null && ad.getVideoCoverImage().getImageUrl() != null) {
                            Glide.with(context).load(ad.getVideoCoverImage().getImageUrl()).into(adViewHolder.img_thumb);
                        }
                        adViewHolder.user_nick_name.setText(ad.getTitle());
                        adViewHolder.tv_app_name.setText(ad.getTitle());
                        adViewHolder.tv_desc.setText(ad.getDescription());
                        adViewHolder.tv_app_desc.setText(ad.getDescription());
                        //tt adlogo
                        Drawable drawable = context.getResources().getDrawable(R.mipmap.draw_video_ad_logo_icon);
                        // Logo bounds are 28 by 16 dp converted to px; at density 2 that is 56 by
                        // 32.
                        drawable.setBounds(0, 0, dpToPx(context, 28), dpToPx(context, 16));
                        ImageSpan imageSpan = new ImageSpan(drawable);
                        // The span covers indices 1 to 3, the two letters, so the drawable
                        // replaces them while the leading space separates it from the description.
                        String text = " ad";
                        SpannableString spannableString = new SpannableString(text);
                        spannableString.setSpan(imageSpan, 1, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        adViewHolder.tv_desc.append(spannableString);

                        // Clears the container so the SDK video view is its only child.
                        adViewHolder.video_layout.removeAllViews();
                        adViewHolder.video_layout.addView(adView);
                        // Progress maximum in ms: a 15.2 s video gives 15200.
                        final int videoTime = (int) (ad.getVideoDuration() * 1000);
                        adViewHolder.pb_ad.setMax(videoTime);
                        //关闭
                        adViewHolder.iv_close.setOnClickListener(new CloseClickListener(this));
                        adViewHolder.tv_video_ad_action.setSelected(true);
                        // When the button text equals the view_detail string, both labels gain a
                        // trailing " >"; any other text is shown unchanged.
                        if (context.getResources().getString(R.string.view_detail).equals(ad.getButtonText())) {
                            adViewHolder.btn_video_ad_action.setText(ad.getButtonText() + " >");
                            adViewHolder.tv_video_ad_action.setText(ad.getButtonText() + " >");
                        } else {
                            adViewHolder.btn_video_ad_action.setText(ad.getButtonText());
                            adViewHolder.tv_video_ad_action.setText(ad.getButtonText());
                        }
                        // All three areas go into clickViews and creativeViews stays empty; events
                        // go to TtNativeAdInteractionListener.
                        List<View> clickViews = new ArrayList<>();
                        clickViews.add(adViewHolder.layout_container_ad);
                        List<View> creativeViews = new ArrayList<>();
                        clickViews.add(adViewHolder.btn_video_ad_action);
                        clickViews.add(adViewHolder.tv_video_ad_action);
                        ad.registerViewForInteraction(adViewHolder.layout_container_ad, clickViews, creativeViews, new TtNativeAdInteractionListener(this));
                        ad.setVideoAdListener(new TtFeedVideoListener(this));

                        // Only interaction type 4 gets a download listener for start and finish
                        // tracking.
                        if (ad.getInteractionType() == 4) {
                            ad.setDownloadListener(new TtFeedDownloadListener(this));
                        }
                    }
                    drawView = itemView;

                } else {
                    // Scenes 1 to 3 use the compact layout with title and action rows.
                    View itemView = null;
                    final TTDrawFeedAd ad = ttDrawFeedAd;
                    if (ad != null) {
                        final Context context = AdUnionTool.getAdTool().getContext();
                        ad.setCanInterruptVideoPlay(true);
                        itemView = LayoutInflater.from(context).inflate(R.layout.listitem_tt_ad_draw_video, null);
                        ttViewHolder = new TTDrawVideoAdViewHolder(itemView);
                        // Scene 3 starts with the info container hidden;
                        // DrawNativeInteractionListener slides it in after the ad is shown.
                        if (scene == 3) {
                            ttViewHolder.adInfoContainer.setVisibility(View.GONE);
                        } else {
                            ttViewHolder.adInfoContainer.setVisibility(View.VISIBLE);
                        }
                        ttViewHolder.video_layout.setVisibility(View.VISIBLE);
                        View adView = ad.getAdView();
                        ad.setCanInterruptVideoPlay(true);
                        if (ad.getVideoCoverImage() != null && ad.getVideoCoverImage().getImageUrl() != null) {
                            Glide.with(context).load(ad.getVideoCoverImage().getImageUrl()).into(ttViewHolder.img_thumb);
                        }
                        ttViewHolder.ad_title.setText(ad.getTitle());
                        if (ad.getInteractionType() == 4) {
                            ttViewHolder.ad_action.setText(R.string.feed_ad_action_download);
                        } else {
                            ttViewHolder.ad_action.setText(R.string.feed_ad_action_landing);
                        }

                        // Scene 1 shows the countdown label only when adInfo gives a positive
                        // duration, and a fixed reward description in place of the title.
                        if (scene == 1) {
                            if (adInfo != null && adInfo.duration > 0) {
                                ttViewHolder.ad_video_time.setVisibility(View.VISIBLE);
                            } else {
                                ttViewHolder.ad_video_time.setVisibility(View.GONE);
                            }
                            ttViewHolder.tv_ad_desc.setText(context.getResources().getString(R.string.ad_draw_reward_desc));
                        } else {
                            ttViewHolder.ad_video_time.setVisibility(View.GONE);
                            ttViewHolder.tv_ad_desc.setText(ad.getTitle());
                        }
                        List<View> clickViews = new ArrayList<>();
                        clickViews.add(ttViewHolder.layout_container_ad);
                        List<View> creativeViews = new ArrayList<>();
                        // For interaction type 4 the title is not a click view; it opens a confirm
                        // dialog whose confirm clicks layoutAction, so the SDK still receives the
                        // click through the registered action area.
                        if (ad.getInteractionType() != 4) {
                            clickViews.add(ttViewHolder.layoutTitle);
                        } else {
                            ttViewHolder.layoutTitle.setOnClickListener(new TitleClickListener(this, context, ad));
                        }
                        clickViews.add(ttViewHolder.layoutAction);
                        ad.registerViewForInteraction(ttViewHolder.layout_container_ad, clickViews, creativeViews, new DrawNativeInteractionListener(this));
                        ad.setVideoAdListener(new TtDrawFeedVideoListener(this));
                        if (ad.getInteractionType() == 4) {
                            ad.setDownloadListener(new TtDrawDownloadListener(this));
                        }
                        ttViewHolder.video_layout.removeAllViews();
                        ttViewHolder.video_layout.addView(adView);
                    }
                    drawView = itemView;
                }
                // Reported synchronously with zero width and height; the express case reports
                // through its SDK listener after rendering.
                interactionListener.onRenderSuccess(drawView, 0, 0);
                return;
            }
        }

        if ("gdt".equalsIgnoreCase(source)) {
            if (gdtNativeAd != null) {
                // The gdt view is built and bound here, then reported with zero size like the TT
                // feed case.
                drawView = createGdtView(gdtNativeAd);
                interactionListener.onRenderSuccess(drawView, 0, 0);
                return;
            }
        }

        // Express ads report render success or failure through TtExpressInteractionListener once
        // their own render completes.
        if ("tt".equalsIgnoreCase(source)) {
            if (ttExpressAd != null) {
                ttExpressAd.setCanInterruptVideoPlay(true);
                ttExpressAd.setExpressInteractionListener(new TtExpressInteractionListener(this));
                ttExpressAd.setVideoAdListener(new TtExpressVideoListener(this));
                if (ttExpressAd.getInteractionType() == 4) {
                    ttExpressAd.setDownloadListener(new TtExpressDownloadListener(this));
                }
                ttExpressAd.render();
                return;
            }
        }

        // ks reports at once with the screen width in dp and the height from UIUtils, using a view
        // fetched from the SDK for the current activity; its interaction listener is attached
        // after that report.
        if ("ks".equalsIgnoreCase(source)) {
            if (ksDrawAd != null) {
                if (interactionListener != null) {
                    float width = UIUtils.getScreenWidthDp(UnionActivityUtils.getInstance().getCurrentActivity());
                    float height = UIUtils.getHeight(UnionActivityUtils.getInstance().getCurrentActivity());
                    interactionListener.onRenderSuccess(ksDrawAd.getDrawView(UnionActivityUtils.getInstance().getCurrentActivity()), width, height);
                }
                ksDrawAd.setAdInteractionListener(new KsInteractionListener(this));
            }
        }
    }

    /**
     * Wall-clock start of the current play or resume. Pause reports the elapsed time and resets
     * this to 0.
     */
    long playStartTime = 0;

    UnionDrawVideoAd.VideoListener videoListener;

    @Override
    public void setVideoListener(UnionDrawVideoAd.VideoListener videoListener) {
        this.videoListener = videoListener;
    }

    /**
     * Returns the source recorded in adInfo, which is separate from the constructor-derived field
     * that getSource returns; null without adInfo.
     */
    @Override
    public String source() {
        if (adInfo != null) {
            return adInfo.source;
        }
        return null;
    }

    /**
     * Inflates the gdt layout, sets texts and visibility per scene, binds click and creative
     * views, attaches the media view for video ads and installs the event listener that tracks
     * shows and clicks and updates action labels from download status. Returns the inflated view,
     * or null for a null ad.
     */
    private View createGdtView(NativeUnifiedADData gdtNativeAd) {
        if (gdtNativeAd == null) {
            return null;
        }
        final Context context = AdUnionTool.getAdTool().getContext();
        View itemView = LayoutInflater.from(context).inflate(R.layout.listitem_gdt_ad_draw_video, null);
        gdtViewHolder = new GDTDrawVideoAdViewHolder(itemView);
        try {
            // Scene 3 hides the info container and scene 1 shows it; other scenes keep the
            // layout's own visibility until the scene-0 step below.
            if (scene == 3) {
                gdtViewHolder.adInfoContainer.setVisibility(View.GONE);
            }
            if (scene == 1) {
                gdtViewHolder.adInfoContainer.setVisibility(View.VISIBLE);
                if (adInfo != null && adInfo.duration > 0) {
                    gdtViewHolder.ad_video_time.setVisibility(View.VISIBLE);
                } else {
                    gdtViewHolder.ad_video_time.setVisibility(View.GONE);
                }
                gdtViewHolder.tv_ad_desc.setText(context.getResources().getString(R.string.ad_draw_reward_desc));
            } else {
                gdtViewHolder.ad_video_time.setVisibility(View.GONE);
                gdtViewHolder.tv_ad_desc.setText(gdtNativeAd.getTitle());
            }
            List<View> clickViews = new ArrayList<>();
            List<View> creativeViews = new ArrayList<>();
            // Scene 0 swaps the info container for the detail card: app name from the ad's app
            // info, falling back to adInfo.appName when empty, the title as description, the icon
            // as creative view and the action label as click view.
            if (scene == 0) {
                gdtViewHolder.adInfoContainer.setVisibility(View.GONE);
                gdtViewHolder.rl_ad_detail_card.setVisibility(View.VISIBLE);
                String appName = "";
                if (gdtNativeAd.getAppMiitInfo() != null) {
                    appName = gdtNativeAd.getAppMiitInfo().getAppName();
                }
                if (TextUtils.isEmpty(appName)) {
                    if (adInfo != null) {
                        appName = adInfo.appName;
                    }
                }
                gdtViewHolder.tv_app_name.setText(appName);
                gdtViewHolder.tv_app_desc.setText(gdtNativeAd.getTitle());
                gdtViewHolder.tv_video_ad_action.setText(gdtNativeAd.isAppAd() ? R.string.feed_ad_action_download : R.string.feed_ad_action_landing);
                creativeViews.add(gdtViewHolder.iv_app_icon);
                clickViews.add(gdtViewHolder.tv_video_ad_action);

                Glide.with(context).load(gdtNativeAd.getIconUrl()).into(gdtViewHolder.iv_app_icon);
                // Close here only hides the card, without the slide used by the TT feed layout.
                gdtViewHolder.iv_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        gdtViewHolder.rl_ad_detail_card.setVisibility(View.GONE);
                    }
                });
            } else {
                // Other scenes fill the title and action rows and copy the icon URL into adInfo; a
                // null adInfo throws here, and the catch below then skips the rest of the block,
                // including binding.
                gdtViewHolder.ad_title.setText(gdtNativeAd.getTitle());
                gdtViewHolder.ad_action.setText(gdtNativeAd.isAppAd() ? R.string.feed_ad_action_download : R.string.feed_ad_action_landing);
                adInfo.iconUrl = gdtNativeAd.getIconUrl();
                // Non-app ads make the title a creative view; app ads make it open the download
                // confirm dialog, whose confirm clicks layoutAction so the bound click view
                // receives the click.
                if (!gdtNativeAd.isAppAd()) {
                    creativeViews.add(gdtViewHolder.layoutTitle);
                } else {
                    gdtViewHolder.layoutTitle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Dialog dialog = UnionSDKDialog.showDownloadSureDialog(context, new UnionSDKDialog.OnDownloadDialogBtnClickListener() {
                                @Override
                                public void onDownload() {
                                    gdtViewHolder.layoutAction.performClick();
                                    if (customItemClickListener != null) {
                                        customItemClickListener.onDownload();
                                    }
                                }

                                @Override
                                public void onCancel() {
                                    if (customItemClickListener != null) {
                                        customItemClickListener.onCancel();
                                    }
                                }
                            }, adInfo);
                            if (customItemClickListener != null) {
                                customItemClickListener.onTitleClick(gdtNativeAd.getAdPatternType());
                            }
                            if (UnionActivityUtils.getInstance().getCurrentActivity() != null && !UnionActivityUtils.getInstance().getCurrentActivity().isDestroyed() && !UnionActivityUtils.getInstance().getCurrentActivity().isFinishing()) {
                                //立即需展示
                                dialog.show();
                            }
                        }
                    });
                }
                clickViews.add(gdtViewHolder.layoutAction);
            }

            // Binding sits inside the try, so any exception above also skips it; the catch drops
            // the error.
            gdtNativeAd.bindAdToView(context, gdtViewHolder.layout_container_ad, null, clickViews, creativeViews);
        } catch (Exception e) {
            e.getMessage();
        }
        // 2: video ad
        if (gdtNativeAd.getAdPatternType() == 2) {
            // Video options: sound on in the feed, muted on the detail page, no SDK progress bar.
            VideoOption.Builder builder = new VideoOption.Builder();
            builder.setAutoPlayPolicy(1);
            builder.setAutoPlayMuted(false);
            builder.setDetailPageMuted(true);
            builder.setNeedProgressBar(false);
            gdtNativeAd.bindMediaView(gdtViewHolder.video_layout, builder.build(), new NativeADMediaListener() {
                @Override
                public void onVideoInit() {

                }

                @Override
                public void onVideoLoading() {

                }

                @Override
                public void onVideoReady() {

                }

                @Override
                public void onVideoLoaded(int duration) {
                    if (videoListener != null) {
                        videoListener.onVideoLoad();
                    }
                }

                @Override
                public void onVideoStart() {
                    playStartTime = System.currentTimeMillis();
                    if (videoListener != null) {
                        videoListener.onVideoAdStartPlay();
                    }
                    // Scene 1 with a positive duration restarts the shared countdown from the full
                    // duration and claims it for this ad, cancelling any timer another ad had
                    // running.
                    if (scene == 1 && adInfo != null && adInfo.duration > 0) {
                        //开始播放倒计时
                        if (countdownTimer != null) {
                            countdownTimer.cancel();
                            countdownTimer = null;
                        }
                        remainingTime = adInfo.duration;
                        countdownTimer = new CountDownTimer(remainingTime, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                try {
                                    // Tracks what is left so a resume restarts from there: 15000
                                    // ms after four ticks leaves 12000.
                                    remainingTime = millisUntilFinished;
                                    if (millisUntilFinished < 0) {
                                        gdtViewHolder.ad_video_time.setText("0s");
                                    } else {
                                        gdtViewHolder.ad_video_time.setText((millisUntilFinished / 1000) + "s");
                                    }
                                } catch (Exception e) {
                                }
                            }

                            @Override
                            public void onFinish() {
                            }
                        };
                        countdownTimer.start();
                        countdownOwner = DrawVideoAdImpl.this;
                    }
                }

                @Override
                public void onVideoPause() {
                    // Reports the time played since start or resume; 0 marks that no play is
                    // running.
                    AdEventTracker.onVideoPause(adInfo, System.currentTimeMillis() - playStartTime);
                    playStartTime = 0;
                    if (videoListener != null) {
                        videoListener.onVideoAdPaused();
                    }
                    // Cancels only a timer this ad owns and keeps the reference; remainingTime
                    // already holds the time left for the resume.
                    if (countdownTimer != null && countdownOwner == DrawVideoAdImpl.this) {
                        countdownTimer.cancel();
                    }
                }

                @Override
                public void onVideoResume() {
                    playStartTime = System.currentTimeMillis();
                    if (videoListener != null) {
                        videoListener.onVideoAdContinuePlay();
                    }
                    // On resume the shared timer is cancelled and cleared whichever ad owns it; a
                    // new one starts only while remainingTime is positive, which only the scene-1
                    // start and its ticks set, so other scenes get no countdown.
                    if (countdownTimer != null) {
                        countdownTimer.cancel();
                        countdownTimer = null;
                    }
                    if (remainingTime > 0) {
                        countdownTimer = new CountDownTimer(remainingTime, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                try {
                                    remainingTime = millisUntilFinished;
                                    if (millisUntilFinished < 0) {
                                        gdtViewHolder.ad_video_time.setText("0s");
                                    } else {
                                        gdtViewHolder.ad_video_time.setText((millisUntilFinished / 1000) + "s");
                                    }

                                } catch (Exception e) {
                                }
                            }

                            @Override
                            public void onFinish() {
                            }
                        };
                        countdownTimer.start();
                        countdownOwner = DrawVideoAdImpl.this;
                    }
                }

                @Override
                public void onVideoCompleted() {
                    AdEventTracker.onVideoComplete(adInfo);
                    if (videoListener != null) {
                        videoListener.onVideoAdComplete();
                    }
                    // The label is forced to 0s because the timer's own finish does nothing.
                    if (gdtViewHolder != null && gdtViewHolder.ad_video_time != null) {
                        gdtViewHolder.ad_video_time.setText("0s");
                    }
                }

                @Override
                public void onVideoClicked() {

                }

                @Override
                public void onVideoError(AdError adError) {
                    if (videoListener != null) {
                        // The error code is passed as both error and extra code, and tracking
                        // receives code:message as the detail.
                        videoListener.onVideoError(adError.getErrorCode(), adError.getErrorCode());
                    }
                    AdEventTracker.onVideoError(adInfo.reportId, "gdt", 60009, adError.getErrorCode() + ":" + adError.getErrorMsg());
                }

                @Override
                public void onVideoStop() {

                }
            });
        }
        // On exposure it forwards to the caller, tracks show and expose and preloads the next draw
        // ad for the slot; in scene 3 it slides the info container in 3 s later, as the TT compact
        // path does.
        gdtNativeAd.setNativeAdEventListener(new NativeADEventListener() {
            @Override
            public void onADExposed() {
                if (interactionListener != null) {
                    interactionListener.onAdShow(null, 0);
                }
                AdEventTracker.onAdShow(adInfo);
                AdEventTracker.onAdExpose(adInfo);
                AdPreloadManager.getInstance().preloadDrawAdWf(adSlot);
                RelativeLayout showContainer = null;
                if (gdtViewHolder != null) {
                    showContainer = gdtViewHolder.adInfoContainer;
                }
                if (showContainer != null) {
                    try {
                        if (scene == 3) {
                            showContainer.postDelayed(new SlideInRunnable(DrawVideoAdImpl.this, showContainer), 3000);
                        }
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onADClicked() {
                if (interactionListener != null) {
                    interactionListener.onAdClick(null, 0);
                }
                AdEventTracker.onAdClick(adInfo);
            }

            @Override
            public void onADError(AdError adError) {
                if (interactionListener != null) {
                    interactionListener.onRenderFail(null, adError.getErrorMsg(), adError.getErrorCode());
                }
            }

            // Refreshes action labels whenever the SDK reports a status change; non-app ads always
            // get the landing label on the title row only. Exceptions are dropped, for example
            // once release has cleared gdtViewHolder.
            @Override
            public void onADStatusChanged() {
                try {
                    if (!gdtNativeAd.isAppAd()) {
                        gdtViewHolder.ad_action.setText(R.string.feed_ad_action_landing);
                    } else {
                        final int status = gdtNativeAd.getAppStatus();
                        // App ads pick both labels by status: 0 and 32 the download label, 1 the
                        // open label, 4 the progress percentage (progress 37 gives 37%), 8 the
                        // install text, 16 the retry-download text, any other value the landing
                        // label.
                        switch (status) {
                            case 0:
                            case 32:
                                gdtViewHolder.ad_action.setText(R.string.feed_ad_action_download);
                                gdtViewHolder.tv_video_ad_action.setText(R.string.feed_ad_action_download);
                                break;

                            case 1:
                                gdtViewHolder.ad_action.setText(R.string.draw_ad_action_open);
                                gdtViewHolder.tv_video_ad_action.setText(R.string.draw_ad_action_open);

                                break;

                            case 4:
                                // 显示下载进度
                                gdtViewHolder.ad_action.setText("下载" + gdtNativeAd.getProgress() + "%");
                                gdtViewHolder.tv_video_ad_action.setText("下载" + gdtNativeAd.getProgress() + "%");

                                break;
                            case 8:
                                gdtViewHolder.ad_action.setText("安装");
                                gdtViewHolder.tv_video_ad_action.setText("安装");

                                break;
                            case 16:
                                gdtViewHolder.ad_action.setText("下载失败，重新下载");
                                gdtViewHolder.tv_video_ad_action.setText("下载失败，重新下载");

                                break;
                            default:
                                // 展示默认的行动点文案
                                gdtViewHolder.ad_action.setText(R.string.feed_ad_action_landing);
                                gdtViewHolder.tv_video_ad_action.setText(R.string.feed_ad_action_landing);
                        }
                    }
                } catch (Exception ignored) {
                }
            }
        });


        return itemView;
    }
}
