/*
 * Checks whether an ad's restriction applies on this device by matching its restriction type
 * against whether any listed package is installed. validateAd probes each name through
 * isPackageInstalled and, on a match, stores or reports the client token; parsePackageNames turns
 * a JSON array into a package collection.
 */
package com.facebook.ads.internal;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONArray;

public class AdValidator {
  public static interface AdValidationInfo {
    RestrictionType getRestrictionType();
    Collection<String> getPackageNames();
    String getClientToken();
  }

  /**
   * Returns false with no side effects for a null or NONE type, or when no package names are
   * given.
   */
  public static boolean validateAd(Context context, AdValidationInfo adInfo, AdTokenHolder tokenHolder) {
    RestrictionType restrictionType = adInfo.getRestrictionType();
    if (restrictionType == null || restrictionType == RestrictionType.NONE) {
      return false;
    }

    Collection<String> packageNames = adInfo.getPackageNames();
    if (packageNames == null || packageNames.isEmpty()) {
      return false;
    }

    boolean isPackageInstalled = false;
    for (String packageName : packageNames) {
      if (isPackageInstalled(context, packageName)) {
        isPackageInstalled = true;
        break;
      }
    }

    // Matches only when the install state equals what the restriction type asks for.
    if (isPackageInstalled != (restrictionType == RestrictionType.INSTALLED)) {
      // Example: INSTALLED with one of two packages present gives true != true, which is false, so
      // checking goes on.
      return false;
    }

    String clientToken = adInfo.getClientToken();
    // A null or empty token still returns true, after an error report.
    if (!TextUtils.isEmpty(clientToken)) {
      tokenHolder.setClientToken(clientToken, null);
    } else {
      // No token was given; report it.
      ErrorReporter.report(
              context, "api", CodeConstants.AD_INVALIDATED_WITHOUT_TOKEN,
              new ErrorDetail("Ad is invalidated without token."));
    }

    return true;
  }

  public static boolean isPackageInstalled(Context context, String packageName) {
    if (TextUtils.isEmpty(packageName)) {
      return false;
    }

    PackageManager packageManager = context.getPackageManager();
    try {
      // Any lookup failure, including runtime errors, counts as not installed.
      packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
    } catch (PackageManager.NameNotFoundException | RuntimeException e) {
      return false;
    }

    return true;
  }

  public static Collection<String> parsePackageNames(JSONArray jsonArray) {
    // A null or empty array gives null, which validateAd rejects; the set drops duplicate names.
    if (jsonArray == null || jsonArray.length() == 0) {
      return null;
    }

    Set<String> packageNames = new HashSet<String>();
    for (int i = 0; i < jsonArray.length(); i++) {
      packageNames.add(jsonArray.optString(i));
    }

    return packageNames;
  }
}
