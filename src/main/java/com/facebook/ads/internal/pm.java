/*
 * Abstract rounded-card view that holds one image child and one video child inside a
 * RelativeLayout, shows whichever matches the current asset, and tells a listener once that asset
 * is ready. Construction builds the children through the overridable setUp hooks and then hands
 * control to the subclass hook a(Context), which sees the finished children. Image loads report
 * back through the weakly held callback b, and video readiness arrives through handler v; both end
 * in the same check, which compares the ready flag o or p with the video flag k. Apart from
 * onMeasure and the abstract a(Context), each method without the safedk_ prefix first asks
 * DexBridge whether the SDK is enabled and returns a default when it is not; otherwise it times a
 * safedk_ method that does the work with StartTimeStats.
 */
package com.facebook.ads.internal;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * The constructor sets padding of c on the left, right and bottom and none on top, which leaves a
 * frame around the children. In that frame onDraw paints a faint rounded backdrop before the
 * children are drawn.
 */
public abstract class pm extends ox {
    /**
     * Ad identifier passed to the call-to-action button in a(av, Map) and to g.a in a(Map).
     */
    private String i;
    /**
     * Controller shared with the video handlers: r writes the video volume into l.c() and k()
     * reads it back, while s, t and u also report through it.
     */
    private pt l;
    /**
     * Assets-loaded listener. It stays null until setOnAssetsLoadedListener runs; until then
     * readiness changes are recorded but nobody is told.
     */
    private a q;
    /**
     * Path and rectangle are allocated once and reused on every draw, so onDraw allocates nothing
     * per frame.
     */
    private Path m = new Path();
    private RectF n = new RectF();
    /**
     * Fill paint for the backdrop, built in the constructor as opaque black with alpha lowered to
     * 16 of 255, so the shape reads as a faint shadow.
     */
    private Paint j;

    /**
     * Image child, shown by setImageUrl and hidden by setVideoUrl.
     */
    private SquareImageView f;
    /**
     * Video child; after either URL setter runs, its visibility is the reverse of f's.
     */
    private pw g;
    /**
     * Side and bottom inset in pixels, shared by all instances. It stays 0 when the static
     * initializer skips its work, which also gives zero padding.
     */
    private static int c = 0;
    /**
     * Corner radius in pixels of the inner clip shape.
     */
    private static int d = 0;
    /**
     * Corner radius in pixels of the outer backdrop shape.
     */
    private static int e = 0;
    /**
     * Container that receives f and g. Nothing here attaches it to this view; the subclass hook
     * a(Context) can reach it through getMediaContainer().
     */
    private RelativeLayout h;


    /**
     * True when the current asset is a video. g(), h(), i(), j(), k() and a(Map) gate their video
     * work on it, and the readiness check uses it to pick which ready flag counts.
     */
    private boolean k;
    /**
     * Video-ready flag, set to true by handler v; the readiness check reads it only while k is
     * true.
     */
    private boolean p;
    /**
     * Image-ready flag, holding the load result reported to callback b; the readiness check reads
     * it only while k is false. A failed load stores false, so the listener is not called.
     */
    private boolean o;

