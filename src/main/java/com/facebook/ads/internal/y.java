package com.facebook.ads.internal;

import org.json.JSONObject;

/**
 * A WebView ad's payload from the ad backend (AdPayload2): the ad's client token, the HTML markup
 * of its page and the JavaScript that activates the page once it is seen. A missing key reads as
 * an empty string.
 */
public class y {
    private final String clientToken;
    private final String markup;
    private final String activationScript;

    private y(String clientToken, String markup, String activationScript) {
        this.clientToken = clientToken;
        this.markup = markup;
        this.activationScript = activationScript;
    }

    public static y a(JSONObject data) {
        return new y(data.optString("client_token"), data.optString("markup"),
                data.optString("activation_script"));
    }

    public String getClientToken() {
        return clientToken;
    }

    /** The ad's HTML markup. */
    public String c() {
        return markup;
    }

    public String getActivationScript() {
        return activationScript;
    }
}
