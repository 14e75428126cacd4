package com.facebook.ads.internal;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The response of one hide-or-report flow (nk), as it saves it through hh.n: the state (report,
 * hide or none yet), the step shown, the keys of the choices that lead to it, whether the user
 * finished the flow, and whether they asked why they see the ad or for their ad preferences.
 * e() tells whether anything changed since the last save (f()).
 */
public class cn {
    /** Report (a), hide (b), or none chosen yet (c). */
    public enum a {
        a("report"), b("hide"), c("none");

        private final String d;

        a(String name) {
            this.d = name;
        }
    }

    private final List<String> b = new ArrayList<>();
    private a c = a.c;
    private int d;
    private boolean e;
    private boolean f;
    private boolean g;
    private boolean h;

    /** The flow starts over: no state, no choice; what was asked for and not saved stays. */
    public void a() {
        // h is left as it is, so a reset alone marks nothing new to save.
        b.clear();
        c = a.c;
        d = 0;
        e = false;
    }

    /** A choice of the step shown. */
    public void a(String key) {
        b.add(key);
        h = true;
    }

    /** The step shown: the choices that lead to it are the ones before it (back drops the others). */
    public void a(a state, int step) {
        c = state;
        d = step;
        // Step n keeps the first n-1 choices: with [x, y, z] and step 2, only [x] remains; steps 0
        // and 1 clear them all.
        while (b.size() >= Math.max(step, 1)) {
            b.remove(b.size() - 1);
        }
        h = true;
    }

    /** The last choice ended the flow in that state. */
    public void a(a state) {
        c = state;
        e = true;
        h = true;
    }

    /** The user asked for their ad preferences. */
    public void b() {
        f = true;
        h = true;
    }

    /** The user asked why they see the ad. */
    public void c() {
        g = true;
        h = true;
    }

    /**
     * Builds a fresh map on each call; booleans become "true" or "false", and the state becomes
     * report, hide or none.
     */
    public Map<String, String> d() {
        Map<String, String> data = new HashMap<>();
        data.put("state", c.d);
        data.put("step", String.valueOf(d));
        // Keys are joined in the order chosen; with no choices this is an empty string.
        data.put("choices", TextUtils.join(",", b));
        data.put("finished", String.valueOf(e));
        data.put("preferences", String.valueOf(f));
        data.put("why_this_ad", String.valueOf(g));
        return data;
    }

    public boolean e() {
        return h;
    }

    /** Saved. */
    public void f() {
        h = false;
    }
}
