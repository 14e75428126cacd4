/*
 * Wraps java.io file calls so that each one is logged and most are first checked against
 * FilesBridge.isFilesEnabled with a fixed package key. When the check passes, the real File,
 * stream or writer call runs and its result is returned unchanged. When it fails, the query
 * methods return a neutral value (false, 0, an empty string or an empty array), and the stream
 * methods throw the checked exception their callers already handle. The writer constructors and
 * bufferedWriterWrite skip the check and only log, so those writers are only as restricted as the
 * stream they wrap. No state is held and every method is static.
 */
package com.safedk.android.internal.partials;

import com.safedk.android.utils.Logger;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

public class SmaatoSOMASDKFilesBridge {

    /**
     * Returns false when disabled, the same value File.delete gives on failure, so callers treat a
     * gated delete as an ordinary failed one.
     */
    public static boolean fileDelete(final File targetInstance) {
        Logger.d("SmaatoSOMASDKFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/SmaatoSOMASDKFilesBridge;->fileDelete(Ljava/io/File;)Z");

        if (FilesBridge.isFilesEnabled("com.smaato")) {
            return targetInstance.delete();
        } else {
            return false;
        }
    }

    /**
     * A disabled check reports the file as absent, which typically steers callers into their
     * create-or-skip branch.
     */
    public static boolean fileExists(final File targetInstance) {
        Logger.d("SmaatoSOMASDKFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/SmaatoSOMASDKFilesBridge;->fileExists(Ljava/io/File;)Z");

        if (FilesBridge.isFilesEnabled("com.smaato")) {
            return targetInstance.exists();
        } else {
            return false;
        }
    }

    /**
     * Falls back to a new empty string rather than null, so callers that concatenate or compare
     * the path don't hit a NullPointerException.
     */
    public static String fileGetPath(final File targetInstance) {
        Logger.d("SmaatoSOMASDKFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/SmaatoSOMASDKFilesBridge;->fileGetPath(Ljava/io/File;)Ljava/lang/String;");

        if (FilesBridge.isFilesEnabled("com.smaato")) {
            return targetInstance.getPath();
        } else {
            return new String();
        }
    }

    /**
     * Returning 0 when disabled matches what File.length reports for a missing file.
     */
    public static long fileLength(final File targetInstance) {
        Logger.d("SmaatoSOMASDKFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/SmaatoSOMASDKFilesBridge;->fileLength(Ljava/io/File;)J");

        if (FilesBridge.isFilesEnabled("com.smaato")) {
            return targetInstance.length();
        } else {
            return 0;
        }
    }

    /**
     * Unlike File.listFiles, which can return null, the disabled branch gives a zero-length array,
     * so a for-each over the result simply runs zero times.
     */
    public static File[] fileListFiles(final File targetInstance) {
        Logger.d("SmaatoSOMASDKFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/SmaatoSOMASDKFilesBridge;->fileListFiles(Ljava/io/File;)[Ljava/io/File;");

        if (FilesBridge.isFilesEnabled("com.smaato")) {
            return targetInstance.listFiles();
        } else {
            return new File[0];
        }
    }

    /**
     * False here looks to the caller like a directory that could not be created.
     */
    public static boolean fileMkdirs(final File targetInstance) {
        Logger.d("SmaatoSOMASDKFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/SmaatoSOMASDKFilesBridge;->fileMkdirs(Ljava/io/File;)Z");

        if (FilesBridge.isFilesEnabled("com.smaato")) {
            return targetInstance.mkdirs();
        } else {
            return false;
        }
    }

    /**
     * The destination file is only used on the enabled path; when disabled, nothing is renamed and
     * false is returned.
     */
    public static boolean fileRenameTo(final File targetInstance, final File newPath) {
        Logger.d("SmaatoSOMASDKFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/SmaatoSOMASDKFilesBridge;->fileRenameTo(Ljava/io/File;Ljava/io/File;)Z");

        if (FilesBridge.isFilesEnabled("com.smaato")) {
            return targetInstance.renameTo(newPath);
        } else {
            return false;
        }
    }

