/*
 * Room DAO for the Profiles table, with synchronous insert, update and delete, and reads returned
 * as RxJava Single values.
 */
package com.cyrozo.widget.volumebooster.db

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Delete
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import android.arch.persistence.room.Update
import com.cyrozo.widget.volumebooster.pojo.Profile
import io.reactivex.Single

@Dao
interface DaoProfiles {

    /**
     * IGNORE skips an insert whose primary key already exists, so the stored profile is left
     * unchanged.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertProfile(profile: Profile)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateProfile(profile: Profile)

    /**
     * Matches by primary key and returns the number of rows removed, which is 0 when no such
     * profile exists.
     */
    @Delete
    fun deleteProfile(profile: Profile): Int

    @Query("SELECT * FROM Profiles")
    fun getAllProfiles(): Single<List<Profile>>

    /**
     * If no row has this id, Room's Single signals an EmptyResultSetException error instead of a
     * value.
     */
    @Query("SELECT * FROM Profiles WHERE _id = :id")
    fun getSingleProfileById(id: Long): Single<Profile>
}
