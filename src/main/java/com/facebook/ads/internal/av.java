package com.facebook.ads.internal;

import android.text.TextUtils;

import java.io.Serializable;

/** An ad's call to action (ActionInfo): the link that its button opens, and the button's label. */
public class av implements Serializable {
    /**
     * Fixed at construction; only the label can change later, and only through a(String).
     */
    private final String uri;
    private String label;

    public av(String uri, String label) {
        this.uri = uri;
        this.label = label;
    }

    public String a() {
        return uri;
    }

    public String b() {
        return label;
    }

    /** Gives the button this label when the ad has none of its own. */
    void a(String fallbackLabel) {
        // TextUtils.isEmpty treats null and "" alike, so either one gets the fallback; a label of
        // the ad's own is never replaced.
        if (TextUtils.isEmpty(label)) {
            label = fallbackLabel;
        }
    }
}
