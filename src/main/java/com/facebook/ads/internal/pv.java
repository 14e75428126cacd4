package com.facebook.ads.internal;

import android.content.res.Configuration;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The adapter of a carousel interstitial's cards (px): one card (pm) an ad, made for its place
 * and bound to its ad when the list first shows it (a view type a card). In portrait a card has
 * its texts on a panel below the media (pn); in landscape, where the height is short, over the
 * media, with only the button below (pl). A card is cardSize wide, its media square, sideMargin
 * beside it and topMargin above it and at the ends of the row (in portrait that centres the
 * first and the last). Its media is the ad's video (the cached copy when there is one) over the
 * ad's image, or else the image. Its button and its video's report carry its place
 * ("carousel_index"), since the cards share one client token. Once a card's media have loaded the
 * viewability checker runs.
 */
public class pv extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<pu> cards;
    private final hh logger;
    @Nullable
    private final AdMediaCache cache;
    private final sy checker;
    private final le touches;
    private final mg.a listener;
    private final au theme;
    private final String token;
    private final int cardSize;
    private final int sideMargin;
    private final int topMargin;
    private final int orientation;
    private final pt controller;

    public pv(List<pu> cards, hh logger, @Nullable AdMediaCache cache, sy checker, le touches, mg.a listener,
            au theme, String token, int cardSize, int sideMargin, int topMargin, int orientation, pt controller) {
        this.cards = cards;
        this.logger = logger;
        this.cache = cache;
        this.checker = checker;
        this.touches = touches;
        this.listener = listener;
        this.theme = theme;
        this.token = token;
        this.cardSize = cardSize;
        this.sideMargin = sideMargin;
        this.topMargin = topMargin;
        this.orientation = orientation;
        this.controller = controller;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so the list never reuses one card's view for
        // another. That is why onBindViewHolder is empty.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        oz config = new oz.a(parent.getContext(), logger, listener, null, null, checker, touches).b(orientation).a();
        pm card = orientation == Configuration.ORIENTATION_PORTRAIT ? new pn(config, theme.e(), token, controller)
                : new pl(config, theme, token, controller);
        // The view type is the position, so this picks the card made for that place.
        pu item = cards.get(position);
        ay ad = item.c();
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(cardSize, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The outer side of each end card gets topMargin. With 3 cards: card 0 has topMargin left
        // and sideMargin right, card 1 has sideMargin both sides, card 2 has sideMargin left and
        // topMargin right. A single card gets topMargin on both sides.
        params.setMargins(item.a() == 0 ? topMargin : sideMargin, topMargin,
                item.a() == item.b() - 1 ? topMargin : sideMargin, 0);
        card.setLayoutParams(params);
        // Keeps the card's place on its view as a tag.
        card.setTag(-1593835536, item.a());
        Map<String, String> data = new HashMap<>();
        data.put("carousel_index", Integer.toString(item.a()));
        card.a(ad.a().b(), ad.a().c());
        // A copy, so a change made through the button's map never reaches the map given to a(data)
        // below.
        card.a(ad.b(), new HashMap<>(data));
        card.setOnAssetsLoadedListener(new pm.a() {
            @Override
            public void a() {
                checker.a();
            }
        });
        String video = ad.c().a();
        // A null or empty video URL makes an image card.
        card.setIsVideo(!TextUtils.isEmpty(video));
        if (card.g()) {
            // Without a cache, or with no cached copy (null or empty path), the remote URL plays.
            String cached = cache != null ? cache.getVideoPath(video) : null;
            card.setVideoPlaceholderUrl(ad.c().h());
            card.setVideoUrl(!TextUtils.isEmpty(cached) ? cached : video);
        } else {
            card.setImageUrl(ad.c().h());
        }
        card.a(data);
        return new RecyclerView.ViewHolder(card) {
        };
    }

    /** Each card was bound to its ad when it was made. */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }
}
