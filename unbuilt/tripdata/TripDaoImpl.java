// Out of the build: first-commit lines of tripdata/TripDaoImpl.java that the built class no longer carries as written:
// SDK code merged into the class, inlined library internals now replaced by the library call, or job
// lines that the built classes carry rewritten under other names. Kept as written.

import a8.c_2;
import a8.x_2;


import androidx.fragment.app.m_2;

import v1.i_2;
import v1.j_2;
import v1.q_2;
import v1.s_2;
import v1.t_2;
import v1.v_2;

    public final v1.f_2<TripData> __insertionAdapterOfTripData;

    public final v1.e<TripData> __deletionAdapterOfTripData;

    public TripDaoImpl(final q_2 __db) {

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

        for (String _tableName : _resolvedTableNames) {
            final Map<String, Integer> _tableIds = _tracker.d;
            // Locale.US keeps the lowercasing independent of the device locale. For example, a
            // Turkish default locale would turn "I" into a dotless i and miss the key.
            final String _lowerName = _tableName.toLowerCase(Locale.US);
            if (!_tableIds.containsKey(_lowerName)) {
                final String _message = m_2.d("There is no table with name ", _tableName);
                throw new IllegalArgumentException(_message.toString());
