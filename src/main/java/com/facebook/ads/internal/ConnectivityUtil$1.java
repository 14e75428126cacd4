package com.facebook.ads.internal;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

final class ConnectivityUtil$1
  implements Runnable
{
  final Context val$context;

  ConnectivityUtil$1(Context context)
  {
    this.val$context = context;
  }

  @Override
  public void run()
  {
    // Skips all work once READY, so preferences are read at most until the first successful run.
    if (ConnectivityUtil.state == ConnectivityUtil.State.READY)
      return;
    Context context = this.val$context;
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
      j = ConnectivityUtil.readMinSdkVersion(this.val$context);
    else
      j = ConnectivityUtil.readMinSdkVersionLegacy(this.val$context);
    ConnectivityUtil.minSdkVersion = j;
    // commit() writes synchronously, so the value is stored before the state is set to READY.
    sharedPreferences.edit().putInt("AppMinSdkVersion", j).commit();
    ConnectivityUtil.state = ConnectivityUtil.State.READY;
  }
}
