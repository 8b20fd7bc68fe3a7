/*
 * Bundles one ad's state (its name, rewarded flag, both listener kinds, type, ad info and two
 * atomic counters) into a mutable holder. The static factory fills a Builder with fresh zero
 * counters and the given values, and the Builder copies each field into a new session.
 */
package com.lannevel.union.sdk.drawvideo;

import com.lannevel.union.sdk.UnionFullScreenVideoAd;
import com.lannevel.union.sdk.UnionRewardVideoAd;

import java.util.concurrent.atomic.AtomicInteger;

public final class AdSession {
    public String adName;
    public boolean rewarded;
    public UnionRewardVideoAd.UnionRewardVideoAdListener rewardListener;
    public UnionFullScreenVideoAd.UnionFullScreenVideoAdListener fullScreenListener;

    public int adType;

    public AdInfo ad;

    public AtomicInteger showCount;

    public AtomicInteger loadCount;


    /**
     * Both counters start at zero; adType is never set here, so every session made this way
     * carries the Builder default of 1.
     */
    public static AdSession create(boolean rewarded, UnionRewardVideoAd.UnionRewardVideoAdListener rewardListener, UnionFullScreenVideoAd.UnionFullScreenVideoAdListener listener, AdInfo ad, String adName) {
        Builder builder = new Builder();
        builder.showCount = new AtomicInteger(0);
        builder.loadCount = new AtomicInteger(0);
        builder.rewardListener = rewardListener;
        builder.fullScreenListener = listener;
        builder.rewarded = rewarded;
        builder.ad = ad;
        builder.adName = adName;
        return builder.build();
    }

    public static final class Builder {
        public int adType = 1;
        public AdInfo ad;
        public String adName;
        public AtomicInteger loadCount;
        public AtomicInteger showCount;
        public boolean rewarded;
        public UnionRewardVideoAd.UnionRewardVideoAdListener rewardListener;
        public UnionFullScreenVideoAd.UnionFullScreenVideoAdListener fullScreenListener;
        public final AdSession build() {
            AdSession adSession = new AdSession();
            // The counter objects themselves are assigned, so a Builder built twice would give
            // both sessions the same pair of counters.
            adSession.loadCount = this.loadCount;
            adSession.showCount = this.showCount;
            adSession.adType = adType;
            adSession.rewardListener = this.rewardListener;
            adSession.ad = this.ad;
            adSession.adName = this.adName;
            adSession.rewarded = this.rewarded;
            adSession.fullScreenListener = this.fullScreenListener;
            return adSession;
        }
    }
}
