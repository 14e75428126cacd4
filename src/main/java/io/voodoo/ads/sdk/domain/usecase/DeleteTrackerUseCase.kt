/*
 * Removes a stored tracker; TrackerController calls it only for a tracker whose request ended in
 * AdResult.Success.
 */
package io.voodoo.ads.sdk.domain.usecase

import io.voodoo.ads.sdk.domain.model.PendingTracker
import io.voodoo.ads.sdk.domain.repository.TrackerRepository

class DeleteTrackerUseCase(private val repository: TrackerRepository) {
    fun deleteTracker(pendingTracker: PendingTracker) = repository.deleteTracker(pendingTracker)
}
