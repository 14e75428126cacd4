/*
 * Defines an exception whose message is chosen when it is constructed. The public constructor
 * first logs and fetches the timing instance through enter(), then the private constructor passes
 * message() to Exception. If the SDK is reported disabled, the message says so; otherwise it reads
 * "Google Play is not installed". The measure is stopped only after the whole constructor chain
 * has run.
 */
package com.facebook.ads.internal;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class ls
  extends Exception
{
  /**
   * Runs during the super call, so this log line comes after the one in enter().
   */
  private static String message()
  {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/ls;-><init>()V");
    if (!DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/ls;-><init>()V")) {
      return "SafeDK: SDK com.facebook.ads has been disabled";
    }
    return "Google Play is not installed";
  }
  
  public ls()
  {
    // Calling enter() as the argument lets static work run before the superclass constructor,
    // which Java otherwise requires to come first.
    this(enter());
    StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/ls;-><init>()V");
  }
  
  /**
   * The parameter is unused and only marks this constructor as the target of the chained call.
   */
  private ls(StartTimeStats startTimeStats)
  {
    super(message());
  }
  
  private static StartTimeStats enter()
  {
    Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/ls;-><init>()V");
    return StartTimeStats.getInstance();
  }
}
