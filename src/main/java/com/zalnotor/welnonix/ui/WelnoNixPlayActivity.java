/*
 * Runs one puzzle session: it builds the digit keypad, then either starts a new game whose grid
 * size equals the difficulty or rebuilds the grid from the text save file, and wires sound, wake
 * lock, preferences, ads and the win and fail dialogs. Digit taps flow through onTouch into
 * selectNumber, which edits the selected GridCell and counts new invalid cells as mistakes,
 * opening the fail dialog at the limit. onPause writes the grid to the save file that the next
 * onCreate with the restore extra reads back and deletes. History rows are added per puzzle and
 * the newest row of the difficulty's table is marked finished when showWinDialog runs.
 */
package com.zalnotor.welnonix.ui;

import app.welnonix.glue.ActivityHolder;
import app.welnonix.glue.DispatchRunnable;
import app.welnonix.glue.ExpressAdLoadListener;
import app.welnonix.glue.FullScreenAdListener;
import app.welnonix.glue.RewardVideoAdListener;
import app.welnonix.glue.SolverThread;
import app.welnonix.glue.SwitchCallbacks;
import app.welnonix.glue.WindowLayoutConsumer;

import app.view.AppUtils;
import app.view.ViewHelper;

import sql.SqlUtils;

import rate.ScreenHelper;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteQueryBuilder;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceManager;
import androidx.window.java.layout.WindowInfoTrackerCallbackAdapter;
import androidx.window.layout.WindowInfoTracker;

import animation.Cage;
import animation.GridCell;
import history.HistoryEntity;
import ads.AdSdkInitializer;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.maltaisn.calcdialog.CalcDialog;
import com.zalnotor.welnonix.R;
import com.zalnotor.welnonix.bean.GridView;
import com.zalnotor.welnonix.databinding.ActivityWelnonixPlayBinding;
import com.zalnotor.welnonix.db.DBManager;
import com.zalnotor.welnonix.widget.FailPuzzleDialog;
import com.zalnotor.welnonix.widget.WinPuzzleDialog;
import com.umeng.analytics.AnalyticsConfig;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Registered as the preference listener, as the touch listener of every digit button and as the
 * click listener of the toolbar and keypad buttons, so all input arrives through the three
 * interface methods below.
 */
