package com.facebook.ads.internal;

/** A failed exchange, with what the server answered (status 0 when it never answered), if a connection was made. */
public class HttpException extends Exception {
    private final HttpResponse response;

    /**
     * response is null when the connection was never opened.
     */
    public HttpException(Throwable cause, HttpResponse response) {
        super(cause);
        this.response = response;
    }

    public HttpResponse getResponse() {
        return response;
    }
}
