/*
 * Loads one image URL on a background executor and delivers the result to the single target set by
 * its constructor: an ImageView, an ob, or a ViewGroup whose background is replaced. The
 * builder-style a(...) methods set the options before a(String) starts the task. The background
 * step returns the decoded bitmap and, unless skipped, the result of lj.a. onPostExecute then
 * picks between them for the target and reports to the listener whether decoding produced a
 * bitmap.
 */
package com.facebook.ads.internal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.safedk.android.internal.partials.FacebookAudienceNetworkThreadBridge;

import java.lang.ref.WeakReference;

public class od extends AsyncTask<String, Void, Bitmap[]> {
    private final WeakReference<android.content.Context> a;
    private final @Nullable
    WeakReference<ob> f;
    private final @Nullable WeakReference<ImageView> e;
    private final @Nullable WeakReference<ViewGroup> g;
    /**
     * b and c are passed to lj.a as the values the constructors call cornerRadius and cornerInset.
     * The ob and one-argument ViewGroup constructors fix them at 12 and 16, while the one-argument
     * ImageView constructor uses 0 and 1, and b of 0 keeps an ImageView on the decoded bitmap.
     */
    private final int b;
    private final int c;
    private oe h;
    /**
     * When true, lj.a is skipped and only the decoded bitmap is delivered.
     */
    private boolean d = false;
    /**
     * Target width and height passed to the decoder; -1 is the value a() restores.
     */
    private int i = -1;
    private int j = -1;

    public od(final ViewGroup viewGroup,
              int cornerRadius,
              int cornerInset) {
        this.a = new WeakReference<>(viewGroup.getContext());
        this.f = null;
        this.e = null;
        this.g = new WeakReference<>(viewGroup);
        this.b = cornerRadius;
        this.c = cornerInset;
    }

    public od(final ImageView imageView) {
        this.a = new WeakReference<>(imageView.getContext());
        this.f = null;
        this.e = new WeakReference<>(imageView);
        this.g = null;
        this.b = 0;
        this.c = 1;
    }

    public od(final ImageView imageView,
              int cornerRadius,
              int cornerInset) {
        this.a = new WeakReference<>(imageView.getContext());
        this.f = null;
        this.e = new WeakReference<>(imageView);
        this.g = null;
        this.b = cornerRadius;
        this.c = cornerInset;
    }

    public od(final ob adView) {
        this.a = new WeakReference<>(adView.getContext());
        this.f = new WeakReference<>(adView);
        this.e = null;
        this.g = null;
        this.b = 12;
        this.c = 16;
    }

    public od(final ViewGroup viewGroup) {
        this(viewGroup, 12, 16);
    }

    public od a(final oe listener) {
        this.h = listener;
        return this;
    }

    public od a(int targetWidth, int targetHeight) {
        this.i = targetWidth;
        this.j = targetHeight;
        return this;
    }

    public od a() {
        this.i = -1;
        this.j = -1;
        return this;
    }

    public od a(boolean skipTransform) {
        this.d = skipTransform;
        return this;
    }

    /**
     * An empty or null URL reports false to the listener at once without starting the task. An
     * AsyncTask can be executed only once, so the builder calls must come before this.
     */
    public void a(String url) {
        if (TextUtils.isEmpty(url)) {
            if (this.h != null) {
                this.h.a(false);
            }

            return;
        }

        FacebookAudienceNetworkThreadBridge.asyncTaskExecuteOnExecutor(this, kx.b, new String[]{url});
    }
    @Override
    protected Bitmap[] doInBackground(String... params) { return a(params);}

    protected Bitmap[] a(String... params) {
        String imageUrl = params[0];
        Context context = this.a.get();
        // If the context was collected, both slots are null and the listener later sees false.
        if (context == null) {
            return new Bitmap[] {null, null};
        }

        Bitmap decodedBitmap = null;
        Bitmap transformedBitmap = null;

        // Any Throwable is reported and swallowed; the array then holds whatever was produced
        // before the failure, for example a decoded bitmap with a null transformed slot.
        try {
            decodedBitmap = fd.a(context).a(
                    imageUrl, this.i, this.j);
            if (decodedBitmap != null && !this.d) {
                transformedBitmap = lj.a(
                        context,
                        decodedBitmap,
                        this.b,
                        this.c);
            }
        }
        catch (Throwable t) {
            ErrorReporter.report(context, "generic", CodeConstants.code1313, new ErrorDetail(t));
        }

        return new Bitmap[] {decodedBitmap, transformedBitmap};
    }
    @Override
    protected void onPostExecute(Bitmap[] result) {a(result);}

    protected void a(Bitmap[] result) {
        boolean decodeSuccess = false;

        if (this.e != null) {
            ImageView imageView = this.e.get();
            // The transformed bitmap is used only when it is present, not skipped and b is
            // non-zero; otherwise the decoded one, which may be null, is set.
            if (result[1] != null && !this.d && this.b != 0 && null != imageView) {
                imageView.setImageBitmap(result[1]);
            } else if (null != imageView) {
                imageView.setImageBitmap(result[0]);
            }
        }

        if (this.f != null) {
            ob adView = f.get();
            if (null != adView) {
                // The ob receives the decoded bitmap as its body and the transformed one as its
                // background.
                adView.a(result[0], result[1]);
            }
        }

        // A ViewGroup target changes only when a transformed bitmap exists, so a skipped or failed
        // transform leaves its background as it was.
        if (this.g != null && this.g.get() != null && result[1] != null) {
            ViewUtils.setBackgroundDrawable(this.g.get(),
                    new BitmapDrawable(this.a.get().getResources(), result[1]));
        }

        if (this.h != null) {
            // Success means only that a decoded bitmap exists, whether or not a target was still
            // alive.
            if (result[0] != null) {
                decodeSuccess = true;
            }
            this.h.a(decodeSuccess);
        }
    }
}
