package com.facebook.ads.internal;

import android.util.Log;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * The AdDebugLogger is used for special "debug" type logging that can be turned on when it is
 * needed.
 */
public class AdDebugLogger {
  /**
   * Set up in the static block when the SDK is enabled, otherwise when debug logging is enabled.
   */
  private static DateFormat timeFormat = null;
  /**
   * Off after init; once enabled it cannot be switched off again.
   */
  private static boolean debugEnabled;

  static {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/ii;-><clinit>()V");
    if (DexBridge.isSDKEnabled("com.facebook.ads")) {
      StartTimeStats instance = StartTimeStats.getInstance();
      instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/ii;-><clinit>()V");
      initLogger();
      instance.stopMeasure("Lcom/facebook/ads/internal/ii;-><clinit>()V");
    }
  }

  static void initLogger() {
    // Locale.US keeps the digits and format stable whatever the device locale.
    timeFormat = new SimpleDateFormat("HH:mm:ss.SSS", Locale.US);
    debugEnabled = false;
  }

  /**
   * Does nothing unless enableDebugLogging was called. Output always goes under the fixed
   * ADNW_DEBUG_LOGGER tag with a time prefix.
   */
  public static void debugLog(String tag, String message) {
    if (!debugEnabled) {
      return;
    }

    Log.d(
        "ADNW_DEBUG_LOGGER",
        String.format(
            Locale.US,
            "%s %s",
            timeFormat.format(Calendar.getInstance().getTime()),
            message));
  }

  public static void enableDebugLogging() {
    if (timeFormat == null) {
      initLogger();
    }
    debugEnabled = true;
  }
}
