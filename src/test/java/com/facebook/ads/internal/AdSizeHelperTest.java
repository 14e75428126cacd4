/*
 * Tests AdSizeHelper's static conversions: applyAdSize sets a view's RelativeLayout params from
 * the screen's DisplayMetrics and a banner size, getFormatForScreen picks portrait, landscape or
 * large screen from the metrics, and toSizeFormat and toAdSize map between AdRequestParams,
 * AdConstants and AdSize.
 */
package com.facebook.ads.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.ads.AdSize;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdSizeHelperTest {

    /**
     * Only width, height and density are set; every other DisplayMetrics field keeps its default.
     */
    private static DisplayMetrics screen(int widthPixels, int heightPixels, float density) {
        DisplayMetrics metrics = new DisplayMetrics();
        metrics.widthPixels = widthPixels;
        metrics.heightPixels = heightPixels;
        metrics.density = density;
        return metrics;
    }

    @Test
    public void sizesABannerFromTheScreen() {
        View banner = new View(RuntimeEnvironment.getApplication());
        // 1080 px at 2.625 is 411 dp wide, room for 320 dp: the banner spans the screen.
        AdSizeHelper.applyAdSize(screen(1080, 1920, 2.625f), banner, AdRequestParams.SMALL_BANNER);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) banner.getLayoutParams();
        assertEquals(1080, params.width);
        // 132 px comes from the 50 dp banner height at 2.625 density, 131.25 rounded up.
        assertEquals(132, params.height);
        assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.CENTER_HORIZONTAL]);
        // 600 px at 2.0 is 300 dp: the banner keeps its own 320 dp.
        AdSizeHelper.applyAdSize(screen(600, 1000, 2f), banner, AdRequestParams.SMALL_BANNER);
        // 640 px is the banner's 320 dp times 2.0.
        assertEquals(640, banner.getLayoutParams().width);

        assertEquals(AdConstants.PORTRAIT, AdSizeHelper.getFormatForScreen(screen(1080, 1920, 2.625f)));
        assertEquals(AdConstants.LANDSCAPE, AdSizeHelper.getFormatForScreen(screen(1920, 1080, 2.625f)));
        // A square screen counts as landscape, so portrait needs height strictly greater than
        // width.
        assertEquals(AdConstants.LANDSCAPE, AdSizeHelper.getFormatForScreen(screen(1000, 1000, 2f)));
        // 1280 dp by 960 dp passes ActivityChecker's 640 dp bound on both sides.
        assertEquals(AdConstants.LARGE_SCREEN, AdSizeHelper.getFormatForScreen(screen(1920, 1440, 1.5f)));
        // 1278 px at 2.0 is 639 dp wide, one under the 640 dp bound, so it stays portrait although
        // 2000 px is 1000 dp high.
        assertEquals(AdConstants.PORTRAIT, AdSizeHelper.getFormatForScreen(screen(1278, 2000, 2f)));

        assertEquals(AdConstants.MEDIUM_BANNER, AdSizeHelper.toSizeFormat(AdRequestParams.MEDIUM_BANNER));
        // A null size maps to the default banner.
        assertEquals(AdConstants.DEFAULT_BANNER, AdSizeHelper.toSizeFormat(null));
        assertSame(AdRequestParams.LARGE_BANNER.getAdSize(), AdSizeHelper.toAdSize(AdConstants.LARGE_BANNER));
        assertSame(AdSize.BANNER_320_50, AdSizeHelper.toAdSize(AdConstants.PORTRAIT));
    }
}
