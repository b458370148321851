/*
 * Robolectric tests of the Profiles DAO against the app's database file. They cover insert,
 * update, read by id, listing and delete, and how settings are stored. Reading an unknown id fails
 * with EmptyResultSetException, and a second insert of an existing id leaves that row unchanged.
 */
package com.cyrozo.widget.volumebooster

import android.arch.persistence.room.EmptyResultSetException
import com.cyrozo.widget.volumebooster.pojo.Profile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StorageTest {

    @Test
    fun profilesAreInsertedUpdatedListedAndDeleted() {
        val stored = saveProfile("Quiet", 3 to 5, 2 to 1)
        assertTrue(stored._id > 0)
        assertEquals(hashMapOf(3 to 5, 2 to 1), stored.settings)

        db { it.profilesDao().updateProfile(Profile(stored._id, R.drawable.ic_phone_black_24dp, "Calls", hashMapOf(0 to 4))) }
        val updated = db { it.profilesDao().getSingleProfileById(stored._id).blockingGet() }
        assertEquals(Profile(stored._id, R.drawable.ic_phone_black_24dp, "Calls", hashMapOf(0 to 4)), updated)

        // settings is stored as a JSON object in text, keyed by stream number: the map 0 to 4
        // becomes {"0":4}.
        val json = db { it.query("SELECT settings FROM Profiles", null).use { c -> c.moveToFirst(); c.getString(0) } }
        assertEquals("{\"0\":4}", json)

        // deleteProfile returns the number of rows removed: 1 the first time, 0 once the row is
        // gone.
        assertEquals(1, db { it.profilesDao().deleteProfile(updated) })
        assertEquals(0, db { it.profilesDao().deleteProfile(updated) })
        assertEquals(emptyList<Profile>(), profiles())
    }

    @Test
    fun missingIdFailsAndExistingIdIsNotInsertedTwice() {
        val error = db { it.profilesDao().getSingleProfileById(42).map<Any> { p -> p }.onErrorReturn { e -> e }.blockingGet() }
        assertTrue(error is EmptyResultSetException)

        val stored = saveProfile("Quiet", 3 to 5)
        // Inserting an existing id with a new title leaves the stored row as it was.
        db { it.profilesDao().insertProfile(stored.copy(title = "Other")) }
        assertEquals(listOf(stored), profiles())
    }
}
