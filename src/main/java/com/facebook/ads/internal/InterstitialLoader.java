package com.facebook.ads.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.facebook.ads.AdError;
import com.facebook.ads.internal.adapters.InterstitialAdapterListener;
import com.facebook.ads.internal.protocol.AdErrorType;

/**
 * Follows an interstitial for its wrapper. load() registers for the events that the ad's Activity
 * sends (local broadcasts named "event:uniqueId", see AudienceNetworkActivity) and passes each on
 * to the listener, until the Activity is dismissed or the wrapper loads again or is destroyed;
 * show() starts the Activity.
 */
public class InterstitialLoader extends BroadcastReceiver {
    private static final AdEvents[] EVENTS = {AdEvents.DEFAULT, AdEvents.IMPRESSION_LOGGED,
            AdEvents.INTERSTITIAL_ERROR, AdEvents.DISMISSED};

    private final Context context;
    private final String uniqueId;
    private final InterstitialAdWrapper adapter;
    private final InterstitialAdapterListener listener;

    public InterstitialLoader(Context context, String uniqueId, InterstitialAdWrapper adapter,
            InterstitialAdapterListener listener) {
        this.context = context;
        this.uniqueId = uniqueId;
        this.adapter = adapter;
        this.listener = listener;
    }

    public void load() {
        IntentFilter filter = new IntentFilter();
        for (AdEvents event : EVENTS) {
            filter.addAction(event.getValue() + ":" + uniqueId);
        }
        LocalBroadcastManager.getInstance(context).registerReceiver(this, filter);
    }

    /** Undoes load(): the Activity's events are no longer passed on. */
    public void unload() {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
    }

    public void show() {
        adapter.launchActivity();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String event = intent.getAction().substring(0, intent.getAction().lastIndexOf(':'));
        if (AdEvents.DEFAULT.getValue().equals(event)) {
            listener.onInterstitialAdClicked(adapter);
        } else if (AdEvents.IMPRESSION_LOGGED.getValue().equals(event)) {
            listener.onInterstitialLoggingImpression(adapter);
        } else if (AdEvents.INTERSTITIAL_ERROR.getValue().equals(event)) {
            listener.onInterstitialError(adapter, AdError.internalError(AdErrorType.NETWORK_ERROR.getErrorCode()));
        } else {
            unload();
            listener.onInterstitialAdDismissed(adapter);
        }
    }
}
