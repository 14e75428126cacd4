package com.facebook.ads.internal;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A choose-your-ad interstitial (a carousel payload with "is_cyoa": true), as its screen ml shows
 * it: the texts and colours of the screen, its card settings (the countdown, the card chosen when
 * it runs out, ...), and one playable ad (bd) a card, each under its card's "client_token" or the
 * payload's. The chosen ad's screen takes the interstitial's themes (b()) and request id (c()).
 * The settings are the payload's "cyoa": {"title", "countdown" ("[secs]" is the count),
 * "background", "countdown_color", "title_color", "timeout_ms", "default_card", "expanded",
 * "play_label"}.
 */
public class as implements Serializable {
    /** The screen's title, and its countdown's label for the seconds left. */
    public static class a implements Serializable {
        private final String title;
        private final String countdown;

        a(String title, String countdown) {
            this.title = title;
            this.countdown = countdown;
        }

        public String a() {
            return title;
        }

        public String a(String seconds) {
            return countdown.replace("[secs]", seconds);
        }
    }

    /**
     * The cards: the countdown (ms), the card that it chooses, whether two cards show their
     * descriptions, and the label of a card's play button.
     */
    public static class b implements Serializable {
        private final int timeoutMs;
        private final int defaultCard;
        private final boolean expanded;
        private final String playLabel;

        b(int timeoutMs, int defaultCard, boolean expanded, String playLabel) {
            this.timeoutMs = timeoutMs;
            this.defaultCard = defaultCard;
            this.expanded = expanded;
            this.playLabel = playLabel;
        }

        public int a() {
            return timeoutMs;
        }

        public int b() {
            return defaultCard;
        }

        public boolean c() {
            return expanded;
        }

        public String d() {
            return playLabel;
        }
    }

    private final ax ad;
    private final a texts;
    private final b cards;
    private final String background;
    private final String countdownColor;
    private final String titleColor;
    private final List<bd> ads = new ArrayList<>();

    public as(ax ad, JSONObject payload) {
        this.ad = ad;
        JSONObject cyoa = payload.optJSONObject("cyoa");
        cyoa = cyoa != null ? cyoa : new JSONObject();
        texts = new a(cyoa.optString("title", "Choose an ad"), cyoa.optString("countdown", "[secs]"));
        cards = new b(cyoa.optInt("timeout_ms", 10000), cyoa.optInt("default_card"), cyoa.optBoolean("expanded"),
                cyoa.optString("play_label", "Play"));
        background = cyoa.optString("background", "#23272F");
        countdownColor = cyoa.optString("countdown_color", "#FFFFFF");
        titleColor = cyoa.optString("title_color", "#FFFFFF");
        JSONArray list = payload.optJSONArray("carousel");
        for (int i = 0; i < ad.d().size(); i++) {
            String token = list.optJSONObject(i).optString("client_token", ad.c());
            ads.add(new bd(new ax(ad.a(), ad.b(), token, Collections.singletonList(ad.d().get(i)), ad.e(), ad.i())
                    .a(ad.f(), ad.g(), ad.h())));
        }
    }

    public ao b() {
        return ad.b();
    }

    public String c() {
        return ad.e();
    }

    public a e() {
        return texts;
    }

    public String f() {
        return background;
    }

    public String g() {
        return countdownColor;
    }

    public String h() {
        return titleColor;
    }

    public b i() {
        return cards;
    }

    public List<bd> j() {
        return ads;
    }
}
