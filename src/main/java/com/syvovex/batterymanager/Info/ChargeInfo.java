/*
 * Records and reports how long the battery took to gain each percent while charging.
 * LastChargeTime reads the stored clock times for the previous level and the current level from
 * charge_count and turns both into seconds of the day. It passes a positive difference, as minutes
 * and seconds, to ChargeCount.addPerCharge. AverageChargeTime and FastChargeTime read
 * per_charge_count back for one level and show the result in a Toast. Each method opens its own
 * database through a new DataBaseHelper held in a shared static field, and prints and swallows any
 * exception.
 */
package com.syvovex.batterymanager.Info;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Toast;

import com.syvovex.batterymanager.database.ChargeCount;
import com.syvovex.batterymanager.database.DataBaseHelper;

public class ChargeInfo {
    /**
     * Each method reassigns this before opening the database; no method reads it afterwards.
     */
    private static DataBaseHelper helper = null;
    /**
     * The level argument is bound as a string. moveToLast takes the final row this query yields,
     * and the query has no ORDER BY.
     */
    private static String FIRST_SQL = "select * from charge_count where level=?";
    private static String SELECT_FROM_PER_SQL="select * from per_charge_count where level=?";

    public static void LastChargeTime(Context context,int level){
        helper = new DataBaseHelper(context, "mydatabase.db");
        SQLiteDatabase db = helper.getReadableDatabase();
        try {
            // Uses the row for the level just below. Calling with level 50 therefore compares the
            // times stored for 49 and 50. If no row exists, moveToLast fails and the following
            // getString throws, so the method ends in the catch without storing anything.
            Cursor cursor = db.rawQuery(FIRST_SQL, new String[]{ String.valueOf(level - 1)});
            int colums = cursor.getColumnCount();
            cursor.moveToLast();
            int minute = 0, second = 0;
            int oldTime = 0;
            // Adds the hour, minute and second columns into seconds since midnight, so 10:05:30
            // gives 36000 + 300 + 30 = 36330; other columns are skipped. A null column becomes an
            // empty string, which Integer.parseInt rejects with an exception.
            for (int i = 0; i < colums; i++) {
                String cols_name = cursor.getColumnName(i);
                String cols_value = cursor.getString(cursor.getColumnIndex(cols_name));
                if (cols_value == null) {
                    cols_value = "";
                }
                if (cols_name.equals("hour")) {
                    oldTime += Integer.parseInt(cols_value) * 60 * 60;
                }else if (cols_name.equals("minute")){
                    oldTime += Integer.parseInt(cols_value) * 60;
                }else if (cols_name.equals("second")){
                    oldTime += Integer.parseInt(cols_value);
                }
            }
            Cursor cursor1 = db.rawQuery(FIRST_SQL, new String[]{ String.valueOf(level)});
            int colums1 = cursor1.getColumnCount();
            cursor1.moveToLast();
            int newTime = 0;
            for (int i = 0; i < colums1; i++) {
                String cols_name = cursor1.getColumnName(i);
                String cols_value = cursor1.getString(cursor1.getColumnIndex(cols_name));
                if (cols_value == null) {
                    cols_value = "";
                }
                if (cols_name.equals("hour")) {
                    newTime += Integer.parseInt(cols_value) * 60 * 60;
                }else if (cols_name.equals("minute")){
                    newTime += Integer.parseInt(cols_value) * 60;
                }else if (cols_name.equals("second")){
                    newTime += Integer.parseInt(cols_value);
                }
            }
            // Example: 49 at 10:05:30 (36330) and 50 at 10:07:10 (36430) give 100 s, stored as 1
            // minute 40 seconds. A zero or negative result, such as a pair spanning midnight,
            // stores nothing.
            int time = newTime - oldTime;
            if (time > 0) {
                minute = time / 60;
                second = time - minute*60;
                ChargeCount.addPerCharge(context, level, minute, second);
            }
            cursor.close();
            cursor1.close();
            db.close();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void AverageChargeTime(Context context,int level){
        helper = new DataBaseHelper(context, "mydatabase.db");
        SQLiteDatabase db = helper.getReadableDatabase();
        try {
            Cursor cursor = db.rawQuery(SELECT_FROM_PER_SQL, new String[]{ String.valueOf(level)});
            int colums = cursor.getColumnCount();
            int count=cursor.getCount();
            int minute=0,second = 0;
            // The minute total is already in seconds, since each value is multiplied by 60 as it
            // is added. The guard below also ensures count is above zero before dividing, and
            // integer division drops any fraction.
            while(cursor.moveToNext()){
                for (int i = 0; i<colums;i++) {
                    String cols_name = cursor.getColumnName(i);
                    String cols_value = cursor.getString(cursor.getColumnIndex(cols_name));
                    if (cols_value == null) {
                        cols_value = "0";
                    }
                    if (cols_name.equals("minute")){
                        minute+=Integer.parseInt(cols_value)*60;
                    }else if (cols_name.equals("second")){
                        second+=Integer.parseInt(cols_value);
                    }
                }
            }
            // Example: rows 1:45 and 2:15 sum to 240 s over 2 rows, giving 120 s, shown as 2 and
            // 0. With no rows, nothing is shown.
            if (minute+second>0){
                int chargeTime = (minute+second)/count;
                int minuteAverage = chargeTime/60;
                int secondAverage = chargeTime - minuteAverage*60;
                System.out.println("average:"+minuteAverage+"fen"+secondAverage+"miao");
                Toast.makeText(context,"average:"+minuteAverage+"fen"+secondAverage+"miao",Toast.LENGTH_SHORT).show();
            }
            cursor.close();
            db.close();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Shows the fastest stored charge time for this level: the row with the least minute and
     * second together.
     */
    public static void FastChargeTime(Context context,int level){
        helper = new DataBaseHelper(context, "mydatabase.db");
        SQLiteDatabase db = helper.getReadableDatabase();
        try{
            Cursor cursor = db.rawQuery(SELECT_FROM_PER_SQL,new String[]{String.valueOf(level)});
            int colums = cursor.getColumnCount();
            // The fastest is the row with the least minute and second together. With no rows,
            // fastTime stays Integer.MAX_VALUE and nothing is shown.
            int minuteFast = 0,secondFast = 0,fastTime = Integer.MAX_VALUE;
            // Both values are reset for each row, so a row lacking either column counts that part
            // as zero.
            while(cursor.moveToNext()){
                int minute = 0,second = 0;
                for (int i=0; i<colums;i++){
                    String cols_name = cursor.getColumnName(i);
                    String cols_value = cursor.getString(cursor.getColumnIndex(cols_name));
                    if (cols_value==null){
                        cols_value = "";
                    }
                    if (cols_name.equals("minute")){
                        minute = Integer.parseInt(cols_value);
                    }else if (cols_name.equals("second")){
                        second = Integer.parseInt(cols_value);
                    }
                }
                // The comparison is strict, so the earliest of several equal rows is kept.
                if (minute*60+second<fastTime){
                    fastTime = minute*60+second;
                    minuteFast = minute;
                    secondFast = second;
                }
            }
            if (fastTime<Integer.MAX_VALUE){
                System.out.println("fast:"+minuteFast+"fen"+secondFast+"miao");
                Toast.makeText(context,"fast:"+minuteFast+"fen"+secondFast+"miao",Toast.LENGTH_SHORT).show();
            }
            cursor.close();
            db.close();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
