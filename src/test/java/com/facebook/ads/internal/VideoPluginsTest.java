/*
 * Adds components to view qo through b and checks that their views follow playback: spinner and
 * toggle visibility, the toggle icon's checked state, the progress bar's value, and the audio
 * focus that is taken and given back. A second test gives ry five transition objects over plain
 * views and checks that all of them end up shown or all hidden as events, touches and time pass.
 * The Choreographer is paused before each test, so run decides when animations advance.
 */
package com.facebook.ads.internal;

import static com.facebook.ads.internal.VideoMedia.await;
import static com.facebook.ads.internal.VideoMedia.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class VideoPluginsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** The views stay out of any window, so only the time that the test lets pass runs their animations. */
    @Before
    public void framesRunOnlyAsTimePasses() {
        ShadowChoreographer.setPaused(true);
    }

    @Test
    public void spinnerToggleProgressAndAudioFocusFollowThePlayback() throws Exception {
        final qo view = new qo(context);
        sj spinner = new sj(context);
        sh toggle = new sh(context);
        sm bar = new sm(context);
        view.b(spinner);
        view.b(toggle);
        view.b(bar);
        view.b(new rz(context));
        view.setVideoURI(Uri.fromFile(VideoMedia.file(context.getCacheDir(), "v.mp4", VideoMedia.mp4(2000, 32, 32, true))));
        // Right after the source is set, and before it is ready, the spinner shows and the toggle
        // is hidden. The roles swap once the state reaches PAUSED.
        assertEquals(View.VISIBLE, spinner.getVisibility());
        assertEquals(View.GONE, toggle.getVisibility());
        await(() -> view.getState() == PlaybackState.PAUSED);
        run(0);
        assertEquals(View.GONE, spinner.getVisibility());
        assertEquals(View.VISIBLE, toggle.getVisibility());
        // The toggle's first child is the icon. It is checked while the video is paused and
        // unchecked while it plays.
        sl icon = (sl) toggle.getChildAt(0);
        assertTrue(icon.isChecked());

        assertTrue(tap(toggle));
        run(1000);
        assertEquals(PlaybackState.PLAYING, view.getState());
        assertFalse(icon.isChecked());
        ShadowAudioManager audio = shadowOf((AudioManager) context.getSystemService(Context.AUDIO_SERVICE));
        ShadowAudioManager.AudioFocusRequest focus = audio.getLastAudioFocusRequest();
        assertEquals(AudioManager.AUDIOFOCUS_GAIN, focus.durationHint);
        int progress = ((ProgressBar) bar.getChildAt(0)).getProgress();
        // After 1000 ms of a 2000 ms file, the bar's value must lie between 4000 and 5000. The
        // message shows the actual value if the check fails.
        assertTrue(String.valueOf(progress), progress >= 4000 && progress <= 5000);

        // The listener from the last focus request is called directly with a loss. The view must
        // go to STALLED and abandon focus with that same listener.
        focus.listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        run(0);
        assertEquals(PlaybackState.STALLED, view.getState());
        assertTrue(icon.isChecked());
        assertSame(focus.listener, audio.getLastAbandonedAudioFocusListener());
        assertTrue(tap(toggle));
        // The second tap resumes with 1000 ms left, so 1500 ms is enough to complete. Completion
        // checks the icon again and sets the progress back to 0.
        run(1500);
        assertEquals(PlaybackState.COMPLETED, view.getState());
        assertTrue(icon.isChecked());
        assertEquals(0, ((ProgressBar) bar.getChildAt(0)).getProgress());
    }

    @Test
    public void autoHideShowsAndHidesTheControlsWithTheirTransitions() throws Exception {
        FrameLayout root = new FrameLayout(context);
        TextView cta = new TextView(context);
        View bar = new View(context);
        View panel = new View(context);
        View fade = new View(context);
        root.addView(cta);
        root.addView(bar);
        root.addView(panel, new FrameLayout.LayoutParams(10, 80));
        root.addView(fade);
        final qo view = new qo(context);
        root.addView(view);
        ry controls = new ry(true);
        // The values match what assertShown expects. The bar sits at translation 0 when shown and
        // 100 when hidden. The text is black when shown and white when hidden. The background
        // alpha is 255 or 0, the panel height 80 or 0, and the fade alpha 1 or 0.
        controls.a(new ss(bar, 400, 100, 0));
        controls.a(new sr(cta, 300, Color.WHITE, Color.BLACK));
        ColorDrawable shownBackground = new ColorDrawable(Color.BLUE);
        controls.a(new so(cta, 300, new ColorDrawable(Color.GRAY), shownBackground));
        controls.a(new sp(panel, 300, 80, 0));
        controls.a(new sq(fade, 150, true));
        view.b(controls);
        view.c();

        // Calling c() on the transitions shows everything at once, before any event arrives.
        controls.c();
        assertShown(true, bar, cta, panel, fade, shownBackground);
        view.getEventBus().a(new rg());
        // After the rg event the controls stay shown for at least 1999 ms and are hidden by 2999
        // ms.
        run(1999);
        assertShown(true, bar, cta, panel, fade, shownBackground);
        run(1000);
        assertShown(false, bar, cta, panel, fade, shownBackground);

        // A touch shows the controls again within 1000 ms, and they hide once more 2000 ms later.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        run(1000);
        assertShown(true, bar, cta, panel, fade, shownBackground);
        run(2000);
        assertShown(false, bar, cta, panel, fade, shownBackground);

        // After the re event, a touch followed by 5000 ms still leaves the controls shown, so the
        // hiding seen above no longer happens.
        view.getEventBus().a(new re(0, 0));
        run(1000);
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        run(5000);
        assertShown(true, bar, cta, panel, fade, shownBackground);
    }

    /**
     * The cta's visibility is not checked, only its text colour and its background's alpha. Every
     * other view must be GONE when hidden.
     */
    private static void assertShown(boolean shown, View bar, TextView cta, View panel, View fade, ColorDrawable background) {
        int visibility = shown ? View.VISIBLE : View.GONE;
        assertEquals(shown ? 0f : 100f, bar.getTranslationY(), 0);
        assertEquals(visibility, bar.getVisibility());
        assertEquals(shown ? Color.BLACK : Color.WHITE, cta.getCurrentTextColor());
        assertEquals(shown ? 255 : 0, background.getAlpha());
        assertEquals(shown ? 80 : 0, panel.getLayoutParams().height);
        assertEquals(visibility, panel.getVisibility());
        assertEquals(shown ? 1f : 0f, fade.getAlpha(), 0);
        assertEquals(visibility, fade.getVisibility());
    }

    private static boolean tap(View view) {
        // Sends only an ACTION_UP with no preceding down, and returns whether the view handled it.
        return view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
    }
}
