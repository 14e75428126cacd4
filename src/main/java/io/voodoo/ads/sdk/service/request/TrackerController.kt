package io.voodoo.ads.sdk.service.request

import io.voodoo.ads.sdk.domain.model.PendingTracker
import io.voodoo.ads.sdk.domain.usecase.DeleteTrackerUseCase
import io.voodoo.ads.sdk.net.interceptor.AdResult
import io.voodoo.ads.sdk.service.locator.ServiceLocator

/** Sends pending trackers one by one, deleting each one that was sent; the others stay for later. */
class TrackerController {
    /**
     * Runs each request on the calling thread in list order; a failed send keeps that tracker, and
     * the loop goes on.
     */
    fun sendTrackers(list: List<PendingTracker>, deleteUseCase: DeleteTrackerUseCase) {
        list.forEach {
            if (ServiceLocator.locator.apiRepository.sendTracker(it).execute() is AdResult.Success) {
                deleteUseCase.deleteTracker(it)
            }
        }
    }
}
