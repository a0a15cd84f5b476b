/*
 * Creates four tables the first time the file is opened. insert opens the file, writes one row and
 * closes it again on every call. The charge and lost writers pass the table name, and pass a null
 * hour for the per_ tables.
 */
package com.syvovex.batterymanager.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the timing database: the time of day each level was reached (charge_count, lost_count)
 * and the time each level took (per_charge_count, per_lost_count).
 */
public class DataBaseHelper extends SQLiteOpenHelper {
    /**
     * Passed to SQLiteOpenHelper; onCreate runs only when the database file has no schema yet.
     */
    private static final int VERSION = 1;

    public DataBaseHelper(Context context, String name) {
        super(context, name, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // No key or constraint, so every insert appends a row and the same level can appear many
        // times.
        db.execSQL("create table charge_count(level integer, hour integer, minute integer, second integer)");
        db.execSQL("create table per_charge_count(level integer, minute integer, second integer)");
        db.execSQL("create table lost_count(level integer, hour integer, minute integer, second integer)");
        db.execSQL("create table per_lost_count(level integer, minute integer, second integer)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Inserts one row of level and time parts into table, the values bound as parameters.
     */
    static void insert(Context context, String table, int level, Integer hour, int minute, int second) {
        // A new helper is built on each call, and the database is closed below, so no connection
        // is kept between inserts.
        SQLiteDatabase db = new DataBaseHelper(context, "mydatabase.db").getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("level", level);
        // Leaving the hour out is required for per_charge_count and per_lost_count, which have no
        // hour column.
        if (hour != null) {
            values.put("hour", hour);
        }
        values.put("minute", minute);
        values.put("second", second);
        db.insert(table, null, values);
        db.close();
    }
}
