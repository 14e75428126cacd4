package io.voodoo.ads.sdk.data.network.builder

import okhttp3.HttpUrl

/**
 * The query parameters of a backend request; [build] puts them on the endpoint's URL, leaving
 * out those without a value.
 */
open class UrlParametersBuilder(private val parameters: Map<String, String?>) {
    fun build(url: HttpUrl): HttpUrl {
        val builder = url.newBuilder()
        parameters.forEach { (name, value) -> if (value != null) builder.addQueryParameter(name, value) }
        return builder.build()
    }
}

class AdParametersBuilder(parameters: Map<String, String?>) : UrlParametersBuilder(parameters)

class SyncParametersBuilder(parameters: Map<String, String?>) : UrlParametersBuilder(parameters)
