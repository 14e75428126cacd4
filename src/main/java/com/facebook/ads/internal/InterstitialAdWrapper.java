/*
 * Adapts an interstitial ad to the AdAdapter contract and receives callbacks from its delegate.
 * initDelegate must run first: it stores the context and listener, picks a delegate from keys in
 * the payload, and starts loading. The delegate reports back through onAdLoaded or onAdError,
 * which record state and notify the listener. launchActivity then builds an intent carrying
 * orientation, identifiers, timing, cache choice and delegate extras, and starts the activity from
 * ActivityResolver. load, show and onDestroy separately drive an InterstitialLoader that shares
 * this instance's uniqueId.
 */
package com.facebook.ads.internal;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.WindowManager;

import com.facebook.ads.AdError;
import com.facebook.ads.CacheFlag;
import com.facebook.ads.internal.adapters.AdAdapter;
import com.facebook.ads.internal.adapters.InterstitialAdapterListener;
import com.facebook.ads.internal.protocol.AdPlacementType;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.internal.partials.FacebookAudienceNetworkCameraBridge;
import com.safedk.android.utils.Logger;

import java.io.Serializable;
import java.util.EnumSet;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

public class InterstitialAdWrapper implements AdAdapter, AdDelegate.DelegateListener {
    /**
     * Set by initDelegate; also used to build and start the launch intent.
     */
    public Context context;
    /**
     * Set by initDelegate. onAdError checks it for null; onAdLoaded and launchActivity's success
     * path rely on it being set.
     */
    public InterstitialAdapterListener listener;
    /**
     * Copied unchanged into the launch intent.
     */
    public long requestTime;
    /**
     * Copied unchanged into the launch intent; a null value is passed through as is.
     */
    public String placementId;
    @Nullable
    public String mediationData;
    /**
     * Random per instance and handed to both the loader and the intent, so both refer to the same
     * ad.
     */
    private final String uniqueId = UUID.randomUUID().toString();
    private InterstitialLoader loader;
    private AdDelegate delegate;
    /**
     * Set only by onAdLoaded and never reset; launchActivity refuses to run until it is true.
     */
    private boolean loaded;
    /**
     * Holds the value from the latest onAdLoaded and is forwarded as the "useCache" extra.
     */
    private boolean useCache;

    @Override
    public final AdPlacementType getPlacementType() {
        return AdPlacementType.INTERSTITIAL;
    }

    @Override
    public void onAdLoaded(boolean useCache) {
        // The listener is called without a null check, so initDelegate must have set it before the
        // delegate finishes loading.
        loaded = true;
        this.useCache = useCache;
        this.listener.onInterstitialAdLoaded(this);
    }

    @Override
    public void onAdError(AdError adError) {
        // Read once into a local so the null check and the call use the same reference.
        InterstitialAdapterListener listener = this.listener;
        if (listener != null) {
            listener.onInterstitialError(this, adError);
        }
    }

    public void load() {
        // A new loader is created on every load call, replacing any earlier one, which is unregistered first.
        if (this.loader != null) {
            this.loader.unload();
        }
        // The loader gets this wrapper as its callback target and the same listener the delegate
        // path uses.
        this.loader = new InterstitialLoader(this.context, this.uniqueId, this, this.listener);
        this.loader.load();
    }

    public void show() {
        // Does nothing if load was never called.
        InterstitialLoader loader = this.loader;
        if (loader != null) {
            loader.show();
        }

    }

    @Override
    public void onDestroy() {
        if (this.loader != null) {
            this.loader.unload();
        }
        // delegate is assigned only in initDelegate, so calling this before initDelegate throws.
        this.delegate.destroy();
    }

    public void initDelegate(Context context, InterstitialAdapterListener listener, Map<String, Object> data, EnumSet<CacheFlag> serverSideCacheFlags, @Nullable String clientToken) {
        this.context = context;
        this.listener = listener;
        // The "data" entry must be a JSONObject; if it is missing, payload is null and the next
        // line throws.
        JSONObject payload = (JSONObject) data.get("data");

        // optString yields an empty string when "ct" is absent.
        String cta = payload.optString("ct");
        // Key precedence is carousel, then playable_data, then video_url, then image. For example,
        // a payload with both video_url and playable_data becomes PLAYABLE.
        AdPayload.PayloadType payloadType = payload.has("carousel") ? AdPayload.PayloadType.CAROUSEL : (payload.has("playable_data") ? AdPayload.PayloadType.PLAYABLE : (payload.has("video_url") ? AdPayload.PayloadType.VIDEO : AdPayload.PayloadType.IMAGE));

        switch (payloadType) {
            case CAROUSEL:
                this.delegate = new CarouselAdDelegate(AdDelegate.buildAdData(context, data, clientToken, payload), this, cta, payload);
                break;
            case PLAYABLE:
                this.delegate = new PlayableAdDelegate(AdDelegate.buildAdData(context, data, clientToken, payload), this, cta);
                break;
            case VIDEO:
                this.delegate = new VideoAdDelegate(AdDelegate.buildAdData(context, data, clientToken, payload), this, cta);
                break;
            case IMAGE:
            default:
                this.delegate = new ImageAdDelegate(AdDelegate.buildAdData(context, data, clientToken, payload), this, cta);
                break;
        }

        // Loading starts only after delegate is assigned, so callbacks arrive when delegate is
        // already set.
        this.delegate.load(context, serverSideCacheFlags);
    }

