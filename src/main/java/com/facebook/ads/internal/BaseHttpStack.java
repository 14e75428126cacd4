/*
 * Implements the default HttpStack steps on top of HttpURLConnection: it opens a connection from a
 * URL string, applies method, flags and headers, writes the body, and drains the response into a
 * byte array. Opening the connection and getting its streams go through a bridge class rather than
 * the connection itself. configureConnection has to run before either stream is fetched, because
 * HttpURLConnection rejects method and doOutput changes once connected.
 */
package com.facebook.ads.internal;

import com.safedk.android.internal.partials.FacebookAudienceNetworkNetworkBridge;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;

public abstract class BaseHttpStack implements HttpStack {

   /**
    * Only hasResponse reads this; the no-argument constructor supplies a DefaultHttpLogger.
    */
   private final HttpLogger logger;

   /**
     * Initialize the stack with default {@link DefaultHttpLogger}
     */
    public BaseHttpStack() {
        this(new DefaultHttpLogger());
    }

    /**
     * @param logger a logger to print log messages
     */
    public BaseHttpStack(HttpLogger logger) {
        this.logger = logger;
    }

   
  @Override
    public HttpURLConnection openConnection(String url) throws IOException {
        // A string that cannot be parsed fails here with MalformedURLException, which is an
        // IOException.
        URL endpoint = new URL(url);
        return (HttpURLConnection) FacebookAudienceNetworkNetworkBridge.urlOpenConnection(endpoint);
    }

    
    @Override
    public void configureConnection(HttpURLConnection connection, HttpRequestConfig config, String contentType)
        throws ProtocolException {
        connection.setRequestMethod(config.getMethod());
        connection.setDoOutput(config.isDoOutput());
        connection.setDoInput(config.isDoInput());

        // Add required headers.
        if (contentType != null) {
           // A null contentType sends no Content-Type header at all.
           connection.setRequestProperty("Content-Type", contentType);
        }
        connection.setRequestProperty("Accept-Charset", "UTF-8");
    }

   
  @Override
    public OutputStream getOutputStream(HttpURLConnection connection) throws IOException {
        return FacebookAudienceNetworkNetworkBridge.urlConnectionGetOutputStream(connection);
    }

   
  @Override
    public void writeRequestBody(OutputStream output, byte[] body) throws IOException {
        output.write(body);
    }

   
  @Override
    public InputStream getInputStream(HttpURLConnection connection) throws IOException {
        return FacebookAudienceNetworkNetworkBridge.urlConnectionGetInputStream(connection);
    }

   
  @Override
    public byte[] readFully(InputStream inputStream) throws IOException {
        // Reads in 16 KB chunks until read returns -1, so a 40,000-byte body takes at least three
        // reads of up to 16,384 bytes. The stream is not closed here.
        byte[] buffer = new byte[16 * 1024];
        ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
        int read = -1;
        while ((read = inputStream.read(buffer)) != -1) {
            byteStream.write(buffer, 0, read);
        }
     byteStream.flush();
        return byteStream.toByteArray();
    }

   
  @Override
    public boolean hasResponse(HttpException e) {
        HttpResponse networkResponse = e.getResponse();
        if (logger.isEnabled()) {
        logger.log("BasicRequestHandler.onError got");
            e.printStackTrace();
        }
       // A status of 0 or below counts as no response, which covers an HttpResponse whose status
       // code could not be read.
       return networkResponse != null && networkResponse.getStatusCode() > 0;
    }
}
