/*
 * Supplies the HTTP client, the API repository and the tracker repository from modules built
 * lazily on first use. attachContext or mutableContext must run before any of those getters,
 * because the modules read context().
 */
package io.voodoo.ads.sdk.service.locator

import android.content.Context
import io.voodoo.ads.sdk.network.client.SdkDependencies as ApiModule
import io.voodoo.ads.sdk.network.client.NetworkModule as ApiModuleImpl
import io.voodoo.ads.sdk.network.client.TrackerProvider as TrackerModule
import io.voodoo.ads.sdk.domain.repository.ApiRepository
import io.voodoo.ads.sdk.domain.repository.TrackerRepository
import io.voodoo.ads.sdk.service.cache.ServiceContainer
import kotlin.properties.Delegates
import okhttp3.OkHttpClient

class ServiceLocatorImpl : ServiceLocator {
    /**
     * Built once, on the first httpClient or apiRepository access. A context set after that never
     * reaches it.
     */
    private val apiModuleLazy: Lazy<ApiModule> = lazy {
        ApiModuleImpl(context())
    }

    /**
     * Only the wrapper object is cached. Its getter calls context() on each access, so it uses the
     * latest context.
     */
    private val trackerModuleLazy: Lazy<TrackerModule> = lazy {
        object : TrackerModule {
            // The SQLite store that ServiceContainer holds serves as the tracker repository
            override val trackerRepository: TrackerRepository
                get() = ServiceContainer.obtain(context()).trackerProvider.trackerRepository
        }
    }

    private val apiModule
        get() = apiModuleLazy.value

    private val trackerModule
        get() = trackerModuleLazy.value

    /**
     * Reading this before any context is set throws IllegalStateException.
     */
    private var contextDelegate by Delegates.notNull<Context>()

    override val httpClient: OkHttpClient
        get() = apiModule.httpClient

    override val apiRepository: ApiRepository
        get() = apiModule.apiRepository

    override val trackerRepository: TrackerRepository
        get() = trackerModule.trackerRepository

    // ContextHolder
    override fun mutableContext(context: Context) {
        contextDelegate = context
    }

    override fun context(): Context = contextDelegate
}