    /**
     * Throws a FileNotFoundException with no message when disabled, which fits the signature of
     * the FileOutputStream constructor the caller expects, so its existing catch block handles it.
     */
    public static FileOutputStream fileOutputStreamCtor(final File file) throws FileNotFoundException {
        Logger.d("SmaatoSOMASDKFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/SmaatoSOMASDKFilesBridge;->fileOutputStreamCtor(Ljava/io/File;)Ljava/io/FileOutputStream;");
        if (FilesBridge.isFilesEnabled("com.smaato")) {
            // Logs the full target path under a separate tag, only on the enabled path.
            Logger.d("SafeDKFiles", "inside FileOutputStream(File file): " + file.getPath());
            return new FileOutputStream(file);
        } else {
            throw new FileNotFoundException();
        }
    }

    /**
     * The append flag is passed through unchanged: true adds to the end of an existing file, false
     * truncates it.
     */
    public static FileOutputStream fileOutputStreamCtor(final File file, boolean append) throws FileNotFoundException {
        Logger.d("SmaatoSOMASDKFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/SmaatoSOMASDKFilesBridge;->fileOutputStreamCtor(Ljava/io/File;Z)Ljava/io/FileOutputStream;");
        if (FilesBridge.isFilesEnabled("com.smaato")) {
            Logger.d("SafeDKFiles", "inside FileOutputStream(File file, boolean append): " + file.getPath());
            return new FileOutputStream(file, append);
        } else {
            throw new FileNotFoundException();
        }
    }


    /**
     * When disabled, nothing is written and a bare IOException is thrown. When enabled, offset and
     * count must lie within buffer, as FileOutputStream.write requires.
     */
    public static void fileOutputStreamWrite(final FileOutputStream targetInstance, final byte buffer[], final int offset, final int count) throws IOException {
        Logger.d("SmaatoSOMASDKFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/SmaatoSOMASDKFilesBridge;->fileOutputStreamWrite(Ljava/io/FileOutputStream;[BII)V");

        if (FilesBridge.isFilesEnabled("com.smaato")) {
            targetInstance.write(buffer, offset, count);
        } else {
            throw new IOException();
        }
    }

    /**
     * No gate here, so this write runs whenever the call is made.
     */
    public static void bufferedWriterWrite(final BufferedWriter targetInstance, final String buffer) throws IOException {
        Logger.d("SmaatoSOMASDKFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/SmaatoSOMASDKFilesBridge;->bufferedWriterWrite(Ljava/io/BufferedWriter;Ljava/lang/String;)V");

        targetInstance.write(buffer);

    }

    /**
     * An unknown charset name raises UnsupportedEncodingException, a subclass of IOException,
     * which the throws clause covers.
     */
    public static OutputStreamWriter outputStreamWriterCtor(final OutputStream output /*java.io.OutputStream*/, final String chartsetName /*java/lang/String*/) throws IOException {
        Logger.d("SmaatoSOMASDKFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/SmaatoSOMASDKFilesBridge;->outputStreamWriterCtor(Ljava/io/OutputStream;Ljava/lang/String;)Ljava/io/OutputStreamWriter;");
        return new OutputStreamWriter(output, chartsetName);
    }

    /**
     * The Charset overload cannot fail on the name, yet it still declares IOException, so both
     * overloads can be caught the same way.
     */
    public static OutputStreamWriter outputStreamWriterCtor(final OutputStream output /*java.io.OutputStream*/, final Charset chartsetName /*java/nio/charset/Charset*/) throws IOException {
        Logger.d("SmaatoSOMASDKFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/SmaatoSOMASDKFilesBridge;->outputStreamWriterCtor(Ljava/io/OutputStream;Ljava/nio/charset/Charset;)Ljava/io/OutputStreamWriter;");
        return new OutputStreamWriter(output, chartsetName);
    }

    public static BufferedWriter bufferedWriterCtor(final Writer writer) {
        Logger.d("SmaatoSOMASDKFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/SmaatoSOMASDKFilesBridge;->bufferedWriterCtor(Ljava/io/Writer;)Ljava/io/BufferedWriter;");
        return new BufferedWriter(writer);
    }

    /**
     * The read path is gated like the write path: when disabled, it throws FileNotFoundException,
     * so the caller behaves as if the file were missing.
     */
    public static FileInputStream fileInputStreamCtor(final File file) throws FileNotFoundException {
        Logger.d("SmaatoSOMASDKFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/SmaatoSOMASDKFilesBridge;->fileInputStreamCtor(Ljava/io/File;)Ljava/io/FileInputStream;");
        if (FilesBridge.isFilesEnabled("com.smaato")) {
            return new FileInputStream(file);
        } else {
            throw new FileNotFoundException();
        }
    }
}
