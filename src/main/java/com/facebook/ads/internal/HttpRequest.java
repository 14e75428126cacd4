package com.facebook.ads.internal;

/**
 * One request for HttpConnector and HttpRequestTask: URL, method and an optional body with its
 * content type. A body is sent only when there is one; the answer is always read.
 */
public class HttpRequest implements HttpRequestConfig {
    private final String url;
    private final String method;
    private final String contentType;
    private final byte[] body;

    /**
     * A null body makes a request that sends nothing (isDoOutput is false). contentType may also
     * be null, as it is for a GET.
     */
    public HttpRequest(String url, String method, String contentType, byte[] body) {
        this.url = url;
        this.method = method;
        this.contentType = contentType;
        this.body = body;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public String getMethod() {
        return method;
    }

    public String getContentType() {
        return contentType;
    }

    public byte[] getBody() {
        return body;
    }

    @Override
    public boolean isDoOutput() {
        // An empty array still counts as a body, so the output stream is opened.
        return body != null;
    }

    @Override
    public boolean isDoInput() {
        return true;
    }
}
