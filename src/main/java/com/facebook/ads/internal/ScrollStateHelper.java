package com.facebook.ads.internal;

import android.os.Parcelable;
import android.util.SparseArray;

/**
 * Keeps the scroll state of each adapter that a carousel has shown, by the adapter's hash code, so
 * that an adapter set again comes back where it was left. The view saves no instance state of
 * its own.
 */
public class ScrollStateHelper {
    private final SparseArray<Parcelable> states = new SparseArray<>();

    public void save(int adapterHashCode, Parcelable state) {
        // Two adapters with the same hash code share one entry, and the later save wins.
        states.put(adapterHashCode, state);
    }

    /** The state kept for that adapter, or null for one not seen before. */
    public Parcelable restore(int adapterHashCode) {
        // Returns null for an adapter never saved.
        return states.get(adapterHashCode);
    }
}
