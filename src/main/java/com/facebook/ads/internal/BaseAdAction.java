/*
 * Base for ad click actions: execute notifies the optional listener with the url and then runs the
 * subclass's doExecute, and logClick records the click event and its outcome.
 */
package com.facebook.ads.internal;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseAdAction extends ActionRequest {
  protected final AdActionListener listener;
  protected final boolean logClicks;

  public BaseAdAction(
      Context context,
      hh adConfig,
      String tag,
      @Nullable AdActionListener listener,
      boolean logClicks) {
    super(context, adConfig, tag);
    this.listener = listener;
    this.logClicks = logClicks;
  }

  @Override
  public final void execute() {
    if (listener != null) {
      listener.onActionStart(url);
    }
    doExecute();
  }

  abstract void doExecute();

  protected final void logClick(
      Map<String, String> extraDataforAdEvent, @Nullable ActionResult actionResult) {
    // An empty or null url skips all event logging and listener callbacks, yet the final log line
    // still runs.
    if (!TextUtils.isEmpty(url)) {
      if (this instanceof AdLinkClickAction) {
        AdEventLogger.logLinkClick(url, extraDataforAdEvent);
      } else {
        AdEventLogger.logAdClick(url, extraDataforAdEvent);
      }

      // With a listener, the result goes to it and onActionFailed follows only on failure; without
      // one, a click outcome with leave and back times of -1 is logged instead.
      boolean finishedWithError = ActionResult.isFailure(actionResult);
      if (listener != null) {
        listener.onActionResult(actionResult);
        if (finishedWithError) {
          listener.onActionFailed();
        }
      } else {
        final HashMap<String, String> params = new HashMap<>();
        params.put("leave_time", Long.toString(-1));
        params.put("back_time", Long.toString(-1));
        params.put("outcome", ActionResult.b.name());
        AdEventLogger.logClickOutcome(url, params);
      }
    }
    AdLogUtils.log(this.url, "Click logged");
  }
}
