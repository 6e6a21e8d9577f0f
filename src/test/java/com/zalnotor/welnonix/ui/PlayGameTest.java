package com.zalnotor.welnonix.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;

import androidx.preference.PreferenceManager;

import animation.GridCell;

import com.zalnotor.welnonix.bean.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class PlayGameTest {

    private static void tap(GridView grid, GridCell cell) {
        float s = grid.getWidth() / (float) grid.gridSize;
        grid.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN,
                (cell.index % grid.gridSize + 0.5f) * s, (cell.index / grid.gridSize + 0.5f) * s, 0));
        assertSame(cell, grid.selectedCell);
    }

    @Test
    public void enteringTheAnswersAfterAMistakeWinsTheGame() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ads.AdSdkInitializer.init(context);
        // Only duplicate digits are marked, so the one mistake below counts exactly once.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("badmaths", false).commit();
        Intent intent = new Intent(context, WelnoNixPlayActivity.class)
                .putExtra("welnonix_difficulty_easy", 5).putExtra("welnonix_game_restore", false);
        WelnoNixPlayActivity activity = Robolectric.buildActivity(WelnoNixPlayActivity.class, intent).setup().get();
        GridView grid = activity.grid;
        for (int i = 0; i < 1000 && !grid.active; i++) Thread.sleep(10);
        synchronized (grid) {
            assertTrue(grid.active);
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(grid.getWidth() > 0);

        // The same digit twice in the first row: both cells are marked and one mistake counts.
        GridCell first = grid.cells.get(0), second = grid.cells.get(1);
        tap(grid, first);
        activity.selectNumber(second.answer);
        tap(grid, second);
        activity.selectNumber(second.answer);
        assertTrue(first.invalid && second.invalid);
        assertEquals(1, activity.wrongCount);

        for (GridCell cell : grid.cells) {
            assertFalse(activity.winDialog.isShowing());
            tap(grid, cell);
            activity.selectNumber(cell.answer);
        }
        assertEquals(0, grid.getInValidNumberCount());
        assertTrue(activity.winDialog.isShowing());
        assertFalse(grid.active);
    }
}
