package com.safedk.android.internal.partials;

import com.safedk.android.utils.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.io.Writer;

/**
 * Static wrappers around java.io file calls for code under the "com.facebook.ads" package; the
 * file calls run only while FilesBridge.isFilesEnabled("com.facebook.ads") is true, otherwise they
 * return a neutral value or throw.
 */
public class FacebookAudienceNetworkFilesBridge {

    public static boolean fileExists(final File targetInstance) {
        Logger.d("FacebookAudienceNetworkFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/FacebookAudienceNetworkFilesBridge;->fileExists(Ljava/io/File;)Z");

        if (FilesBridge.isFilesEnabled("com.facebook.ads")) {
            return targetInstance.exists();
        } else {
            // Disabled reports every file as absent.
            return false;
        }
    }

    public static FileInputStream fileInputStreamCtor(final File file) throws FileNotFoundException {
        Logger.d("FacebookAudienceNetworkFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/FacebookAudienceNetworkFilesBridge;->fileInputStreamCtor(Ljava/io/File;)Ljava/io/FileInputStream;");
        if (FilesBridge.isFilesEnabled("com.facebook.ads")) {
            return new FileInputStream(file);
        } else {
            // The same checked exception a missing file gives.
            throw new FileNotFoundException();
        }
    }

    public static RandomAccessFile randomAccessFileCtor(final File file, final String mode) throws FileNotFoundException {
        Logger.d("FacebookAudienceNetworkFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/FacebookAudienceNetworkFilesBridge;->randomAccessFileCtor(Ljava/io/File;Ljava/lang/String;)Ljava/io/RandomAccessFile;");
        if (FilesBridge.isFilesEnabled("com.facebook.ads")) {
            return new RandomAccessFile(file, mode);
        } else {
            throw new FileNotFoundException();
        }
    }

    /**
     * Not gated: a writer over another Writer touches no file, so this only logs.
     */
    public static PrintWriter printWriterCtor(final Writer writer) {
        Logger.d("FacebookAudienceNetworkFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/FacebookAudienceNetworkFilesBridge;->printWriterCtor(Ljava/io/Writer;)Ljava/io/PrintWriter;");
        return new PrintWriter(writer);
    }
}
