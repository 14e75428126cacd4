package welrenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.graphics.Bitmap;
import android.net.Uri;

import io.voodoo.ads.sdk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileNotFoundException;

@RunWith(RobolectricTestRunner.class)
// Real decoding (android-all ships it for Linux on x86_64 and aarch64): a bounds-only pass gives no
// bitmap, so the loader must ready the options for the second decode.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ResourceBitmapLoaderTest {
    private final ResourceBitmapLoader loader = new ResourceBitmapLoader(RuntimeEnvironment.getApplication());

    private String load(String uri, int resourceId, int targetWidth, int targetHeight) throws FileNotFoundException {
        // A request names either a URI or a resource id; with a null URI the id is used.
        LoadRequest request = new LoadRequest(uri == null ? null : Uri.parse(uri), resourceId, targetWidth, targetHeight);
        assertTrue(loader.canHandle(request));
        BitmapLoader.LoadResult result = loader.load(request, 0);
        // A resource decode is reported as coming from disk.
        assertEquals(ImageConfig.Config.DISK, result.config);
        Bitmap bitmap = result.bitmap;
        return bitmap.getWidth() + "x" + bitmap.getHeight();
    }

    @Test
    public void decodesAppAndFrameworkDrawablesToFitTheTarget() throws FileNotFoundException {
        // The app's placeholder is 64x48; the framework's star is 32x32 at the test screen's mdpi.
        assertEquals("64x48", load(null, R.drawable.welrenex_placeholder, 0, 0));
        // By package and name. The decode shrinks by a sample factor, here 4: 64x48 gives 16x12,
        // inside 20x20, while a factor of 2 would give 32x24, too big.
        assertEquals("16x12", load("android.resource://io.voodoo.ads.sdk/drawable/welrenex_placeholder", 0, 20, 20));
        // The path may also hold the numeric resource id instead of type and name.
        assertEquals("32x32", load("android.resource://android/" + android.R.drawable.star_big_on, 0, 0, 0));
        // A target side of 0 sets no limit: only the height is fitted.
        assertEquals("16x16", load("android.resource://android/drawable/star_big_on", 0, 0, 20));
        // Only resource requests are handled; an http URI is left to other loaders.
        assertFalse(loader.canHandle(new LoadRequest(Uri.parse("http://example.com/a.png"), 0, 0, 0)));
    }

    @Test
    public void aResourceOrPackageThatIsNotThereEndsInFileNotFound() {
        // An unknown id and an unknown package must both fail with the checked exception.
        for (LoadRequest request : new LoadRequest[] {
                new LoadRequest(null, 0x7f0fffff, 0, 0),
                new LoadRequest(Uri.parse("android.resource://no.such.app/drawable/star"), 0, 0, 0)}) {
            try {
                loader.load(request, 0);
                fail("loaded " + request.uri);
            } catch (FileNotFoundException expected) {
                // the exception that load declares
            }
        }
    }
}
