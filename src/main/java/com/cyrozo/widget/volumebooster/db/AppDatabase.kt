/*
 * Room database with one table built from the Profile entity at schema version 1. Converters is
 * registered so Room can store HashMap<Int, Int> values as JSON text. Room generates the
 * profilesDao implementation.
 */
package com.cyrozo.widget.volumebooster.db

import android.arch.persistence.room.Database
import android.arch.persistence.room.RoomDatabase
import android.arch.persistence.room.TypeConverters
import com.cyrozo.widget.volumebooster.db.converters.Converters
import com.cyrozo.widget.volumebooster.pojo.Profile

@Database(
    entities = [Profile::class],
    version = 1)
@TypeConverters(value = [Converters::class])
abstract class AppDatabase : RoomDatabase(){

    abstract fun profilesDao() : DaoProfiles
}
