package com.facebook.ads;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.facebook.ads.internal.AdEvents;
import com.facebook.ads.internal.AdMediaCache;
import com.facebook.ads.internal.AdPayload;
import com.facebook.ads.internal.ax;
import com.facebook.ads.internal.bd;
import com.facebook.ads.internal.ec;
import com.facebook.ads.internal.gp;
import com.facebook.ads.internal.hh;
import com.facebook.ads.internal.as;
import com.facebook.ads.internal.ko;
import com.facebook.ads.internal.mf;
import com.facebook.ads.internal.mg;
import com.facebook.ads.internal.ml;
import com.facebook.ads.internal.ms;
import com.facebook.ads.internal.mt;
import com.facebook.ads.internal.mx;
import com.facebook.ads.internal.px;
import com.facebook.ads.internal.nj;
import com.facebook.ads.internal.nk;
import com.facebook.ads.internal.nl;
import com.facebook.ads.internal.protocol.AdErrorType;
import com.facebook.ads.internal.ra;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The Activity that shows an interstitial ad (ActivityResolver names it; InterstitialAdWrapper
 * starts it with the ad's extras). It builds the screen (mg) for the ad's view type: ms for an
 * image or HTML page, mx for a playable, mt for a video, px for a carousel of cards, ml for a
 * choose-your-ad carousel (as), which hands over to an mx for the ad chosen (AdEvents.AD_SELECTED).
 * It hands the screen its lifecycle and back presses, finishes when the screen asks to close
 * (AdEvents.DISMISSED), and passes the screen's other events on to the ad's InterstitialLoader as
 * local broadcasts "event:uniqueId"; it says it was dismissed when it is destroyed. A video that
 * fails while it shows (mt's ra) is an error, to the app and to the logging server.
 * A report button of the screen starts the ad's hide-or-report flow (no) over it; the flow
 * saves what the user chose when the Activity pauses, and finishing it closes the Activity.
 */
public class AudienceNetworkActivity extends Activity implements ec, mg.a {
    private final List<ec.c> backHandlers = new ArrayList<>();
    private RelativeLayout root;
    @Nullable
    private mg screen;
    private String uniqueId;
    @Nullable
    private nk flow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        root = new RelativeLayout(this);
        setContentView(root);
        Intent intent = getIntent();
        uniqueId = intent.getStringExtra("uniqueId");
        // -1 means the extra is absent; the orientation is then left as it is.
        int orientation = intent.getIntExtra("predefinedOrientationKey", -1);
        if (orientation != -1) {
            mf.a(this, orientation);
        }
        ko.a(this);
        // The screen class follows the viewType extra. Any other type finishes at once and leaves
        // screen null, which the lifecycle methods check for.
        switch ((AdPayload.PayloadType) intent.getSerializableExtra("viewType")) {
            case IMAGE:
                screen = new ms(this, new hh(), (ax) intent.getSerializableExtra("ad_data_bundle"), this);
                break;
            case PLAYABLE:
                screen = new mx(this, new hh(), this, (bd) intent.getSerializableExtra("ad_data_bundle"));
                break;
            case VIDEO:
                screen = new mt(this, new hh(), (ax) intent.getSerializableExtra("ad_data_bundle"),
                        new AdMediaCache(this), this);
                break;
            case CAROUSEL:
                // A carousel bundle that is an as goes to ml; any other carousel bundle is read as
                // ax for px.
                if (intent.getSerializableExtra("ad_data_bundle") instanceof as) {
                    screen = new ml(this, (as) intent.getSerializableExtra("ad_data_bundle"), new hh(), this);
                    break;
                }
                screen = new px(this, new hh(), new AdMediaCache(this), this,
                        (ax) intent.getSerializableExtra("ad_data_bundle"));
                break;
            default:
                finish();
                return;
        }
        // This is reached only once a screen exists, since the default case returns first.
        screen.a(intent, savedInstanceState, this);
    }

    @Override
    public void onBackPressed() {
        // Handlers are asked newest first. The first one that returns true takes the press; if
        // none does, the Activity's default runs.
        for (int i = backHandlers.size() - 1; i >= 0; i--) {
            if (backHandlers.get(i).a()) {
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (screen != null) {
            screen.b(true);
        }
    }

    @Override
    protected void onPause() {
        // The report flow saves the user's choice before the screen pauses.
        if (flow != null) {
            flow.b();
        }
        if (screen != null) {
            screen.b_(true);
        }
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (screen != null) {
            screen.a(outState);
        }
    }

    @Override
    protected void onDestroy() {
        if (screen != null) {
            screen.a();
        }
        // DISMISSED is sent on every destroy, even when no screen was built.
        send(AdEvents.DISMISSED.getValue());
        super.onDestroy();
    }

    private void send(String event) {
        // The action ends with this ad's uniqueId, so only its own InterstitialLoader reacts.
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(event + ":" + uniqueId));
    }

    @Override
    public void a(ec.c handler) {
        backHandlers.add(handler);
    }

    @Override
    public void b(ec.c handler) {
        backHandlers.remove(handler);
    }

    @Override
    public Activity i() {
        return this;
    }

    @Override
    public void d() {
        finish();
    }

    @Override
    public void a(String event) {
        // Both close events finish the Activity instead of being forwarded; DISMISSED then goes
        // out from onDestroy.
        if (AdEvents.DISMISSED.getValue().equals(event)
                || "com.facebook.ads.adreporting.FINISH_AD_REPORTING_FLOW".equals(event)) {
            finish();
        } else {
            send(event);
        }
    }

    @Override
    public void a(String event, gp data) {
        if (AdEvents.AD_SELECTED.getValue().equals(event)) {
            // The chosen ad's mx replaces the carousel screen and starts with no saved state.
            screen = new mx(this, new hh(), this, ((ml.a) data).a());
            screen.a(getIntent(), null, this);
        } else if (data instanceof ra) {
            // The code logged is always NETWORK_ERROR's, whatever made the video fail.
            new hh().logEvent(((ax) getIntent().getSerializableExtra("ad_data_bundle")).c(), AdEvents.ERROR.with(
                    Collections.singletonMap("code", Integer.toString(AdErrorType.NETWORK_ERROR.getErrorCode()))));
            send(AdEvents.INTERSTITIAL_ERROR.getValue());
        } else {
            a(event);
        }
    }

    @Override
    public void a(View view) {
        root.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void a(View view, int index) {
        // Inserting at an index places the view among the others in drawing order, instead of on
        // top of them all.
        root.addView(view, index, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void a(String adId, boolean card, @Nullable nj listener) {
        // The flow is built over the current screen and kept so that onPause can save the choice.
        flow = nl.a(this, new hh(), adId, screen, this);
        flow.a(card);
        flow.setAdReportingFlowListener(listener);
        // Added full size over the screen, like any other view the screen adds.
        a(flow);
        flow.a();
    }
}
