/*
 * Collects a snapshot of device state and hands each value to the inherited a method as a key, the
 * value, and a flag that is true for values that were read and false for the "error" placeholder.
 * collectDeviceInfo is the only public entry point. It reads settings, package, clock, time zone,
 * display, locale, traffic and runtime figures in a fixed order, then runs root checks only when
 * enabled. All fields are set in the constructor and never change, so the method can run more than
 * once.
 */
package com.facebook.ads.internal;

import android.content.Context;
import android.net.TrafficStats;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.DisplayMetrics;

import com.safedk.android.internal.partials.FacebookAudienceNetworkFilesBridge;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.TimeZone;

/**
 * Gathers device, display, locale, traffic and runtime signals into tm's store, plus an optional
 * root signal when rootCheckEnabled is set.
 */
public class DeviceInfoCollector extends tm {

    /**
     * Source of the content resolver, package name and display resources used during collection.
     */
    private final Context context;
    /**
     * Cached once in the constructor; supplies processor count and memory figures.
     */
    private final Runtime runtime;
    /**
     * Fixed at construction; when false, no root probing runs and no device_rooted entry is added.
     */
    private final boolean rootCheckEnabled;

    /**
     * Constructor for DeviceInfoCollector
     *
     * @param context           The current context
     * @param rootCheckEnabled  Whether to perform root checks
     */
    public DeviceInfoCollector(Context context, boolean rootCheckEnabled) {
        this.context = context;
        runtime = Runtime.getRuntime();
        this.rootCheckEnabled = rootCheckEnabled;
    }

    /**
     * Returns the system brightness setting, or -1 when the setting does not exist. Only
     * SettingNotFoundException is caught here, and the caller does not wrap this call in a try
     * block.
     */
    private static Integer getScreenBrightness(Context context) {
        Integer currentBrightness = -1;
        try {
            currentBrightness = Settings.System.getInt(
                    context.getContentResolver(),
                    "screen_brightness");
        } catch (Settings.SettingNotFoundException ignored) {}

        return currentBrightness;
    }

    /**
     * Runs "which su" and treats any output at all as proof the binary exists. If the process
     * cannot start or its output cannot be read, the exception is swallowed and the result is
     * false.
     */
    private static boolean isSuBinaryPresent() {
        boolean found = false;
        Process p = null;
        try {
            p = Runtime.getRuntime().exec(new String[] {"/system/xbin/which", "su"});
            BufferedReader in = new BufferedReader(new InputStreamReader(p.getInputStream()));
            // Only the first line is read; no output gives null, meaning which found nothing.
            if (in.readLine() != null) {
                found = true;
            }
        } catch (Exception e) {
            // We don't care about the exception
        } finally {
            // p stays null when exec itself threw, so the process is destroyed only if it was
            // started.
            if (p != null) {
                p.destroy();
            }
        }

        return found;
    }

    public void collectDeviceInfo() {
        // Stored with the true flag even when the -1 fallback was returned.
        a("current_brightness", getScreenBrightness(this.context), true);
        try {
            // Wrapped in a broad catch, so any failure stores "error" with a false flag instead of
            // aborting the collection.
            int screenOffTimeout = Settings.System.getInt(this.context.getContentResolver(),
                    Settings.System.SCREEN_OFF_TIMEOUT);

            a("screen_off_timeout", screenOffTimeout, true);
        } catch (Exception ignored) {
            a("screen_off_timeout", "error", false);
        }

        a("app_package_name", context.getPackageName(), true);

        a("uptime",  SystemClock.uptimeMillis(), true);

        a("time_zone_name", TimeZone.getDefault().getDisplayName(), true);
        // Raw offset in milliseconds, without daylight saving; for example, a UTC+1 zone gives
        // 3600000.
        a("time_zone", TimeZone.getDefault().getRawOffset(), true);

        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        a("display_density", displayMetrics.density, true);
        a("display_density_dpi", displayMetrics.densityDpi, true);
        a("display_width_pixels", displayMetrics.widthPixels, true);
        a("display_height_pixels", displayMetrics.heightPixels, true);
        a("display_x_dpi", displayMetrics.xdpi, true);
        a("display_y_dpi", displayMetrics.ydpi, true);

        try {
            // getISO3Language throws MissingResourceException when the locale has no three-letter
            // code; the placeholder is stored in that case.
            a("locale_language", Locale.getDefault().getISO3Language(), true);
        } catch (MissingResourceException ignored) {
            a("locale_language", "error", false);
        }
        try {
            a("locale_country", Locale.getDefault().getISO3Country(), true);
        } catch (MissingResourceException ignored) {
            a("locale_country", "error", false);
        }
        a("locale_name", Locale.getDefault().getDisplayName(), true);

        // TrafficStats returns -1 when counters are unsupported, and that value is stored
        // unchanged.
        a("total_bytes_rx", TrafficStats.getTotalRxBytes(), true);
        a("total_bytes_tx", TrafficStats.getTotalTxBytes(), true);
        a("mobile_bytes_rx", TrafficStats.getMobileRxBytes(), true);
        a("mobile_bytes_tx", TrafficStats.getMobileTxBytes(), true);

        a("processors", runtime.availableProcessors(), true);
        // Heap currently reserved by the runtime, not the device's physical memory.
        a("total_memory", runtime.totalMemory(), true);

        // Always reported as false by this collector.
        a("wmode", false, true);

        if (rootCheckEnabled) {
            // The result of this first probe is not used
            isSuBinaryPresent();
            boolean foundSu;

            // Build.TAGS may be null, so the null check comes before contains.
            String buildTags = Build.TAGS;
            // The checks short-circuit, so the first match stops the file probes. The final check
            // is inverted: a missing otacerts.zip counts as rooted.
            if ((buildTags != null && buildTags.contains("test-keys"))
                    || FacebookAudienceNetworkFilesBridge.fileExists(new File("/system/bin/su"))
                    || FacebookAudienceNetworkFilesBridge.fileExists(new File("/system/xbin/su"))
                    || FacebookAudienceNetworkFilesBridge.fileExists(new File("/sbin/su"))
                    || FacebookAudienceNetworkFilesBridge.fileExists(new File("/system/su"))
                    || FacebookAudienceNetworkFilesBridge.fileExists(new File("/system/bin/.ext/.su"))
                    || FacebookAudienceNetworkFilesBridge.fileExists(new File("/system/sd/xbin/su"))
                    || FacebookAudienceNetworkFilesBridge.fileExists(new File("/system/bin/failsafe/su"))
                    || FacebookAudienceNetworkFilesBridge.fileExists(new File("/data/local/su"))
                    || FacebookAudienceNetworkFilesBridge.fileExists(new File("/data/local/xbin/su"))
                    || FacebookAudienceNetworkFilesBridge.fileExists(new File("/data/local/bin/su"))
                    || FacebookAudienceNetworkFilesBridge.fileExists(new File("/system/app/Superuser.apk"))// check if Superuser.apk exists
                    || FacebookAudienceNetworkFilesBridge.fileExists(new File("/system/app/supersu.apk"))// check if supersu.apk exists
                    || FacebookAudienceNetworkFilesBridge.fileExists(new File("/system/app/su.apk"))// check if su.apk exists
                    || !FacebookAudienceNetworkFilesBridge.fileExists(new File("/etc/security/otacerts.zip"))
            ) {
                foundSu = true;
            } else {
                // The which process runs again only when none of the static indicators matched.
                foundSu = isSuBinaryPresent();
            }

            a("device_rooted", foundSu, true);
        }
    }
}
