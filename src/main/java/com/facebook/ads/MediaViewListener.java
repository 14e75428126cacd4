package com.facebook.ads;

/**
 * The app's listener of a MediaView, which keeps it (MediaView.setListener).
 */
public interface MediaViewListener {
}
