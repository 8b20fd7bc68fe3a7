/*
 * Checks how DrawVideoAdImpl derives its facts from AdInfo. No view is rendered here, so plain
 * JUnit is enough. The first test reads each fact and then removes AdInfo to expose the empty
 * values. The second shows that validity and cache age follow validDuration.
 */
package com.lannevel.union.sdk.drawvideo;

import com.kwad.sdk.api.KsDrawAd;
import com.lannevel.union.sdk.UnionAdSlot;
import com.qq.e.ads.nativ.NativeUnifiedADData;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class AdFactsTest {

    @Test
    public void factsComeFromAdInfoOrTakeTheirEmptyValues() {
        AdInfo adInfo = new AdInfo();
        adInfo.cpm = "35.5";
        adInfo.id = "k-1";
        adInfo.title = "快看";
        adInfo.duration = 15200;
        adInfo.wfSort = "3";
        adInfo.proType = 2;
        adInfo.source = "ks_bidding";
        // Constructor arguments are the network ad, the AdInfo, the scene and the slot.
        DrawVideoAdImpl impl = new DrawVideoAdImpl(new KsDrawAd(), adInfo, 0, new UnionAdSlot("c", 0));
        assertEquals("35.5", impl.getCpm());
        assertEquals("k-1", impl.getId());
        assertEquals("快看", impl.getTitle());
        // duration is in milliseconds and the result in seconds: 15200 / 1000 = 15.2.
        assertEquals(15.2, impl.getVideoDuration(), 1e-9);
        assertEquals("3", impl.getWfSort());
        assertEquals(2, impl.getProType());
        // getSource names the network from the ad's type, while source() returns AdInfo.source
        // unchanged.
        assertEquals("ks", impl.getSource());
        assertEquals("ks_bidding", impl.source());
        assertSame(adInfo, impl.getAdInfo());

        // With no AdInfo, every fact falls back to 0, an empty string, -1 or null instead of
        // failing.
        impl.setAdInfo(null);
        assertEquals("0", impl.getCpm());
        assertEquals("", impl.getId());
        assertEquals("", impl.getTitle());
        assertEquals(0, impl.getVideoDuration(), 0);
        assertEquals("", impl.getWfSort());
        assertEquals(-1, impl.getProType());
        assertNull(impl.source());
        // The network comes from the ad type alone, so it is gdt even with no AdInfo or slot.
        assertEquals("gdt", new DrawVideoAdImpl(new NativeUnifiedADData(), null, 0, null).getSource());
    }

    @Test
    public void cacheAgeAndValidityFollowValidDuration() throws InterruptedException {
        AdInfo adInfo = new AdInfo();
        DrawVideoAdImpl impl = new DrawVideoAdImpl(new KsDrawAd(), adInfo, 0, null);
        assertTrue(impl.isValid());
        assertEquals("0", impl.getCacheTime());

        // 40 ms of validity against a 60 ms sleep makes the ad expire between the two checks.
        adInfo.validDuration = 40;
        assertTrue(impl.isValid());
        Thread.sleep(60);
        assertFalse(impl.isValid());
        // A zero or negative validDuration means no expiry, and each check reads AdInfo live.
        adInfo.validDuration = 0;
        assertTrue(impl.isValid());
        adInfo.validDuration = -5;
        assertTrue(impl.isValid());
    }
}
