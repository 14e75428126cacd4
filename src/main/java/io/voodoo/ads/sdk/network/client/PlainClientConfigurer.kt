package io.voodoo.ads.sdk.network.client

import android.content.Context
import okhttp3.OkHttpClient

/**
 * Networking configurer that adds nothing to the default client
 * built by the ClientConfigurer interface.
 */
internal class PlainClientConfigurer : ClientConfigurer {
    /**
     * Left empty, so the client gets only the interceptor and SSL setup.
     */
    override fun configure(okHttpClientBuilder: OkHttpClient.Builder, context: Context) {}
}
