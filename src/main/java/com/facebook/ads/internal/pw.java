package com.facebook.ads.internal;

import android.content.Context;

import java.util.Map;

/**
 * The video of a carousel card (pm): a video view (qo) as wide as it is high, like the card's
 * image, that shows the ad's image until its video plays (setPlaceholderUrl), tells the card's
 * subscribers what the video does (a(gr)), pauses (a()), and reports how the video was watched
 * to the logger given, under the ad's client token and with the card's data, once it leaves the
 * screen for good (a(hh, String, Map)). The constructor's logger is the card's, which a(hh, ...)
 * names again; the view keeps none.
 */
public class pw extends qo {
    public pw(Context context, hh logger) {
        super(context);
    }

    public void setPlaceholderUrl(String url) {
        ImageOverlayView placeholder = new ImageOverlayView(getContext());
        b(placeholder);
        placeholder.setImage(url);
    }

    public void a(gr subscriber) {
        getEventBus().a(subscriber);
    }

    public void a() {
        a(false);
    }

    /** Whether the video plays. */
    public boolean b() {
        return j();
    }

    public void a(hh logger, String clientToken, Map<String, String> data) {
        // Nothing here keeps the reporter. Its constructor registers it on the video view's attach
        // state, which holds it from then on.
        new qp(getContext(), logger, this, clientToken, data);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is passed as the height spec too, so the view measures square. A slot 300
        // px wide asks for 300 px of height.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
