package com.facebook.ads.internal;

import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.MediaViewVideoRenderer;
import com.facebook.ads.VideoAutoplayBehavior;
import com.facebook.ads.VideoStartReason;

/** PRE-MERGE SKELETON: the video parts come with issue 15's player. */
public class di implements AdComponent2, AdComponent {
    private AdComponentViewCallbacks a;
    private MediaViewVideoRenderer b;

    @Override
    public AdComponent getAdComponent() {
        return this;
    }

    @Override
    public void attach(AdComponentView view, AdComponentViewCallbacks callbacks) {
        this.a = callbacks;
    }

    public void a(cx config, MediaViewVideoRenderer renderer) {
        this.b = renderer;
    }

    public void a(@Nullable String url, @Nullable String mpd, VideoAutoplayBehavior autoplay) {
    }

    public void a(VideoStartReason reason) {
    }

    public void b(VideoStartReason reason) {
    }

    public void a(boolean userRequested) {
    }

    public void a(int positionMs) {
    }

    public int b() {
        return 0;
    }

    public void c() {
    }

    public int d() {
        return 0;
    }

    public void a(float volume) {
    }

    public float e() {
        return 0;
    }

    public boolean f() {
        return false;
    }

    public View g() {
        return null;
    }

    public int h() {
        return 0;
    }

    public int i() {
        return 0;
    }

    public void j() {
    }

    @Override
    public void onAttachedToWindow() {
        a.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        a.onDetachedFromWindow();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        a.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        a.onVisibilityChanged(changedView, visibility);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        a.onWindowFocusChanged(hasWindowFocus);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        a.setLayoutParams(params);
    }
}
