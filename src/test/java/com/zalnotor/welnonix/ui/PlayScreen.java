/*
 * Drives the play activity from tests. newGame builds the start intent, and open launches the
 * activity and, for a fresh game, blocks until a puzzle exists. tap, press, enter, solve and
 * makeMistakes turn cell and digit choices into touch events and button clicks. The grid's cells,
 * size and active flag are read under the grid's lock because another thread fills them, so open
 * must return before any input helper is used.
 */
package com.zalnotor.welnonix.ui;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;

import ads.AdSdkInitializer;
import animation.GridCell;

import com.zalnotor.welnonix.bean.GridView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** Opens the play screen as MainActivity does and drives it the way a player does. */
final class PlayScreen {

    /**
     * The id is the current time in milliseconds, and restore false marks the intent as a fresh
     * game.
     */
    static Intent newGame(int difficulty) {
        return new Intent(RuntimeEnvironment.getApplication(), WelnoNixPlayActivity.class)
                .putExtra("welnonix_difficulty_easy", difficulty)
                .putExtra("welnonix_game_restore", false)
                .putExtra("welnonix_id", System.currentTimeMillis());
    }

    static ActivityController<WelnoNixPlayActivity> open(Intent intent) {
        AdSdkInitializer.init(RuntimeEnvironment.getApplication());
        ActivityController<WelnoNixPlayActivity> controller =
                Robolectric.buildActivity(WelnoNixPlayActivity.class, intent).setup();
        // Only a fresh game is waited for here; callers restoring a game wait themselves when a
        // new puzzle may still be coming.
        if (!intent.getBooleanExtra("welnonix_game_restore", false)) {
            waitForPuzzle(controller.get(), null);
        }
        return controller;
    }

    /** Waits until the SolverThread has published a puzzle other than the one given, then runs the UI. */
    static void waitForPuzzle(WelnoNixPlayActivity activity, List<GridCell> previous) {
        GridView grid = activity.grid;
        boolean ready = false;
        // Polls up to 2000 times with 10 ms sleeps, about 20 s in all, before failing.
        for (int i = 0; i < 2000 && !ready; i++) {
            synchronized (grid) {
                // Ready means active, a list object other than previous, and gridSize squared
                // cells, e.g. 16 for a 4×4 grid.
                ready = grid.active && grid.cells != previous && grid.cells.size() == grid.gridSize * grid.gridSize;
            }
            if (!ready) {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
        }
        assertTrue("no puzzle was generated", ready);
        // Runs the main-looper work queued while the puzzle was published.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tap(GridView grid, GridCell cell) {
        // s is one cell's side in pixels: for a 400 px wide 4×4 grid s is 100, so cell 6 (column
        // 2, row 1) is touched at its centre, 250, 150.
        float s = grid.getWidth() / (float) grid.gridSize;
        grid.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN,
                (cell.index % grid.gridSize + 0.5f) * s, (cell.index / grid.gridSize + 0.5f) * s, 0));
        // Fails at once if the touch selected another cell.
        assertSame(cell, grid.selectedCell);
    }

    /** Lifts a finger from digit button d; 0 presses the erase button. */
    static void press(WelnoNixPlayActivity activity, int digit) {
        if (digit == 0) {
            activity.eraseButton.performClick();
        } else {
            // Digit d maps to button d-1, and only ACTION_UP is sent.
            activity.cellTextViews[digit - 1].dispatchTouchEvent(
                    MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        }
    }

    static void enter(WelnoNixPlayActivity activity, GridCell cell, int digit) {
        tap(activity.grid, cell);
        press(activity, digit);
    }

    static void solve(WelnoNixPlayActivity activity) {
        for (GridCell cell : activity.grid.cells) {
            enter(activity, cell, cell.answer);
        }
    }

    /** Counts mistakes by entering, next to a correct digit, the same digit again, then erasing it. */
    static void makeMistakes(WelnoNixPlayActivity activity, int count) {
        GridCell first = activity.grid.cells.get(0), second = activity.grid.cells.get(1);
        // The correct digit sits in the second cell first, so each repeat in the first cell
        // duplicates it in the same row.
        enter(activity, second, second.answer);
        for (int i = 0; i < count; i++) {
            enter(activity, first, second.answer);
            // Erasing empties the first cell so the next round can enter the duplicate again.
            press(activity, 0);
        }
    }
}
