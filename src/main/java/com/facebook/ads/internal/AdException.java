/*
 * Wraps an ad error type and message in a checked exception, with every constructor and accessor
 * routed through SafeDK logging, timing and an enabled check for the com.facebook.ads SDK. Each
 * public constructor logs and starts a measure while building its arguments, delegates to the
 * private constructor, then stops the measure. When the SDK is disabled, the exception carries a
 * fixed disabled message and no cause or fields. The timed getters then return DexBridge's
 * generated empty object, while the read methods return the raw fields.
 */
package com.facebook.ads.internal;

import com.facebook.ads.internal.protocol.AdErrorType;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class AdException extends Exception {

    private AdErrorType errorType;
    private String errorMessage;

    public AdException(AdErrorType errorType, String errorMessage) {
        // startMeasure runs as an argument expression, so the log and timing start before super()
        // executes, and its result decides what the private constructor stores.
        this(errorType, errorMessage, (Throwable) null, startMeasure(
                "FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/ic;-><init>(Lcom/facebook/ads/internal/protocol/AdErrorType;Ljava/lang/String;)V",
                "com.facebook.ads|Lcom/facebook/ads/internal/ic;-><init>(Lcom/facebook/ads/internal/protocol/AdErrorType;Ljava/lang/String;)V"));
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/ic;-><init>(Lcom/facebook/ads/internal/protocol/AdErrorType;Ljava/lang/String;)V");
    }

    public AdException(AdErrorType errorType, String errorMessage, Throwable cause) {
        this(errorType, errorMessage, cause, startMeasure(
                "FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/ic;-><init>(Lcom/facebook/ads/internal/protocol/AdErrorType;Ljava/lang/String;Ljava/lang/Throwable;)V",
                "com.facebook.ads|Lcom/facebook/ads/internal/ic;-><init>(Lcom/facebook/ads/internal/protocol/AdErrorType;Ljava/lang/String;Ljava/lang/Throwable;)V"));
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/ic;-><init>(Lcom/facebook/ads/internal/protocol/AdErrorType;Ljava/lang/String;Ljava/lang/Throwable;)V");
    }

    /**
     * When sdkEnabled is false, errorType and errorMessage stay null and the cause is dropped, so
     * only getMessage() carries the fixed disabled text.
     */
    private AdException(AdErrorType errorType, String errorMessage, Throwable cause, boolean sdkEnabled) {
        super(sdkEnabled ? errorMessage : "SafeDK: SDK com.facebook.ads has been disabled", sdkEnabled ? cause : null);
        if (sdkEnabled) {
            this.errorType = errorType;
            this.errorMessage = errorMessage;
        }
    }

    // Logs the constructor call and starts timing it if the SDK is enabled
    private static boolean startMeasure(String logMessage, String measureKey) {
        Logger.d(logMessage);
        return DexBridge.startMeasureIfSDKEnabled(measureKey);
    }

    /**
     * Untimed, unchecked access to the field; getErrorType wraps it with the enabled check and
     * timing.
     */
    public AdErrorType readErrorType() {
        return errorType;
    }

    public String readErrorMessage() {
        return errorMessage;
    }

    public AdErrorType getErrorType() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/ic;->a()Lcom/facebook/ads/internal/protocol/AdErrorType;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            // The disabled path skips timing and returns a generated placeholder rather than the
            // stored type.
            return (AdErrorType) DexBridge.generateEmptyObject("Lcom/facebook/ads/internal/protocol/AdErrorType;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/ic;->a()Lcom/facebook/ads/internal/protocol/AdErrorType;");
        AdErrorType type = readErrorType();
        instance.stopMeasure("Lcom/facebook/ads/internal/ic;->a()Lcom/facebook/ads/internal/protocol/AdErrorType;");
        return type;
    }

    public String getErrorMessage() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/ic;->b()Ljava/lang/String;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/ic;->b()Ljava/lang/String;");
        // Same pattern as getErrorType: the measure covers only the raw read.
        String message = readErrorMessage();
        instance.stopMeasure("Lcom/facebook/ads/internal/ic;->b()Ljava/lang/String;");
        return message;
    }
}
