package com.facebook.ads.internal;

import com.safedk.android.internal.partials.FacebookAudienceNetworkNetworkBridge;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;

/**
 * Runs requests through an HttpStack (by default a plain BaseHttpStack); the short-name files
 * call it ir, and lu gets one from lt. An answer with an error status is still the response, as
 * the stack's hasResponse decides; a failure with no answer throws.
 */
public class HttpConnector {
    private final HttpStack stack;

    public HttpConnector() {
        this(new BaseHttpStack() {});
    }

    public HttpConnector(HttpStack stack) {
        this.stack = stack;
    }

    /**
     * Configuring comes first because the method and flags can no longer change once the
     * connection is connected. The body is written before getInputStream, which sends the request
     * and reads the answer.
     */
    public HttpResponse execute(HttpRequest request) throws HttpException {
        HttpURLConnection connection = null;
        try {
            connection = stack.openConnection(request.getUrl());
            stack.configureConnection(connection, request, request.getContentType());
            if (request.isDoOutput()) {
                OutputStream output = stack.getOutputStream(connection);
                stack.writeRequestBody(output, request.getBody());
                // Closing the body stream ends the request side, so the server's answer can be
                // read next.
                output.close();
            }
            return new HttpResponse(connection, stack.readFully(stack.getInputStream(connection)));
        } catch (IOException e) {
            // When a connection exists, its error body (or null) is kept, so an error status can
            // still be returned as the response.
            HttpException error = new HttpException(e,
                    connection != null ? new HttpResponse(connection, readError(connection)) : null);
            if (stack.hasResponse(error)) {
                return error.getResponse();
            }
            throw error;
        } finally {
            if (connection != null) {
                // Runs on every path, including the return of an answered error, and always after
                // the body has been read.
                FacebookAudienceNetworkNetworkBridge.httpUrlConnectionDisconnect(connection);
            }
        }
    }

    /** GET of url, with params (if any) added to its query. */
    public HttpResponse get(String url, jg params) throws HttpException {
        // No params, or params that encode to nothing, leave the URL as it is. Otherwise '&' joins
        // a URL that already has a query: a?x=1 with y=2 gives a?x=1&y=2.
        String query = params != null ? params.encode() : "";
        return execute(new HttpRequest(query.isEmpty() ? url : url + (url.contains("?") ? "&" : "?") + query,
                "GET", null, null));
    }

    /** POST of params as a form body. */
    public HttpResponse post(String url, jg params) throws HttpException {
        return execute(new HttpRequest(url, "POST", "application/x-www-form-urlencoded",
                params.encode().getBytes(StandardCharsets.UTF_8)));
    }

    private byte[] readError(HttpURLConnection connection) {
        try {
            InputStream error = connection.getErrorStream();
            // No error stream, or a failure while reading it, gives a null body so the original
            // exception is still the one reported.
            return error != null ? stack.readFully(error) : null;
        } catch (IOException e) {
            return null;
        }
    }
}
