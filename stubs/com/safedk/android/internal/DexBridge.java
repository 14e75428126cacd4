// Stand-in for the com.safedk.android runtime's DexBridge (outside code that no registry serves):
// the per-SDK switch that the instrumented code checks (every package enabled unless switched
// off), and the empty objects that its disabled paths return instead of null.
package com.safedk.android.internal;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;

import java.lang.ref.WeakReference;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class DexBridge {
    private static final Set<String> DISABLED = ConcurrentHashMap.newKeySet();

    private DexBridge() {
    }

    public static boolean isSDKEnabled(String sdkPackage) {
        return !DISABLED.contains(sdkPackage);
    }

    /** Switches an SDK package on or off. */
    public static void setSDKEnabled(String sdkPackage, boolean enabled) {
        if (enabled) {
            DISABLED.remove(sdkPackage);
        } else {
            DISABLED.add(sdkPackage);
        }
    }

    /**
     * Takes "package|signature": when the package is enabled, starts the measure of the signature,
     * which the caller stops under the same signature.
     */
    public static boolean startMeasureIfSDKEnabled(String key) {
        int bar = key.indexOf('|');
        String sdkPackage = key.substring(0, bar);
        if (!isSDKEnabled(sdkPackage)) {
            return false;
        }
        StartTimeStats.getInstance().startMeasure(sdkPackage, key.substring(bar + 1));
        return true;
    }

    /**
     * An empty object of the type a descriptor names ("Ljava/lang/String;", "[F"): an empty
     * string or array, the first constant of an enum, or a new instance made without arguments
     * or on the application's context; null where the type can't be made.
     */
    public static Object generateEmptyObject(String descriptor) {
        try {
            Class<?> type = typeOf(descriptor);
            if (type.isArray()) {
                return Array.newInstance(type.getComponentType(), 0);
            }
            if (type == String.class) {
                return "";
            }
            if (type == WeakReference.class) {
                return new WeakReference<Object>(null);
            }
            if (type == Handler.class) {
                return new Handler(Looper.getMainLooper());
            }
            if (type.isEnum()) {
                return type.getEnumConstants()[0];
            }
            for (Constructor<?> constructor : type.getDeclaredConstructors()) {
                Class<?>[] parameters = constructor.getParameterTypes();
                if (parameters.length == 0) {
                    constructor.setAccessible(true);
                    return constructor.newInstance();
                }
                if (parameters.length == 1 && parameters[0] == Context.class) {
                    constructor.setAccessible(true);
                    return constructor.newInstance(SafeDK.getInstance().getApplicationContext());
                }
            }
        } catch (ReflectiveOperationException | RuntimeException e) {
            // The type can't be made here: null, as when no empty object exists.
        }
        return null;
    }

    private static Class<?> typeOf(String descriptor) throws ClassNotFoundException {
        switch (descriptor.charAt(0)) {
            case 'Z': return boolean.class;
            case 'B': return byte.class;
            case 'C': return char.class;
            case 'S': return short.class;
            case 'I': return int.class;
            case 'J': return long.class;
            case 'F': return float.class;
            case 'D': return double.class;
            case '[': return Array.newInstance(typeOf(descriptor.substring(1)), 0).getClass();
            default:
                String name = descriptor.substring(1, descriptor.length() - 1).replace('/', '.');
                return Class.forName(name, true, DexBridge.class.getClassLoader());
        }
    }
}
