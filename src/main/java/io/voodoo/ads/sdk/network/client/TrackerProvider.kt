package io.voodoo.ads.sdk.network.client

import io.voodoo.ads.sdk.domain.repository.TrackerRepository

/**
 * Provee el repositorio de trackers del SDK.
 */
interface TrackerProvider {
    /**
     * Read-only; implementations decide when the repository is created.
     */
    val trackerRepository: TrackerRepository
}
