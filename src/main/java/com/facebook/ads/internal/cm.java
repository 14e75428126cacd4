package com.facebook.ads.internal;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The SDK's ad reporting switches, read like gy's from the SDK's preferences (FBAdPrefs), with the
 * value that the caller gives while none is stored: whether ads may be reported, the choices of
 * the hide-or-report flow (nk) and the pages that it opens.
 */
public class cm {
    /**
     * Used only while the preferences hold no hide tree; co turns it into a root with three leaf
     * choices.
     */
    static final String HIDE = "{\"key\":\"hide\",\"title\":\"Why don't you want to see this ad?\",\"options\":["
            + "{\"key\":\"irrelevant\",\"title\":\"Not relevant to me\"},"
            + "{\"key\":\"repetitive\",\"title\":\"I keep seeing it\"},"
            + "{\"key\":\"unknown\",\"title\":\"Something else\"}]}";
    /**
     * The report fallback: four choices, and "offensive" holds two more, so choosing it leads to a
     * second step.
     */
    static final String REPORT = "{\"key\":\"report\",\"title\":\"Why are you reporting this ad?\",\"options\":["
            + "{\"key\":\"misleading\",\"title\":\"Misleading or a scam\"},"
            + "{\"key\":\"sexual\",\"title\":\"Sexually inappropriate\"},"
            + "{\"key\":\"offensive\",\"title\":\"Offensive\",\"options\":["
            + "{\"key\":\"violent\",\"title\":\"Violent\"},"
            + "{\"key\":\"hateful\",\"title\":\"Hateful\"}]},"
            + "{\"key\":\"other\",\"title\":\"Something else\"}]}";

    /** Whether the user may report a fullscreen ad from its toolbar. */
    public static boolean a(Context context, boolean otherwise) {
        // A stored false wins over otherwise, which counts only while the key is absent.
        return preferences(context).getBoolean("adnw_ad_reporting", otherwise);
    }

    /** The choices of hiding an ad. */
    public static co d(Context context) {
        return options(context, "adnw_ad_hide_options", HIDE);
    }

    /** The choices of reporting an ad. */
    public static co g(Context context) {
        return options(context, "adnw_ad_report_options", REPORT);
    }

    /** The page of the user's ad preferences; none while none is stored. */
    @Nullable
    public static String m(Context context) {
        return preferences(context).getString("adnw_ad_preferences_url", null);
    }

    /** The page that tells why the user sees ads; none while none is stored. */
    @Nullable
    public static String n(Context context) {
        return preferences(context).getString("adnw_why_this_ad_url", null);
    }

    /** The stored tree of choices, or the given one while none is stored. */
    private static co options(Context context, String key, String otherwise) {
        try {
            // A stored string replaces the fallback whole; one that is not JSON throws
            // IllegalStateException on every call, and the fallback is not used.
            return new co(new JSONObject(preferences(context).getString(key, otherwise)), null);
        } catch (JSONException e) {
            throw new IllegalStateException("Unreadable " + key, e);
        }
    }

    private static SharedPreferences preferences(Context context) {
        // The file name comes from StorageKeys, so whatever writes these keys must use the same
        // call to land in the same file.
        return context.getSharedPreferences(StorageKeys.getKey("FBAdPrefs", context), Context.MODE_PRIVATE);
    }
}
