/*
 * Opens a URL on a background thread and reports the result to a listener. doInBackground passes
 * the task arguments to a(String...), which skips empty or blocked values, appends query
 * parameters and tries the request up to twice. The result wraps the last response and reaches the
 * listener through onPostExecute, while a cancellation calls the listener's no-argument method.
 */
package com.facebook.ads.internal;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class lu
  extends AsyncTask
{
  /**
   * Log tag, set to "lu" in the static block.
   */
  private static final String a;
  // values that are never opened as urls
  private static Set<String> b;
  /**
   * May be null, in which case results and cancellations are dropped.
   */
  private a g;
  private Context c;
  /**
   * Copied at construction, so later changes to the caller's maps have no effect.
   */
  private Map<String, String> d;
  /**
   * When non-empty, this map is sent as a POST body; otherwise a GET is used.
   */
  private Map<String, String> e;
  /**
   * Overwritten on each attempt; it is only wrapped after a 200 response.
   */
  private HttpResponse f;
  
  public lu(Context context)
  {
    this(context, null, null);
  }
  
  public lu(Context context, Map<String, String> params)
  {
    this(context, params, null);
  }
  
  public lu(Context context, Map<String, String> params, Map<String, String> requestParams)
  {
    c = context;
    d = (params != null ? new HashMap(params) : null);
    e = (requestParams != null ? new HashMap(requestParams) : null);
  }
  
  public void a(a listener)
  {
    this.g = listener;
  }
  
  protected lv a(String... urls)
  {
    // Only the first argument is used, and an empty array throws.
    String str = urls[0];
    // b stays null when the SDK was disabled at class load, which skips the block check.
    if ((TextUtils.isEmpty(str)) || ((b != null) && (b.contains(str)))) {
      return null;
    }
    str = b(str);
    if ((d != null) && (!d.isEmpty())) {
      for (Map.Entry<String, String> entry : d.entrySet()) {
        str = a(str, (String)entry.getKey(), (String)entry.getValue());
      }
    }
    // up to two attempts
    for (int i = 1; i <= 2; i++) {
      if (a(str)) {
        return new lv(f);
      }
    }
    return null;
  }
  
  protected void a(lv result)
  {
    if (g != null) {
      g.a(result);
    }
  }
  
  @Override
  protected void onCancelled()
  {
    if (g != null) {
      g.a();
    }
  }
  
  private boolean a(String url)
  {
    HttpConnector connector = lt.b(c);
    try
    {
      if ((e != null) && (e.size() != 0))
      {
        jg requestParams = new jg();
        requestParams.a(e);
        f = connector.post(url, requestParams);
      }
      else
      {
        f = connector.get(url, (jg) null);
      }
      // Any other status, such as 302, or a null response counts as a failed attempt.
      if ((f != null) && (f.getStatusCode() == 200)) {
        return true;
      }
    }
    catch (Exception ex)
    {
      // Exceptions are logged and treated as a failed attempt.
      Log.e(a, "Error opening url: " + url, ex);
    }
    return false;
  }
  
  @Override
  protected Object doInBackground(Object[] args)
  {
    return a((String[])args);
  }
  
  @Override
  protected void onPostExecute(Object result)
  {
    a((lv)result);
  }
  
  private String b(String url)
  {
    try
    {
      // If building the value throws, the URL is returned unchanged.
      url = a(url, "analog", ks.a(fx.a()));
    }
    catch (Exception ex) {}
    return url;
  }
  
  private String a(String url, String key, String value)
  {
    if ((!TextUtils.isEmpty(url)) && (!TextUtils.isEmpty(key)) && (!TextUtils.isEmpty(value)))
    {
      url = url + (url.contains("?") ? "&" : "?") + key + "=" + URLEncoder.encode(value);
    }
    return url;
  }
  
  static void safedk_lu_clinit_fd007b5e7d2cb2f654c5c329fd539e50()
  {
    b = new HashSet();
    b.add("#");
    b.add("null");
  }
  
  static
  {
    a = "lu";
    b = null;
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/lu;-><clinit>()V");
    // When the SDK is disabled, b remains null and no value is blocked.
    if (DexBridge.isSDKEnabled("com.facebook.ads"))
    {
      StartTimeStats instance = StartTimeStats.getInstance();
      instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/lu;-><clinit>()V");
      safedk_lu_clinit_fd007b5e7d2cb2f654c5c329fd539e50();
      instance.stopMeasure("Lcom/facebook/ads/internal/lu;-><clinit>()V");
    }
  }
  
  public static abstract interface a
  {
    /**
     * Receives null when the URL was skipped or both attempts failed.
     */
    public abstract void a(lv result);
    
    public abstract void a();
  }
}
