package com.facebook.ads.internal;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

/**
 * The controller of a carousel interstitial's cards (px): it follows the page that the list (mj)
 * settles on (the first card wholly on screen), tells its listener (a) of each new one, and plays
 * the video of the card on that page (when its ad plays by itself) while no other plays. It holds
 * the volume that the cards share (c), moves on to the next card when the video on show completes
 * (d), and hears which card's video plays (e). The page and the volume outlive a rebuild
 * (a(Bundle)); in portrait the restored page stands centred, as the pager snap leaves a page, and
 * the listener hears of it.
 * While the screen is paused (a(), till b()) no video plays and the viewability checker rests; it
 * stops once the list leaves the window.
 */
public class pt {
    /** Told of the page that the list shows when it changed. */
    public interface a {
        void a(int page);
    }

    /**
     * Keys in the saved Bundle. Renaming one loses the page or volume saved under the old key.
     */
    private static final String PAGE = "CAROUSEL_PAGE";
    private static final String VOLUME = "CAROUSEL_VOLUME";
    private final mj list;
    private final List<pu> cards;
    private final sy checker;
    @Nullable
    private a listener;
    @Nullable
    private pm playing;
    private int page;
    private float volume;
    private boolean paused;

    private final pm.e sound = new pm.e() {
        @Override
        public float a() {
            return volume;
        }

        @Override
        public void a(float value) {
            volume = value;
        }
    };

    private final pm.c completion = new pm.c() {
        @Override
        public void a(int position) {
            // Only the video on the page on show moves the list on, and never past the last card.
            if (position == page && position + 1 < cards.size()) {
                list.smoothScrollToPosition(position + 1);
            }
        }
    };

    private final pm.d playback = new pm.d() {
        @Override
        public void a(View card) {
            // A video that starts after its card left the page, or after the screen paused, stops again.
            if (paused || list.getChildAdapterPosition(card) != page) {
                ((pm) card).j();
            } else {
                playing = (pm) card;
            }
        }

        @Override
        public void b(View card) {
            // Clears only when the card that stopped is the one held, so a late stop from another
            // card leaves it.
            if (playing == card) {
                playing = null;
            }
        }
    };

    public pt(final mj list, int orientation, List<pu> cards, sy checker, @Nullable Bundle state) {
        this.list = list;
        this.cards = cards;
        this.checker = checker;
        // Reads back a restored page; without saved state it starts at the first card.
        page = state != null ? state.getInt(PAGE) : 0;
        // Without saved state, the first card's ad sets the starting volume: 0 when its g() flag
        // is set, else 1.
        volume = state != null ? state.getFloat(VOLUME) : cards.get(0).c().c().g() ? 0f : 1f;
        // Jumps straight to the page, without animation, before any layout.
        list.scrollToPosition(page);
        // Page 0 already sits at the start. In landscape, the restored page is neither centred nor
        // reported here.
        if (page > 0 && orientation == Configuration.ORIENTATION_PORTRAIT) {
            list.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop,
                        int oldRight, int oldBottom) {
                    // Waits for a layout that holds the restored card, then removes itself so the
                    // centring happens only once.
                    View card = list.getLayoutManager().findViewByPosition(page);
                    if (card != null) {
                        list.removeOnLayoutChangeListener(this);
                        // Moves the card's centre to the list's centre. A card spanning 100..500
                        // in a 480 px wide list scrolls (100 + 500 − 480) / 2 = 60 px.
                        list.scrollBy((card.getLeft() + card.getRight() - list.getWidth()) / 2, 0);
                        if (listener != null) {
                            listener.a(page);
                        }
                    }
                }
            });
        }
        // A list that left the window (rebuilt on rotation, or closed) has nothing left to be seen.
        list.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
                pt.this.checker.c();
            }
        });
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int state) {
                // The page is settled only once scrolling stops, not at every scrolled pixel.
                if (state == RecyclerView.SCROLL_STATE_IDLE) {
                    settle();
                }
            }
        });
        list.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View card) {
                // A card that gets a view while it is the page, on first layout or after
                // recycling, starts its video.
                if (list.getChildAdapterPosition(card) == page) {
                    play((pm) card);
                }
            }

            // A card leaving the window always stops its video, so a recycled view never keeps
            // playing.
            @Override
            public void onChildViewDetachedFromWindow(View card) {
                ((pm) card).j();
            }
        });
    }

    private void settle() {
        // The first card wholly on screen is the page. While none is (NO_POSITION), the page stays
        // as it was.
        int shown = ((LinearLayoutManager) list.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
        if (shown == RecyclerView.NO_POSITION || shown == page) {
            return;
        }
        page = shown;
        if (listener != null) {
            listener.a(page);
        }
        // The old video stops before the new one is started.
        if (playing != null) {
            playing.j();
        }
        // The new page's card may have no view yet. play then does nothing, and the card starts
        // when it attaches.
        play((pm) list.getLayoutManager().findViewByPosition(page));
    }

    private void play(@Nullable pm card) {
        // Plays only a card that has a view, while not paused, and whose ad has its f() flag set.
        if (card != null && !paused && cards.get(page).c().c().f()) {
            card.i();
        }
    }

    public void a(a listener) {
        this.listener = listener;
    }

    public void a(Bundle outState) {
        // Only the page and volume are saved; the playing video and the paused state are not.
        outState.putInt(PAGE, page);
        outState.putFloat(VOLUME, volume);
    }

    /** The screen is paused. */
    public void a() {
        paused = true;
        checker.c();
        if (playing != null) {
            playing.j();
        }
    }

    /** The screen is shown again. */
    public void b() {
        // Only a real pause restarts the checker, so a repeated b() does not restart it again. The
        // page's video is asked to play either way.
        if (paused) {
            paused = false;
            checker.a();
        }
        play((pm) list.getLayoutManager().findViewByPosition(page));
    }

    public pm.e c() {
        return sound;
    }

    public pm.c d() {
        return completion;
    }

    public pm.d e() {
        return playback;
    }
}
