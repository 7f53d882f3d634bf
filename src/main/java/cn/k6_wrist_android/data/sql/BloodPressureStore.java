/*
 * Keeps blood-pressure readings in one SQLite table of a version-1 database file; insert adds one
 * row per reading and query reads a time window back as BloodPressure objects. Times are stored
 * exactly as the entity holds them, so query bounds must be in the same seconds unit.
 */
package cn.k6_wrist_android.data.sql;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

import cn.k6_wrist_android.data.sql.entity.BloodPressure;

/** The blood-pressure readings kept on the phone. */
public class BloodPressureStore extends SQLiteOpenHelper {

    public BloodPressureStore(Context context) {
        super(context, "blood_pressure.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // There is no key or unique constraint: inserting the same reading twice stores two rows,
        // and query returns both.
        db.execSQL("CREATE TABLE blood_pressure (time INTEGER, systolic INTEGER, diastolic INTEGER)");
    }

    /**
     * Runs only if the version passed to super rises above the stored one; it changes nothing, so
     * a new column would need code here.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void insert(BloodPressure bloodPressure) {
        ContentValues values = new ContentValues();
        values.put("time", bloodPressure.getTime());
        values.put("systolic", bloodPressure.getSystolicPressure());
        values.put("diastolic", bloodPressure.getDiastolicPressure());
        getWritableDatabase().insert("blood_pressure", null, values);
    }

    /** The readings from `from` up to (not including) `to`, in seconds, oldest first. */
    public ArrayList<BloodPressure> query(long from, long to) {
        ArrayList<BloodPressure> list = new ArrayList<>();
        // try-with-resources closes the cursor even if reading throws; rowid orders readings of
        // the same second among themselves. With from=100 and to=200, a reading at 199 is returned
        // and one at 200 is not.
        try (Cursor cursor = getReadableDatabase().rawQuery(
                "SELECT time, systolic, diastolic FROM blood_pressure WHERE time >= ? AND time < ? ORDER BY time, rowid",
                new String[]{String.valueOf(from), String.valueOf(to)})) {
            while (cursor.moveToNext()) {
                BloodPressure bloodPressure = new BloodPressure();
                bloodPressure.setTime(cursor.getLong(0));
                bloodPressure.setSystolicPressure(cursor.getInt(1));
                bloodPressure.setDiastolicPressure(cursor.getInt(2));
                list.add(bloodPressure);
            }
        }
        return list;
    }
}
