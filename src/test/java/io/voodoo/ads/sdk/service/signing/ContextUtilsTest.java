/*
 * Checks openLink on the application context. A store details link opens at its web address. Any
 * other link starts an ACTION_VIEW activity for that URL with FLAG_ACTIVITY_NEW_TASK set, which
 * Android needs when an activity is started from a context that is not an activity.
 */
package io.voodoo.ads.sdk.service.signing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContextUtilsTest {

    @Test
    public void opensStoreLinksOnTheStoreAndOthersInANewTask() {
        Application app = RuntimeEnvironment.getApplication();
        ContextUtilsKtKt.openLink(app, "https://play.google.com/store/apps/details?id=com.game");
        // getNextStartedActivity removes the intent it returns, so the later call sees only the
        // second link.
        Intent store = shadowOf(app).getNextStartedActivity();
        // No Play Store app here, so the store's web page opens.
        assertEquals("https://play.google.com/store/apps/details?id=com.game", store.getDataString());

        ContextUtilsKtKt.openLink(app, "https://example.org/offer");
        Intent link = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://example.org/offer", link.getDataString());
        assertTrue((link.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
