/*
 * Captures a finished connection's status code, URL and header fields, together with a body the
 * caller has already read, and exposes them through getters.
 */
package com.facebook.ads.internal;

import com.safedk.android.internal.partials.FacebookAudienceNetworkNetworkBridge;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;

public class HttpResponse {

   private int statusCode;
    private String url;
   private Map<String, List<String>> headers;
   private byte[] body;
   public HttpResponse(HttpURLConnection conn, byte[] body) {
        try {
            // If reading the status fails, the exception is only printed: statusCode stays 0, url
            // stays null, and the headers and body are still stored.
            this.statusCode = FacebookAudienceNetworkNetworkBridge.httpUrlConnectionGetResponseCode(conn);
            this.url = conn.getURL().toString();
        } catch (IOException e) {
            e.printStackTrace();
        }

      this.headers = conn.getHeaderFields();
        this.body = body;
    }

   public int getStatusCode() {
        return this.statusCode;
    }

   public String getUrl() {
        return url;
    }

   public Map<String, List<String>> getHeaders() {
       return this.headers;
    }

   public byte[] getBody() {
       return this.body;
    }

   public String getBodyAsString() {
        // Decodes with the platform default charset; a null body returns null, not an empty
        // string.
        return this.body != null ? new String(this.body) : null;
    }
}
