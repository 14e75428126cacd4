/*
 * Runs SmaatoSOMASDKFilesBridge against a JUnit TemporaryFolder. While com.smaato files are
 * enabled, the wrappers act like the java.io calls they name. Once FilesBridge switches them off,
 * they return false, 0, an empty path or an empty array, and writes fail with IOException and
 * opens with FileNotFoundException. In every case the file on disk is left untouched. The switch
 * is turned back on after each test.
 */
package com.safedk.android.internal.partials;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class SmaatoSOMASDKFilesBridgeTest {
    @Rule public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void enableFiles() {
        FilesBridge.setFilesEnabled("com.smaato", true);
    }

    @Test
    public void actsOnRealFilesWhileEnabled() throws IOException {
        File dir = new File(folder.getRoot(), "a/b");
        assertTrue(SmaatoSOMASDKFilesBridge.fileMkdirs(dir));
        File file = new File(dir, "f.txt");
        try (FileOutputStream out = SmaatoSOMASDKFilesBridge.fileOutputStreamCtor(file)) {
            // Offset 1 and length 5 skip the leading x, so the file holds hello, 5 bytes.
            SmaatoSOMASDKFilesBridge.fileOutputStreamWrite(out, "xhello".getBytes(), 1, 5);
        }
        // The second stream opens in append mode and adds "!", so the file becomes hello!, 6
        // bytes, as the length and read checks expect.
        try (BufferedWriter writer = SmaatoSOMASDKFilesBridge.bufferedWriterCtor(SmaatoSOMASDKFilesBridge
                .outputStreamWriterCtor(SmaatoSOMASDKFilesBridge.fileOutputStreamCtor(file, true), "UTF-8"))) {
            SmaatoSOMASDKFilesBridge.bufferedWriterWrite(writer, "!");
        }
        assertTrue(SmaatoSOMASDKFilesBridge.fileExists(file));
        assertEquals(6, SmaatoSOMASDKFilesBridge.fileLength(file));
        assertEquals(file.getPath(), SmaatoSOMASDKFilesBridge.fileGetPath(file));
        byte[] read = new byte[6];
        try (FileInputStream in = SmaatoSOMASDKFilesBridge.fileInputStreamCtor(file)) {
            assertEquals(6, in.read(read));
        }
        assertEquals("hello!", new String(read));
        File renamed = new File(dir, "g.txt");
        assertTrue(SmaatoSOMASDKFilesBridge.fileRenameTo(file, renamed));
        // After the rename, g.txt is the only file in the directory.
        assertArrayEquals(new File[] {renamed}, SmaatoSOMASDKFilesBridge.fileListFiles(dir));
        assertTrue(SmaatoSOMASDKFilesBridge.fileDelete(renamed));
        assertFalse(renamed.exists());
    }

    @Test
    public void givesNeutralResultsWhileSwitchedOff() throws IOException {
        File file = folder.newFile("kept.txt");
        // The byte is written directly, not through the bridge, before the switch is turned off.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(1);
        }
        FilesBridge.setFilesEnabled("com.smaato", false);
        assertFalse(SmaatoSOMASDKFilesBridge.fileExists(file));
        assertEquals(0, SmaatoSOMASDKFilesBridge.fileLength(file));
        assertEquals("", SmaatoSOMASDKFilesBridge.fileGetPath(file));
        assertEquals(0, SmaatoSOMASDKFilesBridge.fileListFiles(folder.getRoot()).length);
        assertFalse(SmaatoSOMASDKFilesBridge.fileMkdirs(new File(folder.getRoot(), "d")));
        assertFalse(SmaatoSOMASDKFilesBridge.fileRenameTo(file, new File(folder.getRoot(), "r.txt")));
        assertFalse(SmaatoSOMASDKFilesBridge.fileDelete(file));
        // None of the calls above changed the file, which is still there with its single byte.
        assertTrue(file.exists() && file.length() == 1);
        // The stream is opened directly. The bridged write must throw, and the length stays at 1.
        try (FileOutputStream out = new FileOutputStream(file, true)) {
            SmaatoSOMASDKFilesBridge.fileOutputStreamWrite(out, new byte[] {2}, 0, 1);
            fail("write went through");
        } catch (IOException expected) {
            assertEquals(1, file.length());
        }
        for (ThrowingOpen open : new ThrowingOpen[] {
                () -> SmaatoSOMASDKFilesBridge.fileInputStreamCtor(file),
                () -> SmaatoSOMASDKFilesBridge.fileOutputStreamCtor(file),
                () -> SmaatoSOMASDKFilesBridge.fileOutputStreamCtor(file, true)}) {
            try {
                open.run().close();
                fail("opened while switched off");
            } catch (FileNotFoundException expected) {
                // the exception a missing file gives
            }
        }
    }

    /**
     * Lets the loop hold constructors that throw IOException and return something closeable, which
     * a java.util.function type could not do.
     */
    interface ThrowingOpen {
        java.io.Closeable run() throws IOException;
    }
}
