package com.ax.fancydashboard.speedometer.roomDB;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import tripdata.TripDao;
import tripdata.TripDaoImpl;
import v1.j_2;
import v1.r_2;

public final class TripsDatabase_Impl extends TripsDatabase {
  public volatile TripDao _tripDao;

  @Override
  public z1.b_2 f(v1.c_2 configuration) {
    // The hashes passed after this callback object must change together with the table definitions
    // below.
    final r_2 _openHelper = new r_2(configuration, new r_2.a_2(2) {
      @Override
      public void a(z1.a_2 _db) {
        // Keep these columns in step with the 14 entries built in g(); any difference in name,
        // type, nullability or key makes the check there fail.
        _db.m("CREATE TABLE IF NOT EXISTS `trips_table` (`month` TEXT, `date` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `speed_limit` TEXT, `average_speed` TEXT, `max_speed` TEXT, `distance` TEXT, `duration` TEXT, `start_time` TEXT, `end_time` TEXT, `speed_unit` TEXT, `speed_limit_unit` TEXT, `distance_unit` TEXT, `year` TEXT)");
        _db.m("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The row with id 42 is replaced, never duplicated, so the table holds a single hash row.
        // This hash string must equal the first string passed at the end of this constructor.
        _db.m("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '65c0f8ff526715675de9f8a1d7c9d31e')");
      }

      @Override
      public void b(z1.a_2 _db) {
        // Removes every stored trip. Entries of g are only null-checked here; none of their
        // methods run.
        _db.m("DROP TABLE IF EXISTS `trips_table`");
        if (TripsDatabase_Impl.this.g != null) {
          for (int _i = 0, _size = TripsDatabase_Impl.this.g.size(); _i < _size; _i++) {
            Objects.requireNonNull(TripsDatabase_Impl.this.g.get(_i));
          }
        }
      }

      @Override
      public void c(z1.a_2 _db) {
        if (TripsDatabase_Impl.this.g != null) {
          for (int _i = 0, _size = TripsDatabase_Impl.this.g.size(); _i < _size; _i++) {
            Objects.requireNonNull(TripsDatabase_Impl.this.g.get(_i));
          }
        }
      }

      @Override
      public void d(z1.a_2 _db) {
        // a is assigned before p(_db) and before the callbacks, so all of them see the opened
        // database.
        TripsDatabase_Impl.this.a = _db;
        TripsDatabase_Impl.this.p(_db);
         if (TripsDatabase_Impl.this.g != null) {
          for (int _i = 0, _size = TripsDatabase_Impl.this.g.size(); _i < _size; _i++) {
            TripsDatabase_Impl.this.g.get(_i).a(_db);
          }
        }
      }

      @Override
      public void e(z1.a_2 _db) {
      }

      @Override
      public void f(z1.a_2 _db) {
        a8.c_2.i(_db);
      }

      @Override
      public r_2.b_2 g(z1.a_2 _db) {
        // Capacity 14 matches the number of columns put below.
        final HashMap<String, x1.a_2.a_3> _columnsTripsTable = new HashMap<String, x1.a_2.a_3>(14);
        _columnsTripsTable.put("month", new x1.a_2.a_3("month", "TEXT", false, 0, null, 1));
        _columnsTripsTable.put("date", new x1.a_2.a_3("date", "TEXT", false, 0, null, 1));
        // id is the only primary-key column (position 1) and the only one marked true in the third
        // argument; every other column uses false.
        _columnsTripsTable.put("id", new x1.a_2.a_3("id", "INTEGER", true, 1, null, 1));
        _columnsTripsTable.put("speed_limit", new x1.a_2.a_3("speed_limit", "TEXT", false, 0, null, 1));
        _columnsTripsTable.put("average_speed", new x1.a_2.a_3("average_speed", "TEXT", false, 0, null, 1));
        _columnsTripsTable.put("max_speed", new x1.a_2.a_3("max_speed", "TEXT", false, 0, null, 1));
        _columnsTripsTable.put("distance", new x1.a_2.a_3("distance", "TEXT", false, 0, null, 1));
        _columnsTripsTable.put("duration", new x1.a_2.a_3("duration", "TEXT", false, 0, null, 1));
        _columnsTripsTable.put("start_time", new x1.a_2.a_3("start_time", "TEXT", false, 0, null, 1));
        _columnsTripsTable.put("end_time", new x1.a_2.a_3("end_time", "TEXT", false, 0, null, 1));
        _columnsTripsTable.put("speed_unit", new x1.a_2.a_3("speed_unit", "TEXT", false, 0, null, 1));
        _columnsTripsTable.put("speed_limit_unit", new x1.a_2.a_3("speed_limit_unit", "TEXT", false, 0, null, 1));
        _columnsTripsTable.put("distance_unit", new x1.a_2.a_3("distance_unit", "TEXT", false, 0, null, 1));
        _columnsTripsTable.put("year", new x1.a_2.a_3("year", "TEXT", false, 0, null, 1));
        final HashSet<x1.a_2.b_2> _foreignKeysTripsTable = new HashSet<x1.a_2.b_2>(0);
        final HashSet<x1.a_2.d_2> _indicesTripsTable = new HashSet<x1.a_2.d_2>(0);
        final x1.a_2 _infoTripsTable = new x1.a_2("trips_table", _columnsTripsTable, _foreignKeysTripsTable, _indicesTripsTable);
        final x1.a_2 _existingTripsTable = x1.a_2.a(_db, "trips_table");
        // A mismatch is returned as a failed result that carries both descriptions; nothing is
        // thrown here.
        if (!_infoTripsTable.equals(_existingTripsTable)) {
          return new r_2.b_2(false, "trips_table(com.ax.fancydashboard.speedometer.models.TripModel).\n"
                  + " Expected:\n" + _infoTripsTable + "\n"
                  + " Found:\n" + _existingTripsTable);
        }
        return new r_2.b_2(true, null);
      }
    }, "65c0f8ff526715675de9f8a1d7c9d31e", "daf2b94f4e7b7fe2ec97960a1863d284");
    final z1.b_2.b_3.a_2 _sqliteConfigBuilder = z1.b_2.b_3.a(configuration.a);
    _sqliteConfigBuilder.b = configuration.b;
    _sqliteConfigBuilder.b(_openHelper);
    return configuration.c.b(_sqliteConfigBuilder.a());
  }

  @Override
  public Map<Class<?>, List<Class<?>>> l() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // TripDao is listed with no type converters.
    _typeConvertersMap.put(TripDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public j_2 e() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new j_2(this, _shadowTablesMap, _viewTables, "trips_table");
  }

  @Override
  public List<w1.a_2> h(
      Map<Class<Object>, Object> autoMigrationSpecsMap) {
    // No auto-migrations are supplied, whatever map is passed in.
    return Arrays.asList();
  }

  @Override
  public Set<Class<Object>> k() {
    final HashSet<Class<Object>> _autoMigrationSpecsSet = new HashSet<Class<Object>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public TripDao getTripDao() {
    // Double-checked locking works only because _tripDao is volatile. At most one TripDaoImpl is
    // created per database instance.
    if (_tripDao != null) {
      return _tripDao;
    } else {
      synchronized(this) {
        if(_tripDao == null) {
          _tripDao = new TripDaoImpl(this);
        }
        return _tripDao;
      }
    }
  }
}
