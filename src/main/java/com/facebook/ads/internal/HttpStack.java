package com.facebook.ads.internal;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;

/**
 * The steps of one HTTP exchange, which HttpConnector runs in this order; BaseHttpStack does them
 * over HttpURLConnection.
 */
public interface HttpStack {
    HttpURLConnection openConnection(String url) throws IOException;

    /**
     * Called before any stream is opened, because the method cannot be set once the connection is
     * connected.
     */
    void configureConnection(HttpURLConnection connection, HttpRequestConfig config, String contentType)
            throws ProtocolException;

    OutputStream getOutputStream(HttpURLConnection connection) throws IOException;

    void writeRequestBody(OutputStream output, byte[] body) throws IOException;

    InputStream getInputStream(HttpURLConnection connection) throws IOException;

    /**
     * Reads the stream to its end. HttpConnector uses it for both the answer body and the error
     * body.
     */
    byte[] readFully(InputStream inputStream) throws IOException;

    /** Whether a failed exchange still got an answer from the server, which is then the response. */
    boolean hasResponse(HttpException e);
}
