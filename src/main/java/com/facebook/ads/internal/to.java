/*
 * Records emulator and hardware signals into tm's shared JSON objects in one pass of a(). It
 * checks two shared-folder paths, reads system properties by reflection through the private
 * a(String), reads the brightness-mode setting and takes the sticky USB-state intent. It then
 * reads the machine field of the system C library's ELF header to flag x86 CPUs. Most groups have
 * their own try, so a failure writes "error" for that group's keys into b while later groups still
 * run.
 */
package com.facebook.ads.internal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;

import com.safedk.android.internal.DexBridge;
import com.safedk.android.internal.partials.FacebookAudienceNetworkFilesBridge;
import com.safedk.android.utils.Logger;

import java.io.File;
import java.io.RandomAccessFile;
import java.lang.reflect.Method;

public class to extends tm {
    private final Context e;

    public to(Context context) {
        this.e = context;
    }

    @SuppressLint("CatchGeneralException")
    private static String a(String name) throws ClassNotFoundException {
        Class<?> systemProperties = Class.forName("android.os.SystemProperties");
        String result = "";
        if (systemProperties != null) {
            try {
                Method get = systemProperties.getMethod("get", new Class[]{String.class});
                String str = null;
                if (get != null) {
                    str = (String) get.invoke(systemProperties, new Object[]{name});
                }
                if (str != null) {
                    result = str;
                }
            } catch (Exception e) {
                Log.e(d, "Error getting System Property", e);
            }
        }
        return result;
    }

    public void a() {
        try {
            String BLUESTACKS_SHARED_FOLDER = "/storage"
                    + File.separatorChar
                    + "sdcard"
                    + File.separatorChar
                    + "windows"
                    + File.separatorChar
                    + "BstSharedFolder";
            String BSTGO_EXTERNAL_STORAGE_FOLDER =
                    Environment.getExternalStorageDirectory().toString()
                            + File.separatorChar
                            + "windows"
                            + File.separatorChar
                            + "BstSharedFolder";

            // When the first folder is absent and both path strings are equal text, neither branch
            // records anything, so the key is left unset.
            if (FacebookAudienceNetworkFilesBridge.fileExists(new File(BLUESTACKS_SHARED_FOLDER))) {
                a("emulator_bst_shared_folder", true, true);
            } else if (!BLUESTACKS_SHARED_FOLDER.equalsIgnoreCase(BSTGO_EXTERNAL_STORAGE_FOLDER)) {
                if (FacebookAudienceNetworkFilesBridge.fileExists(new File(BSTGO_EXTERNAL_STORAGE_FOLDER))) {
                    a("emulator_bst_shared_folder", true, true);
                } else {
                    a("emulator_bst_shared_folder", false, true);
                }
            }
        } catch (Exception e) {
            a("emulator_bst_shared_folder", "error", false);
        }
        try {
            a("client_id_base", a("ro.com.google.clientidbase"), true);
            a("board_platform", a("ro.board.platform"), true);
            a(
                    "build_characteristics",
                    a("ro.build.characteristics"),
                    true);

            String lteOnCdmaDevice =
                    a("telephony.lteOnCdmaDevice");
            int lte_on_cdma = -1;
            // An empty property gives -1. A non-numeric value throws here, and the catch then
            // writes "error" for all five keys into b, including keys already recorded into a, so
            // one key can sit in both objects.
            if (lteOnCdmaDevice.length() != 0) {
                lte_on_cdma = Integer.valueOf(lteOnCdmaDevice);
            }
            a("lte_on_cdma", lte_on_cdma, true);
            // True only for the exact text "1"; an unset property gives "" and records false.
            a("qemu_properties", a("ro.kernel.qemu").equals("1"), true);
        } catch (Exception e) {
            a("lte_on_cdma", "error", false);
            a("qemu_properties", "error", false);
            a("build_characteristics", "error", false);
            a("board_platform", "error", false);
            a("client_id_base", "error", false);
        }
        try {
            // Settings.System.getInt throws SettingNotFoundException when the setting is absent,
            // which records "error".
            a(
                    "current_auto_brightness",
                    Settings.System.getInt(this.e.getContentResolver(), "screen_brightness_mode"),
                    true);
        } catch (Exception e) {
            a("current_auto_brightness", "error", false);
        }
        // A null receiver returns the current sticky USB intent without subscribing, or null if
        // there is none.
        Intent intent =
                this.e.registerReceiver(
                        null, new IntentFilter("android.hardware.usb.action.USB_STATE"));
        Bundle extras = (intent != null) ? safedk_Intent_getExtras_71b94737049c49fdd48f793f08b4a57f(intent) : null;
        if (extras != null) {
            // Bundle.getBoolean returns false when "connected" is absent, so a missing extra
            // records false, not "error".
            a("usb_connected", extras.getBoolean("connected"), true);
        } else {
            a("usb_connected", "error", false);
        }

        // When neither library file exists, a() returns without recording computer_architecture at
        // all.
        File file = new File(Environment.getRootDirectory(), "lib/libc.so");
        if (!FacebookAudienceNetworkFilesBridge.fileExists(file)) {
            file = new File(Environment.getRootDirectory(), "lib/libc64.so");
            if (!FacebookAudienceNetworkFilesBridge.fileExists(file)) {
                return;
            }
        }

        try {
            RandomAccessFile randomAccessFile = FacebookAudienceNetworkFilesBridge.randomAccessFileCtor(file, "r");
            // ELF e_machine field: 3 is x86, 62 is x86-64
            randomAccessFile.seek(18);
            byte[] bArr = new byte[2];
            randomAccessFile.readFully(bArr);
            randomAccessFile.close();
            // Assembles the two bytes as a little-endian value, so bytes 62 and 0 give 62 and
            // record 1, while any value other than 3 or 62 records 0.
            int i =
                    (bArr[0] & 255)
                            | ((bArr[1] & 255) << 8);
            if (i != 3 && i != 62) {
                a("computer_architecture", 0, true);
            } else {
                a("computer_architecture", 1, true);
            }
        } catch (Exception e) {
            a("computer_architecture", "error", false);
        }
    }

    /**
     * Logs the call, then returns an empty Bundle for a null intent instead of null.
     */
    public static Bundle safedk_Intent_getExtras_71b94737049c49fdd48f793f08b4a57f(Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->getExtras()Landroid/os/Bundle;");
        if (intent == null) {
            return (Bundle) DexBridge.generateEmptyObject("Landroid/os/Bundle;");
        }
        return intent.getExtras();
    }
}
