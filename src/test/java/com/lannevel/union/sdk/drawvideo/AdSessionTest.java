/*
 * Checks that AdSession.create copies its arguments into the matching fields, sets adType to 1,
 * and gives each session its own new load and show counters starting at zero. It also checks that
 * Builder passes on the counter objects it was given rather than copies.
 */
package com.lannevel.union.sdk.drawvideo;

import com.lannevel.union.sdk.UnionFullScreenVideoAd;
import com.lannevel.union.sdk.UnionRewardVideoAd;

import org.junit.Test;

import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class AdSessionTest {

    @Test
    public void createGivesFreshCountersAndBuilderKeepsEachCounterUnderItsName() {
        UnionRewardVideoAd.UnionRewardVideoAdListener reward = new UnionRewardVideoAd.UnionRewardVideoAdListener() {
        };
        UnionFullScreenVideoAd.UnionFullScreenVideoAdListener fullScreen = new UnionFullScreenVideoAd.UnionFullScreenVideoAdListener() {
        };
        AdInfo ad = new AdInfo();
        // create takes the rewarded flag, the reward listener, the full-screen listener, the ad
        // and the ad name, in that order.
        AdSession session = AdSession.create(true, reward, fullScreen, ad, "draw");
        assertEquals("draw", session.adName);
        assertTrue(session.rewarded);
        assertSame(reward, session.rewardListener);
        assertSame(fullScreen, session.fullScreenListener);
        assertSame(ad, session.ad);
        assertEquals(1, session.adType);
        assertEquals(0, session.loadCount.get());
        assertEquals(0, session.showCount.get());
        assertNotSame(session.loadCount, session.showCount);
        // A second session must not share counters, or loads in one session would count toward
        // another.
        assertNotSame(session.loadCount, AdSession.create(false, null, null, null, "x").loadCount);

        AdSession.Builder builder = new AdSession.Builder();
        builder.loadCount = new AtomicInteger(3);
        builder.showCount = new AtomicInteger(1);
        AdSession built = builder.build();
        // assertSame, not a value check, proves that build keeps the very counters set on the
        // builder, so the counts of 3 and 1 carry over.
        assertSame(builder.loadCount, built.loadCount);
        assertSame(builder.showCount, built.showCount);
    }
}
