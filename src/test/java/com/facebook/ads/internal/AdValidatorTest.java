/*
 * Tests AdValidator.validateAd against Robolectric's package manager, where setUp installs
 * com.example.installed and nothing else. Each ad gives a restriction type, a client token and
 * package names; validateAd returns true when it drops the ad. A dropped ad's non-empty token goes
 * into the AdTokenHolder, while an empty token is reported under ErrorReporter's log tag instead.
 */
package com.facebook.ads.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdValidatorTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void installApp() {
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.installed";
        // Robolectric gives each test a fresh environment, so this install is repeated before
        // every test.
        shadowOf(context.getPackageManager()).installPackage(installed);
    }

    /**
     * Each getter returns the given values; getPackageNames wraps the varargs array as a list.
     */
    private static AdValidator.AdValidationInfo ad(RestrictionType type, String token, String... packages) {
        return new AdValidator.AdValidationInfo() {
            @Override public RestrictionType getRestrictionType() { return type; }
            @Override public Collection<String> getPackageNames() { return Arrays.asList(packages); }
            @Override public String getClientToken() { return token; }
        };
    }

    @Test
    public void dropsAnAdWhoseRestrictionMatchesTheInstalledPackagesAndKeepsItsToken() {
        AdTokenHolder holder = new AdTokenHolder();
        // NOT_INSTALLED keeps this ad because one listed package is installed.
        assertFalse(AdValidator.validateAd(context, ad(RestrictionType.NOT_INSTALLED, "t1",
                "com.example.missing", "com.example.installed"), holder));
        // INSTALLED keeps an ad none of whose packages is installed.
        assertFalse(AdValidator.validateAd(context, ad(RestrictionType.INSTALLED, "t1", "com.example.missing"), holder));
        // NONE keeps the ad whatever is installed.
        assertFalse(AdValidator.validateAd(context, ad(RestrictionType.NONE, "t1", "com.example.installed"), holder));
        // INSTALLED with no packages at all keeps the ad too.
        assertFalse(AdValidator.validateAd(context, ad(RestrictionType.INSTALLED, "t1"), holder));
        // No kept ad writes to the holder.
        assertNull(holder.getClientToken());

        // INSTALLED drops the ad once any listed package is installed, and the holder takes its
        // token.
        assertTrue(AdValidator.validateAd(context, ad(RestrictionType.INSTALLED, "t1",
                "com.example.missing", "com.example.installed"), holder));
        assertEquals("t1", holder.getClientToken());
        // An empty package name counts as not installed, so with none installed the NOT_INSTALLED
        // ad is dropped and t2 replaces t1.
        assertTrue(AdValidator.validateAd(context, ad(RestrictionType.NOT_INSTALLED, "t2", "com.example.missing", ""),
                holder));
        assertEquals("t2", holder.getClientToken());
    }

    @Test
    public void reportsTheErrorWhenTheDroppedAdHasNoToken() {
        AdTokenHolder holder = new AdTokenHolder();
        // An empty token is still a drop, but the holder stays null and one error line is logged
        // instead.
        assertTrue(AdValidator.validateAd(context, ad(RestrictionType.INSTALLED, "", "com.example.installed"), holder));
        assertNull(holder.getClientToken());
        List<ShadowLog.LogItem> reports = ShadowLog.getLogsForTag(ErrorReporter.TAG);
        assertEquals(1, reports.size());
        // The logged message doubles as the failure message, so a mismatch shows the actual text.
        assertTrue(reports.get(0).msg, reports.get(0).msg.contains(
                "[api] error " + CodeConstants.AD_INVALIDATED_WITHOUT_TOKEN + ": Ad is invalidated without token."));
    }
}
