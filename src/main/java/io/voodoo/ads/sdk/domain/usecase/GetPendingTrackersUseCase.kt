/*
 * Reads every stored tracker and hands the repository's list on, typed as a plain List.
 */
package io.voodoo.ads.sdk.domain.usecase

import io.voodoo.ads.sdk.domain.model.PendingTracker
import io.voodoo.ads.sdk.domain.repository.TrackerRepository

class GetPendingTrackersUseCase(private val repository: TrackerRepository) {
    fun getPendingTrackers(): List<PendingTracker> = repository.getPendingTrackers()
}
