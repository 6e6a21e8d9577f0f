package com.zalnotor.welnonix.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.preference.PreferenceManager;

import animation.GridCell;

import com.zalnotor.welnonix.bean.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlayGameTest {

    @Test
    public void enteringTheAnswersAfterAMistakeWinsTheGame() {
        Context context = RuntimeEnvironment.getApplication();
        // Only duplicate digits are marked, so the one mistake below counts exactly once.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("badmaths", false).commit();
        WelnoNixPlayActivity activity = PlayScreen.open(PlayScreen.newGame(5)).get();
        GridView grid = activity.grid;
        assertTrue(grid.getWidth() > 0);

        // The same digit twice in the first row: both cells are marked and one mistake counts.
        GridCell first = grid.cells.get(0), second = grid.cells.get(1);
        PlayScreen.enter(activity, first, second.answer);
        PlayScreen.enter(activity, second, second.answer);
        assertTrue(first.invalid && second.invalid);
        assertEquals(1, activity.wrongCount);

        PlayScreen.solve(activity);
        assertEquals(0, grid.getInValidNumberCount());
        assertTrue(activity.winDialog.isShowing());
        assertFalse(grid.active);
    }
}
