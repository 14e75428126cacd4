/*
 * Records battery readings into tm's shared JSON objects from one snapshot of the sticky
 * battery-changed broadcast. Registering a null receiver returns the last sticky intent without
 * subscribing, so every reading reflects the state at construction time. a() sets g, the present
 * flag that b(), c(), d(), e() and f() require, so it must run first; h() runs all seven
 * collectors with a() first.
 */
package com.facebook.ads.internal;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.safedk.android.utils.Logger;

public class tn extends tm {
    private Context f;
    private Intent e;
    private boolean g;

    public tn(Context context) {
        this.f = context;
        // Null when no sticky battery intent exists; every reader then records "unknown" in b.
        e =
                this.f.registerReceiver(
                        null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
        g = false;
    }

    public void a() {
        if (e != null) {
            // A missing "present" extra counts as present; if e is null, g stays false and false
            // is recorded.
            g = safedk_Intent_getBooleanExtra_e6068b21c912ff007af22297aa28d38e(e, "present", true);
        }
        a("battery_present", g, true);
    }

    public void b() {
        if (g && e != null) {
            int level = safedk_Intent_getIntExtra_97da7053a853e359d46ad61039c31a36(e, "level", -1);
            int scale = safedk_Intent_getIntExtra_97da7053a853e359d46ad61039c31a36(e, "scale", -1);
            // The scale check guards the division: level 45 of scale 100 gives 45, and level 1 of
            // scale 3 gives 33 because the cast truncates 33.3.
            if (level == -1 || scale <= 0) {
                a("battery_percentage", "error", false);
            } else {
                a("battery_percentage", (int) ((((float) level) / ((float) scale)) * 100.0f), true);
            }
        } else {
            a("battery_percentage", "unknown", false);
        }
    }

    public void c() {
        if (g && e != null) {
            a("battery_plugged", safedk_Intent_getIntExtra_97da7053a853e359d46ad61039c31a36(e, "plugged", 0), true);
        } else {
            a("battery_plugged", "unknown", false);
        }
    }

    public void d() {
        if (g && e != null) {
            a("battery_status", safedk_Intent_getIntExtra_97da7053a853e359d46ad61039c31a36(e, "status", 0), true);
        } else {
            a("battery_status", "unknown", false);
        }
    }

    public void e() {
        if (g && e != null) {
            a("battery_health", safedk_Intent_getIntExtra_97da7053a853e359d46ad61039c31a36(e, "health", 0), true);
        } else {
            a("battery_health", "unknown", false);
        }
    }

    public void f() {
        if (g && e != null) {
            a(
                    "battery_temperature",
                    ((float) safedk_Intent_getIntExtra_97da7053a853e359d46ad61039c31a36(e, "temperature", 0)) / 10.0f,
                    true);
        } else {
            a("battery_temperature", "unknown", false);
        }
    }

    public void g() {
        // c holds the SDK level; BatteryManager.getIntProperty requires level 21.
        if (c >= 21) {
            BatteryManager batteryManager =
                    (BatteryManager) f.getSystemService(Context.BATTERY_SERVICE);
            if (batteryManager != null) {
                // property 2 is the instantaneous battery current
                a("battery_current_now", batteryManager.getIntProperty(2), true);
            } else {
                a("battery_current_now", "error", false);
            }
        } else {
            a("battery_current_now", "unknown", false);
        }
    }

    public void h() {
        a();
        c();
        b();
        g();
        e();
        d();
        f();
    }

    /**
     * Logs the call, then returns false for a null intent, ignoring defaultValue.
     */
    public static boolean safedk_Intent_getBooleanExtra_e6068b21c912ff007af22297aa28d38e(Intent intent, String name,
            boolean defaultValue) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->getBooleanExtra(Ljava/lang/String;Z)Z");
        if (intent == null) {
            return false;
        }
        return intent.getBooleanExtra(name, defaultValue);
    }

    /**
     * A null intent returns 0 rather than defaultValue, so the -1 sentinel in b() applies only to
     * a missing extra.
     */
    public static int safedk_Intent_getIntExtra_97da7053a853e359d46ad61039c31a36(Intent intent, String name,
            int defaultValue) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->getIntExtra(Ljava/lang/String;I)I");
        if (intent == null) {
            return 0;
        }
        return intent.getIntExtra(name, defaultValue);
    }
}
