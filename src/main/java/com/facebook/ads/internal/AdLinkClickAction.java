package com.facebook.ads.internal;

/** Marks an action that follows a link clicked inside the ad: its clicks are logged as link clicks. */
public interface AdLinkClickAction {
}
