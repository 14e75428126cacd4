package welrenex;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;

import java.io.FileNotFoundException;
import java.util.List;

/**
 * Finds the resources and the resource id that a load request names: by its id, or by a uri
 * {@code android.resource://package/type/name} or {@code android.resource://package/id}.
 */
final class ResourceHelper
{
  private ResourceHelper() {}

  /**
   * The app's resources for a request by id or for the framework (package {@code android}), whose
   * resources the app's hold too; else those of the package that the uri names.
   */
  static Resources getResources(Context paramContext, LoadRequest paramLoadRequest)
    throws FileNotFoundException
  {
    // A nonzero id wins, so the uri may then be null. With id 0 the uri must be set, or
    // getAuthority fails here.
    if ((paramLoadRequest.resourceId != 0) || ("android".equals(paramLoadRequest.uri.getAuthority()))) {
      return paramContext.getResources();
    }
    String pkg = paramLoadRequest.uri.getAuthority();
    try
    {
      // A package that is not installed throws NameNotFoundException, which is rethrown as
      // FileNotFoundException so callers catch one kind of failure.
      return paramContext.getPackageManager().getResourcesForApplication(pkg);
    }
    catch (PackageManager.NameNotFoundException e)
    {
      throw new FileNotFoundException("No package " + pkg + " for " + paramLoadRequest.uri);
    }
  }

  /** The request's id, or the one its uri names; it must name a resource. */
  static int getResourceId(Resources paramResources, LoadRequest paramLoadRequest)
    throws FileNotFoundException
  {
    int id = paramLoadRequest.resourceId;
    if (id == 0)
    {
      List<String> path = paramLoadRequest.uri.getPathSegments();
      // Two segments are the type, then the name; getIdentifier returns 0 when nothing matches.
      if (path.size() == 2) {
        id = paramResources.getIdentifier(path.get(1), path.get(0), paramLoadRequest.uri.getAuthority());
      } else if (path.size() == 1) {
        try
        {
          id = Integer.parseInt(path.get(0));
        }
        catch (NumberFormatException e)
        {
          // Not an id: it stays 0, which names no resource.
        }
      }
    }
    try
    {
      // Called only for its check: it throws for an id that names no resource, 0 included.
      paramResources.getResourceName(id);
      return id;
    }
    catch (Resources.NotFoundException e)
    {
      throw new FileNotFoundException("No resource " + id + " for " + paramLoadRequest.uri);
    }
  }
}
