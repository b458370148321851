/*
 * Stores and reads Profile rows in the Profiles table through Room. Insert, delete and update each
 * bind a Profile to a prepared statement and run inside a database transaction, which commits only
 * if the statement finishes without throwing. The two reads return RxJava Singles that run their
 * query when subscribed, not when the method is called. In both directions, the settings map moves
 * between a HashMap and a single text column through Converters.
 */
package com.cyrozo.widget.volumebooster.db;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EmptyResultSetException;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.cyrozo.widget.volumebooster.db.converters.Converters;
import com.cyrozo.widget.volumebooster.pojo.Profile;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

public class DaoProfiles_Impl implements DaoProfiles {
  /**
   * All three write adapters and both queries share this database, and its transactions wrap every
   * write.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfProfile;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfProfile;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfProfile;

  public DaoProfiles_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProfile = new EntityInsertionAdapter<Profile>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores an _id of 0 as NULL, so a Profile built with id 0 does not insert
        // the literal key 0. OR IGNORE skips a row that breaks a constraint, for example an
        // existing _id, instead of throwing.
        return "INSERT OR IGNORE INTO `Profiles`(`_id`,`icon`,`title`,`settings`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Profile value) {
        // Parameter positions 1 to 4 follow the column order in the INSERT text.
        stmt.bindLong(1, value.get_id());
        stmt.bindLong(2, value.getIcon());
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        final String _tmp;
        // The settings map is turned into a string by Converters.fromHashMap, and a null string is
        // stored as SQL NULL.
        _tmp = Converters.fromHashMap(value.getSettings());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
      }
    };
    this.__deletionAdapterOfProfile = new EntityDeletionOrUpdateAdapter<Profile>(__db) {
      @Override
      public String createQuery() {
        // Only _id identifies the row to delete, so the passed Profile's other fields do not
        // matter.
        return "DELETE FROM `Profiles` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Profile value) {
        stmt.bindLong(1, value.get_id());
      }
    };
    this.__updateAdapterOfProfile = new EntityDeletionOrUpdateAdapter<Profile>(__db) {
      @Override
      public String createQuery() {
        // The same _id is bound both as the new value and in the WHERE clause, so the key never
        // changes. OR REPLACE removes a row that conflicts on another constraint instead of
        // failing the update.
        return "UPDATE OR REPLACE `Profiles` SET `_id` = ?,`icon` = ?,`title` = ?,`settings` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Profile value) {
        stmt.bindLong(1, value.get_id());
        stmt.bindLong(2, value.getIcon());
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        final String _tmp;
        _tmp = Converters.fromHashMap(value.getSettings());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        // Position 5 is the WHERE parameter, bound to the same id as position 1.
        stmt.bindLong(5, value.get_id());
      }
    };
  }

  @Override
  public void insertProfile(Profile profile) {
    // Nothing is returned, so a caller cannot tell whether OR IGNORE skipped the row.
    __db.beginTransaction();
    try {
      __insertionAdapterOfProfile.insert(profile);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteProfile(Profile profile) {
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns the number of rows removed: 1 when a row with that _id existed and 0
      // otherwise. That count is returned unchanged.
      _total +=__deletionAdapterOfProfile.handle(profile);
      __db.setTransactionSuccessful();
      // Returning inside try still runs finally, which ends the transaction. Because
      // setTransactionSuccessful already ran, the delete is committed.
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateProfile(Profile profile) {
    __db.beginTransaction();
    try {
      __updateAdapterOfProfile.handle(profile);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<Profile> getSingleProfileById(long id) {
    final String _sql = "SELECT * FROM Profiles WHERE _id = ?";
    // A pooled query with one argument slot is taken here, and the id is bound right away. Every
    // subscription to the Single therefore runs with this same id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // fromCallable delays the query until subscription, which then runs on whatever thread the
    // subscriber uses.
    return Single.fromCallable(new Callable<Profile>() {
      @Override
      public Profile call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
          final int _cursorIndexOfIcon = _cursor.getColumnIndexOrThrow("icon");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
          final int _cursorIndexOfSettings = _cursor.getColumnIndexOrThrow("settings");
          final Profile _result;
          // Only the first row is read. Any later rows are ignored.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpIcon;
            _tmpIcon = _cursor.getInt(_cursorIndexOfIcon);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final HashMap<Integer, Integer> _tmpSettings;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfSettings);
            _tmpSettings = Converters.fromJson(_tmp);
            _result = new Profile(_tmpId,_tmpIcon,_tmpTitle,_tmpSettings);
          } else {
            _result = null;
          }
          // A Single cannot emit null, so when no row is found the subscriber receives
          // EmptyResultSetException through onError.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled statement goes back to Room's pool only when this callable is
      // garbage-collected, so the Single can be subscribed again until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<Profile>> getAllProfiles() {
    final String _sql = "SELECT * FROM Profiles";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<List<Profile>>() {
      @Override
      public List<Profile> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
          final int _cursorIndexOfIcon = _cursor.getColumnIndexOrThrow("icon");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
          final int _cursorIndexOfSettings = _cursor.getColumnIndexOrThrow("settings");
          // The list is sized to the row count, so adding rows never makes it grow.
          final List<Profile> _result = new ArrayList<Profile>(_cursor.getCount());
          // A new cursor starts before the first row, so moveToNext visits every row. An empty
          // table gives an empty list, not an error.
          while(_cursor.moveToNext()) {
            final Profile _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpIcon;
            _tmpIcon = _cursor.getInt(_cursorIndexOfIcon);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final HashMap<Integer, Integer> _tmpSettings;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfSettings);
            // The stored settings string is rebuilt into a HashMap by Converters.fromJson, which
            // reverses fromHashMap from the write paths.
            _tmpSettings = Converters.fromJson(_tmp);
            _item = new Profile(_tmpId,_tmpIcon,_tmpTitle,_tmpSettings);
            _result.add(_item);
          }
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
