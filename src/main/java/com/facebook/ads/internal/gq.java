package com.facebook.ads.internal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * An event bus: each subscriber (gr) is registered once for its event type, and an event
 * published with a(E) goes to the subscribers of its class in the order they registered. A
 * subscriber that registers or unregisters while an event goes out takes effect from the next.
 */
public class gq<S extends gr, E extends gp> {
    private final Map<Class<?>, Set<S>> subscribers = new HashMap<>();

    @SafeVarargs
    public final void a(S... toAdd) {
        for (S subscriber : toAdd) {
            // Subscribers are filed under the class they name, and events are looked up by their
            // exact class, so a subclass event never reaches them.
            Set<S> set = subscribers.get(subscriber.a());
            if (set == null) {
                set = new LinkedHashSet<>();
                subscribers.put(subscriber.a(), set);
            }
            // A set ignores a second add of the same subscriber and keeps registration order.
            set.add(subscriber);
        }
    }

    @SafeVarargs
    public final void b(S... toRemove) {
        for (S subscriber : toRemove) {
            Set<S> set = subscribers.get(subscriber.a());
            if (set != null) {
                // Removing one that was never added has no effect.
                set.remove(subscriber);
            }
        }
    }

    @SuppressWarnings("unchecked")
    public void a(E event) {
        Set<S> set = subscribers.get(event.getClass());
        if (set != null) {
            // Iterating over a copy lets handlers register or unregister during delivery.
            for (S subscriber : new ArrayList<>(set)) {
                subscriber.a(event);
            }
        }
    }
}
