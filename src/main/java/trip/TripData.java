package trip;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One saved trip, a row of trips_table (fields in the column order TripsDatabase_Impl creates).
 */
@Entity(tableName = "trips_table")
public class TripData {
    /**
     * Fields without ColumnInfo, such as month, date, distance, duration and year, use their field
     * name as the column name.
     */
    private String month;
    private String date;
    /**
     * With autoGenerate, an id of 0 on insert counts as unset and SQLite assigns the next id.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    /**
     * Here the column names differ from the field names, so SQL queries must use speed_limit,
     * average_speed and the like, not speedLimit or avgSpeed.
     */
    @ColumnInfo(name = "speed_limit")
    private String speedLimit;
    @ColumnInfo(name = "average_speed")
    private String avgSpeed;
    @ColumnInfo(name = "max_speed")
    private String maxSpeed;
    /**
     * Stored as text, so ordering by this column in SQL compares strings rather than numbers.
     */
    private String distance;
    private String duration;
    @ColumnInfo(name = "start_time")
    private String startTime;
    @ColumnInfo(name = "end_time")
    private String endTime;
    @ColumnInfo(name = "speed_unit")
    private String speedUnit;
    @ColumnInfo(name = "speed_limit_unit")
    private String speedLimitUnit;
    @ColumnInfo(name = "distance_unit")
    private String distanceUnit;
    private String year;

    /**
     * Room reaches the private fields through these getters and setters, so each field needs a
     * matching pair.
     */
    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getId() {
        return id;
    }

    /**
     * Room uses setId to fill in the generated key when it reads a row back.
     */
    public void setId(int id) {
        this.id = id;
    }

    public String getSpeedLimit() {
        return speedLimit;
    }

    public void setSpeedLimit(String speedLimit) {
        this.speedLimit = speedLimit;
    }

    public String getAvgSpeed() {
        return avgSpeed;
    }

    public void setAvgSpeed(String avgSpeed) {
        this.avgSpeed = avgSpeed;
    }

    public String getMaxSpeed() {
        return maxSpeed;
    }

    public void setMaxSpeed(String maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getSpeedUnit() {
        return speedUnit;
    }

    public void setSpeedUnit(String speedUnit) {
        this.speedUnit = speedUnit;
    }

    public String getSpeedLimitUnit() {
        return speedLimitUnit;
    }

    public void setSpeedLimitUnit(String speedLimitUnit) {
        this.speedLimitUnit = speedLimitUnit;
    }

    public String getDistanceUnit() {
        return distanceUnit;
    }

    public void setDistanceUnit(String distanceUnit) {
        this.distanceUnit = distanceUnit;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
