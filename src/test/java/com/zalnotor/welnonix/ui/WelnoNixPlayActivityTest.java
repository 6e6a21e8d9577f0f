/*
 * Drives the play activity through PlayScreen and checks mistakes up to the fail dialog and its
 * retry and reward buttons, the reward video callbacks and tips. It also covers note mode, pausing
 * across leaving the screen, the win dialog's history figures and the full-screen ad after it, the
 * calculator and exit buttons, and the banner ad. TTAdSdk.networkAvailable switches ad loading
 * between success and failure, and the After step resets it. Tests that expect a new puzzle pass
 * the old cell list to waitForPuzzle, which returns only once a different list is published.
 */
package com.zalnotor.welnonix.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import animation.GridCell;
import app.welnonix.glue.RewardAdInteraction;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.maltaisn.calcdialog.CalcDialog;
import com.zalnotor.welnonix.R;
import com.zalnotor.welnonix.db.DBManager;

import history.HistoryEntity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WelnoNixPlayActivityTest {

    @After
    public void restoreNetwork() {
        TTAdSdk.networkAvailable = true;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void threeMistakesOpenTheFailDialogAndRetryStartsANewGame() {
        WelnoNixPlayActivity activity = PlayScreen.open(PlayScreen.newGame(4)).get();
        // Difficulty 4 reads as a 4×4 grid, so digit buttons 1 to 4 show and 5 onward are gone.
        assertEquals("Moderate 4×4", text(activity.binding.difficultyText));
        assertEquals(View.VISIBLE, activity.cellTextViews[3].getVisibility());
        assertEquals(View.GONE, activity.cellTextViews[4].getVisibility());
        assertEquals(View.GONE, activity.binding.overlay.getVisibility());

        // Two mistakes leave one to spare out of three; the third opens the fail dialog.
        PlayScreen.makeMistakes(activity, 2);
        assertEquals("Mistakes: 2/3", text(activity.hintsLeftText));
        assertFalse(activity.failDialog.isShowing());
        PlayScreen.makeMistakes(activity, 1);
        assertTrue(activity.failDialog.isShowing());

        // The old id and cell list are kept to show that retry produces a new game.
        long oldId = activity.welnonixId;
        List<GridCell> oldCells = activity.grid.cells;
        activity.failDialog.retryButton.performClick();
        PlayScreen.waitForPuzzle(activity, oldCells);
        assertFalse(activity.failDialog.isShowing());
        assertNotEquals(oldId, activity.welnonixId);
        assertEquals(0, activity.wrongCount);
        // Retry also resets the mistake count and its label.
        assertEquals("No mistakes", text(activity.hintsLeftText));
    }

    @Test
    public void rewardVideoFromTheFailDialogClearsTheMistakes() {
        WelnoNixPlayActivity activity = PlayScreen.open(PlayScreen.newGame(3)).get();
        PlayScreen.makeMistakes(activity, 3);
        // The dialog hides at once; the reward lands only after the looper runs, clearing the
        // mistakes and leaving the grid active.
        activity.failDialog.rewardButton.performClick();
        assertFalse(activity.failDialog.isShowing());
        idle();
        assertEquals(0, activity.wrongCount);
        assertEquals("No mistakes", text(activity.hintsLeftText));
        assertTrue(activity.grid.active);
    }

    @Test
    public void skippedOrBrokenRewardVideo() {
        WelnoNixPlayActivity activity = PlayScreen.open(PlayScreen.newGame(3)).get();
        // Calls the reward callbacks directly through the listener the activity registered.
        RewardAdInteraction interaction = new RewardAdInteraction(activity.rewardListener);
        // A video error disables the fail dialog's reward button and starts a 10-second countdown
        // in a static field, shown in the dialog message.
        interaction.onVideoError();
        assertFalse(activity.failDialog.rewardButton.isEnabled());
        assertEquals(10, WelnoNixPlayActivity.countdown);
        assertTrue(text(activity.failDialog.messageView).contains("10 seconds"));

        // With tipsUsedFlag 1, skipping the video leads to a new puzzle, which the wait confirms.
        activity.tipsUsedFlag = 1;
        List<GridCell> oldCells = activity.grid.cells;
        interaction.onSkippedVideo();
        PlayScreen.waitForPuzzle(activity, oldCells);
    }

    @Test
    public void tipsFillTheSelectedCellThenNeedAReadyRewardVideo() {
        WelnoNixPlayActivity activity = PlayScreen.open(PlayScreen.newGame(4)).get();
        List<GridCell> cells = activity.grid.cells;
        PlayScreen.tap(activity.grid, cells.get(0));
        // A tip fills the selected cell with its answer and marks it revealed.
        activity.rewardButton.performClick();
        assertEquals(cells.get(0).answer, cells.get(0).value);
        assertTrue(cells.get(0).revealed);
        assertEquals("+1", text(activity.tipsCountText));

        // No tips left and a video ready: the video plays and its reward gives one tip back.
        TTAdSdk.networkAvailable = false;
        PlayScreen.tap(activity.grid, cells.get(1));
        // rewardAd is cleared right after the press, and only after the looper runs does one tip
        // come back, without filling cell 1.
        activity.rewardButton.performClick();
        assertNull(activity.rewardAd);
        idle();
        assertEquals(1, activity.tipsLeft);
        assertEquals(0, cells.get(1).value);
        assertFalse(activity.failDialog.rewardButton.isEnabled());

        // The returned tip is spent by a second press, filling cell 1 and setting the label to 0.
        activity.rewardButton.performClick();
        assertEquals(cells.get(1).answer, cells.get(1).value);
        assertEquals("0", text(activity.tipsCountText));
        PlayScreen.tap(activity.grid, cells.get(2));
        activity.rewardButton.performClick();
        // With no tips left and no video, the press only shows a toast and leaves cell 2 empty.
        assertEquals("No tips left", ShadowToast.getTextOfLatestToast());
        assertEquals(0, cells.get(2).value);
    }

    @Test
    public void noteModeTogglesNotesAndTheLabel() {
        WelnoNixPlayActivity activity = PlayScreen.open(PlayScreen.newGame(4)).get();
        GridCell cell = activity.grid.cells.get(5);
        // Cell 5 holds 3 before note mode, and that digit ends up as the first note.
        PlayScreen.enter(activity, cell, 3);
        activity.noteModeButton.performClick();
        assertEquals("Notes", text(activity.modeLabel));
        assertEquals("Note mode: digits go in as notes", ShadowToast.getTextOfLatestToast());
        // Digits toggle: 1 goes in and out again, leaving [3, 2] in entry order with the value at
        // 0.
        PlayScreen.press(activity, 1);
        PlayScreen.press(activity, 2);
        PlayScreen.press(activity, 1);
        assertEquals(0, cell.value);
        assertEquals(List.of(3, 2), new ArrayList<>(cell.notes));

        activity.noteModeButton.performClick();
        assertEquals("Numbers", text(activity.modeLabel));
        // Back in number mode a digit sets the value and wipes the notes.
        PlayScreen.press(activity, 4);
        assertEquals(4, cell.value);
        assertTrue(cell.notes.isEmpty());
    }

    @Test
    public void pauseStopsTheClockUntilResumeEvenAcrossLeaving() {
        ActivityController<WelnoNixPlayActivity> controller = PlayScreen.open(PlayScreen.newGame(3));
        WelnoNixPlayActivity activity = controller.get();
        // The wake lock is held while the game is in front and released on stop.
        assertTrue(activity.wakeLock.isHeld());
        activity.binding.pauseButton.performClick();
        assertEquals(View.VISIBLE, activity.binding.pauseLayout.getVisibility());
        long frozen = activity.grid.elapsedMillis;
        controller.pause().stop();
        assertFalse(activity.wakeLock.isHeld());
        // The clock reads the wall clock: an older start time stands for the time spent away.
        activity.grid.startTimeMillis -= 30_000;
        // After returning the game is still paused and elapsed time grows by under a second, so
        // the 30 s away is not counted.
        controller.restart().resume();
        assertTrue(activity.grid.isPaused());
        assertEquals(View.VISIBLE, activity.binding.pauseLayout.getVisibility());
        assertTrue(activity.grid.elapsedMillis - frozen < 1000);

        activity.binding.resumeButton.performClick();
        assertEquals(View.GONE, activity.binding.pauseLayout.getVisibility());
        // Sets 5 s of play, and one second of looper time lets the timer label refresh to 00:05.
        activity.grid.startTimeMillis = System.currentTimeMillis() - 5_000;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("00:05", text(activity.binding.timerText));
    }

    @Test
    public void winShowsTheHistoryFiguresThenTheFullScreenAdLeadsToANewGame() {
        DBManager db = new DBManager(RuntimeEnvironment.getApplication());
        // Two earlier solved easy games of 120 s and 60 s.
        for (long[] row : new long[][]{{1, 120_000}, {2, 60_000}}) {
            HistoryEntity entity = new HistoryEntity();
            entity.created = row[0];
            entity.finish = 1;
            entity.useTime = row[1];
            db.insertRecord(3, entity);
        }
        WelnoNixPlayActivity activity = PlayScreen.open(PlayScreen.newGame(3)).get();
        // Opening the game already adds its own row, making three.
        assertEquals(3, db.getRecords(3).size());
        assertNotNull(activity.bannerContainer.getChildAt(0));
        activity.grid.startTimeMillis = System.currentTimeMillis() - 30_000;
        PlayScreen.solve(activity);

        assertTrue(activity.winDialog.isShowing());
        assertEquals("Solved puzzles: 3", text(activity.winDialog.titleText));
        assertEquals("This time: 00:30", text(activity.winDialog.timeText));
        // The average covers all three: (120 + 60 + 30) / 3 = 70 s, shown as 01:10.
        assertEquals("Average time: 01:10", text(activity.winDialog.averageText));
        assertEquals("Best streak: 3", text(activity.winDialog.streakText));
        // The newest row, first in the list, belongs to this game: its id, finished, 30 s.
        HistoryEntity solved = (HistoryEntity) db.getRecords(3).get(0);
        assertEquals(activity.welnonixId, solved.puzzleId);
        assertEquals(1, solved.finish);
        assertEquals(30, solved.useTime / 1000);

        List<GridCell> oldCells = activity.grid.cells;
        // The full-screen ad is absent right after the click and present once the looper runs and
        // a new puzzle is in.
        activity.winDialog.findViewById(R.id.win_next_button).performClick();
        assertNull(activity.fullScreenAd);
        idle();
        PlayScreen.waitForPuzzle(activity, oldCells);
        assertNotNull(activity.fullScreenAd);
    }

    @Test
    public void calculatorOpensAndExitCloses() {
        WelnoNixPlayActivity activity = PlayScreen.open(PlayScreen.newGame(3)).get();
        activity.binding.calcButton.performClick();
        idle();
        CalcDialog calc = (CalcDialog) activity.getSupportFragmentManager().findFragmentByTag("calc_dialog");
        // The calculator dialog, found by its calc_dialog tag, lets the expression be edited.
        assertTrue(calc.getSettings().isExpressionEditable());
        assertTrue(calc.getDialog().isShowing());
        activity.binding.exitButton.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bannerShowsInItsContainerUntilDislikedAndALoadErrorEmptiesIt() {
        WelnoNixPlayActivity activity = PlayScreen.open(PlayScreen.newGame(3)).get();
        // The banner is the container's one child, and its × view removes it.
        assertEquals(1, activity.bannerContainer.getChildCount());
        ArrayList<View> close = new ArrayList<>();
        activity.bannerContainer.findViewsWithText(close, "×", View.FIND_VIEWS_WITH_TEXT);
        close.get(0).performClick();
        assertEquals(0, activity.bannerContainer.getChildCount());

        // Offline, a new play screen gets no banner and its fail dialog's reward button stays
        // disabled.
        TTAdSdk.networkAvailable = false;
        WelnoNixPlayActivity offline = PlayScreen.open(PlayScreen.newGame(3)).get();
        assertEquals(0, offline.bannerContainer.getChildCount());
        assertFalse(offline.failDialog.rewardButton.isEnabled());
    }
}
