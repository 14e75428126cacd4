/*
 * Wraps a writable database, from a helper built with the given context, in a pending-tracker
 * store that serves as the tracker repository.
 */
package io.voodoo.ads.sdk.network.client

import android.content.Context
import io.voodoo.ads.sdk.data.db.TrackerDbHelper
import io.voodoo.ads.sdk.data.PendingTrackerStore

/**
 * Constructs the SQLite-backed tracker repository, lazily.
 */
internal class DatabaseTrackerProvider(context: Context) : TrackerProvider {

    private val dbHelper: TrackerDbHelper = TrackerDbHelper(context)

    /**
     * Lazy, so the writable database is opened only on first access rather than at construction.
     */
    override val trackerRepository: PendingTrackerStore by lazy{
        PendingTrackerStore(dbHelper.writableDatabase)
    }

}
