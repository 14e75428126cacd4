package com.facebook.ads.internal;

/**
 * What an error report says: a message and, where there is one, further detail such as the
 * stack trace of the error's throwable.
 */
public class ErrorDetail {
    private final String message;
    private final String details;

    public ErrorDetail(String message) {
        this(message, null);
    }

    public ErrorDetail(String message, String details) {
        this.message = message;
        this.details = details;
    }

    public ErrorDetail(Throwable throwable) {
        this(String.valueOf(throwable), StackTraceUtil.stackTraceToString(throwable));
    }

    @Override
    public String toString() {
        return details == null ? message : message + "\n" + details;
    }
}
