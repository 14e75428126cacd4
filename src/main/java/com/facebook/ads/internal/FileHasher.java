/*
 * Computes the MD5 of a file as a lowercase hex string by streaming it through a MessageDigest in
 * 1024-byte chunks, and offers a second hex encoder for any byte array. Failures to open the file,
 * to find the algorithm or to read are rethrown as plain Exceptions with a fixed message and no
 * cause. Once the stream is open it is closed on every path.
 */
package com.facebook.ads.internal;

import android.support.annotation.Nullable;

import com.safedk.android.internal.partials.FacebookAudienceNetworkFilesBridge;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class FileHasher {

    @Nullable
    public static String computeMd5(File targetFile) throws Exception {

        InputStream inputStream;

        try {
            // Only FileNotFoundException is translated here; the stream itself comes from the
            // bridge helper.
            inputStream = FacebookAudienceNetworkFilesBridge.fileInputStreamCtor(targetFile);
        } catch (FileNotFoundException e) {
            throw new Exception("File not found or not accessible.");
        }

        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[1024];
            int numRead = 0;

            // read returns -1 at end of stream, so the loop ends only then; a zero-length read
            // adds nothing to the digest.
            while (numRead != -1) {
                numRead = inputStream.read(buffer);
                if (numRead > 0) {
                    messageDigest.update(buffer, 0, numRead);
                }
            }
            return toHex(messageDigest.digest());
        } catch (NoSuchAlgorithmException e) {
            throw new Exception("No such algorithm.");
        } catch (IOException e) {
            throw new Exception("IO exception.");
        } finally {
            try {
                // Close errors are swallowed so they never replace the returned hash or the
                // exception already being thrown.
                inputStream.close();
            } catch (IOException closeException) {
                // ignored
            }
        }
    }

    private static String toHex(byte[] bytes) {
        StringBuilder stringBuilder = new StringBuilder();
        for (byte b : bytes) {
            // Adding 0x100 forces three hex digits, so dropping the first keeps a leading zero:
            // byte 0x0A gives 0x10A, then "10a", then "0a".
            stringBuilder.append(Integer.toString((b & 0xFF) + 0x100, 16).substring(1));
        }
        return stringBuilder.toString();
    }

    public static String bytesToHex(byte[] bytes) {
        StringBuilder helper = new StringBuilder();
        for (byte b : bytes) {
            // High nibble first, then low nibble, as lowercase hex digits
            for (int i = b >>> 4 & 0xF, j = 0; j < 2; i = b & 0xF, j++) {
                // i is always 0 to 15 because of the mask, even for negative bytes; 10 to 15 map
                // to 'a' to 'f', so byte 0x3C yields '3' then 'c'.
                helper.append(i >= 0 && i <= 9 ? (char) ('0' + i) : (char) ('a' + i - 10));
            }
        }
        return helper.toString();
    }
}
