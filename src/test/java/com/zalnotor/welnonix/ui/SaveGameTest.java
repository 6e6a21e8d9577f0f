/*
 * Checks that a game saved when the play activity stops comes back through the main screen's
 * continue button with its cells, cages, selection, tips and clock, and that a missing or
 * unreadable save falls back to a new puzzle. The Before step removes any leftover save so each
 * test starts without one.
 */
package com.zalnotor.welnonix.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import animation.Cage;
import animation.GridCell;

import com.zalnotor.welnonix.bean.GridView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SaveGameTest {
    /**
     * The save path the main screen checks; it must exist after stopping and be gone after
     * loading.
     */
    private final File saved = new File(MainActivity.SAVED_GAME);

    @Before
    public void noSavedGame() {
        // Creating the parent gives the later save and the mkdir case a directory to work in;
        // delete does nothing when no file exists.
        saved.getParentFile().mkdirs();
        saved.delete();
    }

    /**
     * Flattens each cell and cage into a line so two grids compare with one list equality.
     */
    private static List<String> state(GridView grid) {
        List<String> lines = new ArrayList<>();
        for (GridCell cell : grid.cells) {
            lines.add(cell.index + " " + cell.answer + " " + cell.value + " " + cell.notes + " " + cell.revealed
                    + " " + cell.selected);
        }
        for (Cage cage : grid.cages) {
            lines.add(cage.label() + " " + java.util.Arrays.toString(cage.cells));
        }
        return lines;
    }

    private static Intent continueFromMainScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.VISIBLE, main.binding.continueButton.getVisibility());
        main.binding.continueButton.performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void aHalfPlayedGameComesBackThroughContinue() {
        ActivityController<WelnoNixPlayActivity> controller = PlayScreen.open(PlayScreen.newGame(4));
        WelnoNixPlayActivity activity = controller.get();
        GridView grid = activity.grid;
        // Builds varied state: a correct digit in cell 0, notes 1 and 3 in cell 6, a revealed tip
        // in cell 9, and cell 14 selected last.
        PlayScreen.enter(activity, grid.cells.get(0), grid.cells.get(0).answer);
        activity.noteModeButton.performClick();
        PlayScreen.enter(activity, grid.cells.get(6), 1);
        PlayScreen.press(activity, 3);
        activity.noteModeButton.performClick();
        PlayScreen.tap(grid, grid.cells.get(9));
        activity.rewardButton.performClick();
        PlayScreen.tap(grid, grid.cells.get(14));
        // Backdates the start by 185 s so the saved clock has a known value.
        grid.startTimeMillis = System.currentTimeMillis() - 185_000;
        List<String> before = state(grid);
        long id = activity.welnonixId;
        // Stopping the activity writes the save file.
        controller.pause().stop();
        assertTrue(saved.exists());

        Intent resume = continueFromMainScreen();
        assertTrue(resume.getBooleanExtra("welnonix_game_restore", false));
        assertEquals(4, resume.getIntExtra("welnonix_difficulty_easy", 0));
        assertEquals(id, resume.getLongExtra("welnonix_id", 0));
        // The restore extra is true, so open does not wait for a new puzzle.
        WelnoNixPlayActivity restored = PlayScreen.open(resume).get();

        assertEquals(before, state(restored.grid));
        assertEquals(14, restored.grid.selectedCell.index);
        // The tip spent on cell 9 was saved, leaving none.
        assertEquals(0, restored.tipsLeft);
        long seconds = restored.grid.elapsedMillis / 1000;
        // Allows up to 5 s for the time the test itself takes between saving and checking.
        assertTrue(seconds >= 185 && seconds < 190);
        assertFalse(restored.grid.isPaused());
        assertTrue(restored.grid.active);
        // The save is deleted once it has been loaded.
        assertFalse(saved.exists());
    }

    @Test
    public void aMissingOrUnreadableSaveStartsANewGameRecordedOnce() {
        Intent resume = PlayScreen.newGame(4).putExtra("welnonix_game_restore", true);
        WelnoNixPlayActivity missing = PlayScreen.open(resume).get();
        PlayScreen.waitForPuzzle(missing, null);
        // The fallback game writes one history row for difficulty 4.
        assertEquals(1, missing.dbManager.getRecords(4).size());

        // A directory at the save path cannot be read as a file, which gives the unreadable case;
        // finally removes it even if the wait fails.
        assertTrue(saved.mkdir());
        try {
            PlayScreen.waitForPuzzle(PlayScreen.open(resume).get(), null);
        } finally {
            saved.delete();
        }
    }
}