    public boolean launchActivity() {
        // Before a successful load, the listener gets SHOW_CALLED_BEFORE_LOAD_ERROR and no
        // activity starts.
        if (!loaded) {
            if (listener != null) {
                listener.onInterstitialError(this, AdError.SHOW_CALLED_BEFORE_LOAD_ERROR);
            }
            return false;
        }
        Intent intent = new Intent(this.context, ActivityResolver.getActivityClass());
        int rotation = ((WindowManager)this.context.getSystemService("window")).getDefaultDisplay().getRotation();
        Orientation orientation = this.delegate.getOrientation();
        // Pick the landscape or portrait variant that matches the current rotation
        int orientationKey;
        // UNSPECIFIED gives -1. LANDSCAPE gives 8 for rotation 2 or 3 and 0 otherwise. Any other
        // orientation gives 9 for rotation 2 and 1 otherwise, so rotation 3 gives 1.
        if (orientation == Orientation.UNSPECIFIED) {
            orientationKey = -1;
        } else if (orientation == Orientation.LANDSCAPE) {
            if (rotation == 2 || rotation == 3) {
                orientationKey = 8;
            } else {
                orientationKey = 0;
            }
        } else if (rotation == 2) {
            orientationKey = 9;
        } else {
            orientationKey = 1;
        }

        safedkIntentPutIntExtra(intent, "predefinedOrientationKey", orientationKey);
        safedkIntentPutStringExtra(intent, "uniqueId", this.uniqueId);
        safedkIntentPutStringExtra(intent, "placementId", this.placementId);
        safedkIntentPutLongExtra(intent, "requestTime", this.requestTime);
        safedkIntentPutSerializableExtra(intent, "viewType", this.getViewType());
        safedkIntentPutBooleanExtra(intent, "useCache", this.useCache);
        safedkIntentPutStringExtra(intent, "mediationData", this.mediationData);
        // Delegate extras are added after the common ones, so a delegate key with the same name
        // replaces the common value.
        this.delegate.addExtras(intent);
        safedkIntentAddFlags(intent, 268435456);
        // ActivityNotFoundException is reported, logged and turned into a false return instead of
        // being thrown.
        try {
            safedkContextStartActivity(this.context, intent);
            return true;
        } catch (ActivityNotFoundException e) {
            ErrorReporter.report(this.context, "an_activity", CodeConstants.code2206, new ErrorDetail(e));
            Log.e("FBAudienceNetwork", "Can't start AudienceNetworkActivity. Make sure that it's in your AndroidManifest.xml file.", e);
            return false;
        }
    }

    @Override
    @Nullable
    public String getClientToken() {
        // Delegates to the delegate, so initDelegate must have run first.
        return this.delegate.getClientToken();
    }

    AdPayload.PayloadType getViewType() {
        return this.delegate.getViewType();
    }

    // Instrumented wrappers: each logs the call and skips it when the receiver is null
    public static void safedkContextStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        // With a null intent, nothing is started and no click detection runs.
        if (intent == null) {
            return;
        }
        // Click detection sees the intent before the activity is started.
        BrandSafetyUtils.detectAdClick(intent, "com.facebook.ads");
        FacebookAudienceNetworkCameraBridge.activityStartActivity(context, intent);
    }

    public static Intent safedkIntentAddFlags(Intent intent, int flags) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->addFlags(I)Landroid/content/Intent;");
        if (intent == null) {
            // With a null intent, a placeholder Intent from DexBridge is returned instead of
            // throwing, so callers still get an Intent back.
            return (Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
        }
        return intent.addFlags(flags);
    }

    public static Intent safedkIntentPutStringExtra(Intent intent, String name, String value) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->putExtra(Ljava/lang/String;Ljava/lang/String;)Landroid/content/Intent;");
        if (intent == null) {
            return (Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
        }
        return intent.putExtra(name, value);
    }

    public static Intent safedkIntentPutBooleanExtra(Intent intent, String name, boolean value) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->putExtra(Ljava/lang/String;Z)Landroid/content/Intent;");
        if (intent == null) {
            return (Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
        }
        return intent.putExtra(name, value);
    }

    public static Intent safedkIntentPutSerializableExtra(Intent intent, String name, Serializable value) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->putExtra(Ljava/lang/String;Ljava/io/Serializable;)Landroid/content/Intent;");
        if (intent == null) {
            return (Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
        }
        return intent.putExtra(name, value);
    }

    public static Intent safedkIntentPutIntExtra(Intent intent, String name, int value) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->putExtra(Ljava/lang/String;I)Landroid/content/Intent;");
        if (intent == null) {
            return (Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
        }
        return intent.putExtra(name, value);
    }

    public static Intent safedkIntentPutLongExtra(Intent intent, String name, long value) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->putExtra(Ljava/lang/String;J)Landroid/content/Intent;");
        if (intent == null) {
            return (Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
        }
        return intent.putExtra(name, value);
    }
}
