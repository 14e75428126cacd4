/*
 * Checks the creative cache singleton against a stub backend. A download writes the served bytes
 * to the file that getAssetFile names and reports SUCCESS. A 404 reports FAILED and leaves no
 * file. removeExpiredFiles deletes cached files that were not touched and keeps one that touchFile
 * marked. SdkConfig is initialized before the cache instance is fetched.
 */
package io.voodoo.ads.sdk.service.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import io.voodoo.ads.sdk.VoodooBackend;
import io.voodoo.ads.sdk.domain.model.DownloadStatus;
import io.voodoo.ads.sdk.domain.model.MediaItem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class CreativeCacheManagerTest {
    @Rule
    public final VoodooBackend backend = new VoodooBackend();

    @Test
    public void downloadsCreativesAndDropsTheUnusedOnes() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The sync fails, so no cache clean-up of its own runs during the test.
        backend.start(app).answer("/c/img.png", 200, "image bytes").answer("/api/log", 200, "");
        SdkConfig.INSTANCE.initialize(app, true, false);
        CreativeCacheManager cache = CreativeCacheManager.Companion.getInstance(app);

        File image = cache.getAssetFile("img.png");
        // The MediaItem pairs the remote URL with its local target. download returns its status
        // directly, so the file can be read right after.
        assertEquals(DownloadStatus.SUCCESS, cache.download(new MediaItem(backend.server.url("/c/img.png").toString(), image)));
        assertEquals("image bytes", new String(Files.readAllBytes(image.toPath())));
        File missing = cache.getAssetFile("none.png");
        assertEquals(DownloadStatus.FAILED, cache.download(new MediaItem(backend.server.url("/c/none.png").toString(), missing)));
        // A failed download must not leave an empty or partial file behind.
        assertFalse(missing.exists());

        File unused = cache.getAssetFile("old.png");
        assertTrue(unused.createNewFile());
        // old.png was created moments earlier and is still removed, so the clean-up keeps files
        // that were touched, not merely recent ones.
        cache.touchFile("img.png");
        cache.removeExpiredFiles();
        assertTrue(image.exists());
        assertFalse(unused.exists());
    }
}
