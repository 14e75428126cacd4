package com.facebook.ads.internal;

/**
 * The SDK's icons. Their art is missing: each is a placeholder image, one solid shape in its own
 * colour (see ll). Callers tint most of them.
 */
public enum lk {
    // the report / hide-ad icon
    f,
    // the info (ad choices) icon
    i,
    // the rating star, also the icon before the sponsored text
    r,
    // the subtitle icons of the ad-info row
    s,
    t,
    // the sound button of a video (sf): the video plays with sound, or muted
    SOUND_ON,
    /**
     * ll finds each icon's image by its constant's name, so renaming a constant needs its
     * lk_<name>.png renamed too.
     */
    SOUND_OFF
}
