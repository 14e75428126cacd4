package com.facebook.ads.internal;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.os.Build;

/**
 * Reads the host app's minimum SDK version once, on the shared pool, and keeps it in the SDK's
 * preferences so later runs of the app read it from there.
 */
public class ConnectivityUtil
{
  enum State { NOT_STARTED, STARTED, READY }

  /**
   * These are volatile so that the pool thread's writes are seen by callers that read without the
   * lock.
   */
  static volatile State state = State.NOT_STARTED;
  /**
   * This is written before state becomes READY, so a reader that sees READY also sees the version.
   */
  static volatile int minSdkVersion = -1;

  /** Starts the read once; minSdkVersion holds the result when state is READY. */
  public static synchronized void initialize(final Context context)
  {
    // The lock and this check start the read at most once per process. Later calls return at once.
    if (state != State.NOT_STARTED)
      return;
    state = State.STARTED;
    // The read runs on the pool, and getMinSdkVersion does not wait for it.
    ExecutorHolder.executorService.execute(new Runnable()
  {
  @Override
  public void run()
  {
    // Skips all work once READY, so preferences are read at most until the first successful run.
    if (ConnectivityUtil.state == ConnectivityUtil.State.READY)
      return;
    // Mode 0 is MODE_PRIVATE.
    SharedPreferences sharedPreferences = context.getSharedPreferences(StorageKeys.getKey("FBAdPrefs", context), 0);
    // -1 marks "not cached". Any stored value, even 0, is used as is.
    int i = sharedPreferences.getInt("AppMinSdkVersion", -1);
    if (i != -1)
    {
      ConnectivityUtil.minSdkVersion = i;
      ConnectivityUtil.state = ConnectivityUtil.State.READY;
      return;
    }
    int j;
    // API 24 and up use readMinSdkVersion. Older devices use the legacy reader.
    if (Build.VERSION.SDK_INT >= 24)
      j = ConnectivityUtil.readMinSdkVersion(context);
    else
      j = ConnectivityUtil.readMinSdkVersionLegacy(context);
    // A failed read stores -1, which equals the "not cached" mark, so the next run reads the
    // manifest again.
    ConnectivityUtil.minSdkVersion = j;
    // commit() writes synchronously, so the value is stored before the state is set to READY.
    sharedPreferences.edit().putInt("AppMinSdkVersion", j).commit();
    ConnectivityUtil.state = ConnectivityUtil.State.READY;
  }
  });
  }

  /** The host app's minimum SDK version (fy's kl.a); -1 until the read that this starts has finished. */
  public static int getMinSdkVersion(Context context)
  {
    // An early call may return -1 while the read is still running.
    initialize(context);
    return minSdkVersion;
  }

  static int readMinSdkVersion(Context context)
  {
    // ApplicationInfo.minSdkVersion exists only from API 24, hence the version check before this
    // is called.
    return context.getApplicationInfo().minSdkVersion;
  }

  /** Reads uses-sdk from the app's compiled manifest; -1 when it names none or can't be read. */
  static int readMinSdkVersionLegacy(Context context)
  {
    try {
      XmlResourceParser parser = context.getAssets().openXmlResourceParser("AndroidManifest.xml");
      try {
        // The loop stops at the first uses-sdk tag, and its attribute is looked up in the android
        // namespace.
        for (int event = parser.getEventType(); event != XmlResourceParser.END_DOCUMENT; event = parser.next()) {
          if (event == XmlResourceParser.START_TAG && "uses-sdk".equals(parser.getName()))
            return parser.getAttributeIntValue("http://schemas.android.com/apk/res/android", "minSdkVersion", -1);
        }
      } finally {
        // The parser closes in finally, so it also closes on the early return.
        parser.close();
      }
    } catch (Exception e) {
      // An unreadable manifest leaves the version unknown.
    }
    return -1;
  }
}
