/*
 * Checks small shared helpers under Robolectric: a session id and start time made once, a debug
 * logger that stays silent until switched on, a marker-file check in the app's files directory,
 * main-thread and pool executors, web view clearing, and a connectivity helper that reads the
 * app's minimum SDK and stores it in shared preferences. The connectivity test resets that
 * helper's static state by hand, so its result does not depend on what ran before it.
 */
package com.facebook.ads.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class UtilitiesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void sessionIdAndStartTimeAreMadeOnce() {
        // before is read ahead of initialize, so the start time in seconds must fall between it
        // and a reading taken after; for example, before = 5,250 ms gives a lower bound of 5.25 s.
        long before = System.currentTimeMillis();
        SessionInfo.initialize();
        String id = SessionInfo.getSessionId();
        double start = SessionInfo.getStartTimeSeconds();
        // UUID.fromString throws IllegalArgumentException for text that is not in UUID form, which
        // fails the test without an assert.
        UUID.fromString(id);
        assertTrue(start >= before / 1000.0 && start <= System.currentTimeMillis() / 1000.0);
        // A second initialize must keep both values, and the delta of 0 demands exactly the same
        // double.
        SessionInfo.initialize();
        assertEquals(id, SessionInfo.getSessionId());
        assertEquals(start, SessionInfo.getStartTimeSeconds(), 0);
    }

    @Test
    public void debugLogWritesOnlyOnceEnabled() {
        AdDebugLogger.debugLog("t", "hidden");
        // The message logged before enableDebugLogging must not reach the logger's tag at all.
        assertTrue(ShadowLog.getLogsForTag("ADNW_DEBUG_LOGGER").isEmpty());
        AdDebugLogger.enableDebugLogging();
        AdDebugLogger.debugLog("t", "shown");
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("ADNW_DEBUG_LOGGER");
        assertEquals(1, logs.size());
        // The log tag is ADNW_DEBUG_LOGGER, not the t passed in, and the text gets a clock prefix
        // with milliseconds, as in 09:41:07.250 shown; the failure message prints the actual text.
        assertTrue(logs.get(0).msg, logs.get(0).msg.matches("\\d\\d:\\d\\d:\\d\\d\\.\\d\\d\\d shown"));
    }

    @Test
    public void ipcFileCheckSeesTheFileInTheAppFiles() throws Exception {
        assertFalse(IpcFileChecker.ipcFileExists(context));
        // createNewFile returns false if the file already exists, so this also fails on a leftover
        // marker.
        assertTrue(new File(context.getFilesDir(), "com.facebook.ads.ipc").createNewFile());
        assertTrue(IpcFileChecker.ipcFileExists(context));
    }

    @Test
    public void runsOnTheMainThreadAndOnTheSharedPool() throws Exception {
        List<Thread> ran = new ArrayList<>();
        // The test thread is Robolectric's main thread, so the task runs at once and the list
        // already has one entry.
        MainThreadExecutor.runOnMainThread(() -> ran.add(Thread.currentThread()));
        assertEquals(1, ran.size());
        // From another thread the task is only posted: after join nothing new has run until the
        // main looper is idled.
        Thread worker = new Thread(() -> MainThreadExecutor.runOnMainThread(() -> ran.add(Thread.currentThread())));
        worker.start();
        worker.join();
        assertEquals(1, ran.size());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, ran.size());
        assertSame(Looper.getMainLooper().getThread(), ran.get(1));

        // The callable must run on a pool thread, not the test's; the 5 s bound keeps a stuck pool
        // from hanging the run.
        Future<Thread> pooled = ExecutorHolder.executorService.submit(Thread::currentThread);
        assertNotSame(Thread.currentThread(), pooled.get(5, TimeUnit.SECONDS));
        assertEquals(Runtime.getRuntime().availableProcessors(), ExecutorHolder.processorCount);
    }

    @Test
    public void clearingAWebViewLoadsABlankPageAndDropsItsCache() {
        WebView webView = new WebView(context);
        WebViewUtils.clearWebView(webView);
        assertEquals("about:blank", shadowOf(webView).getLastLoadedUrl());
        assertTrue(shadowOf(webView).wasClearCacheCalled());
        assertTrue(shadowOf(webView).didClearCacheIncludeDiskFiles());
    }

    private static void awaitReady() throws InterruptedException {
        // initialize finishes on another thread, so this polls every 10 ms for at most 500 rounds,
        // about 5 s; the last assert fails if READY never comes.
        for (int i = 0; i < 500 && ConnectivityUtil.state != ConnectivityUtil.State.READY; i++) {
            Thread.sleep(10);
        }
        assertEquals(ConnectivityUtil.State.READY, ConnectivityUtil.state);
    }

    @Test
    public void readsTheAppMinimumSdkOnceAndKeepsIt() throws Exception {
        // The name comes from StorageKeys.getKey, so the test reads the same preferences file the
        // helper writes.
        SharedPreferences prefs = context.getSharedPreferences(StorageKeys.getKey("FBAdPrefs", context), 0);
        // Forcing NOT_STARTED makes initialize run again even if an earlier test already started
        // it.
        ConnectivityUtil.state = ConnectivityUtil.State.NOT_STARTED;
        ConnectivityUtil.initialize(context);
        awaitReady();
        // The manifest's uses-sdk says 16.
        assertEquals(16, ConnectivityUtil.minSdkVersion);
        assertEquals(16, prefs.getInt("AppMinSdkVersion", -1));

        // Once started it does not read again; a later process reads the stored value.
        prefs.edit().putInt("AppMinSdkVersion", 21).commit();
        // state is READY now, so this call reads nothing and the 21 just written is ignored.
        ConnectivityUtil.initialize(context);
        awaitReady();
        assertEquals(16, ConnectivityUtil.minSdkVersion);
        ConnectivityUtil.state = ConnectivityUtil.State.NOT_STARTED;
        ConnectivityUtil.initialize(context);
        awaitReady();
        // After a reset the stored 21 wins over the manifest's 16.
        assertEquals(21, ConnectivityUtil.minSdkVersion);
    }
}
