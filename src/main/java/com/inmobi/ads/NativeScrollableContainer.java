package com.inmobi.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * A container that scrolls through native ad content, such as a carousel of pages.
 */
abstract class NativeScrollableContainer extends FrameLayout {

    /**
     * @param type The kind of container; a carousel passes 0. No container reads it yet.
     */
    NativeScrollableContainer(Context context, int type) {
        super(context);
    }

    /**
     * Set the content to show.
     *
     * @param source          The source whose first element sizes the scrolling view.
     * @param carouselData    The pages to scroll through.
     * @param position        The page to show first.
     * @param gravity         The layout gravity of the scrolling view at first.
     * @param gravityProvider The layout gravity for each page once it is selected.
     */
    public abstract void setContent(NativeViewSource source, CarouselData carouselData, int position, int gravity,
            GravityProvider gravityProvider);

    /**
     * Gives the layout gravity of the scrolling view while a page is selected.
     */
    interface GravityProvider {
        int getGravity(int position);
    }
}
