package com.inmobi.ads;

/**
 * The pages of a carousel. A carousel shows them through its pager, so they come as a
 * {@link CarouselPagerAdapter}.
 */
interface CarouselData {
}
