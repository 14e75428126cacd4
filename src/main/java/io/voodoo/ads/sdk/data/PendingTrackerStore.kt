/*
 * Stores pending trackers in the SQLite table PT and reads them back as PendingTracker objects for
 * the TrackerRepository contract. A single data column holds the payload for either request type.
 * Inserts pick adData or syncData by requestType, and reads send the text back into the matching
 * field using the stored type name. Rows are deleted by _id once they are handled.
 */
package io.voodoo.ads.sdk.data

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import io.voodoo.ads.sdk.domain.model.PendingTracker
import io.voodoo.ads.sdk.domain.model.RequestType
import io.voodoo.ads.sdk.domain.repository.TrackerRepository
import java.io.IOException

internal class PendingTrackerStore(private val db: SQLiteDatabase) : TrackerRepository {

    @Throws(IOException::class)
    override fun getPendingTrackers(): MutableList<PendingTracker> {
        val result = mutableListOf<PendingTracker>()

        // Returns every row with the earliest expiration first, and an empty table gives an empty
        // list.
        db.query(
            "PT",
            columns,
            null,
            null,
            null,
            null,
            "expiration ASC"
        )

        .use { cursor ->
            while (cursor.moveToNext()) {
                // The type is stored under its enum name, so a row written as AD comes back with
                // adData set and syncData null.
                val type = RequestType.from(cursor.getString(cursor.getColumnIndexOrThrow("requestType")))
                val data = cursor.getString(cursor.getColumnIndexOrThrow("data"))

                result.add(
                    PendingTracker(
                        id = cursor.getLong(cursor.getColumnIndexOrThrow("_id")),
                        adData = if (type == RequestType.AD) data else null,
                        syncData = if (type == RequestType.SYNC) data else null,
                        className = cursor.getString(cursor.getColumnIndexOrThrow("class")),
                        expiration = cursor.getLong(cursor.getColumnIndexOrThrow("expiration")),
                        requestType = type
                    )
                )
            }
        }

        return result
    }

    override fun insertTracker(pendingTracker: PendingTracker) {
        val values = ContentValues().apply {
            // A SYNC tracker stores syncData here, and its other payload field is not written.
            put("data", pendingTracker.let { if (it.requestType == RequestType.AD) it.adData else it.syncData })
            put("class", pendingTracker.className)
            put("expiration", pendingTracker.expiration)
            put("requestType", pendingTracker.requestType.name)
        }

        db.insert("PT", null, values)
    }

    override fun deleteTracker(pendingTracker: PendingTracker){
        // Matches on the id alone, so an id that is not in the table deletes nothing.
        db.delete(
            "PT",
            "_id = ?",
            arrayOf(pendingTracker.id.toString())
        )
    }

    companion object {
        private val columns = arrayOf("_id", "data", "class", "expiration", "requestType")
    }
}
