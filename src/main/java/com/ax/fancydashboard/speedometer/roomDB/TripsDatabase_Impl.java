/*
 * Implements the trips database on top of Room's open helper. createOpenHelper builds a
 * RoomOpenHelper delegate that creates, drops, opens and validates the single trips_table, then
 * passes that delegate to the configured SQLite factory. On open, the delegate stores the
 * database, starts invalidation tracking and calls onOpen on each registered callback. The schema
 * check compares the live table with 14 expected columns and reports an Expected/Found message on
 * any difference. The TripDao is built lazily, once per database object, using double-checked
 * locking on a volatile field.
 */
package com.ax.fancydashboard.speedometer.roomDB;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import tripdata.TripDao;
import tripdata.TripDaoImpl;

public final class TripsDatabase_Impl extends TripsDatabase {
  /**
   * Cached DAO. It is volatile so that the unlocked null check in getTripDao sees a fully
   * published TripDaoImpl created on another thread.
   */
  public volatile TripDao _tripDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The integer 2 is the schema version. The first hash string passed after the delegate must
    // equal the identity_hash that createAllTables writes.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Keep these columns in step with the 14 entries built in onValidateSchema(); any difference in name,
        // type, nullability or key makes the check there fail.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `trips_table` (`month` TEXT, `date` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `speed_limit` TEXT, `average_speed` TEXT, `max_speed` TEXT, `distance` TEXT, `duration` TEXT, `start_time` TEXT, `end_time` TEXT, `speed_unit` TEXT, `speed_limit_unit` TEXT, `distance_unit` TEXT, `year` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The row with id 42 stores the identity hash, which RoomOpenHelper compares on later
        // opens; it is the same string passed as the first hash below.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '65c0f8ff526715675de9f8a1d7c9d31e')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Removes every stored trip. Entries of mCallbacks are only null-checked here; none of their
        // methods run.
        _db.execSQL("DROP TABLE IF EXISTS `trips_table`");
        if (TripsDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = TripsDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(TripsDatabase_Impl.this.mCallbacks.get(_i));
          }
        }
      }

      // Runs after createAllTables on a new file. Callbacks are not invoked here; a null entry in
      // mCallbacks throws NullPointerException.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (TripsDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = TripsDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(TripsDatabase_Impl.this.mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is assigned before internalInitInvalidationTracker(_db) and before the
        // callbacks, so all of them see the opened database.
        TripsDatabase_Impl.this.mDatabase = _db;
        TripsDatabase_Impl.this.internalInitInvalidationTracker(_db);
         if (TripsDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = TripsDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            // If a callback throws, the callbacks after it in the list do not run and the
            // exception escapes the open.
            TripsDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // RoomOpenHelper calls this before it runs migrations, so FTS sync triggers are removed
        // first.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The initial capacity of 14 equals the number of columns put below.
        final HashMap<String, TableInfo.Column> _columnsTripsTable = new HashMap<String, TableInfo.Column>(14);
        // Column arguments are name, declared type, notNull, position in the primary key (0 means
        // not part of it), default value and origin. Only id is NOT NULL and has key position 1.
        _columnsTripsTable.put("month", new TableInfo.Column("month", "TEXT", false, 0, null, 1));
        _columnsTripsTable.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, 1));
        _columnsTripsTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTripsTable.put("speed_limit", new TableInfo.Column("speed_limit", "TEXT", false, 0, null, 1));
        _columnsTripsTable.put("average_speed", new TableInfo.Column("average_speed", "TEXT", false, 0, null, 1));
        _columnsTripsTable.put("max_speed", new TableInfo.Column("max_speed", "TEXT", false, 0, null, 1));
        _columnsTripsTable.put("distance", new TableInfo.Column("distance", "TEXT", false, 0, null, 1));
        _columnsTripsTable.put("duration", new TableInfo.Column("duration", "TEXT", false, 0, null, 1));
        _columnsTripsTable.put("start_time", new TableInfo.Column("start_time", "TEXT", false, 0, null, 1));
        _columnsTripsTable.put("end_time", new TableInfo.Column("end_time", "TEXT", false, 0, null, 1));
        _columnsTripsTable.put("speed_unit", new TableInfo.Column("speed_unit", "TEXT", false, 0, null, 1));
        _columnsTripsTable.put("speed_limit_unit", new TableInfo.Column("speed_limit_unit", "TEXT", false, 0, null, 1));
        _columnsTripsTable.put("distance_unit", new TableInfo.Column("distance_unit", "TEXT", false, 0, null, 1));
        _columnsTripsTable.put("year", new TableInfo.Column("year", "TEXT", false, 0, null, 1));
        // No foreign keys or indices are expected, so the table on disk must have none for equals
        // to succeed.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTripsTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTripsTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTripsTable = new TableInfo("trips_table", _columnsTripsTable, _foreignKeysTripsTable, _indicesTripsTable);
        // Reads the columns, foreign keys and indices that actually exist in the open database.
        final TableInfo _existingTripsTable = TableInfo.read(_db, "trips_table");
        if (!_infoTripsTable.equals(_existingTripsTable)) {
          // A false result makes RoomOpenHelper fail the open. The message names the entity class
          // and prints both the expected and found schemas.
          return new RoomOpenHelper.ValidationResult(false, "trips_table(com.ax.fancydashboard.speedometer.models.TripModel).\n"
                  + " Expected:\n" + _infoTripsTable + "\n"
                  + " Found:\n" + _existingTripsTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "65c0f8ff526715675de9f8a1d7c9d31e", "daf2b94f4e7b7fe2ec97960a1863d284");
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
    _sqliteConfigBuilder.name(configuration.name);
    // The RoomOpenHelper is registered as the SQLite callback, so create, upgrade and open events
    // from the factory's helper go through the delegate above.
    _sqliteConfigBuilder.callback(_openHelper);
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfigBuilder.build());
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Records that TripDao requires no type converters.
    _typeConvertersMap.put(TripDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so observers are notified only of changes to
    // trips_table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "trips_table");
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // Returns an empty list because no automatic migrations are declared.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Returns an empty set because no AutoMigrationSpec classes are required.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * Deletes every row inside one transaction and keeps the table itself.
   */
  @Override
  public void clearAllTables() {
    // Abstract in Room 2.6.1; nothing in the app calls it.
    runInTransaction(() -> getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `trips_table`"));
  }

  @Override
  public TripDao getTripDao() {
    // Fast path: once the DAO exists, it is returned without taking the lock.
    if (_tripDao != null) {
      return _tripDao;
    } else {
      synchronized(this) {
        // Checked again under the lock so that two threads racing past the first check still
        // create only one TripDaoImpl.
        if(_tripDao == null) {
          _tripDao = new TripDaoImpl(this);
        }
        return _tripDao;
      }
    }
  }
}
