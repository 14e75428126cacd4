/*
 * Fetches a remote JSON settings document once, merges its intervals, no-start flag and excluded
 * signals into the held tc, and reports the outcome to a listener. a() builds a GET URL from b.g()
 * plus the app's versionName and runs it synchronously through th. It then hands the response to
 * the private a(ti), which replaces b with a rebuilt tc. The AtomicBoolean d turns true only after
 * that whole path returns without an exception, so c() reports whether a merge has happened and
 * b() returns the newest tc.
 */
package com.facebook.ads.internal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.util.Log;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Singleton;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Singleton
public class td {

    private static final String a = td.class.getSimpleName();
    /**
     * Checked by a() to skip further fetches and read by c(); set only after the merge and the
     * listener call have both finished.
     */
    private final AtomicBoolean d;

    private final Context c;

    /**
     * Replaced wholesale by the private a(ti), so b() returns a different instance after a
     * successful a().
     */
    private tc b;

    static {
        // Logs the load, then times the empty helper below, but only when the SDK check passes.
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/td;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/td;-><clinit>()V");
            safedk_td_clinit_c25e20d87e8c31b8ca8d8444ff543428();
            instance.stopMeasure("Lcom/facebook/ads/internal/td;-><clinit>()V");
        }
    }

    public td(Context context, tc config) {
        this.b = config;
        this.c = context;
        d = new AtomicBoolean(false);
    }

    @SuppressLint("CatchGeneralException")
    public void a() {
        // A failed attempt leaves d false, so the next call fetches again.
        if (b.n() && !d.get()) {
            try {
                PackageInfo packageInfo =
                        c.getPackageManager()
                                .getPackageInfo(c.getPackageName(), 0);
                String versionName = packageInfo.versionName;
                // The versionName is appended directly, with no separator, so b.g() must already
                // end where the version belongs; for example a prefix ending in "v=" with version
                // "1.2" gives a URL ending "v=1.2".
                th simpleHttpClient =
                        new th(b.g() + versionName, "GET");
                // th.a() reports network failures as a response object instead of throwing, so
                // they reach the merge below as a non-200 response.
                final ti responseObject = simpleHttpClient.a();
                a(responseObject);
                // Runs after the listener callback inside a(responseObject), so a listener that
                // calls c() still sees false.
                d.compareAndSet(false, true);
            } catch (Exception e) {
                Log.e(a, "BaseBotDetection::WhiteOpsConfigReader PackageManager.NameNotFoundException", e);
            }
        }
    }

    /**
     * Locals start from the current b, so a null body or a status other than 200 rebuilds b with
     * unchanged settings and still notifies the listener. A JSONException partway keeps whatever
     * fields were parsed before it.
     */
    private void a(ti responseObject) {
        final tf listener = b.o();
        int bgInterval = b.h();
        int fgInterval = b.i();
        boolean noStart = b.j();
        // Entries from the response are put into the map and set these getters return, not into
        // new collections.
        Map<String, Integer> sampling = b.k();
        JSONArray dynamicSignals = b.l();
        Set<String> excludedSignals = b.m();

        String body = responseObject.b();
        if (null != body) {
            try {
                if (responseObject.a() == 200) {
                    JSONObject jsonObject = new JSONObject(body);
                    // Intervals can only rise: a missing key yields -1 so the current value wins,
                    // a server value of 30 against a current 60 keeps 60, and 120 against 60 gives
                    // 120.
                    bgInterval =
                            Math.max(
                                    jsonObject.has("bg_interval")
                                            ? jsonObject.getInt(
                                            "bg_interval")
                                            : -1,
                                    b.h());
                    fgInterval =
                            Math.max(
                                    jsonObject.has("fg_interval")
                                            ? jsonObject.getInt(
                                            "fg_interval")
                                            : -1,
                                    b.i());
                    // noStart can only switch on: once b.j() is true the server cannot clear it,
                    // and any nonzero "nostart", for example 2, sets it.
                    noStart =
                            b.j()
                                    || (jsonObject.has("nostart")
                                    && jsonObject.getInt(
                                    "nostart")
                                    != 0);
                    if (jsonObject.has("sampling")) {
                        // getString turns a nested object into its text, which is parsed again
                        // here. Each value goes through Integer.parseInt, so a non-numeric value
                        // throws NumberFormatException, which is not caught below and ends up in
                        // the catch of a().
                        JSONObject samplingObject =
                                new JSONObject(jsonObject.getString("sampling"));
                        Iterator keys = samplingObject.keys();
                        while (keys.hasNext()) {
                            String key = (String) keys.next();
                            sampling.put(key, Integer.parseInt(samplingObject.optString(key)));
                        }
                    }
                    // Replaced, not merged, and reset to an empty array when the key is absent.
                    // Like sampling, it only reaches the listener JSON, since the builder below
                    // takes neither.
                    dynamicSignals =
                            jsonObject.has("dynamic_signals")
                                    ? jsonObject.getJSONArray("dynamic_signals")
                                    : new JSONArray();
                    JSONArray excludedSignalsOverwrite =
                            jsonObject.has("excluded_signals")
                                    ? jsonObject.getJSONArray("excluded_signals")
                                    : new JSONArray();
                    // Entries are only added, so a signal excluded once stays excluded across
                    // later merges.
                    for (int i = 0; i < excludedSignalsOverwrite.length(); i++) {
                        excludedSignals.add(excludedSignalsOverwrite.getString(i));
                    }
                }
            } catch (JSONException e) {
                Log.e(a, "Json Parsing Error ", e);
            }
        }
        // Every builder call receives the matching getter of the old b, except the two intervals,
        // noStart and the excluded set, which take the merged values.
        b =
                new tc.a()
                        .b(b.g())
                        .c(bgInterval)
                        .d(fgInterval)
                        .a(b.a())
                        .b(b.c())
                        .a(b.b())
                        .b(b.e())
                        .c(noStart)
                        .a(b.d())
                        .d(b.n())
                        .a(b.f())
                        .a(b.o())
                        .a(excludedSignals)
                        .e(b.p())
                        .f(b.q())
                        .g(b.r())
                        .h(b.s())
                        .i(b.t())
                        .j(b.u())
                        .k(b.v())
                        .l(b.w())
                        .m(b.x())
                        .n(b.y())
                        .o(b.z())
                        .p(b.A())
                        .q(b.B())
                        .a();
        // The listener was read from the old b before the rebuild. It receives the raw body, which
        // may be null, the summary JSON and responseObject.c().
        if (listener != null) {
            listener.a(
                    ConfigEventType.currentType(),
                    body,
                    a(
                            bgInterval,
                            fgInterval,
                            noStart,
                            sampling,
                            dynamicSignals,
                            excludedSignals),
                    responseObject.c());
        }
    }

    public tc b() {
        return b;
    }

    public boolean c() {
        return d.get();
    }

    /**
     * On a JSONException the keys written so far are kept and the partial object is still
     * returned.
     */
    private String a(
            int bgInterval,
            int fgInterval,
            boolean noStart,
            Map<String, Integer> sampling,
            JSONArray dynamicSignals,
            Set<String> excludedSignals) {
        JSONObject configJson = new JSONObject();
        try {
            configJson.put("nostart", noStart ? 1 : 0);
            configJson.put("fg_interval", fgInterval);
            configJson.put("bg_interval", bgInterval);
            configJson.put("sampling", sampling);
            // A non-null array or set is stored as its toString text, so it appears as a JSON
            // string: a set of x and y becomes a string such as "[x, y]". Only a null input stores
            // an empty container.
            configJson.put(
                    "dynamic_signals",
                    dynamicSignals != null ? dynamicSignals.toString() : new JSONArray());
            configJson.put(
                    "excluded_signals",
                    excludedSignals != null ? excludedSignals.toString() : new HashSet<String>());
        } catch (JSONException e) {
            Log.e(a, "JSONException", e);
        }

        return configJson.toString();
    }

    /**
     * Empty; called only from the static block.
     */
    static void safedk_td_clinit_c25e20d87e8c31b8ca8d8444ff543428() {}
}
