/*
 * Checks the history statistics screen against rows written straight into the database before the
 * activity is built, so its first load reads them. openWithHistory inserts six games across
 * difficulties 3, 4 and 5. Each test then switches tabs or clears the history and reads the four
 * labels through assertFigures, in the order count, best time, average time and best streak.
 */
package com.zalnotor.welnonix.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.zalnotor.welnonix.databinding.ActivityPlayHistoryStatisticsBinding;
import com.zalnotor.welnonix.db.DBManager;

import history.HistoryEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PlayHistoryStatisticsActivityTest {

    /**
     * Inserts one game row: finish 1 marks it solved and 0 unfinished, and useTime is in
     * milliseconds, shown as mm:ss (125_000 becomes 02:05).
     */
    private static void record(DBManager db, int difficulty, long created, long finish, long useTime) {
        HistoryEntity entity = new HistoryEntity();
        // Adds created to a fixed base, so each row gets its own puzzleId.
        entity.puzzleId = 1_700_000_000_000L + created;
        entity.created = created;
        entity.finish = finish;
        entity.useTime = useTime;
        db.insertRecord(difficulty, entity);
    }

    private static void assertFigures(ActivityPlayHistoryStatisticsBinding binding, String... figures) {
        assertEquals(figures[0], binding.completedPuzzleCountText.getText().toString());
        assertEquals(figures[1], binding.minimalTimeUsedText.getText().toString());
        assertEquals(figures[2], binding.averageTimeUsedText.getText().toString());
        assertEquals(figures[3], binding.bestConsecutiveSolvedCountText.getText().toString());
    }

    private static PlayHistoryStatisticsActivity openWithHistory() {
        DBManager db = new DBManager(RuntimeEnvironment.getApplication());
        // oldest first: solved, solved, unfinished, solved; newest first the streaks are 1, 0, 2
        record(db, 3, 1, 1, 60_000);
        record(db, 4, 2, 1, 90_000);
        record(db, 3, 3, 0, 0);
        record(db, 3, 4, 1, 30_000);
        // Difficulty 5 gets one solved game of 125 s and a newer unfinished one, which the normal
        // tab reads.
        record(db, 5, 5, 1, 125_000);
        record(db, 5, 6, 0, 0);
        return Robolectric.buildActivity(PlayHistoryStatisticsActivity.class).setup().get();
    }

    @Test
    public void eachTabShowsItsDifficultysFigures() {
        PlayHistoryStatisticsActivity activity = openWithHistory();
        assertTrue(activity.binding.easyGameTab.isSelected());
        // The easy figures match difficulties 3 and 4 together: solved games of 60, 90 and 30 s
        // give best 00:30 and average (60+90+30)/3 = 60 s, and the best streak 2 comes from the
        // two oldest rows.
        assertFigures(activity.binding, "3", "00:30", "01:00", "2");

        activity.binding.normalGameTab.performClick();
        assertTrue(activity.binding.normalGameTab.isSelected());
        // The normal tab sees one solved game of 125 s; its newest row is unfinished, so the
        // streak starts at 0 and the best is 1.
        assertFigures(activity.binding, "1", "02:05", "02:05", "1");
    }

    @Test
    public void emptyTabShowsPlaceholders() {
        PlayHistoryStatisticsActivity activity = openWithHistory();
        activity.binding.hellGameTab.performClick();
        // With no rows the best time reads 00:00 while the average reads --:--.
        assertFigures(activity.binding, "0", "00:00", "--:--", "0");
    }

    @Test
    public void clearHistoryEmptiesTablesAndResetsLabels() {
        PlayHistoryStatisticsActivity activity = openWithHistory();
        activity.binding.clearHistoryBtn.performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work posted by the confirmation before the labels are read.
        shadowOf(Looper.getMainLooper()).idle();

        // After clearing, the best time shows --:--, not the 00:00 an empty tab shows.
        assertFigures(activity.binding, "0", "--:--", "--:--", "0");
        // Each listed difficulty key must come back empty from the database.
        for (int difficulty : new int[]{3, 5, 6, 8}) {
            assertTrue(activity.dbManager.getRecords(difficulty).isEmpty());
        }
    }
}