public class WelnoNixPlayActivity extends BaseActivity implements
        SharedPreferences.OnSharedPreferenceChangeListener,
        View.OnTouchListener,
        View.OnClickListener {
    /**
     * Mistake limit shared by selectNumber and updateProgress: the fail dialog opens once
     * wrongCount exceeds maxWrongCount - 1, which is the third mistake at the value 3.
     */
    public static int maxWrongCount = 3;
    public static int countdown;
    public TextView hintsLeftText;
    public GridView grid;
    public TextView checkButton;
    public TextView eraseButton;
    public LinearLayout numberPad;
    public LinearLayout numberButtons;
    public PowerManager.WakeLock wakeLock;
    public TextView noteModeButton;
    public TextView modeLabel;
    public TextView rewardButton;
    public TextView tipsCountText;
    public RelativeLayout keypadContainer;
    public RelativeLayout bannerContainer;

    public TTNativeExpressAd nativeExpressAd;
    public TTFullScreenVideoAd fullScreenAd;
    public TTRewardVideoAd rewardAd;
    // 横幅广告代码id
    public final String bannerCodeId = "YOUR_BANNER_AD_CODE_ID";
    public AdSlot bannerAdSlot;
    public AdSlot fullScreenAdSlot;
    public AdSlot rewardAdSlot;
    public TTAdNative adNative;
    public SoundPool soundPool;
    public WinPuzzleDialog winDialog;
    public FailPuzzleDialog failDialog;
    /**
     * Elapsed time of the solved puzzle, copied from the grid in showWinDialog and written to the
     * history row and the database.
     */
    public long durationMillis;
    public long welnonixId;
    public int difficulty;
    public DBManager dbManager;
    public boolean soundEnabled;
    public boolean wakeLockEnabled;
    public int noteMode;
    /**
     * Key 1 holds the loaded key-press sound and key 2 the success sound; onDestroy unloads
     * exactly these two keys.
     */
    public final HashMap<Integer, Integer> soundIds;
    public final ViewHelper timeFormatter;
    public int wrongCount;
    public int lastWrongCount;
    /**
     * Only ever reset to 0, on each tips-button click.
     */
    public int tipsUsedFlag;
    public boolean fullScreenLoaded;
    public boolean rewardReady;
    /**
     * Starts true, so the reward video is blocked until something sets it false; a reward can be
     * shown only when rewardAd is non-null, rewardReady is true and this is false.
     */
    public boolean rewardUnavailable;
    public WindowInfoTrackerCallbackAdapter windowInfoTracker;
    private static final String FOLD_TYPE = "foldable";

    /**
     * Hints the player may still use on this puzzle; set to 1 per game, and saved with the puzzle
     * id in onPause so a restore can bring it back.
     */
    public int tipsLeft;
    /**
     * Receives window layout updates between onStart and onStop.
     */
    public final WindowLayoutConsumer windowLayoutConsumer = new WindowLayoutConsumer(this);

    /**
     * rewardUnavailable is the only ad flag that starts true; paused starts false, and onCreate
     * copies that false value into the stored pause flag.
     */
    public WelnoNixPlayActivity() {
        soundEnabled = false;
        wakeLockEnabled = false;
        difficulty = 3;
        noteMode = 0;
        paused = false;
        soundIds = new HashMap<>();
        timeFormatter = new ViewHelper(0);
        wrongCount = 0;
        lastWrongCount = 0;
        this.tipsUsedFlag = 0;
        fullScreenLoaded = false;
        rewardReady = false;
        rewardUnavailable = true;
    }

    public final DispatchRunnable windowLayoutListener =
            new DispatchRunnable(this, 0);

    /**
     * Listener registration is paired with the removal in onStop, and windowInfoTracker is created
     * in onCreate, which always runs before onStart.
     */
    @Override
    public final void onStart() {
        super.onStart();
        // Updates are delivered on the main thread executor, so the consumer may touch views
        // directly.
        windowInfoTracker.addWindowLayoutInfoListener(
                this,
                ContextCompat.getMainExecutor(this),
                windowLayoutConsumer);
    }

    @Override
    public final void onStop() {
        super.onStop();
        windowInfoTracker.removeWindowLayoutInfoListener(windowLayoutConsumer);
    }

    /**
     * Shows the first maxDigit digit buttons and hides the rest; buttons 0 to 2 (digits 1 to 3)
     * are never touched, since the smallest grid is 3. Example: maxDigit 5 shows indexes 3 and 4
     * (digits 4 and 5) and hides 5 to 8.
     */
    public final void updateNumberButtons(int maxDigit) {
        for (int i = 3; i < 9; i++) {
            if (i < maxDigit) {
                this.cellTextViews[i].setVisibility(View.VISIBLE);
            } else {
                this.cellTextViews[i].setVisibility(View.GONE);
            }
        }
        this.numberPad.setVisibility(View.VISIBLE);
    }

    /**
     * Widens the side margins of the grid and the keypad for foldable screens.
     */
    public final void adjustLayoutMargins() {
        LinearLayout.LayoutParams layoutParams =
                (LinearLayout.LayoutParams) this.grid.getLayoutParams();
        // Margins are given in dp and turned into pixels, so the inset is the same physical width
        // on any density.
        int sideMarginPixel = ScreenHelper.dpToPx(this, 120.0f);
        layoutParams.setMargins(sideMarginPixel, 0, sideMarginPixel, 0);
        this.grid.setLayoutParams(layoutParams);

        LinearLayout.LayoutParams padParams =
                (LinearLayout.LayoutParams) this.keypadContainer.getLayoutParams();
        int padMarginPixel = ScreenHelper.dpToPx(this, 86.0f);
        padParams.setMargins(padMarginPixel, 0, padMarginPixel, 0);
        this.keypadContainer.setLayoutParams(padParams);
    }

    /**
     * Releases what onCreate acquired: the preference listener, both sounds and the pool, any open
     * dialogs and the banner ad.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        PreferenceManager.getDefaultSharedPreferences(this).unregisterOnSharedPreferenceChangeListener(this);
        // autoPause stops active streams before the sound ids are unloaded and the pool released.
        if (this.soundPool != null) {
            this.soundPool.autoPause();
            if (this.soundIds.containsKey(1) && this.soundIds.get(1) != null) {
                this.soundPool.unload(this.soundIds.get(1));
            }

            if (this.soundIds.containsKey(2) && this.soundIds.get(2) != null) {
                this.soundPool.unload(this.soundIds.get(2));
            }

            this.soundPool.release();
        }

        // Nulled so the soundPool != null checks in showWinDialog and selectNumber fail instead of
        // playing on a released pool.
        this.soundPool = null;

        if (this.winDialog.isShowing()) {
            this.winDialog.dismiss();
        }
        if (this.failDialog.isShowing()) {
            this.failDialog.dismiss();
        }

        // The two video ads are only dropped; only the banner ad gets an explicit destroy call.
        if (fullScreenAd != null) {
            fullScreenAd = null;
        }
        if (rewardAd != null) {
            rewardAd = null;
        }
        if (nativeExpressAd != null) {
            nativeExpressAd.destroy();
        }
    }

    /**
     * Shows the mistake count next to the limit, or the no-error text at zero, using two different
     * colors.
     */
    public final void updateProgress(int wrongCount) {
        if (wrongCount == 0) {
            hintsLeftText.setTextColor(
                    getResources().getColor(R.color.sudoku_hints_left_color_1));
            hintsLeftText.setText(getResources().getString(R.string.no_puzzle_error_text));
        } else {
            hintsLeftText.setTextColor(
                    getResources().getColor(R.color.sudoku_hints_left_color_2));
            // maxWrongCount is appended after the formatted string, not passed to the format; with
            // a template ending at its placeholder, 2 mistakes reads 2/3.
            hintsLeftText.setText(String.format(getString(R.string.sudoku_hints_left_text), wrongCount + "/") + maxWrongCount);
        }
    }

    /**
     * size is the difficulty value, so difficulty 3 to 9 gives a grid of the same side length.
     */
    public final void startNewGame(int size) {
        this.grid.gridSize = size;
        // Each new puzzle gets one hint and a clean mistake count before the history row is
        // written.
        tipsLeft = 1;
        this.wrongCount = 0;
        this.updateProgress(0);
        this.tipsCountText.setText(String.valueOf(tipsLeft));
        this.binding.gameContainer.setVisibility(View.VISIBLE);
        // The current time in milliseconds becomes the puzzle id, used for the history row, the
        // saved tips value and the last-played preference.
        this.welnonixId = System.currentTimeMillis();
        HistoryEntity entity = new HistoryEntity();
        entity.puzzleId = this.welnonixId;
        entity.finish = 0L;
        entity.created = System.currentTimeMillis();
        entity.useTime = 0L;
        this.dbManager.insertRecord(difficulty, entity);
        // The puzzle itself is produced by SolverThread on its own thread; this method only
        // prepares state around it.
        new SolverThread(this).start();
    }

    /**
     * Saves only when a grid exists, since gridSize stays at most 2 until a game is set up; the
     * wake lock release and tips save run on every pause.
     */
    @Override
    public final void onPause() {
        if (this.grid.gridSize > 2) {
            // Locked on the grid so the writer and cell lists are not changed by other threads
            // while the file is written.
            synchronized (this.grid) {
                new File("/data/data/com.zalnotor.welnonix/files/").mkdir();
                boolean saved = false;
                try {
                    // Format read back in onCreate: save time, grid size, active flag,
                    // Duration:seconds, one CELL line per cell, an optional SELECTED:index, an
                    // optional INVALID:i,j, list and one CAGE line per cage.
                    this.grid.writer = new BufferedWriter(new FileWriter("/data/data/com.zalnotor.welnonix/files/saved_game"));
                    long now = System.currentTimeMillis();
                    this.grid.writer.write(now + "\n");
                    this.grid.writer.write(this.grid.gridSize + "\n");
                    this.grid.writer.write(this.grid.active + "\n");
                    this.grid.writer.write("Duration:");
                    // While running, elapsed time is now minus the start time; while paused, the
                    // elapsedMillis already stored is kept as is.
                    if (!this.grid.isPaused()) {
                        this.grid.elapsedMillis = now - this.grid.startTimeMillis;
                    }

                    // Stored in whole seconds, so fractions are dropped: 12700 ms saves as 12 and
                    // restores as 12000 ms.
                    this.grid.writer.write(Long.toString(this.grid.elapsedMillis / 1000L) + "\n");

                    for (GridCell cell : this.grid.cells) {
                        this.grid.writeCell(cell);
                    }

                    if (this.grid.selectedCell != null) {
                        this.grid.writer.write("SELECTED:" + this.grid.selectedCell.index + "\n");
                    }

                    ArrayList<GridCell> invalidCells = this.grid.getInvalidCells();
                    if (invalidCells.size() > 0) {
                        this.grid.writer.write("INVALID:");
                        for (GridCell cell : invalidCells) {
                            // Each index is followed by a comma, leaving a trailing comma; the
                            // reader's split drops the empty last piece.
                            this.grid.writer.write(cell.index + ",");
                        }

                        this.grid.writer.write("\n");
                    }

                    for (Cage cage : this.grid.cages) {
                        this.grid.writeCage(cage);
                    }
                    saved = true;
                } catch (IOException e) {
                    Log.d("MathDoku", "Error saving game: " + e.getMessage());
                } finally {
                    // A failed close turns the result to false even after all lines were written,
                    // and the writer is always cleared for the next save.
                    try {
                        if (this.grid.writer != null) {
                            this.grid.writer.close();
                        }
                        this.grid.writer = null;
                    } catch (IOException e) {
                        saved = false;
                    }
                }

                if (saved) {
                    Log.d("MathDoku", "Saved game.");
                }
            }

            // The difficulty is stored under this key so the next launch can start at the same
            // size.
            int savedDifficulty = this.difficulty;
            SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(this).edit();
            edit.putInt("welnonix_difficulty_easy", savedDifficulty);
            edit.apply();
            this.grid.pauseGame();
        }

        // The lock is held only while resumed, matching the acquire in onResume.
        if (this.wakeLock.isHeld()) {
            this.wakeLock.release();
        }

        // Saved as id:tips, for example 42:0, and accepted in onCreate only when the restored
        // puzzle has the same id.
        String tipsInfo = welnonixId + ":" + tipsLeft;
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
        editor.putString("last_tips_number", tipsInfo);
        editor.apply();
        super.onPause();
    }

    /**
     * After a restore or a return to the screen, the mistake count is rebuilt from the grid's
     * invalid cells, so earlier mistakes that were since cleared no longer count.
     */
    @Override
    public final void onResume() {
        if (this.wakeLockEnabled) {
            this.wakeLock.acquire();
        }

        if (this.grid.active) {
            this.numberPad.setVisibility(View.VISIBLE);
        }

        // Sound effects are applied to the grid and all nine digit buttons through cellViews.
        boolean enabled = this.soundEnabled;
        View[] views = this.cellViews;

        for (View view : views) {
            view.setSoundEffectsEnabled(enabled);
        }

        // Resumes the clock first; if the stored pause flag is set, the grid is paused again below
        // and the pause overlay is shown.
        this.grid.resumeGame(this.binding.timerText, this.handler);
        int invalidCount = this.grid.getInValidNumberCount();
        this.lastWrongCount = invalidCount;
        this.wrongCount = invalidCount;
        this.updateProgress(invalidCount);
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
        // The id stored here is compared on the next restore to decide whether a new history row
        // is needed.
        editor.putLong("last_played_welnonix_id", welnonixId);
        editor.apply();
        this.paused = AppUtils.getBoolean(this, "game_time_pause", false);
        if (this.paused) {
            this.grid.pauseGame();
            this.binding.pauseLayout.setVisibility(View.VISIBLE);
        }

        super.onResume();
    }

    /**
     * Does nothing unless the grid is active; otherwise it plays the success sound, builds the
     * statistics from the history rows, marks the newest database row finished and fills the win
     * dialog.
     */
    public final void showWinDialog() {
        if (this.grid.active) {
            if (this.soundPool != null && this.soundEnabled) {
                try {
                    this.soundPool.play(this.soundIds.get(2), 1.0f, 1.0f, 0, 0, 1.0f);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            this.durationMillis = this.grid.elapsedMillis;
            ArrayList<HistoryEntity> historyEntities = this.dbManager.getRecords(difficulty);
            // With no rows, one is created for this puzzle so the loop below always has at least
            // one entry.
            if (historyEntities.isEmpty()) {
                HistoryEntity entity = new HistoryEntity();
                entity.puzzleId = this.welnonixId;
                entity.finish = 0L;
                entity.created = System.currentTimeMillis();
                entity.useTime = 0L;
                this.dbManager.insertRecord(this.difficulty, entity);
                historyEntities.add(entity);
            }

            // Example with finish values 1, 0, 1, 1 after the first row is forced to 1: streak
            // goes 1, 0, 1, 2, so bestStreak is 2, solvedCount 3 and totalTime the sum of the
            // three use times.
            int totalTime = 0;
            int solvedCount = 0;
            int streak = 0;
            int bestStreak = 0;

            // the newest record is the puzzle just solved
            for (int index = 0; index < historyEntities.size(); ++index) {
                HistoryEntity entity = historyEntities.get(index);
                if (index == 0) {
                    entity.useTime = this.durationMillis;
                    entity.finish = 1L;
                }

                long finish = entity.finish;
                if (0L == finish) {
                    streak = 0;
                } else if (1L == finish) {
                    ++solvedCount;
                    ++streak;
                    // use time is cast to int before summing, so totals are kept in an int.
                    totalTime += (int) entity.useTime;
                    bestStreak = Math.max(streak, bestStreak);
                }
            }

            HashMap<String, String> stats = new HashMap<>();
            stats.put("completed_puzzle_count", "" + solvedCount);
            long elapsed = this.grid.elapsedMillis;
            ViewHelper formatter = this.timeFormatter;
            stats.put("current_time_used", formatter.formatTime(elapsed));
            // solvedCount is at least 1 because the list is never empty and the first row is
            // always set to finished, so this division never divides by zero.
            stats.put("average_time_used", formatter.formatTime(totalTime / solvedCount));
            stats.put("best_consecutive_solved_count", "" + bestStreak);

            // Difficulty picks the table: 3 and 4 easy, 5 medium, 6 and 7 difficult, 8 and 9
            // expert.
            SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
            if (this.difficulty == 3 || this.difficulty == 4) {
                queryBuilder.setTables("easy");
            } else if (this.difficulty == 5) {
                queryBuilder.setTables("medium");
            } else if (this.difficulty == 6 || this.difficulty == 7) {
                queryBuilder.setTables("difficult");
            } else if (this.difficulty == 8 || this.difficulty == 9) {
                queryBuilder.setTables("expert");
            }
            // Stays -1 when the query fails or the table has no rows.
            long lastId = -1L;

            Cursor cursor = null;
            try {
                // Sorting by created descending makes the first row the most recently created
                // puzzle of this difficulty.
                cursor = queryBuilder.query(this.dbManager.database, null, null, null, null, null, "created DESC");
                if (cursor.moveToFirst()) {
                    lastId = cursor.getLong(cursor.getColumnIndex("_id"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }

            ContentValues values = new ContentValues();
            values.put("use_time", this.durationMillis);
            values.put("finish", 1L);
            // Same mapping as the query above, with easy as the default for any other difficulty.
            String table = "easy";
            if (this.difficulty == 5) {
                table = "medium";
            } else if (this.difficulty == 6 || this.difficulty == 7) {
                table = "difficult";
            } else if (this.difficulty == 8 || this.difficulty == 9) {
                table = "expert";
            }
            // Writes the finish flag and time to the row found above, matched by its _id.
            this.dbManager.database.update(table, values, SqlUtils.concat((int) lastId, "_id="), null);

            // Each dialog string is a resource template filled with one statistic before the
            // dialog is shown.
            WinPuzzleDialog dialog = this.winDialog;
            Object[] solvedArgs = {stats.get("completed_puzzle_count")};
            String fmtSolvedText = stats.get("current_time_used");
            String fmtAverageText = stats.get("average_time_used");
            String fmtBestText = stats.get("best_consecutive_solved_count");
            Context dialogContext = dialog.context;
            String solvedTitle = dialogContext.getResources().getString(R.string.title_solved_puzzles);
            dialog.titleText.setText(String.format(solvedTitle, solvedArgs));
            String text = dialogContext.getResources().getString(R.string.title_current_solved);
            text = String.format(text, fmtSolvedText);
            dialog.timeText.setText(text);
            text = dialogContext.getResources().getString(R.string.title_average_time_solved);
            text = String.format(text, fmtAverageText);
            dialog.averageText.setText(text);
            text = dialogContext.getResources().getString(R.string.title_best_consecutive_solved_count);
            text = String.format(text, fmtBestText);
            dialog.streakText.setText(text);
            this.winDialog.show();
        }
    }

    /**
     * Changes apply at once: the two check flags go to the grid, the sound flag to every keypad
     * view, and the grid is redrawn for any key.
     */
    @Override
    public final void onSharedPreferenceChanged(
            SharedPreferences sharedPreferences,
            String key) {
        if (key.equals("dupedigits")) {
            this.grid.checkDuplicateDigits = sharedPreferences.getBoolean("dupedigits", true);
        } else if (key.equals("badmaths")) {
            this.grid.checkBadMaths = sharedPreferences.getBoolean("badmaths", true);
        } else if (key.equals("soundeffects")) {
            this.soundEnabled = sharedPreferences.getBoolean("soundeffects", true);
            View[] views = this.cellViews;

            for (View view : views) {
                view.setSoundEffectsEnabled(this.soundEnabled);
            }
        }

        this.grid.invalidate();
    }

    /**
     * number 0 erases the cell, -1 fills its notes with every digit, and 1 to 9 adds a note or
     * sets a value depending on noteMode; afterwards a rise in invalid cells counts as one
     * mistake.
     */
    public final void selectNumber(int number) {
        GridCell selectedCell = this.grid.selectedCell;
        if (selectedCell == null) {
            return;
        }
        // Erasing clears the notes as well as the value.
        if (number == 0) {
            selectedCell.notes.clear();
            this.grid.selectedCell.setValue(0);
        } else {
            if (number != -1) {
                if (this.noteMode == 1) {
                    // a filled cell keeps its value as a note before notes are edited
                    if (selectedCell.isFilled()) {
                        GridCell cell = this.grid.selectedCell;
                        int value = cell.value;
                        if (!cell.notes.contains(value)) {
                            this.grid.selectedCell.toggleNote(value);
                        }

                        this.grid.selectedCell.setValue(0);
                    }

                    this.grid.selectedCell.toggleNote(number);
                    this.grid.selectedCell.notes.size();
                } else if (this.noteMode == 0) {
                    // The recursive erase also runs the tail below, so lastWrongCount is refreshed
                    // before the digit is placed and only the new digit can raise the count.
                    this.selectNumber(0);
                    this.grid.selectedCell.setValue(number);
                    if (this.soundPool != null && this.soundEnabled) {
                        try {
                            this.soundPool.play(this.soundIds.get(1), 1.0f, 1.0f, 0, 0, 1.0f);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            } else {
                // Fills the notes with 1 through gridSize, for example 1 to 6 on a 6 by 6 grid.
                selectedCell.setValue(0);
                this.grid.selectedCell.notes.clear();

                for (int value = 1; value <= this.grid.gridSize; ++value) {
                    this.grid.selectedCell.notes.add(value);
                }
            }
        }
        this.grid.requestFocus();
        this.grid.invalidate();
        // Counts at most one mistake per entry, however many cells became invalid; on the third
        // mistake with the limit 3, wrongCount 3 exceeds 2 and the fail dialog opens.
        if (this.grid.getInValidNumberCount() > this.lastWrongCount) {
            ++this.wrongCount;
            if (this.wrongCount > maxWrongCount - 1) {
                this.failDialog.show();
            }
        }

        // When three or more cells are invalid at once, the fail dialog's retry is turned off.
        this.lastWrongCount = this.grid.getInValidNumberCount();
        if (this.lastWrongCount > maxWrongCount - 1) {
            this.failDialog.setRetryEnabled(false);
        }
        this.updateProgress(this.wrongCount);
    }

    /**
     * Two independent chains: the first handles erase, tips and note mode, the second settings,
     * exit, pause, resume and the calculator.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        boolean noteModeOn;
        if (id == R.id.clear_button) {
            this.selectNumber(0);
        } else if (id == R.id.tips_button) {
            this.tipsUsedFlag = 0;
            // Tips act only on a selected cell not already revealed.
            if (this.grid.selectedCell != null && !this.grid.selectedCell.revealed) {
                if (this.tipsLeft > 0) {
                    --this.tipsLeft;
                    // When the last hint is spent and a reward video is ready, the counter shows
                    // +1 to signal that one more hint can be earned.
                    if (this.tipsLeft == 0 && rewardAd != null && rewardReady && !rewardUnavailable) {
                        this.tipsCountText.setText("+1");
                    } else {
                        this.tipsCountText.setText(String.valueOf(this.tipsLeft));
                    }

                    this.selectNumber(0);
                    // The cell is erased first, then given its answer and marked revealed so it
                    // cannot be tipped again.
                    this.grid.selectedCell.setValue(this.grid.selectedCell.answer);
                    this.grid.selectedCell.revealed = true;
                    this.grid.invalidate();
                } else if (rewardAd != null && rewardReady && !rewardUnavailable) {
                    rewardAd.showRewardVideoAd(WelnoNixPlayActivity.this,
                            TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
                    // The reference is dropped after showing, so the same ad is never shown twice;
                    // the next tap with no hints left falls to the load branch.
                    rewardAd = null;
                } else {
                    Toast.makeText(this, getResources().getString(R.string.no_tips_available),
                            Toast.LENGTH_SHORT).show();
                    // Starts loading a new reward video for a later tap.
                    adNative.loadRewardVideoAd(rewardAdSlot, rewardListener);
                }
            }

            this.updateProgress(this.wrongCount);
        } else if (id == R.id.note_mode_btn) {
            // noteMode flips between 0 (digits) and 1 (notes); the label and toast follow the new
            // value.
            this.noteMode = this.noteMode == 0 ? 1 : 0;
            switch (this.noteMode) {
                case 0:
                    this.modeLabel.setText(getResources().getString(R.string.number_note_text));
                    break;
                case 1:
                    this.modeLabel.setText(getResources().getString(R.string.pencil_note_text));
                    break;
            }

            noteModeOn = this.noteMode == 1;
            Toast.makeText(this, getString(noteModeOn ? R.string.enter_note_mode : R.string.enter_number_mode), Toast.LENGTH_SHORT).show();
        }

        if (id == R.id.setting_button) {
            this.startActivityForResult(new Intent(this, SettingsActivity.class), 0);
        } else if (id == R.id.exit_button) {
            this.finish();
        } else if (id == R.id.pause_button) {
            this.grid.pauseGame();
            this.binding.pauseLayout.setVisibility(View.VISIBLE);
            this.paused = true;
            // The stored flag lets onResume keep the game paused across a screen restart.
            AppUtils.putBoolean(this, "game_time_pause", true);
        } else if (id == R.id.resume_button) {
            this.binding.pauseLayout.setVisibility(View.GONE);
            // Resuming restarts the timer with the shared handler and clears the stored pause
            // flag.
            this.grid.resumeGame(this.binding.timerText, this.handler);
            this.paused = false;
            AppUtils.putBoolean(this, "game_time_pause", false);
        } else if (id == R.id.calc_button) {
            // Opens a calculator with an editable expression and no preset value.
            CalcDialog calcDialog = new CalcDialog();
            calcDialog.getSettings().setInitialValue(null).setZeroShownWhenNoValue(false)
                    .setExpressionShown(true).setExpressionEditable(true);
            calcDialog.show(this.getSupportFragmentManager(), "calc_dialog");
        }

    }

    /**
     * Every key, the back key included, is passed on to the superclass.
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            this.grid.getClass();
        }

        return super.onKeyDown(keyCode, keyEvent);
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Acts on ACTION_UP. The button texts are "1" to "9", set in onCreate, so parsing
        // always gives a digit. Returning true consumes the whole gesture.
        if (motionEvent.getActionMasked() == MotionEvent.ACTION_UP) {
            this.selectNumber(Integer.parseInt(((TextView) view).getText().toString()));
        }

        return true;
    }

    public ActivityWelnonixPlayBinding binding;

    public final TextView[] cellTextViews = new TextView[9];
    public View[] cellViews;

    public final Handler handler = new Handler();
    public boolean paused;

    /**
     * Order matters: views and dialogs must exist before startNewGame or the restore, and the ad
     * SDK must be initialized before ads load, or a RuntimeException is thrown.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here so onStart, which follows onCreate, can register the layout listener.
        windowInfoTracker = new WindowInfoTrackerCallbackAdapter(
                WindowInfoTracker.getOrCreate(this));
        this.binding = ActivityWelnonixPlayBinding.inflate(getLayoutInflater());
        this.setContentView(this.binding.getRoot());
        this.getWindow().getDecorView()
                .setSystemUiVisibility(1280);
        this.getWindow().setStatusBarColor(Color.TRANSPARENT);
        ScreenHelper.setupStatusBar(this);
        ScreenHelper.setupSystemBars(this);
        int statusBarColor = getResources().getColor(R.color.puzzle_statusbar_color);
        this.getWindow().setStatusBarColor(statusBarColor);
        // Writes the false value set in the constructor, so a stored pause from an earlier session
        // does not carry over.
        AppUtils.putBoolean(this, "game_time_pause", this.paused);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        preferences.registerOnSharedPreferenceChangeListener(this);
        // The lock is acquired only in onResume, and only when the wakelock preference is on.
        this.wakeLock = ((PowerManager) this.getSystemService(POWER_SERVICE))
                .newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "athdoku");
        this.grid = this.findViewById(R.id.grid);
        this.numberPad = this.findViewById(R.id.number_pad);
        this.numberButtons = this.findViewById(R.id.number_buttons);
        this.hintsLeftText = this.findViewById(R.id.hints_left_text);
        this.checkButton = this.findViewById(R.id.check_button);
        this.eraseButton = this.findViewById(R.id.clear_button);
        this.noteModeButton = this.findViewById(R.id.note_mode_btn);
        this.modeLabel = this.findViewById(R.id.mode_label);
        this.rewardButton = this.findViewById(R.id.tips_button);
        this.tipsCountText = this.findViewById(R.id.tips_count_text);
        this.keypadContainer = this.findViewById(R.id.keypad_container);
        this.bannerContainer = this.findViewById(R.id.banner_container);
        this.checkButton.setOnClickListener(this);
        this.eraseButton.setOnClickListener(this);
        this.noteModeButton.setOnClickListener(this);
        this.rewardButton.setOnClickListener(this);
        this.binding.settingButton.setOnClickListener(this);
        this.binding.exitButton.setOnClickListener(this);
        this.binding.pauseButton.setOnClickListener(this);
        this.binding.resumeButton.setOnClickListener(this);
        this.binding.calcButton.setOnClickListener(this);

        this.binding.pauseLayout.setVisibility(View.GONE);
        // A fresh screen starts with one hint; a successful restore may replace it with the saved
        // count.
        tipsLeft = 1;
        tipsCountText.setText(String.valueOf(tipsLeft));
        hintsLeftText.setText(getResources().getString(R.string.puzzle_hints_lefts));

        this.dbManager = new DBManager(this.getApplicationContext());
        // Defaults to 0 when no id is passed; startNewGame replaces it with the current time.
        this.welnonixId = this.getIntent().getLongExtra("welnonix_id", 0L);
        this.winDialog = new WinPuzzleDialog(this);
        this.failDialog = new FailPuzzleDialog(this);

        // Builds the nine digit buttons with equal weight: MATCH_PARENT by WRAP_CONTENT, CENTER
        // gravity, 40sp text and a bold sans-serif face.
        for (int index = 0; index < 9; ++index) {
            this.cellTextViews[index] = new TextView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            this.cellTextViews[index].setGravity(Gravity.CENTER);
            params.weight = 1.0f;
            this.cellTextViews[index].setLayoutParams(params);
            this.cellTextViews[index].setTextColor(this.getResources().getColor(R.color.grid_selected_text_color));
            this.cellTextViews[index].setTextSize(TypedValue.COMPLEX_UNIT_SP, 40.0f);
            this.cellTextViews[index].setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
            this.cellTextViews[index].setText(Integer.toString(index + 1));
            this.numberButtons.addView(this.cellTextViews[index]);
        }

        // The grid keeps the activity and the keypad so it can call back into it and show or hide
        // digits.
        this.grid.activity = this;
        this.grid.cellTextViews = this.cellTextViews;
        this.grid.numberPad = this.numberPad;
        this.wakeLockEnabled = preferences.getBoolean("wakelock", true);
        this.soundEnabled = preferences.getBoolean("soundeffects", true);
        this.grid.checkDuplicateDigits = preferences.getBoolean("dupedigits", true);
        this.grid.checkBadMaths = preferences.getBoolean("badmaths", true);
        // The grid comes first, then the nine buttons; these ten views get the sound-effect flag.
        this.cellViews = new View[]{this.grid, this.cellTextViews[0], this.cellTextViews[1], this.cellTextViews[2], this.cellTextViews[3], this.cellTextViews[4], this.cellTextViews[5], this.cellTextViews[6], this.cellTextViews[7], this.cellTextViews[8]};

        for (TextView textView : this.cellTextViews) {
            textView.setOnTouchListener(this);
        }

        this.grid.setFocusable(true);
        this.grid.setFocusableInTouchMode(true);

        // The pool allows two streams, enough for the key-press and success sounds to overlap.
        if (this.soundPool == null) {
            AudioAttributes attributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build();
            this.soundPool = new SoundPool.Builder()
                    .setMaxStreams(2)
                    .setAudioAttributes(attributes)
                    .build();
        }

        HashMap<Integer, Integer> ids = this.soundIds;
        ids.put(1, this.soundPool.load(this, R.raw.key_press, 1));
        ids.put(2, this.soundPool.load(this, R.raw.success, 1));
        // Defaults to 3, the smallest grid and the easy table.
        this.difficulty = this.getIntent().getIntExtra("welnonix_difficulty_easy", 3);
        boolean restoreGame = this.getIntent().getBooleanExtra("welnonix_game_restore", false);
        // A restore failure falls back to a new game of the same difficulty.
        if (!restoreGame) {
            this.startNewGame(this.difficulty);
        } else {
            GridView savedGrid = this.grid;
            File savedGameFile = new File("/data/data/com.zalnotor.welnonix/files/saved_game");
            FileInputStream input = null;
            BufferedReader reader = null;
            boolean restored = false;

            try {
                input = new FileInputStream(savedGameFile);
                reader = new BufferedReader(new InputStreamReader(input), 8192);
                // the save timestamp is read but not used
                Long.parseLong(reader.readLine());
                // The first line is the save time and is skipped; the second is the grid size.
                savedGrid.gridSize = Integer.parseInt(reader.readLine());
                String activeLine = reader.readLine();
                if (activeLine.equals("true")) {
                    savedGrid.setActive(true);
                } else {
                    savedGrid.setActive(false);
                }

                // Cells and cages are rebuilt from scratch, and selection is cleared until a
                // SELECTED line sets it.
                savedGrid.cells = new CopyOnWriteArrayList<>();
                savedGrid.cages = new ArrayList<>();
                savedGrid.selectedCell = null;

                String line;
                while ((line = reader.readLine()) != null) {
                    // Lines are matched by prefix, so their order after the header does not
                    // matter, except that SELECTED and INVALID need the CELL lines before them.
                    if (line.startsWith("Duration")) {
                        String seconds = line.split(":")[1];
                        savedGrid.elapsedMillis = Long.parseLong(seconds) * 1000L;
                        // The start time is moved back by the saved duration so the running clock
                        // continues from where it stopped.
                        savedGrid.startTimeMillis = System.currentTimeMillis() - savedGrid.elapsedMillis;
                    }

                    if (line.startsWith("CELL:")) {
                        String[] cellParts = line.split(":");
                        GridCell cell = savedGrid.parseCell(cellParts);
                        savedGrid.cells.add(cell);
                    }

                    if (line.startsWith("SELECTED:")) {
                        String selectedIndex = line.split(":")[1];
                        int cellIndex = Integer.parseInt(selectedIndex);
                        savedGrid.selectedCell = savedGrid.cells.get(cellIndex);
                        savedGrid.selectedCell.selected = true;
                    }

                    if (line.startsWith("INVALID:")) {
                        String invalidList = line.split(":")[1];
                        // A trailing comma leaves no empty piece, since split drops trailing empty
                        // strings.
                        String[] invalidIndexes = invalidList.split(",");

                        for (String invalidIndex : invalidIndexes) {
                            int cellIndex = Integer.parseInt(invalidIndex);
                            GridCell invalidCell = savedGrid.cells.get(cellIndex);
                            invalidCell.invalid = true;
                        }
                    }

                    if (line.startsWith("CAGE:")) {
                        String[] cageParts = line.split(":");
                        Cage cage = savedGrid.parseCage(cageParts);
                        savedGrid.cages.add(cage);
                    }
                }
                restored = true;
            } catch (FileNotFoundException e) {
                Log.d("Mathdoku", "FNF Error restoring game: " + e.getMessage());
            } catch (IOException e) {
                Log.d("Mathdoku", "IO Error restoring game: " + e.getMessage());
            } finally {
                // When the file could not be opened, input is null and closing it throws; that is
                // caught here and keeps restored false. The file is deleted only after both closes
                // succeed.
                try {
                    input.close();
                    reader.close();
                    savedGameFile.delete();
                } catch (Exception e) {
                    restored = false;
                }
            }

            // A restored grid is made active and resumed even if it was saved inactive.
            if (restored) {
                savedGrid.invalidate();
                this.updateNumberButtons(this.grid.gridSize);
                this.grid.setActive(true);
                this.grid.resumeGame(this.binding.timerText, this.handler);
                String tipsInfo = PreferenceManager.getDefaultSharedPreferences(this).getString("last_tips_number", "");
                if (!TextUtils.isEmpty(tipsInfo) && tipsInfo.contains(":")) {
                    String savedId = tipsInfo.substring(0, tipsInfo.indexOf(":"));
                    tipsInfo = tipsInfo.substring(tipsInfo.indexOf(":") + 1);
                    // Tips are taken from the saved id:tips value only when its id matches this
                    // puzzle; otherwise the default of 1 stays.
                    if (Long.parseLong(savedId) == welnonixId) {
                        this.tipsLeft = Integer.parseInt(tipsInfo);
                        this.tipsCountText.setText(String.valueOf(tipsLeft));
                    }
                }
            } else {
                // Nothing could be restored: a new game starts, and startNewGame records it.
                restoreGame = false;
                this.startNewGame(this.difficulty);
            }
        }

        // Thrown before any ad call, so the SDK must be initialized elsewhere before this screen
        // opens.
        if (!AdSdkInitializer.initialized) {
            throw new RuntimeException("TTAdSdk is not init, please check.");
        }
        adNative = TTAdSdk.getAdManager().createAdNative(getApplicationContext());
        fullScreenAdSlot = new AdSlot.Builder()
                .setCodeId("YOUR_FULLSCREEN_AD_CODE_ID") // 全屏广告代码id
                .setSupportDeepLink(true)
                .setOrientation(TTAdConstant.VERTICAL)
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .build();
        // The full-screen and reward videos are preloaded here; their listeners hold the results.
        adNative.loadFullScreenVideoAd(fullScreenAdSlot,
                this.fullScreenListener);
        rewardAdSlot = new AdSlot.Builder()
                .setCodeId("YOUR_REWARD_AD_CODE_ID") // 激励广告代码id
                .setUserID("tag_" + Build.SERIAL)
                .setOrientation(TTAdConstant.VERTICAL)
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .build();
        adNative.loadRewardVideoAd(rewardAdSlot, rewardListener);
        bannerAdSlot = new AdSlot.Builder()
                .setCodeId(bannerCodeId)
                .setAdCount(1)
                .setExpressViewAcceptedSize(ScreenHelper.getScreenWidthDp(this), 0)
                .build();
        // Emptied before loading so only the new banner fills the container.
        bannerContainer.removeAllViews();
        adNative.loadBannerExpressAd(bannerAdSlot, new ExpressAdLoadListener(this));
        String difficultyStr = "";
        // Maps each difficulty 3 to 9 to its label; any other value leaves the label empty.
        switch (difficulty) {
            case 3:
                difficultyStr = getResources().getString(R.string.easy_text);
                break;
            case 4:
                difficultyStr = getResources().getString(R.string.moderate_text);
                break;
            case 5:
                difficultyStr = getResources().getString(R.string.hard_text);
                break;
            case 6:
                difficultyStr = getResources().getString(R.string.very_hard_text);
                break;
            case 7:
                difficultyStr = getResources().getString(R.string.difficult_text);
                break;
            case 8:
                difficultyStr = getResources().getString(R.string.super_difficult_text);
                break;
            case 9:
                difficultyStr = getResources().getString(R.string.greatest_text);
                break;
            default:
                break;
        }
        this.binding.difficultyText.setText(difficultyStr);
        long lastPlayedId = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext())
                .getLong("last_played_welnonix_id", -1L);
        // A restored puzzle gets a history record only when its id differs from the one stored on
        // the last resume; a new game was recorded by startNewGame.
        if (restoreGame && welnonixId != lastPlayedId) {
            HistoryEntity entity = new HistoryEntity();
            entity.puzzleId = welnonixId;
            entity.finish = 0L;
            entity.created = System.currentTimeMillis();
            entity.useTime = 0L;
            this.dbManager.insertRecord(this.difficulty, entity);
        }
        // Callbacks are set after the game is ready, so dialog actions act on a fully built
        // screen.
        winDialog.callback =
                new SwitchCallbacks(WelnoNixPlayActivity.this, 0);
        failDialog.callback =
                new ActivityHolder(WelnoNixPlayActivity.this);

        // The fold check runs only for one distribution channel.
        if ("vivo".equals(AnalyticsConfig.getChannel(this))) {
            boolean isFoldDevice;
            try {
                // ask the system device info for the device type
                Class<?> deviceInfoClass = Class.forName("android.util.FtDeviceInfo");
                // Looked up by reflection so the code still runs where the class is absent; any
                // failure counts as not foldable.
                Object deviceType = deviceInfoClass.getMethod("getDeviceType").invoke(deviceInfoClass);
                isFoldDevice = FOLD_TYPE.equals(deviceType);
            } catch (Exception e) {
                e.printStackTrace();
                isFoldDevice = false;
            }
            if (isFoldDevice) {
                adjustLayoutMargins();
            }
        }
    }

    /**
     * Field initializers run before the constructor body, so these listeners exist before onCreate
     * loads ads with them.
     */
    public final RewardVideoAdListener rewardListener =
            new RewardVideoAdListener(this);
    public final FullScreenAdListener fullScreenListener =
            new FullScreenAdListener(this);
}
