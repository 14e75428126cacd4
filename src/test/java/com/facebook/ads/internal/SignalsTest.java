/*
 * Robolectric tests that stage device state, run a collection and read the results back from the
 * static JSON fields tm.a and tm.b. The state is staged through Robolectric before each run:
 * system settings, sticky broadcasts, overridden system properties and the shadow package manager.
 * Where a test collects again after changing that state, it usually resets the fields first, so
 * the later checks see what the later run wrote.
 */
package com.facebook.ads.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.provider.Settings;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemProperties;

@RunWith(RobolectricTestRunner.class)
public class SignalsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void emptyTheStore() {
        // Both static objects are replaced before each test, and again by hand between two
        // collections in one test, so no key carries over.
        tm.a = new JSONObject();
        tm.b = new JSONObject();
    }

    @Test
    public void deviceInfoPutsWhatTheDeviceReportsAndAnUnreadableSettingAmongTheErrors() throws Exception {
        // A brightness of 120 put into system settings is read back as current_brightness.
        Settings.System.putInt(context.getContentResolver(), "screen_brightness", 120);
        new DeviceInfoCollector(context, true).collectDeviceInfo();

        assertEquals(120, tm.a.getInt("current_brightness"));
        assertEquals(context.getPackageName(), tm.a.getString("app_package_name"));
        assertEquals(context.getResources().getDisplayMetrics().widthPixels, tm.a.getInt("display_width_pixels"));
        assertEquals(Runtime.getRuntime().availableProcessors(), tm.a.getInt("processors"));
        // No screen-off timeout is set: it lands among the errors, and the rest is still collected.
        assertEquals("error", tm.b.getString("screen_off_timeout"));
        assertFalse(tm.a.has("screen_off_timeout"));
        // This machine has no /etc/security/otacerts.zip, which counts as rooted.
        assertTrue(tm.a.getBoolean("device_rooted"));
    }

    @Test
    public void batterySignalsComeFromTheStickyBroadcastOrAreUnknown() throws Exception {
        // No battery broadcast has been sent yet, so presence reads false and the percentage and
        // temperature are marked unknown.
        new tn(context).h();
        assertFalse(tm.a.getBoolean("battery_present"));
        assertEquals("unknown", tm.b.getString("battery_percentage"));
        assertEquals("unknown", tm.b.getString("battery_temperature"));

        // Level 37 on a scale of 50 is expected as 74 percent, and a temperature of 315 in tenths
        // of a degree as 31.5.
        context.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("present", true)
                .putExtra("level", 37).putExtra("scale", 50).putExtra("plugged", 2).putExtra("temperature", 315));
        emptyTheStore();
        new tn(context).h();
        assertTrue(tm.a.getBoolean("battery_present"));
        assertEquals(74, tm.a.getInt("battery_percentage"));
        assertEquals(2, tm.a.getInt("battery_plugged"));
        assertEquals(31.5, tm.a.getDouble("battery_temperature"), 0.001);

        // This sticky broadcast has no scale extra, and the percentage is expected to land among
        // the errors.
        context.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("present", true).putExtra("level", 37));
        new tn(context).h();
        assertEquals("error", tm.b.getString("battery_percentage"));
    }

    @Test
    public void hardwareSignalsReadSystemPropertiesAndAnUnreadableOneSpoilsItsBlock() throws Exception {
        ShadowSystemProperties.override("ro.board.platform", "sdm845");
        ShadowSystemProperties.override("ro.kernel.qemu", "1");
        // The non-numeric value yes is expected to put every key of this block among the errors,
        // not only lte_on_cdma.
        ShadowSystemProperties.override("telephony.lteOnCdmaDevice", "yes");
        new to(context).a();
        for (String key : new String[]{"lte_on_cdma", "qemu_properties", "board_platform", "client_id_base"}) {
            assertEquals(key, "error", tm.b.getString(key));
        }
        // No USB_STATE broadcast has been sent yet.
        assertEquals("error", tm.b.getString("usb_connected"));

        // With a numeric value and a sticky USB broadcast, the same keys are expected as plain
        // values and absent from the errors.
        ShadowSystemProperties.override("telephony.lteOnCdmaDevice", "1");
        context.sendStickyBroadcast(new Intent("android.hardware.usb.action.USB_STATE").putExtra("connected", true));
        emptyTheStore();
        new to(context).a();
        assertEquals("sdm845", tm.a.getString("board_platform"));
        assertEquals(1, tm.a.getInt("lte_on_cdma"));
        assertTrue(tm.a.getBoolean("qemu_properties"));
        assertTrue(tm.a.getBoolean("usb_connected"));
        assertFalse(tm.b.has("lte_on_cdma") || tm.b.has("usb_connected"));
    }

    @Test
    public void appInfoNamesTheHostAppAndItsMinimumSdk() throws Exception {
        // Editing the shadow package manager's own PackageInfo makes the version name and code
        // read back as set.
        PackageInfo app = shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName());
        app.versionName = "1.2";
        app.versionCode = 12;
        // Returns the static read state to its start, so this test's first j() call begins a new
        // read.
        ConnectivityUtil.state = ConnectivityUtil.State.NOT_STARTED;
        ConnectivityUtil.minSdkVersion = -1;

        fy info = new fy(context);
        assertEquals(context.getPackageName(), info.f());
        assertEquals("1.2", info.g());
        assertEquals(12, info.h());
        // The manifest's uses-sdk says 16; the first call starts the read and may come before it ends.
        info.j();
        FacebookBackend.waitFor(() -> info.j() == 16);
    }
}
