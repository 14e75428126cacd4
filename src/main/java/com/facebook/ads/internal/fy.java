/*
 * Collects descriptive strings about the device and the host app: OS release, manufacturer, model,
 * carrier name, and the app's label, installer, version name and version code. The app lookups in
 * d(), e(), g() and h() all get the package name from f(), which derives it from a PendingIntent.
 * Lookups that can throw report the failure through ErrorReporter and return "" or 0 instead of
 * propagating it. The state is the application Context taken at construction plus the static OS
 * release string.
 */
package com.facebook.ads.internal;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class fy
{
    /**
     * Holds the application context rather than the caller's, so an Activity passed to the
     * constructor is not retained by this object.
     */
    private final Context b;

    public static String a;
    
    static {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/fy;-><clinit>()V");
        // The OS version is only filled in while the SDK is enabled; it stays null otherwise
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            // The static setup runs between start and stop measurement calls keyed by the same
            // signature string.
            final StartTimeStats startTimeStats = StartTimeStats.getInstance();
            startTimeStats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/fy;-><clinit>()V");
            safedk_fy_clinit_3b7f7dc37e4437fd76ade04d0794183a();
            startTimeStats.stopMeasure("Lcom/facebook/ads/internal/fy;-><clinit>()V");
        }
    }

    static void safedk_fy_clinit_3b7f7dc37e4437fd76ade04d0794183a() {
        a = android.os.Build.VERSION.RELEASE;
    }
    
    public fy(final Context context) {
        // Any Context may be passed, since only its application context is kept; a null context
        // throws here.
        this.b = context.getApplicationContext();
    }
    
    public String a() {
        // A null manufacturer and an empty one both produce "".
        return (android.os.Build.MANUFACTURER != null && Build.MANUFACTURER.length() > 0) ? Build.MANUFACTURER : "";
    }
    
    public String b() {
        return (android.os.Build.MODEL != null && Build.MODEL.length() > 0) ? Build.MODEL : "";
    }

    public String c() {
        // "phone" is the telephony service key; if no service comes back, or the operator name is
        // null or empty, the method returns "".
        final TelephonyManager telephonyRO = (TelephonyManager)this.b.getSystemService("phone");
        final String networkOperatorName;
        if (telephonyRO != null && (networkOperatorName = telephonyRO.getNetworkOperatorName()) != null && networkOperatorName.length() > 0) {
            return networkOperatorName;
        }
        return "";
    }

    @SuppressLint("CatchGeneralException")
    public String d() {
        try {
            // Flags 0 asks for no extra data; an unknown package throws NameNotFoundException,
            // which the catch below handles.
            ApplicationInfo info = b.getPackageManager().getApplicationInfo(f(), 0);

            final CharSequence nonLocalizedLabel = b.getPackageManager().getApplicationLabel(info);
            if (nonLocalizedLabel != null && nonLocalizedLabel.length() > 0) {
                return nonLocalizedLabel.toString();
            }
        } catch (final Throwable ex) {
            // Any failure, including one thrown inside f(), is reported, and the method then falls
            // through to return "".
            ErrorReporter.report(b, "generic", CodeConstants.code1317, new ErrorDetail(ex));
        }
        return "";
    }
    
    @SuppressLint("CatchGeneralException")
    public String e() {
        try {
            String packageName = f();
            if (packageName != null && packageName.length() >= 0) {
                // A null installer, as for an app not installed through a store, gives "".
                String installerPackageName = b.getPackageManager().getInstallerPackageName(packageName);
                if (installerPackageName != null && installerPackageName.length() > 0) {
                    return installerPackageName;
                }
            }
        }
        catch (final Throwable ex) {
            ErrorReporter.report(b, "generic", CodeConstants.code1317, new ErrorDetail(ex));
        }
        return "";
    }
    
    // Resolves the host app's package name through a PendingIntent created for it
    public String f() {
        // An empty Intent with request code 0 and flags 0; because this process creates the
        // PendingIntent, its creator package is the host app.
        PendingIntent pendingIntent = PendingIntent.getActivity(b, 0, new Intent(), 0);
        if (pendingIntent == null) {
            return "";
        }
        else if (android.os.Build.VERSION.SDK_INT >= 17) {
            // getCreatorPackage is available from API 17; earlier versions fall back to
            // getTargetPackage.
            return pendingIntent.getCreatorPackage();
        }
        else {
            return pendingIntent.getTargetPackage();
        }
    }
    
    @SuppressLint("CatchGeneralException")
    public String g() {
        String versionName = null;
        try {
            versionName = b.getPackageManager().getPackageInfo(f(), 0).versionName;
        } catch (Throwable ex) {
            ErrorReporter.report(b, "generic", CodeConstants.code1317, new ErrorDetail(ex));
        }
        // A null versionName and a failed lookup both leave this empty, so both cases return "".
        if (TextUtils.isEmpty(versionName)) {
            return "";
        } else {
            return versionName;
        }
    }
    
    @SuppressLint("CatchGeneralException")
    public int h() {
        try {
            return b.getPackageManager().getPackageInfo(f(), 0).versionCode;
        } catch (Throwable ex) {
            // After reporting, the method returns 0, so a failed lookup returns the same value as
            // an app whose version code is 0.
            ErrorReporter.report(b, "generic", CodeConstants.code1317, new ErrorDetail(ex));
        }
        return 0;
    }
    
    public boolean i() {
        // checkCallingOrSelfPermission tests this process, or an IPC caller, for the accessibility
        // binding permission and maps a grant to true.
        if (b.checkCallingOrSelfPermission("android.permission.BIND_ACCESSIBILITY_SERVICE") == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        return false;
    }

    public int j() {
        // Passes the application context to ConnectivityUtil and returns its result unchanged.
        return ConnectivityUtil.getMinSdkVersion(b);
    }
}
