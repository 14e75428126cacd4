package com.facebook.ads.internal;

import android.support.annotation.Nullable;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A step of the hide-or-report flow (nk), or the choice that leads to it: its key (what the flow
 * records, cn), its title, the choices it offers (none: choosing it ends the flow) and the step
 * that it was offered in (none: the first). cm reads the two trees of them.
 */
public class co {
    private final String a;
    private final String b;
    @Nullable
    private final co c;
    private final List<co> d = new ArrayList<>();

    /** From {"key", "title", "options": [...]}. */
    public co(JSONObject json, @Nullable co parent) {
        // A missing key or title gives "", never null.
        this.a = json.optString("key");
        this.b = json.optString("title");
        this.c = parent;
        JSONArray options = json.optJSONArray("options");
        // With no "options" array this step is a leaf that ends the flow; each child gets this as
        // its parent, so e() walks back to the root.
        for (int i = 0; options != null && i < options.length(); i++) {
            d.add(new co(options.optJSONObject(i), this));
        }
    }

    public String a() {
        return a;
    }

    public String b() {
        return b;
    }

    public List<co> d() {
        // A read-only view; the list is filled only in the constructor.
        return Collections.unmodifiableList(d);
    }

    @Nullable
    public co e() {
        return c;
    }
}
