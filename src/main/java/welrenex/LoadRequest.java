package welrenex;

import android.net.Uri;

/**
 * What to load: a resource by its id, or else a uri; and the size to fit the bitmap within, where
 * 0 sets no limit.
 */
final class LoadRequest
{
  final Uri uri;
  /**
   * 0 means no id; the request then loads by its uri, which must then be set.
   */
  final int resourceId;
  final int targetWidth;
  final int targetHeight;

  LoadRequest(Uri paramUri, int paramResourceId, int paramTargetWidth, int paramTargetHeight)
  {
    this.uri = paramUri;
    this.resourceId = paramResourceId;
    this.targetWidth = paramTargetWidth;
    this.targetHeight = paramTargetHeight;
  }
}
