/*
 * Builds Room's open helper for the profiles database. A RoomOpenHelper delegate creates or drops
 * the one table. After a migration it checks that the table on disk still has the expected
 * columns. On open it stores the database and starts the invalidation tracker before any
 * registered callbacks run. The configuration's helper factory then wraps that callback under the
 * configured name, profilesDao builds the DAO lazily for this database object, and clearAllTables
 * empties Profiles in a transaction before compacting the file.
 */
package com.cyrozo.widget.volumebooster.db;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Opens "ProfilesDB" with the single Profiles table, whose columns are the ones DaoProfiles_Impl
 * reads and writes.
 */
public class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile, so the unlocked first read in profilesDao sees a DAO that another thread has fully
   * published.
   */
  private volatile DaoProfiles _daoProfiles;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 given to the delegate is the schema version that RoomOpenHelper compares with the
    // version stored in the file when it decides whether to create, migrate or validate.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // _id is AUTOINCREMENT: the tests insert a Profile with id 0 and read back a positive id.
        // title and settings may be NULL, but icon may not.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Profiles` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `icon` INTEGER NOT NULL, `title` TEXT, `settings` TEXT)");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `Profiles`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks holds the callbacks added to the builder and is null when none were added,
        // hence the guard.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the tracker is initialised and before the callbacks run, so each
        // of them sees the open database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsProfiles = new HashMap<String, TableInfo.Column>(4);
        // The boolean is NOT NULL, matching the CREATE statement. The last number is the column's
        // place in the primary key: 1 for _id, 0 for ordinary columns.
        _columnsProfiles.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1));
        _columnsProfiles.put("icon", new TableInfo.Column("icon", "INTEGER", true, 0));
        _columnsProfiles.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsProfiles.put("settings", new TableInfo.Column("settings", "TEXT", false, 0));
        final TableInfo _infoProfiles = new TableInfo("Profiles", _columnsProfiles, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        // Reads the table as it stands in the file. Any difference in a column's name, type,
        // nullability or key position makes equals fail, and opening throws with both schemas in
        // the message.
        final TableInfo _existingProfiles = TableInfo.read(_db, "Profiles");
        if (! _infoProfiles.equals(_existingProfiles)) {
          throw new IllegalStateException("Migration didn't properly handle Profiles(com.cyrozo.widget.volumebooster.pojo.Profile).\n"
                  + " Expected:\n" + _infoProfiles + "\n"
                  + " Found:\n" + _existingProfiles);
        }
      }
    }, "373d95b75e87beb580d5eddce175593f", "373d95b75e87beb580d5eddce175593f");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Only Profiles is tracked, so observers of that table are told when it changes.
    return new InvalidationTracker(this, "Profiles");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the delete and VACUUM block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Profiles`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint and VACUUM run in finally, after endTransaction, because VACUUM cannot run
      // inside a transaction. The inTransaction check skips VACUUM while an outer transaction is
      // still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public DaoProfiles profilesDao() {
    // Double-checked locking: once the DAO exists, the fast path skips the lock. The second null
    // check inside the lock stops two threads from each creating a DAO.
    if (_daoProfiles != null) {
      return _daoProfiles;
    } else {
      synchronized(this) {
        if(_daoProfiles == null) {
          _daoProfiles = new DaoProfiles_Impl(this);
        }
        return _daoProfiles;
      }
    }
  }
}
