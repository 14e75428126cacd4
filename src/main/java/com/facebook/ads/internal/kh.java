package com.facebook.ads.internal;

/** The texts of the dialog that asks to confirm a click on an ad shown over the lock screen. */
public class kh {
    final String title;
    final String message;
    final String positive;
    final String negative;

    kh(String title, String message, String positive, String negative) {
        this.title = title;
        this.message = message;
        this.positive = positive;
        this.negative = negative;
    }

    /**
     * The default texts, in English: title and message, then the confirm and the decline buttons.
     */
    public static kh a() {
        return new kh("Open this ad?", "The ad's link opens once the device is unlocked.", "Open", "Cancel");
    }
}
