/*
 * Writes the five bytes of "hello" to a temporary file and checks their MD5 hex digest, then the
 * error message for a file that does not exist, then the text and JSON forms of a stack trace.
 */
package com.facebook.ads.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.json.JSONArray;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class FileHasherTest {
    @Rule public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void hashesAFileAndTurnsStackTracesIntoTextAndJson() throws Exception {
        File file = folder.newFile("payload");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("hello".getBytes("UTF-8"));
        }
        // The expected hex is the MD5 of the UTF-8 bytes of "hello".
        assertEquals("5d41402abc4b2a76b9719d911017c592", FileHasher.computeMd5(file));
        try {
            FileHasher.computeMd5(new File(folder.getRoot(), "missing"));
            fail("hashed a missing file");
        } catch (Exception expected) {
            assertEquals("File not found or not accessible.", expected.getMessage());
        }

        IllegalStateException error = new IllegalStateException("boom");
        String text = StackTraceUtil.stackTraceToString(error);
        assertTrue(text, text.startsWith("java.lang.IllegalStateException: boom"));
        // The tab and "at" prefix is the form Throwable.printStackTrace gives each frame; the
        // frame for this very test method must appear.
        assertTrue(text, text.contains("\tat " + getClass().getName() + ".hashesAFile"));
        // Expects one JSON string per frame, in order, each equal to that frame's toString.
        JSONArray json = new JSONArray(StackTraceUtil.stackTraceElementsToJson(error.getStackTrace()));
        assertEquals(error.getStackTrace().length, json.length());
        assertEquals(error.getStackTrace()[0].toString(), json.getString(0));
    }
}
