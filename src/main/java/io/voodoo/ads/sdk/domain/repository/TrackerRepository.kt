/*
 * The store of pending trackers, which the tracker use cases read, add to and delete from.
 */
package io.voodoo.ads.sdk.domain.repository

import io.voodoo.ads.sdk.domain.model.PendingTracker

interface TrackerRepository {
    fun getPendingTrackers(): MutableList<PendingTracker>

    fun insertTracker(pendingTracker: PendingTracker)

    fun deleteTracker(pendingTracker: PendingTracker)
}
