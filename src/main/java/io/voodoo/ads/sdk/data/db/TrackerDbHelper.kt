package io.voodoo.ads.sdk.data.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * Opens the pending-tracker database, whose table PT the tracker store reads and writes.
 */
class TrackerDbHelper(context: Context) : SQLiteOpenHelper(context, "va_trackers.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE PT (_id INTEGER PRIMARY KEY AUTOINCREMENT, data TEXT, class TEXT, expiration INTEGER, requestType TEXT)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
}
