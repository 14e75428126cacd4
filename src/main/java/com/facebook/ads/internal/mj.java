package com.facebook.ads.internal;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/** The list of a carousel interstitial's cards (px): a RecyclerView that lays them out in a row. */
public class mj extends RecyclerView {
    public mj(Context context) {
        super(context);
        // Horizontal and not reversed: the first card is on the left, and the list scrolls
        // sideways.
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }
}
