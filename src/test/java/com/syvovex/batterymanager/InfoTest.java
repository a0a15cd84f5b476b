/*
 * Checks the rules the timing code keeps, using the app's SQLite database and Robolectric's toast
 * record: how a level is scaled and a capacity estimated, how a per-level time is derived from two
 * stored readings, how the average and fastest stored times are shown, and when the rating prompt
 * is due. Each test writes readings through ChargeCount or LostCount, calls the Info method under
 * test, and then reads the result back, either as table rows through rows or as the latest toast
 * text. The tests rely on each one starting with empty tables and no toasts.
 */
package com.syvovex.batterymanager;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.syvovex.batterymanager.Info.ChargeInfo;
import com.syvovex.batterymanager.Info.LostInfo;
import com.syvovex.batterymanager.Utils.ComputeForVolume;
import com.syvovex.batterymanager.Utils.RateUsDialog;
import com.syvovex.batterymanager.database.ChargeCount;
import com.syvovex.batterymanager.database.DataBaseHelper;
import com.syvovex.batterymanager.database.LostCount;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static android.os.BatteryManager.BATTERY_PLUGGED_AC;
import static android.os.BatteryManager.BATTERY_PLUGGED_USB;
import static android.os.BatteryManager.BATTERY_STATUS_CHARGING;
import static org.junit.Assert.assertEquals;

/**
 * The rules under the timings: level and capacity, per-level times, their average and
 * fastest, and the rate-us cycle.
 */
@RunWith(RobolectricTestRunner.class)
public class InfoTest {
    /**
     * The application Robolectric builds for the running test, used as the Context for every call
     * under test.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The rows of table, each as "level minute second".
     */
    private String rows(String table) {
        // A new helper and handle on each call, closed before returning, so the string includes
        // every row written by earlier calls.
        SQLiteDatabase db = new DataBaseHelper(app, "mydatabase.db").getReadableDatabase();
        // No ordering is requested, so when there are several rows the string follows the order
        // SQLite returns them in.
        Cursor cursor = db.query(table, new String[]{"level", "minute", "second"}, null, null, null, null, null);
        StringBuilder rows = new StringBuilder();
        while (cursor.moveToNext()) {
            // The separator goes only before the second and later rows, so an empty table gives an
            // empty string.
            rows.append(rows.length() == 0 ? "" : ", ").append(cursor.getInt(0)).append(' ').append(cursor.getInt(1)).append(' ').append(cursor.getInt(2));
        }
        cursor.close();
        db.close();
        return rows.toString();
    }

    @Test
    public void levelAndCapacity() {
        // The expected value equals level times 100 over scale: 37 * 100 / 50 = 74.
        assertEquals(74, ComputeForVolume.getLevel(37, 50));
        // 120 s on AC, then on USB.
        Intent battery = Battery.intent(BATTERY_STATUS_CHARGING, BATTERY_PLUGGED_AC, 50);
        // The delta of 0 requires an exact match. With the same 120 s and level 50, the USB figure
        // on the next line is half the AC figure, truncated: 3333 and 1666.
        assertEquals(3333, ComputeForVolume.ComputeVolume(ComputeForVolume.FirstTime() - 120, battery), 0);
        // putExtra changes the same intent and returns it, so only the plugged extra differs from
        // the call above.
        assertEquals(1666, ComputeForVolume.ComputeVolume(ComputeForVolume.FirstTime() - 120, battery.putExtra("plugged", BATTERY_PLUGGED_USB)), 0);
    }

    @Test
    public void perLevelTimeIsTheGapBetweenTwoReadings() {
        // The two readings differ by 1 min 45 s in their last two fields (5:30 to 7:15), that is
        // 435 - 330 = 105 s, stored under the higher level as "50 1 45".
        ChargeCount.addCharge(app, 49, 10, 5, 30);
        ChargeCount.addCharge(app, 50, 10, 7, 15);
        ChargeInfo.LastChargeTime(app, 50);
        assertEquals("50 1 45", rows("per_charge_count"));
        // A zero gap, a negative one (across midnight) and a level with no reading below it store nothing.
        ChargeCount.addCharge(app, 51, 10, 7, 15);
        ChargeInfo.LastChargeTime(app, 51);
        // 0:00:05 comes before the 10:07:15 reading at 51, so the gap for 52 is negative.
        ChargeCount.addCharge(app, 52, 0, 0, 5);
        ChargeInfo.LastChargeTime(app, 52);
        // Nothing was read at 59.
        ChargeInfo.LastChargeTime(app, 60);
        assertEquals("50 1 45", rows("per_charge_count"));
        // Discharging, the earlier reading is the one a level above.
        LostCount.addLost(app, 80, 9, 0, 0);
        LostCount.addLost(app, 79, 9, 3, 20);
        LostInfo.LastLostTime(app, 79);
        assertEquals("79 3 20", rows("per_lost_count"));
    }

    @Test
    public void averageAndFastestOfTheStoredTimes() {
        // The stored times are 105 s and 135 s, so the average is 120 s ("2fen0miao") and the
        // fastest is 105 s. For the lost table below, 200 s and 160 s average to 180 s and the
        // fastest is 160 s.
        ChargeCount.addPerCharge(app, 50, 1, 45);
        ChargeCount.addPerCharge(app, 50, 2, 15);
        ChargeInfo.AverageChargeTime(app, 50);
        assertEquals("average:2fen0miao", ShadowToast.getTextOfLatestToast());
        ChargeInfo.FastChargeTime(app, 50);
        assertEquals("fast:1fen45miao", ShadowToast.getTextOfLatestToast());
        LostCount.addPerLost(app, 79, 3, 20);
        LostCount.addPerLost(app, 79, 2, 40);
        LostInfo.AverageLostTime(app, 79);
        assertEquals("average:3fen0miao", ShadowToast.getTextOfLatestToast());
        LostInfo.FastLostTime(app, 79);
        assertEquals("fast:2fen40miao", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void averageAndFastestWithNoStoredTimeShowNothing() {
        ChargeInfo.AverageChargeTime(app, 50);
        ChargeInfo.FastChargeTime(app, 50);
        LostInfo.AverageLostTime(app, 50);
        LostInfo.FastLostTime(app, 50);
        // Because the count stays 0, none of the four methods shows a toast when its table has no
        // row for the level.
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void isTimeToAnswersOnceACycle() {
        StringBuilder answers = new StringBuilder();
        for (int i = 0; i < 10; i++) {
            // With 5 and 0 as the last two arguments, the 5th and 10th calls answer true and all
            // others answer false.
            answers.append(RateUsDialog.isTimeTo(app, "test", "count", 5, 0) ? 'y' : 'n');
        }
        assertEquals("nnnnynnnny", answers.toString());
    }
}
