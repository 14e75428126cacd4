package io.voodoo.ads.sdk.network.client

import android.content.Context
import io.voodoo.ads.sdk.data.RequestFactory
import io.voodoo.ads.sdk.domain.repository.ApiRepository
import okhttp3.OkHttpClient

/**
 * Composition root de la capa de red. Delega la configuración del cliente
 * OkHttp en [PlainClientConfigurer].
 *
 * Both accessors are `lazy` so nothing is allocated until a consumer asks.
 */
class NetworkModule(context: Context) : SdkDependencies, ClientConfigurer {

    private val configurer: PlainClientConfigurer = PlainClientConfigurer()

    /**
     * Holds context until first access builds the client.
     */
    override val httpClient: OkHttpClient by lazy { createHttpClient(context) }

    override val apiRepository: ApiRepository by lazy { RequestFactory() }

    /**
     * Delegates the whole build to configurer, so its empty configure applies, not the override
     * below.
     */
    override fun createHttpClient(context: Context): OkHttpClient =
        configurer.createHttpClient(context)

    override fun configure(okHttpClientBuilder: OkHttpClient.Builder, context: Context) {
        configurer.configure(okHttpClientBuilder, context)
    }
}
