/*
 * Performs one synchronous HTTPS request and packages the result, and offers two static helpers:
 * one joins a map into a URL query string, one reads a whole InputStream into a String. a() opens
 * the connection through the bridge class and sends no body. It reads the status, reads the body
 * streams with the stream helper, and returns a ti of status, body and error text. The connection
 * is disconnected in finally after the streams have been read.
 */
package com.facebook.ads.internal;

import android.util.Log;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.internal.partials.FacebookAudienceNetworkNetworkBridge;
import com.safedk.android.utils.Logger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

public class th {

    /**
     * Request URL and HTTP method, fixed by the constructor; the method string goes to
     * setRequestMethod unchecked.
     */
    private String b;
    private String c;

    private static final String a = th.class.getSimpleName();

    static {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/th;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/th;-><clinit>()V");
            safedk_th_clinit_8f8c3b181abaa6c09bf7e6d066deaaae();
            instance.stopMeasure("Lcom/facebook/ads/internal/th;-><clinit>()V");
        }
    }

    public th(String url, String method) {
        this.b = url;
        this.c = method;
    }

    /**
     * Never throws. Every local failure becomes ti(400, "", message), so callers cannot tell a real
     * 400 from a local error.
     */
    public ti a() {

        HttpsURLConnection connection = null;

        try {

            URL httpUrl = new URL(b);

            // The cast means an http: URL throws ClassCastException, which the generic catch turns
            // into the 400 result.
            connection = (HttpsURLConnection) FacebookAudienceNetworkNetworkBridge.urlOpenConnection(httpUrl);
            connection.setRequestMethod(c);
            connection.setRequestProperty("Content-Type", "application/json;charset=" + "UTF-8");
            connection.setRequestProperty("Accept-Charset", "UTF-8");
            connection.setDoOutput(false);
            connection.setDoInput(true);
            FacebookAudienceNetworkNetworkBridge.urlConnectionConnect(connection);

            // For an error status the input stream is not read; the error stream carries the body.
            int status = FacebookAudienceNetworkNetworkBridge.httpUrlConnectionGetResponseCode(connection);
            // The error stream is read for every status; for a successful response getErrorStream
            // normally returns null, which a(InputStream) turns into "".
            return new ti(
                    status,
                    status < 400 ? a(FacebookAudienceNetworkNetworkBridge.urlConnectionGetInputStream(connection)) : "",
                    a(connection.getErrorStream()));

        } catch (MalformedURLException e) {
            Log.e(a, "BaseBotDetection.HttpClient.MalformedURLException: ", e);
            return new ti(400, "", e.getMessage());
        } catch (IOException e) {
            Log.e(a, "sedData: ", e);
            return new ti(400, "", e.getMessage());
        } catch (Exception e) {
            Log.e(a, "HttpClient Exception: ", e);
            return new ti(400, "", e.getMessage());
        } finally {
            if (connection != null) {
                FacebookAudienceNetworkNetworkBridge.httpUrlConnectionDisconnect(connection);
            }
        }
    }

    /**
     * Keys are joined with "&" in the map's iteration order, and values are UTF-8 URL-encoded
     * while keys are not. A null value emits the bare key, so a map of a to "x y" and b to null
     * gives "a=x+y&b".
     */
    public static String a(Map<String, String> params) {
        StringBuilder queryBuilder = new StringBuilder();
        for (String key : params.keySet()) {
            if (queryBuilder.length() > 0) {
                queryBuilder.append("&");
            }

            queryBuilder.append(key);
            String value = params.get(key);
            if (value != null) {
                queryBuilder.append("=");
                try {
                    queryBuilder.append(URLEncoder.encode(value, "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    Log.e(a, "BaseBotDetection.UrlEncoding Error: ", e);
                }
            }
        }
        return queryBuilder.toString();
    }

    /**
     * Reads 16 KB chunks until end of stream and decodes with the platform default charset; the
     * stream is not closed here. A null stream returns "" without reading.
     */
    public static String a(InputStream inputStream) throws IOException {
        if (inputStream == null) return "";
        byte[] buf = new byte[16 * 1024];
        int nRead;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        while ((nRead = inputStream.read(buf)) != -1) {
            bos.write(buf, 0, nRead);
        }
        bos.flush();
        return new String(bos.toByteArray());
    }

    static void safedk_th_clinit_8f8c3b181abaa6c09bf7e6d066deaaae() {}
}
