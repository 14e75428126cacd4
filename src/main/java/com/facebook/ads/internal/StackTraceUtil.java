/*
 * String helpers for error reporting. They render a Throwable's stack trace as text, turn stack
 * frames into a JSON array string, and concatenate strings with a separator.
 */
package com.facebook.ads.internal;

import com.safedk.android.internal.partials.FacebookAudienceNetworkFilesBridge;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.List;

import org.json.JSONArray;

public class StackTraceUtil {
    public static String stackTraceToString(Throwable throwable) {
        // A null throwable yields null rather than text.
        if (throwable == null) {
            return null;
        }
        try {
            StringWriter stringWriter = new StringWriter();
            PrintWriter printWriter = FacebookAudienceNetworkFilesBridge.printWriterCtor(stringWriter);
            throwable.printStackTrace(printWriter);
            // Closing flushes the PrintWriter so the full trace is in the StringWriter before it
            // is read.
            printWriter.close();
            return stringWriter.toString();
        } catch (Throwable unused) {
            // Any failure while printing falls back to the throwable's own toString after a fixed
            // prefix.
            return "Can't get stacktrace for: " + throwable.toString();
        }
    }

    public static String stackTraceElementsToJson(StackTraceElement[] stackTraceElementArr) {
        JSONArray jSONArray = new JSONArray();
        // Each frame becomes one JSON string element, in stack order.
        for (StackTraceElement stackTraceElement : stackTraceElementArr) {
            jSONArray.put(stackTraceElement.toString());
        }
        return jSONArray.toString();
    }

    /**
     * The separator follows every element, including the last: ["a","b"] with "," gives "a,b,",
     * and an empty list gives an empty string.
     */
    public static String join(List<String> list, String str) {
        StringBuilder sb = new StringBuilder("");
        for (String str2 : list) {
            sb.append(str2);
            sb.append(str);
        }
        return sb.toString();
    }
}
