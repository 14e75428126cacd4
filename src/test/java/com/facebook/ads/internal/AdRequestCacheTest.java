/*
 * Tests AdRequestCache's static per-request store: recordRequestTime starts a request's clock,
 * putPayload and getPayload keep its response, and isCacheValid says whether that clock is still
 * within the request's timeout. Entries are told apart by the whole AdRequestInfo, so two banners
 * differing only in their last argument share nothing. Both tests use placement "p" with different
 * types, so their static entries don't meet.
 */
package com.facebook.ads.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdRequestCacheTest {

    @Test
    public void servesACachedPayloadWithinItsTimeoutAndNotAfter() throws InterruptedException {
        AdRequestInfo banner = new AdRequestInfo("p", AdRequestType.BANNER, AdConstants.SMALL_BANNER,
                AdRequestParams.SMALL_BANNER, 0);
        AdRequestInfo nextBanner = new AdRequestInfo("p", AdRequestType.BANNER, AdConstants.SMALL_BANNER,
                AdRequestParams.SMALL_BANNER, 1);
        assertFalse(AdRequestCache.isCacheValid(banner));

        // The request time is recorded before the payload is put; validity is measured from this
        // time.
        AdRequestCache.recordRequestTime(banner);
        AdRequestCache.putPayload("{\"ads\":[]}", banner);
        // A banner without a timeout of its own keeps its payload for 15 seconds.
        assertTrue(AdRequestCache.isCacheValid(banner));
        assertEquals("{\"ads\":[]}", AdRequestCache.getPayload(banner));
        assertFalse(AdRequestCache.isCacheValid(nextBanner));
        assertNull(AdRequestCache.getPayload(nextBanner));

        // A 5 ms timeout set afterwards applies to the existing entry, and the 20 ms sleep carries
        // it past that.
        AdRequestCache.setCacheTimeout(5, banner);
        Thread.sleep(20);
        assertFalse(AdRequestCache.isCacheValid(banner));
    }

    @Test
    public void anotherKindWithoutATimeoutIsNeverValid() {
        AdRequestInfo interstitial = new AdRequestInfo("p", AdRequestType.INTERSTITIAL, AdConstants.DEFAULT_BANNER,
                null, 0);
        AdRequestCache.recordRequestTime(interstitial);
        assertFalse(AdRequestCache.isCacheValid(interstitial));
        // 60 000 ms is far longer than the test runs, so the entry is valid straight after.
        AdRequestCache.setCacheTimeout(60_000, interstitial);
        assertTrue(AdRequestCache.isCacheValid(interstitial));
    }
}
