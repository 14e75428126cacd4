/*
 * The pager uses each page view itself as the key, so isViewFromObject checks identity.
 * instantiateItem adds the fixed view to the container and destroyItem removes it, so a page must
 * be out of any other parent before the pager shows it.
 */
package com.inmobi.ads;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.Arrays;
import java.util.List;

/**
 * The pages of a carousel, each a view, as its pager shows them.
 */
class CarouselPagerAdapter extends PagerAdapter implements CarouselData {
    private final List<View> pages;

    CarouselPagerAdapter(View... pages) {
        this.pages = Arrays.asList(pages);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A position outside 0 to getCount() - 1 throws from the list.
        View page = pages.get(position);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
