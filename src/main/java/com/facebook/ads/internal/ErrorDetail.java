package com.facebook.ads.internal;

/**
 * What an error report says: a message and, where there is one, further detail. For a throwable
 * the message is its stack trace, which begins with the throwable itself.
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
        // The trace already starts with the throwable's class and message, so details stays null.
        this(StackTraceUtil.stackTraceToString(throwable));
    }

    @Override
    public String toString() {
        // Details go on a second line, and only when present.
        return details == null ? message : message + "\n" + details;
    }
}
