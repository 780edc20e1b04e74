/*
 * Implements the trip DAO on Room. The constructor builds two statement adapters that own the SQL
 * for inserting all fourteen columns and for deleting by id. insert and delete each run one
 * statement inside a transaction on the shared database. getAllTrips returns LiveData whose
 * callable reads every row of trips_table into TripData objects. The invalidation tracker reruns
 * that callable when writes touch trips_table while the LiveData is observed, so inserts and
 * deletes made here surface in the list without another call.
 */
package tripdata;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import trip.TripData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class TripDaoImpl implements TripDao {
    /**
     * The one database that every transaction, statement and invalidation tracker in this class
     * belongs to.
     */
    public final RoomDatabase __db;

    /**
     * Holds the compiled INSERT; its insert() acquires the statement, calls bind() below, executes
     * it and releases it.
     */
    public final EntityInsertionAdapter<TripData> __insertionAdapterOfTripData;

    /**
     * Holds the DELETE by id; delete() below acquires and binds this statement itself.
     */
    public final EntityDeletionOrUpdateAdapter<TripData> __deletionAdapterOfTripData;

    /**
     * Both adapters are built against the given database, and their SQL is compiled on first
     * acquire, not here.
     */
    public TripDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        // The anonymous subclass supplies the SQL and the field-to-placeholder binding, while the
        // base class compiles and caches the statement.
        this.__insertionAdapterOfTripData = new EntityInsertionAdapter<TripData>(__db) {
            @Override
            public String createQuery() {
                // The column list must stay in step with the bind indices 1 to 14 in bind(). nullif
                // binds an id of 0 as NULL rather than 0. OR ABORT makes a constraint conflict
                // fail this statement and undo its changes.
                return "INSERT OR ABORT INTO `trips_table` (`month`,`date`,`id`,`speed_limit`,`average_speed`,`max_speed`,`distance`,`duration`,`start_time`,`end_time`,`speed_unit`,`speed_limit_unit`,`distance_unit`,`year`) VALUES (?,?,nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Indices are 1-based and follow the placeholder order in createQuery(); every column
            // but id is bound as text, and a null field is bound as SQL NULL.
            @Override
            public void bind(final SupportSQLiteStatement statement, final TripData value) {
                if (value.getMonth() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getMonth());
                }
                if (value.getDate() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getDate());
                }
                statement.bindLong(3, value.getId());
                if (value.getSpeedLimit() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getSpeedLimit());
                }
                if (value.getAvgSpeed() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getAvgSpeed());
                }
                if (value.getMaxSpeed() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getMaxSpeed());
                }
                if (value.getDistance() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getDistance());
                }
                if (value.getDuration() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getDuration());
                }
                if (value.getStartTime() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getStartTime());
                }
                if (value.getEndTime() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.getEndTime());
                }
                if (value.getSpeedUnit() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, value.getSpeedUnit());
                }
                if (value.getSpeedLimitUnit() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, value.getSpeedLimitUnit());
                }
                if (value.getDistanceUnit() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, value.getDistanceUnit());
                }
                // year is the last placeholder, 14, matching the last column in the INSERT list.
                if (value.getYear() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, value.getYear());
                }
            }
        };
        // Same pattern for deletes: the SQL text plus a binder for the id.
        this.__deletionAdapterOfTripData = new EntityDeletionOrUpdateAdapter<TripData>(__db) {
            @Override
            public String createQuery() {
                // Matches on id alone, so a row is removed only if its id equals the bound value;
                // no match deletes nothing and raises no error.
                return "DELETE FROM `trips_table` WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final TripData value) {
                // Only the id of value is read; its other fields play no part in which row is
                // removed.
                statement.bindLong(1, value.getId());
            }
        };
    }

    /**
     * Writes one trip in its own transaction; on a constraint conflict the exception reaches the
     * caller after endTransaction rolls the insert back.
     */
    @Override
    public void insert(final TripData tripData) {
        // beginTransaction() is called before the try, so endTransaction() only runs for one that happened.
        __db.assertNotMainThread();
        // The main-thread check above throws before this line, so a rejected call never opens a
        // transaction.
        __db.beginTransaction();
        try {
            // This variant runs acquire, bind, executeInsert and release, and returns no row id.
            __insertionAdapterOfTripData.insert(tripData);
            // This is reached only when the insert did not throw. endTransaction() in the finally block runs on
            // every path.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Removes the row whose id matches tripData's inside a transaction, with the same
     * commit-or-roll-back pattern as insert().
     */
    @Override
    public void delete(final TripData tripData) {
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            // Acquire the shared delete statement, bind the id and run it
            final SharedSQLiteStatement _deletion = __deletionAdapterOfTripData;
            // The statement is handed back through release() even if execution throws, so the next
            // delete can acquire it again.
            final SupportSQLiteStatement _stmt = _deletion.acquire();
            try {
                // Binds the id at the single placeholder, just as the adapter's bind() would;
                // tripData's other fields are not read.
                _stmt.bindLong(1, tripData.getId());
                // The count of deleted rows is discarded, so a trip with no stored row passes
                // silently.
                _stmt.executeUpdateDelete();
            } finally {
                _deletion.release(_stmt);
            }
            // This is skipped if the delete or the release threw, which leaves endTransaction to
            // roll back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Returns at once without touching the database; the query runs only when the LiveData becomes
     * active, and again after each write to trips_table.
     */
    @Override
    public LiveData<List<TripData>> getAllTrips() {
        final String _sql = "SELECT * from trips_table";
        // The SQL has no ? placeholders, so the query is acquired with zero arguments.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final InvalidationTracker _tracker = __db.getInvalidationTracker();
        // The tables whose changes should rerun the query; trips_table is the only one read.
        final String[] _tableNames = new String[]{"trips_table"};
        // call() runs on Room's query executor each time the LiveData refreshes, and builds a
        // fresh list every time.
        final Callable<List<TripData>> _callable = new Callable<List<TripData>>() {
            @Override
            public List<TripData> call() {
                // No cancellation signal is passed, so a running read cannot be cancelled.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are looked up once per run, before the loop; a missing
                    // column throws IllegalArgumentException, and the finally block still closes
                    // the cursor.
                    final int _cursorIndexOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "month");
                    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfSpeedLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "speed_limit");
                    final int _cursorIndexOfAvgSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "average_speed");
                    final int _cursorIndexOfMaxSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "max_speed");
                    final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
                    final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
                    final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
                    final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
                    final int _cursorIndexOfSpeedUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "speed_unit");
                    final int _cursorIndexOfSpeedLimitUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "speed_limit_unit");
                    final int _cursorIndexOfDistanceUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "distance_unit");
                    final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
                    // Presized to the row count; with no rows the loop never runs and an empty
                    // list is returned, never null.
                    final List<TripData> _result = new ArrayList<TripData>(_cursor.getCount());
                    // moveToNext starts before the first row, so every row is visited once, in
                    // whatever order SQLite returns, since the SQL has no ORDER BY.
                    while (_cursor.moveToNext()) {
                        // Each row becomes a new TripData filled through setters, column by
                        // column.
                        final TripData _item = new TripData();
                        final String _tmpMonth;
                        // A SQL NULL column leaves the field null rather than reading a value, and
                        // every text column follows this pattern.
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
                        // id is read with getInt and has no NULL check, unlike the text columns.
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
                    // Closed on every path, including a throw while mapping, after the rows are
                    // copied into the list.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // The acquired query is reused by every run of call() and goes back to
                // RoomSQLiteQuery's pool only here, when the callable is garbage-collected.
                _statement.release();
            }
        };
        // The check runs when getAllTrips is called, before any query, so an unknown table fails
        // immediately.
        // Every observed table must be known to the tracker
        return _tracker.createLiveData(_tableNames, false, _callable);
    }
}
