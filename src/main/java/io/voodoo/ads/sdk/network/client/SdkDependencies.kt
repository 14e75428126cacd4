package io.voodoo.ads.sdk.network.client

import io.voodoo.ads.sdk.domain.repository.ApiRepository
import okhttp3.OkHttpClient

/**
 * Abstracciones de red que el SDK necesita.
 */
interface SdkDependencies {
    /** Repositorio de la API remota. */
    val apiRepository: ApiRepository

    /** Cliente OkHttp del SDK. */
    val httpClient: OkHttpClient
}
