/*
 * Decodes bitmaps from Android resources. canHandle accepts a request with a nonzero resource id
 * or an android.resource URI. load resolves the Resources and id through ResourceHelper, decodes
 * them, and tags the result with the DISK config. Decoding runs twice when the request's options
 * need a sample size.
 */
package welrenex;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileNotFoundException;

class ResourceBitmapLoader
  extends BitmapLoader
{
  private final Context context;
  
  ResourceBitmapLoader(Context paramContext)
  {
    this.context = paramContext;
  }
  
  private static Bitmap decodeResource(Resources paramResources, int paramInt, LoadRequest paramLoadRequest)
  {
    BitmapFactory.Options localOptions = createBitmapOptions(paramLoadRequest);
    if (requiresInSampleSize(localOptions))
    {
      // First pass reads the bounds so the sample size can be computed
      BitmapFactory.decodeResource(paramResources, paramInt, localOptions);
      calculateInSampleSize(paramLoadRequest.targetWidth, paramLoadRequest.targetHeight, localOptions, paramLoadRequest);
    }
    // This decode reuses the same localOptions object that calculateInSampleSize received, so
    // whatever it set there governs the returned bitmap.
    return BitmapFactory.decodeResource(paramResources, paramInt, localOptions);
  }
  
  @Override
  public BitmapLoader.LoadResult load(LoadRequest paramLoadRequest, int paramInt)
    throws FileNotFoundException
  {
    Resources localResources = ResourceHelper.getResources(this.context, paramLoadRequest);
    int i = ResourceHelper.getResourceId(localResources, paramLoadRequest);
    return new BitmapLoader.LoadResult(decodeResource(localResources, i, paramLoadRequest), ImageConfig.Config.DISK);
  }
  
  @Override
  public boolean canHandle(LoadRequest paramLoadRequest)
  {
    // Because of short-circuit order, uri is read only when resourceId is 0.
    return (paramLoadRequest.resourceId != 0) || ("android.resource".equals(paramLoadRequest.uri.getScheme()));
  }
}