    static {
        // Sizes are computed only when the SDK is enabled; otherwise c, d and e keep their default
        // of 0, giving square corners and no inset.
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/pm;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/pm;-><clinit>()V");
            safedk_pm_clinit_eeddad6f7f838c6a9078594ddf8c91f6();
            StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/pm;-><clinit>()V");
        }
    }

    /**
     * Writes the video-ready flag and echoes the value, so the access wrapper can return it.
     */
    static boolean safedk_pm_a_44bad333b14050fcc981189de86222b9(pm mediaView, boolean ready) {
        mediaView.p = ready;
        return ready;
    }

    /**
     * Unwrapped read of the controller, reached by the anonymous handlers through access$7300.
     */
    static pt safedk_pm_a_537d3927a3c4a7c052a16c7ab8b633a7(pm mediaView) {
        return mediaView.l;
    }

    /**
     * Writes the image-ready flag and echoes the value.
     */
    static boolean safedk_pm_b_e40b7688967e3b9e80e168c1bcd30b9d(pm mediaView, boolean ready) {
        mediaView.o = ready;
        return ready;
    }

    static void safedk_pm_clinit_eeddad6f7f838c6a9078594ddf8c91f6() {
        // All three sizes scale ViewUtils.density by 1, 4 and 6 and truncate to int. For example, with ViewUtils.density at
        // 2.75 they become c = 2, d = 11 and e = 16.
        c = (int) (ViewUtils.density * 1.0F);
        d = (int) (ViewUtils.density * 4.0F);
        e = (int) (ViewUtils.density * 6.0F);
    }

    /**
     * Field initializers, including m, n and the handlers r to v, run before this body. The body
     * itself runs only when startMeasureIfSDKEnabled returns true; otherwise l, i, j, f, g and h
     * stay null.
     */
    private pm(oz data, au config, boolean hasVideo, String adId, pt adController, StartTimeStats startTimeStats) {
        super(data, config, hasVideo);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/pm;-><init>(Lcom/facebook/ads/internal/oz;Lcom/facebook/ads/internal/au;ZLjava/lang/String;Lcom/facebook/ads/internal/pt;)V");
        if (DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/pm;-><init>(Lcom/facebook/ads/internal/oz;Lcom/facebook/ads/internal/au;ZLjava/lang/String;Lcom/facebook/ads/internal/pt;)V")) {
            // Zero serves as both the top padding and the background colour; as an ARGB value, 0
            // is fully transparent.
            int padding = 0;
            this.l = adController;
            this.i = adId;
            this.setGravity(Gravity.CENTER);
            // This padding matches the inner clip rectangle in onDraw: c on the left, right and
            // bottom, and none on top.
            int inset = c;
            this.setPadding(inset, padding, inset, inset);
            ViewUtils.setBackgroundColor(this, padding);
            // Runs the subclass hook a(Context) before this constructor finishes. At that point j
            // is not yet set, and the subclass's own field initializers have not yet run.
            this.setUpView(this.getContext());
            this.j = new Paint();
            this.j.setColor(-16777216);
            this.j.setStyle(Paint.Style.FILL);
            this.j.setAlpha(16);
            this.j.setAntiAlias(true);
            // Canvas clipPath, used in onDraw, is not supported under hardware acceleration below
            // API 18, so on those versions this view draws on a software layer (type 1).
            if (Build.VERSION.SDK_INT < 18) {
                this.setLayerType(1, (Paint) null);
            }

        }
    }

    /**
     * Delegates all setup to the private constructor, then stops the timing under the same key
     * that the private constructor passed to startMeasureIfSDKEnabled.
     */
    pm(oz data, au config, boolean hasVideo, String adId, pt adController) {
        this(data, config, hasVideo, adId, adController, StartTimeStats.getInstance());
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/pm;-><init>(Lcom/facebook/ads/internal/oz;Lcom/facebook/ads/internal/au;ZLjava/lang/String;Lcom/facebook/ads/internal/pt;)V");
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/pm;-><init>(Lcom/facebook/ads/internal/oz;Lcom/facebook/ads/internal/au;ZLjava/lang/String;Lcom/facebook/ads/internal/pt;)V");
    }

    /**
     * Subclass hook, called last during setup. By then f, g and h have been created, and whichever
     * of f and g is non-null has been added to h.
     */
    protected abstract void a(Context context);

    /**
     * The children are created before the container but added only after it exists. The null
     * checks let overriding setUp hooks leave f or g unset.
     */
    private void safedk_pm_setUpView_b6e7ce07a4860226ea04331ed5a2dde1(Context context) {
        this.setUpImageView(context);
        this.setUpVideoView(context);
        this.setUpMediaContainer(context);
        RelativeLayout container = this.h;
        SquareImageView imageView = this.f;
        if (imageView != null) {
            container.addView(imageView);
        }

        RelativeLayout videoContainer = this.h;
        pw videoView = this.g;
        if (videoView != null) {
            videoContainer.addView(videoView);
        }

        this.a(context);
    }

    /**
     * Creates a fresh container on each call and gives it full-width layout params and a generated
     * id through a(View).
     */
    protected void safedk_pm_setUpMediaContainer_79d003e616ebb9860416dd0280e591ee(Context context) {
        this.h = new RelativeLayout(context);
        this.a(this.h);
    }

    /**
     * Creates the image child and applies the shared child layout to it.
     */
    protected void safedk_pm_setUpImageView_41a33881d5104f113e534153c564c1e9(Context context) {
        this.f = new SquareImageView(context);
        this.a(this.f);
    }

    /**
     * Builds the video child with the base class's ad event manager and applies the shared child
     * layout to it.
     */
    protected void safedk_pm_setUpVideoView_2b64f6b169551e9dd980fed43e508245(Context context) {
        this.g = new pw(context, this.getAdEventManager());
        this.a(this.g);
    }

    /**
     * Applies the shared child layout. When the SDK is disabled this is skipped entirely, leaving
     * the child without these params or a generated id.
     */
    private void a(View child) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/pm;->a(Landroid/view/View;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/pm;->a(Landroid/view/View;)V");
        safedk_pm_a_0c41886361cccfd266c1cdfb72fb0485(child);
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/pm;->a(Landroid/view/View;)V");
    }

    private void safedk_pm_a_0c41886361cccfd266c1cdfb72fb0485(View child) {
        // Children span the full width and take only the height their content needs.
        child.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        // Assigns a generated id, which any RelativeLayout rule that refers to this child needs.
        ViewUtils.generateViewId(child);
    }

    /**
     * Shows the image, hides the video and starts a load through od, whose result reaches callback
     * b. The flag k is not touched here, and the readiness check uses o only while k is false.
     */
    public void safedk_pm_setImageUrl_89e8ffcdca51186d4f50375171b332b0(String imageUrl) {

        this.f.setVisibility(View.VISIBLE);
        this.g.setVisibility(View.GONE);
        (new od(this.f)).a().a(new b(this)).a(imageUrl);
    }

    /**
     * Shows the video child, sets its source and passes each of the five handlers r to v to g.a.
     * Every call passes all five again. Readiness arrives later through v, which sets p.
     */
    public void safedk_pm_setVideoUrl_243488c1619ce49a4720484da56e7f64(String videoUrl) {

        this.f.setVisibility(View.GONE);
        this.g.setVisibility(View.VISIBLE);
        this.g.setVideoURI(videoUrl);
        this.g.a(this.r);
        this.g.a(this.s);
        this.g.a(this.t);
        this.g.a(this.u);
        this.g.a(this.v);
    }

    /**
     * Only forwards to g; it changes neither visibility nor k.
     */
    public void safedk_pm_setVideoPlaceholderUrl_0d69c0d7c9e45550a0e031c0f998e4bd(String placeholderUrl) {

        this.g.setPlaceholderUrl(placeholderUrl);
    }

    /**
     * Binds the call-to-action button to the action info, this view's ad id i and the caller's
     * extra data.
     */
    public void safedk_pm_a_d532ac72c6d66e78b64409e96384d6db(av actionInfo, Map<String, String> extraData) {

        this.getCtaButton().a(actionInfo, this.i, extraData);
    }

    /**
     * Passes title and description along with the fixed arguments null, true and false to the
     * container's a method.
     */
    public void safedk_pm_a_ab5da0df2e1569d2b00d823e3a525cad(String title, String description) {

        this.getTitleDescContainer().a(title, description, null, true, false);
    }

    public pw safedk_pm_getVideoView_5f140a9e2b176fbbea7078954e289131() {

        return this.g;
    }

    protected RelativeLayout safedk_pm_getMediaContainer_c9b74d1cf61662a85c0af95bcba149ee() {

        return this.h;
    }

    /**
     * Paints the outer rounded backdrop with j, then clips before the base class draws. Example
     * with c = 3, d = 12 and e = 18 on a 300 by 200 view: the backdrop spans (0,0)-(300,200) with
     * radius 18, and the inner rectangle spans (3,0)-(297,197) with radius 12.
     */
    protected void safedk_pm_onDraw_1c3fa05a9830ecd5cbbd12ef243636e8(Canvas canvas) {

        // Resetting first drops the previous frame's shapes from the reused path.
        this.m.reset();
        this.n.set(0.0F, 0.0F, (float) this.getWidth(), (float) this.getHeight());
        Path path = this.m;
        RectF rect = this.n;
        float outerRadius = (float) e;
        path.addRoundRect(rect, outerRadius, outerRadius, Path.Direction.CW);
        canvas.drawPath(this.m, this.j);
        // The inner rectangle keeps a top of 0 and is inset by c on the other three sides,
        // matching the padding.
        this.n.set((float) c, 0.0F, (float) (this.getWidth() - c), (float) (this.getHeight() - c));
        float innerRadius = (float) d;
        // The inner shape is appended to m, which still holds the outer shape, and the clip uses
        // the whole path.
        this.m.addRoundRect(this.n, innerRadius, innerRadius, Path.Direction.CW);
        canvas.clipPath(this.m);
        // Called after the clip, so the base drawing is confined to the clipped area.
        super.onDraw(canvas);
    }

    protected boolean safedk_pm_f_7a39e5ec3feed29c327364ff5abf49a9() {

        return false;
    }

    public boolean safedk_pm_g_74693d7a1d5533e0e50215607b26f6d3() {
        return this.k;
    }

    public void safedk_pm_setIsVideo_f8484949427c276dfc5f38043915cbff(boolean isVideo) {
        this.k = isVideo;
    }

    /**
     * True only in video mode with g.b() returning true; because && short-circuits, g.b() is not
     * called in image mode.
     */
    public boolean safedk_pm_h_f4d29520fa76e887a0a455b6526cd008() {

        return this.g() && this.g.b();
    }

    /**
     * Copies the controller's volume into g first, so g holds the shared value when g.a(qt.c)
     * runs. Does nothing outside video mode.
     */
    public void safedk_pm_i_12599405224b898d5dadd07a70c6f2aa() {

        if (this.g()) {
            this.k();
            this.g.a(qt.c);
        }
    }

    /**
     * Calls g.a() only in video mode.
     */
    public void safedk_pm_j_acb94748b9e0ec902503e440a9ce96dc() {

        if (this.g()) {
            this.g.a();
        }
    }

    /**
     * Reads l.c().a() in every mode, but applies it only in video mode and only when it differs.
     * Example: a controller value of 0.0 with the video at 1.0 sets g to 0.0, while equal values
     * skip setVolume.
     */
    public void safedk_pm_k_b483523da3159e7fb3a9a6a6876adce0() {

        float volume = this.l.c().a();
        if (this.g() && volume != this.g.getVolume()) {
            this.g.setVolume(volume);
        }
    }

    public boolean safedk_pm_a_590e8a777878c5b771445725b532c431() {

        return false;
    }

    /**
     * g.c() runs in both modes; only in video mode is g.a then called with the event manager, ad
     * id and extra data.
     */
    public void safedk_pm_a_808e309c05a2b4197cdc836a7a7b5070(Map<String, String> extraData) {

        this.g.c();
        if (this.g()) {
            this.g.a(this.getAdEventManager(), this.i, extraData);
        }
    }

    /**
     * Replaces any earlier listener; passing null stops notifications.
     */
    public void safedk_pm_setOnAssetsLoadedListener_62758d9d45fe1379977105fb8f990ff8(a listener) {
        this.q = listener;
    }

    // Notifies the listener once the asset for the current mode (video or image) is ready
    static void safedk_pm_b_ae503751171d07f6c0213f8613a9196a(pm mediaView) {
        // Example: k true with p true notifies even if o is false, while k false with o false does
        // not, even if p is true. The flags are never cleared, so each later ready event can
        // notify again.
        if (mediaView.q != null && (mediaView.g() && mediaView.p || !mediaView.g() && mediaView.o)) {
            mediaView.q.a();
        }
    }

    /**
     * Controller accessor for the anonymous handlers. When the SDK is disabled it returns the
     * result of DexBridge.generateEmptyObject instead of l.
     */
    static pt access$7300(pm mediaView) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/pm;->a(Lcom/facebook/ads/internal/pm;)Lcom/facebook/ads/internal/pt;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return (pt) DexBridge.generateEmptyObject("Lcom/facebook/ads/internal/pt;");
        }
        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/pm;->a(Lcom/facebook/ads/internal/pm;)Lcom/facebook/ads/internal/pt;");
        pt controller = safedk_pm_a_537d3927a3c4a7c052a16c7ab8b633a7(mediaView);
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/pm;->a(Lcom/facebook/ads/internal/pm;)Lcom/facebook/ads/internal/pt;");
        return controller;
    }

    /**
     * Sets p through the unwrapped setter; when the SDK is disabled it returns false and leaves p
     * untouched.
     */
    static boolean access$7400(pm mediaView, boolean ready) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/pm;->a(Lcom/facebook/ads/internal/pm;Z)Z");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return false;
        }
        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/pm;->a(Lcom/facebook/ads/internal/pm;Z)Z");
        boolean result = safedk_pm_a_44bad333b14050fcc981189de86222b9(mediaView, ready);
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/pm;->a(Lcom/facebook/ads/internal/pm;Z)Z");
        return result;
    }

    /**
     * Runs the readiness check; when the SDK is disabled nobody is notified.
     */
    static void access$7500(pm mediaView) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/pm;->b(Lcom/facebook/ads/internal/pm;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/pm;->b(Lcom/facebook/ads/internal/pm;)V");
        safedk_pm_b_ae503751171d07f6c0213f8613a9196a(mediaView);
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/pm;->b(Lcom/facebook/ads/internal/pm;)V");
    }

    /**
     * Sets o; when the SDK is disabled it returns false and leaves o as it was.
     */
    static boolean access$7600(pm mediaView, boolean ready) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/pm;->b(Lcom/facebook/ads/internal/pm;Z)Z");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return false;
        }
        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/pm;->b(Lcom/facebook/ads/internal/pm;Z)Z");
        boolean result = safedk_pm_b_e40b7688967e3b9e80e168c1bcd30b9d(mediaView, ready);
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/pm;->b(Lcom/facebook/ads/internal/pm;Z)Z");
        return result;
    }

    /**
     * Image-load callback that holds the view weakly, so a pending load does not keep the view
     * reachable; if the view has been collected, the result is dropped.
     */
    static class b implements oe {
        final WeakReference<pm> a;

        private b(pm mediaView) {
            this.a = new WeakReference<>(mediaView);
        }

        @Override
        public void a(boolean success) {
            pm mediaView = this.a.get();
            if (mediaView != null) {
                pm.access$7600(mediaView, success);
                pm.access$7500(mediaView);
            }

        }
    }

    /**
     * Listener invoked through q.a() when the asset for the current mode is ready.
     */
    public interface a {
        void a();
    }


    public interface d {
        void a(View view);

        void b(View view);
    }

    public interface c {
        void a(int value);
    }

    public interface e {
        float a();

        void a(float value);
    }

    /**
     * Builds the child hierarchy; called once from the constructor.
     */
    private void setUpView(Context context) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/pm;->setUpView(Landroid/content/Context;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/pm;->setUpView(Landroid/content/Context;)V");
        safedk_pm_setUpView_b6e7ce07a4860226ea04331ed5a2dde1(context);
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/pm;->setUpView(Landroid/content/Context;)V");
    }

    /**
     * Final, so subclasses cannot replace the container accessor. When the SDK is disabled it
     * returns a new empty RelativeLayout on the application context instead of h.
     */
    protected final RelativeLayout getMediaContainer() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/pm;->getMediaContainer()Landroid/widget/RelativeLayout;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return new RelativeLayout(SafeDK.getInstance().getApplicationContext());
        }
        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/pm;->getMediaContainer()Landroid/widget/RelativeLayout;");
        RelativeLayout layout = this.safedk_pm_getMediaContainer_c9b74d1cf61662a85c0af95bcba149ee();
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/pm;->getMediaContainer()Landroid/widget/RelativeLayout;");
        return layout;
    }

    /**
     * Protected and overridable. An override that does not assign f leaves it null, and setUpView
     * then skips adding it.
     */
    protected void setUpImageView(Context context) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/pm;->setUpImageView(Landroid/content/Context;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/pm;->setUpImageView(Landroid/content/Context;)V");
        safedk_pm_setUpImageView_41a33881d5104f113e534153c564c1e9(context);
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/pm;->setUpImageView(Landroid/content/Context;)V");
    }

    /**
     * Overridable, but an override must still assign h, because setUpView adds the children to it
     * without a null check.
     */
    protected void setUpMediaContainer(Context context) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/pm;->setUpMediaContainer(Landroid/content/Context;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/pm;->setUpMediaContainer(Landroid/content/Context;)V");
        safedk_pm_setUpMediaContainer_79d003e616ebb9860416dd0280e591ee(context);
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/pm;->setUpMediaContainer(Landroid/content/Context;)V");
    }

    /**
     * Same overridable hook pattern as setUpImageView, applied to g.
     */
    protected void setUpVideoView(Context context) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/pm;->setUpVideoView(Landroid/content/Context;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/pm;->setUpVideoView(Landroid/content/Context;)V");
        safedk_pm_setUpVideoView_2b64f6b169551e9dd980fed43e508245(context);
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/pm;->setUpVideoView(Landroid/content/Context;)V");
    }

    /**
     * When the SDK is disabled it returns the result of DexBridge.generateEmptyObject for pw
     * instead of g.
     */
    public final pw getVideoView() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/pm;->getVideoView()Lcom/facebook/ads/internal/pw;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return (pw) DexBridge.generateEmptyObject("Lcom/facebook/ads/internal/pw;");
        }
        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/pm;->getVideoView()Lcom/facebook/ads/internal/pw;");
        pw videoView = safedk_pm_getVideoView_5f140a9e2b176fbbea7078954e289131();
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/pm;->getVideoView()Lcom/facebook/ads/internal/pw;");
        return videoView;
    }

    /**
     * The disabled path still runs the base f() but ignores its result; both paths return false.
     */
    @Override
    protected boolean f() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/pm;->f()Z");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.f();
            return false;
        }
        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/pm;->f()Z");
        boolean result = safedk_pm_f_7a39e5ec3feed29c327364ff5abf49a9();
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/pm;->f()Z");
        return result;
    }

    @Override
    public boolean a() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/pm;->a()Z");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return false;
        }
        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/pm;->a()Z");
        boolean result = safedk_pm_a_590e8a777878c5b771445725b532c431();
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/pm;->a()Z");
        return result;
    }

    /**
     * Exposes the video flag k; returns false when the SDK is disabled.
     */
    public boolean g() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/pm;->g()Z");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return false;
        }
        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/pm;->g()Z");
        boolean isVideo = safedk_pm_g_74693d7a1d5533e0e50215607b26f6d3();
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/pm;->g()Z");
        return isVideo;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/pm;->onDraw(Landroid/graphics/Canvas;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.onDraw(canvas);
            return;
        }
        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/pm;->onDraw(Landroid/graphics/Canvas;)V");
        safedk_pm_onDraw_1c3fa05a9830ecd5cbbd12ef243636e8(canvas);
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/pm;->onDraw(Landroid/graphics/Canvas;)V");
    }

    public boolean h() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/pm;->h()Z");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return false;
        }
        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/pm;->h()Z");
        boolean isVideoPlaying = safedk_pm_h_f4d29520fa76e887a0a455b6526cd008();
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/pm;->h()Z");
        return isVideoPlaying;
    }

    public void i() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/pm;->i()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/pm;->i()V");
        safedk_pm_i_12599405224b898d5dadd07a70c6f2aa();
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/pm;->i()V");
    }

    public void j() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/pm;->j()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/pm;->j()V");
        safedk_pm_j_acb94748b9e0ec902503e440a9ce96dc();
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/pm;->j()V");
    }

    public void k() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/pm;->k()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/pm;->k()V");
        safedk_pm_k_b483523da3159e7fb3a9a6a6876adce0();
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/pm;->k()V");
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            this.setMeasuredDimension(0, 0);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void a(av actionInfo, Map<String, String> extraData) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/pm;->a(Lcom/facebook/ads/internal/av;Ljava/util/Map;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/pm;->a(Lcom/facebook/ads/internal/av;Ljava/util/Map;)V");
        safedk_pm_a_d532ac72c6d66e78b64409e96384d6db(actionInfo, extraData);
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/pm;->a(Lcom/facebook/ads/internal/av;Ljava/util/Map;)V");
    }

    public void a(Map<String, String> extraData) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/pm;->a(Ljava/util/Map;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/pm;->a(Ljava/util/Map;)V");
        safedk_pm_a_808e309c05a2b4197cdc836a7a7b5070(extraData);
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/pm;->a(Ljava/util/Map;)V");
    }

    /**
     * When the SDK is disabled it returns without changing visibility or starting a load.
     */
    public void setImageUrl(String imageUrl) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/pm;->setImageUrl(Ljava/lang/String;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/pm;->setImageUrl(Ljava/lang/String;)V");
        safedk_pm_setImageUrl_89e8ffcdca51186d4f50375171b332b0(imageUrl);
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/pm;->setImageUrl(Ljava/lang/String;)V");
    }

    /**
     * The value decides which ready flag the readiness check reads: p when true, o when false.
     */
    public void setIsVideo(boolean isVideo) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/pm;->setIsVideo(Z)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/pm;->setIsVideo(Z)V");
        safedk_pm_setIsVideo_f8484949427c276dfc5f38043915cbff(isVideo);
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/pm;->setIsVideo(Z)V");
    }

    public void setOnAssetsLoadedListener(a listener) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/pm;->setOnAssetsLoadedListener(Lcom/facebook/ads/internal/pm$a;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/pm;->setOnAssetsLoadedListener(Lcom/facebook/ads/internal/pm$a;)V");
        safedk_pm_setOnAssetsLoadedListener_62758d9d45fe1379977105fb8f990ff8(listener);
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/pm;->setOnAssetsLoadedListener(Lcom/facebook/ads/internal/pm$a;)V");
    }

    public void a(String title, String description) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/pm;->a(Ljava/lang/String;Ljava/lang/String;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/pm;->a(Ljava/lang/String;Ljava/lang/String;)V");
        safedk_pm_a_ab5da0df2e1569d2b00d823e3a525cad(title, description);
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/pm;->a(Ljava/lang/String;Ljava/lang/String;)V");
    }

    public void setVideoPlaceholderUrl(String videoPlaceholderUrl) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/pm;->setVideoPlaceholderUrl(Ljava/lang/String;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/pm;->setVideoPlaceholderUrl(Ljava/lang/String;)V");
        safedk_pm_setVideoPlaceholderUrl_0d69c0d7c9e45550a0e031c0f998e4bd(videoPlaceholderUrl);
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/pm;->setVideoPlaceholderUrl(Ljava/lang/String;)V");
    }

    public void setVideoUrl(String videoUrl) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/pm;->setVideoUrl(Ljava/lang/String;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/pm;->setVideoUrl(Ljava/lang/String;)V");
        safedk_pm_setVideoUrl_243488c1619ce49a4720484da56e7f64(videoUrl);
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/pm;->setVideoUrl(Ljava/lang/String;)V");
    }

    /**
     * Saves the video's current volume in the controller whenever g delivers this event, so k()
     * can later bring g back to that value.
     */
    private final rt r = new rt() {
        @Override
        public void a(rs event) {
            pm.access$7300(pm.this).c().a(pm.this.getVideoView().getVolume());
        }
    };


    /**
     * Passes the Integer tag stored on this view under the key -1593835536 to l.d().a; if no tag
     * is stored there, the cast yields null.
     */
    private final qz s = new qz() {
        @Override
        public void a(qy event) {
            pm.access$7300(pm.this).d().a((Integer) pm.this.getTag(-1593835536));
        }
    };


    /**
     * Reports this view to l.e().a; the paired handler u reports it to l.e().b.
     */
    private final rh t = new rh() {
        @Override
        public void a(rg event) {
            pm.access$7300(pm.this).e().a(pm.this);
        }
    };


    /**
     * Counterpart of t, calling b instead of a on the same controller object.
     */
    private final rf u = new rf() {
        @Override
        public void a(re event) {
            pm.access$7300(pm.this).e().b(pm.this);
        }
    };


    /**
     * Marks the video as ready, then runs the readiness check; this order lets the check see p
     * set.
     */
    private final rj v = new rj() {
        @Override
        public void a(ri event) {
            pm.access$7400(pm.this, true);
            pm.access$7500(pm.this);
        }
    };


}
