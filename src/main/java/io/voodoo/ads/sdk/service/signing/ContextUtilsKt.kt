/*
 * Kotlin extension helpers on Context and Activity that read device state (connectivity, network
 * type, orientation, locale), read app details (version, label, manifest meta-data) and launch
 * outside activities. To open a link, openLink sends store links with an id to openPlayStore and
 * all other links to startActivityNewTask. openPlayStore also ends in startActivityNewTask, which
 * adds task flags, reports the intent to BrandSafetyUtils.detectAdClick and swallows launch
 * errors. The helpers keep no shared state, so any of them can be called in any order.
 */
package io.voodoo.ads.sdk.service.signing

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.telephony.TelephonyManager
import android.view.View
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils
import io.voodoo.ads.sdk.R
import io.voodoo.ads.sdk.logging.VoodooLog
import java.util.Locale

/**
 * Returns false when the service is unavailable or there is no active network.
 */
fun Context.isNetworkConnected(): Boolean {
    val cm: ConnectivityManager? = getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
    val activeNetwork = cm?.activeNetworkInfo
    return activeNetwork?.isConnected == true
}

fun Context.getScreenOrientation() = resources.configuration.orientation

/**
 * Any orientation other than landscape, including undefined, is reported as "portrait".
 */
fun Context.getOrientationName() =
    if (getScreenOrientation() == Configuration.ORIENTATION_LANDSCAPE) "landscape" else "portrait"

fun Context.getDeviceType() = getString(R.string.va__device_type)

fun Context.getLocale(): Locale? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        resources.configuration.locales[0]
    } else {
        resources.configuration.locale
    }
}

/**
 * A "WIFI" type name is returned as-is. Any other name uses the TelephonyManager network type as
 * an index into NetworkTypeNames.names(). A null or blank name, an index at or above the list
 * size, or any exception falls back to names()[0]. For example, if names() had 20 entries, type 13
 * would give names()[13] and type 25 would give names()[0].
 */
fun Context.getNetworkType(): String {
    return try {
        val cm: ConnectivityManager? =
            getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        cm?.activeNetworkInfo?.typeName?.takeIf { it.isNotBlank() }?.let { networkTypeName ->
            when {
                networkTypeName.compareTo("WIFI") == 0 -> networkTypeName // No need to check more
                else -> {
                    val tm: TelephonyManager? =
                        getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
                    // A negative type passes this check, but the array access then throws, and the
                    // catch below turns that into names()[0].
                    tm?.networkType?.takeIf { it < NetworkTypeNames.names().size }?.let {
                        NetworkTypeNames.names()[it]
                    }
                }
            }
        } ?: NetworkTypeNames.names()[0]
    } catch (e: Exception) {
        NetworkTypeNames.names()[0]
    }
}

/**
 * "unknown" is returned only when the lookup throws. A package whose versionName is null yields
 * null.
 */
fun Context.getAppVersionName(): String? {
    var appVersion: String? = "unknown"
    try {
        appVersion = packageManager.getPackageInfo(packageName, 0).versionName
    } catch (e: Exception) {
    }
    return appVersion
}

/**
 * Whatever metaKey is asked for, a missing or empty value throws with the publisher-id message.
 * That throw is caught below and rethrown wrapped, so callers always see a RuntimeException.
 */
fun Context.getMetaDataValue(metaKey: String): String {
    try {
        val app: ApplicationInfo? =
            packageManager?.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
        val value: Any? = app?.metaData?.get(metaKey)
        return value?.toString().takeUnless { it.isNullOrEmpty() }
            ?: throw RuntimeException("Missing required VoodooAdsPublisherId")
    } catch (exc: Exception) {
        throw RuntimeException("Missing required VoodooAdsPublisherId", exc)
    }
}

fun Activity.setImmersiveMode() {
    val decorView = window.decorView

    // Set the system UI flags for immersive mode
    val uiOptions = (View.SYSTEM_UI_FLAG_IMMERSIVE
            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            or View.SYSTEM_UI_FLAG_FULLSCREEN)
    decorView.systemUiVisibility = uiOptions
}

/**
 * Launch errors are swallowed, so callers cannot tell whether an activity actually started.
 */
fun Context.startActivityNewTask(intent: Intent) {
    try {
        val VIDCOIN_PACKAGE = "com.vidcoin"
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)

        BrandSafetyUtils.detectAdClick(intent, VIDCOIN_PACKAGE)

        this.startActivity(intent)
    } catch (_ex: Exception) {
    }
}

/**
 * Returns null without calling block if either argument is null.
 */
fun <T1 : Any, T2 : Any, R> applyIfBothNotNull(v1: T1?, v2: T2?, block: (T1, T2) -> R): R? {
    v1 ?: return null
    v2 ?: return null
    return block(v1, v2)
}

/**
 * Only Exception subclasses are logged under tag; Errors still propagate.
 */
fun runSafely(tag: String, block: () -> Unit) {
    try {
        block()
    } catch (ex: Exception) {
        VoodooLog.log(tag, ex)
    }
}

fun Context.openLink(link: String) {
    try {
        val uri = Uri.parse(link)
        val appId = uri.getQueryParameter("id")

        if (appId != null
            && (uri.host == "play.google.com"
                    || uri.host == "market.android.com"
                    || uri.scheme == "market")
        ) {
            openPlayStore(appId)
        } else {
            startActivityNewTask(Intent(Intent.ACTION_VIEW, uri))
        }
    } catch (ex: Exception) {
    }
}

/**
 * Open Google Play Store for a given package name
 */
fun Context.openPlayStore(appId: String) {
    try {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appId"))
        var goToMarket = false
        // If the Play Store package handles the market URI, the intent is pinned to its activity.
        // Otherwise the intent is rewritten to the web store URL so a browser can open it.
        val intents = packageManager.queryIntentActivities(intent, 0)
        for (info in intents) {
            if (info.activityInfo.applicationInfo.packageName == "com.android.vending") {
                intent.component = ComponentName(
                    info.activityInfo.applicationInfo.packageName,
                    info.activityInfo.name
                )
                goToMarket = true
                break
            }
        }
        if (!goToMarket) {
            intent.action = Intent.ACTION_VIEW
            intent.data = Uri.parse("https://play.google.com/store/apps/details?id=$appId")
        }
        startActivityNewTask(intent)
    } catch (ex: Exception) {
    }
}

/**
 * Get app name from app label
 */
fun Context.getAppName(): String {
    // labelRes is 0 when the label is a literal string rather than a resource, so the package name
    // is used instead, as it also is for an empty label.
    val stringId = applicationInfo.labelRes
    return if (stringId != 0 && getString(stringId).isNotEmpty()) getString(stringId) else packageName
}
