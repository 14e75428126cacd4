package com.facebook.ads.internal;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The pool that the SDK's background tasks (image loads, pings) run on.
 */
public class kx {
    /**
     * A task gets an idle thread or a new one, with no bound on their number.
     */
    public static final Executor b = Executors.newCachedThreadPool();
}
