package tripdata;

import a8.c_2;
import a8.x_2;

import android.database.Cursor;

import androidx.fragment.app.m_2;
import androidx.lifecycle.LiveData;

import trip.TripData;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;

import v1.i_2;
import v1.j_2;
import v1.q_2;
import v1.s_2;
import v1.t_2;
import v1.v_2;

/**
 * Maps TripData to trips_table. Columns are bound by position on insert and read by name on query.
 */
public final class TripDaoImpl implements TripDao {
    public final q_2 __db;

    /**
     * Both adapters are built once per DAO and reused for every insert and delete.
     */
    public final v1.f_2<TripData> __insertionAdapterOfTripData;

    public final v1.e<TripData> __deletionAdapterOfTripData;

    public TripDaoImpl(final q_2 __db) {
        this.__db = __db;
        this.__insertionAdapterOfTripData = new v1.f_2<TripData>(__db) {
            @Override
            public String b() {
                // The column list must stay in step with the bind indices 1 to 14 in d(). nullif
                // binds an id of 0 as NULL rather than 0. OR ABORT makes a constraint conflict
                // fail this statement and undo its changes.
                return "INSERT OR ABORT INTO `trips_table` (`month`,`date`,`id`,`speed_limit`,`average_speed`,`max_speed`,`distance`,`duration`,`start_time`,`end_time`,`speed_unit`,`speed_limit_unit`,`distance_unit`,`year`) VALUES (?,?,nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void d(final z1.e statement, final TripData value) {
                if (value.getMonth() == null) {
                    statement.x(1);
                } else {
                    statement.o(1, value.getMonth());
                }
                if (value.getDate() == null) {
                    statement.x(2);
                } else {
                    statement.o(2, value.getDate());
                }
                // The id is bound with no null check. A value of 0 becomes NULL through the nullif
                // in the SQL.
                statement.O(3, value.getId());
                if (value.getSpeedLimit() == null) {
                    statement.x(4);
                } else {
                    statement.o(4, value.getSpeedLimit());
                }
                if (value.getAvgSpeed() == null) {
                    statement.x(5);
                } else {
                    statement.o(5, value.getAvgSpeed());
                }
                if (value.getMaxSpeed() == null) {
                    statement.x(6);
                } else {
                    statement.o(6, value.getMaxSpeed());
                }
                if (value.getDistance() == null) {
                    statement.x(7);
                } else {
                    statement.o(7, value.getDistance());
                }
                if (value.getDuration() == null) {
                    statement.x(8);
                } else {
                    statement.o(8, value.getDuration());
                }
                if (value.getStartTime() == null) {
                    statement.x(9);
                } else {
                    statement.o(9, value.getStartTime());
                }
                if (value.getEndTime() == null) {
                    statement.x(10);
                } else {
                    statement.o(10, value.getEndTime());
                }
                if (value.getSpeedUnit() == null) {
                    statement.x(11);
                } else {
                    statement.o(11, value.getSpeedUnit());
                }
                if (value.getSpeedLimitUnit() == null) {
                    statement.x(12);
                } else {
                    statement.o(12, value.getSpeedLimitUnit());
                }
                if (value.getDistanceUnit() == null) {
                    statement.x(13);
                } else {
                    statement.o(13, value.getDistanceUnit());
                }
                if (value.getYear() == null) {
                    statement.x(14);
                } else {
                    statement.o(14, value.getYear());
                }
            }
        };
        this.__deletionAdapterOfTripData = new v1.e<TripData>(__db) {
            @Override
            public String b() {
                // Rows are matched on id alone and the other fields are ignored. An id with no row
                // deletes nothing.
                return "DELETE FROM `trips_table` WHERE `id` = ?";
            }
        };
    }

    @Override
    public void insert(final TripData tripData) {
        // c() is called before the try, so g() only runs for a c() that actually happened.
        __db.b();
        __db.c();
        try {
            __insertionAdapterOfTripData.e(tripData);
            // This is reached only when the insert did not throw. g() in the finally block runs on
            // every path.
            __db.r();
        } finally {
            __db.g();
        }
    }

