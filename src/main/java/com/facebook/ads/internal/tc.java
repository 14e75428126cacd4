package com.facebook.ads.internal;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Bot-detection settings (BotDetectionConfig in SignalFetcher), built through tc.a: where td
 * reads the remote config (g, the app's versionName appended) and SignalFetcher sends its signal
 * query (p), the intervals and lists td merges from that config, the padding of signal queries,
 * and the listener told of each request. td copies every field into the config it rebuilds; no
 * file reads a, b, c, d, e, f or t to B otherwise, so their meaning is unknown and their types
 * only keep the builder's overloads apart.
 */
public class tc {
    private final a v;

    private tc(a builder) {
        // Keeps the builder itself, not a copy: setters called on it after a() change every tc it
        // built.
        this.v = builder;
    }

    public long a() { return v.a; }
    public float b() { return v.b; }
    public long c() { return v.c; }
    public double d() { return v.d; }
    public double e() { return v.e; }
    public JSONObject f() { return v.f; }
    /** The config URL, to which td appends the app's versionName. */
    public String g() { return v.configUrl; }
    /** Background and foreground intervals. */
    public int h() { return v.bgInterval; }
    public int i() { return v.fgInterval; }
    public boolean j() { return v.noStart; }
    /** Sampling rates by key, and the dynamic signals; td's merge writes into the map. */
    public Map<String, Integer> k() { return v.sampling; }
    public JSONArray l() { return v.dynamicSignals; }
    public Set<String> m() { return v.excludedSignals; }
    /** Whether bot detection runs at all: td reads no config otherwise. */
    public boolean n() { return v.enabled; }
    public tf o() { return v.listener; }
    /** The signal URL, holding a query already: SignalFetcher appends "&" and its parameters. */
    public String p() { return v.signalUrl; }
    /** Whether signal queries are padded, in what percentage of them, and to how many characters. */
    public boolean q() { return v.paddingEnabled; }
    public int r() { return v.paddingPercentage; }
    public int s() { return v.paddingSize; }
    public String t() { return v.t; }
    public String u() { return v.u; }
    public String v() { return v.v; }
    public String w() { return v.w; }
    public String x() { return v.x; }
    public String y() { return v.y; }
    public String z() { return v.z; }
    public String A() { return v.A; }
    public String B() { return v.B; }

    /** Builds a tc; each setter returns the builder, a() builds. */
    public static class a {
        private long a;
        private float b;
        private long c;
        private double d;
        private double e;
        private JSONObject f;
        private String configUrl;
        private int bgInterval;
        private int fgInterval;
        private boolean noStart;
        /**
         * Neither has a setter: both start empty and fill only through what k() and l() return.
         */
        private final Map<String, Integer> sampling = new HashMap<>();
        private final JSONArray dynamicSignals = new JSONArray();
        /**
         * Starts as an empty set; a(Set) replaces it, and a null passed there makes m() return
         * null.
         */
        private Set<String> excludedSignals = new HashSet<>();
        /**
         * Unset fields keep Java defaults: false here means no config is read unless d(true) is
         * called; ints are 0, objects null.
         */
        private boolean enabled;
        private tf listener;
        private String signalUrl;
        private boolean paddingEnabled;
        private int paddingPercentage;
        private int paddingSize;
        private String t, u, v, w, x, y, z, A, B;

        /**
         * The argument's type picks among a(long), a(float) and a(double); e.g. an int literal 5
         * goes to a(long), 5f to a(float), 5.0 to a(double); b(5) likewise picks b(long).
         */
        public a a(long value) { a = value; return this; }
        public a a(float value) { b = value; return this; }
        public a b(long value) { c = value; return this; }
        public a a(double value) { d = value; return this; }
        public a b(double value) { e = value; return this; }
        public a a(JSONObject value) { f = value; return this; }
        public a b(String configUrl) { this.configUrl = configUrl; return this; }
        public a c(int bgInterval) { this.bgInterval = bgInterval; return this; }
        public a d(int fgInterval) { this.fgInterval = fgInterval; return this; }
        public a c(boolean noStart) { this.noStart = noStart; return this; }
        public a a(Set<String> excludedSignals) { this.excludedSignals = excludedSignals; return this; }
        public a d(boolean enabled) { this.enabled = enabled; return this; }
        public a a(tf listener) { this.listener = listener; return this; }
        public a e(String signalUrl) { this.signalUrl = signalUrl; return this; }
        public a f(boolean paddingEnabled) { this.paddingEnabled = paddingEnabled; return this; }
        public a g(int paddingPercentage) { this.paddingPercentage = paddingPercentage; return this; }
        public a h(int paddingSize) { this.paddingSize = paddingSize; return this; }
        public a i(String value) { t = value; return this; }
        public a j(String value) { u = value; return this; }
        public a k(String value) { v = value; return this; }
        public a l(String value) { w = value; return this; }
        public a m(String value) { x = value; return this; }
        public a n(String value) { y = value; return this; }
        public a o(String value) { z = value; return this; }
        public a p(String value) { A = value; return this; }
        public a q(String value) { B = value; return this; }

        /**
         * Each call returns a new tc over the same builder, so all of them share its state.
         */
        public tc a() {
            return new tc(this);
        }
    }
}
