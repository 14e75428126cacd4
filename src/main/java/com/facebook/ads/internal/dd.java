package com.facebook.ads.internal;

import android.content.Context;

import com.facebook.ads.MediaViewVideoRenderer;

/** PRE-MERGE SKELETON. */
public class dd {
    public void a(Context context, MediaViewVideoRenderer renderer, di api, int mode) {
    }

    public void c() {
    }
}