    @Override
    public void delete(final TripData tripData) {
        __db.b();
        __db.c();
        try {
            // Acquire the shared delete statement, bind the id and run it
            final v_2 _deletion = __deletionAdapterOfTripData;
            // The statement is handed back through c() even if execution throws, so the next
            // delete can acquire it again.
            final z1.e _stmt = _deletion.a();
            try {
                _stmt.O(1, tripData.getId());
                _stmt.p();
            } finally {
                _deletion.c(_stmt);
            }
            __db.r();
        } finally {
            __db.g();
        }
    }

    @Override
    public LiveData<List<TripData>> getAllTrips() {
        final String _sql = "SELECT * from trips_table";
        // The query has no placeholders, so the argument count is 0.
        final s_2 _statement = s_2.g(_sql, 0);
        final j_2 _tracker = __db.e;
        final String[] _tableNames = new String[]{"trips_table"};
        final Callable<List<TripData>> _callable = new Callable<List<TripData>>() {
            @Override
            public List<TripData> call() {
                // Each call runs the query anew and produces a fresh list.
                final Cursor _cursor = c_2.k(__db, _statement, false, null);
                try {
                    // Columns are looked up by name, so the physical column order of trips_table
                    // does not matter for reading.
                    final int _cursorIndexOfMonth = x_2.j(_cursor, "month");
                    final int _cursorIndexOfDate = x_2.j(_cursor, "date");
                    final int _cursorIndexOfId = x_2.j(_cursor, "id");
                    final int _cursorIndexOfSpeedLimit = x_2.j(_cursor, "speed_limit");
                    final int _cursorIndexOfAvgSpeed = x_2.j(_cursor, "average_speed");
                    final int _cursorIndexOfMaxSpeed = x_2.j(_cursor, "max_speed");
                    final int _cursorIndexOfDistance = x_2.j(_cursor, "distance");
                    final int _cursorIndexOfDuration = x_2.j(_cursor, "duration");
                    final int _cursorIndexOfStartTime = x_2.j(_cursor, "start_time");
                    final int _cursorIndexOfEndTime = x_2.j(_cursor, "end_time");
                    final int _cursorIndexOfSpeedUnit = x_2.j(_cursor, "speed_unit");
                    final int _cursorIndexOfSpeedLimitUnit = x_2.j(_cursor, "speed_limit_unit");
                    final int _cursorIndexOfDistanceUnit = x_2.j(_cursor, "distance_unit");
                    final int _cursorIndexOfYear = x_2.j(_cursor, "year");
                    // The list is presized to the row count.
                    final List<TripData> _result = new ArrayList<TripData>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final TripData _item = new TripData();
                        final String _tmpMonth;
                        // A NULL column stays null in TripData instead of being read as a string.
                        if (_cursor.isNull(_cursorIndexOfMonth)) {
                            _tmpMonth = null;
                        } else {
                            _tmpMonth = _cursor.getString(_cursorIndexOfMonth);
                        }
                        _item.setMonth(_tmpMonth);
                        final String _tmpDate;
                        if (_cursor.isNull(_cursorIndexOfDate)) {
                            _tmpDate = null;
                        } else {
                            _tmpDate = _cursor.getString(_cursorIndexOfDate);
                        }
                        _item.setDate(_tmpDate);
                        // The id is read with no null check.
                        _item.setId(_cursor.getInt(_cursorIndexOfId));
                        final String _tmpSpeedLimit;
                        if (_cursor.isNull(_cursorIndexOfSpeedLimit)) {
                            _tmpSpeedLimit = null;
                        } else {
                            _tmpSpeedLimit = _cursor.getString(_cursorIndexOfSpeedLimit);
                        }
                        _item.setSpeedLimit(_tmpSpeedLimit);
                        final String _tmpAvgSpeed;
                        if (_cursor.isNull(_cursorIndexOfAvgSpeed)) {
                            _tmpAvgSpeed = null;
                        } else {
                            _tmpAvgSpeed = _cursor.getString(_cursorIndexOfAvgSpeed);
                        }
                        _item.setAvgSpeed(_tmpAvgSpeed);
                        final String _tmpMaxSpeed;
                        if (_cursor.isNull(_cursorIndexOfMaxSpeed)) {
                            _tmpMaxSpeed = null;
                        } else {
                            _tmpMaxSpeed = _cursor.getString(_cursorIndexOfMaxSpeed);
                        }
                        _item.setMaxSpeed(_tmpMaxSpeed);
                        final String _tmpDistance;
                        if (_cursor.isNull(_cursorIndexOfDistance)) {
                            _tmpDistance = null;
                        } else {
                            _tmpDistance = _cursor.getString(_cursorIndexOfDistance);
                        }
                        _item.setDistance(_tmpDistance);
                        final String _tmpDuration;
                        if (_cursor.isNull(_cursorIndexOfDuration)) {
                            _tmpDuration = null;
                        } else {
                            _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
                        }
                        _item.setDuration(_tmpDuration);
                        final String _tmpStartTime;
                        if (_cursor.isNull(_cursorIndexOfStartTime)) {
                            _tmpStartTime = null;
                        } else {
                            _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
                        }
                        _item.setStartTime(_tmpStartTime);
                        final String _tmpEndTime;
                        if (_cursor.isNull(_cursorIndexOfEndTime)) {
                            _tmpEndTime = null;
                        } else {
                            _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
                        }
                        _item.setEndTime(_tmpEndTime);
                        final String _tmpSpeedUnit;
                        if (_cursor.isNull(_cursorIndexOfSpeedUnit)) {
                            _tmpSpeedUnit = null;
                        } else {
                            _tmpSpeedUnit = _cursor.getString(_cursorIndexOfSpeedUnit);
                        }
                        _item.setSpeedUnit(_tmpSpeedUnit);
                        final String _tmpSpeedLimitUnit;
                        if (_cursor.isNull(_cursorIndexOfSpeedLimitUnit)) {
                            _tmpSpeedLimitUnit = null;
                        } else {
                            _tmpSpeedLimitUnit = _cursor.getString(_cursorIndexOfSpeedLimitUnit);
                        }
                        _item.setSpeedLimitUnit(_tmpSpeedLimitUnit);
                        final String _tmpDistanceUnit;
                        if (_cursor.isNull(_cursorIndexOfDistanceUnit)) {
                            _tmpDistanceUnit = null;
                        } else {
                            _tmpDistanceUnit = _cursor.getString(_cursorIndexOfDistanceUnit);
                        }
                        _item.setDistanceUnit(_tmpDistanceUnit);
                        final String _tmpYear;
                        if (_cursor.isNull(_cursorIndexOfYear)) {
                            _tmpYear = null;
                        } else {
                            _tmpYear = _cursor.getString(_cursorIndexOfYear);
                        }
                        _item.setYear(_tmpYear);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed even if mapping a row throws.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // The statement is released only when this callable is finalized, not after each
                // call, so it stays usable for repeated runs.
                _statement.i();
            }
        };
        final i_2 _container = _tracker.k;
        // The check runs when getAllTrips is called, before any query, so an unknown table fails
        // immediately.
        final String[] _resolvedTableNames = _tracker.e(_tableNames);
        // Every observed table must be known to the tracker
        for (String _tableName : _resolvedTableNames) {
            final Map<String, Integer> _tableIds = _tracker.d;
            // Locale.US keeps the lowercasing independent of the device locale. For example, a
            // Turkish default locale would turn "I" into a dotless i and miss the key.
            final String _lowerName = _tableName.toLowerCase(Locale.US);
            if (!_tableIds.containsKey(_lowerName)) {
                final String _message = m_2.d("There is no table with name ", _tableName);
                throw new IllegalArgumentException(_message.toString());
            }
        }
        return new t_2<>((q_2) _container.a, _container, false, _callable, _resolvedTableNames);
    }
}
