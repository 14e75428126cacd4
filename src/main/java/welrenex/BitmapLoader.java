package welrenex;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;

/**
 * One loader in a chain of bitmap loaders: it says which load requests it takes and turns each
 * into a bitmap. The static helpers prepare a decode that downsamples to the request's target size.
 */
abstract class BitmapLoader
{
  public abstract boolean canHandle(LoadRequest paramLoadRequest);

  public abstract LoadResult load(LoadRequest paramLoadRequest, int paramInt)
    throws IOException;

  /**
   * The options of a decode for the request: when it has a target size, they ask first for the
   * bounds only, from which calculateInSampleSize works out the sampling.
   */
  static BitmapFactory.Options createBitmapOptions(LoadRequest paramLoadRequest)
  {
    BitmapFactory.Options localOptions = new BitmapFactory.Options();
    // Bounds only when either side has a target; with neither, one pass decodes the full bitmap.
    localOptions.inJustDecodeBounds = (paramLoadRequest.targetWidth > 0) || (paramLoadRequest.targetHeight > 0);
    return localOptions;
  }

  /** True when the options ask for a bounds pass, so a sample size must be worked out. */
  static boolean requiresInSampleSize(BitmapFactory.Options paramOptions)
  {
    return paramOptions.inJustDecodeBounds;
  }

  /**
   * Sets the smallest power-of-two sample size (the decoder rounds any other down to one) that
   * makes the decoded bounds fit within the target, where a target side of 0 sets no limit, and
   * readies the options for the real decode. The rule needs only the sizes, not the request.
   */
  static void calculateInSampleSize(int reqWidth, int reqHeight, BitmapFactory.Options paramOptions, LoadRequest paramLoadRequest)
  {
    int sampleSize = 1;
    // Example: 1000x600 with a 300 width target: 1000, then 500, then 250 fits, so the sample size
    // is 4, giving 250x150.
    while (((reqWidth > 0) && (paramOptions.outWidth / sampleSize > reqWidth))
      || ((reqHeight > 0) && (paramOptions.outHeight / sampleSize > reqHeight))) {
      // Doubling keeps the size a power of two, which the decoder uses as it is.
      sampleSize *= 2;
    }
    paramOptions.inSampleSize = sampleSize;
    // Cleared so the same options now decode the pixels, not just the bounds.
    paramOptions.inJustDecodeBounds = false;
  }

  /** A loaded bitmap and where it came from. */
  static class LoadResult
  {
    final Bitmap bitmap;
    final ImageConfig.Config config;

    LoadResult(Bitmap paramBitmap, ImageConfig.Config paramConfig)
    {
      this.bitmap = paramBitmap;
      this.config = paramConfig;
    }
  }
}
