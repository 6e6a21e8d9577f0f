/*
 * Shows play statistics for one difficulty level at a time from the local history database, and
 * lets the user ask to clear that history. onCreate inflates the layout, opens a DBManager and
 * sends every tab and button click to onClick. Each tab click marks that tab as the only selected
 * one. It then calls loadStatistics, which maps the tab to a level, reads that level's records and
 * fills four text views. The clear button opens a confirmation dialog handled by the two listener
 * fields, and onDestroy closes the database opened in onCreate.
 */
package com.zalnotor.welnonix.ui;

import app.welnonix.glue.AlertButtonListener;
import app.welnonix.glue.ClearHistoryListener;

import app.view.ViewHelper;

import rate.ScreenHelper;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zalnotor.welnonix.R;
import com.zalnotor.welnonix.databinding.ActivityPlayHistoryStatisticsBinding;
import com.zalnotor.welnonix.db.DBManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import history.HistoryEntity;

public class PlayHistoryStatisticsActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Created in onCreate and closed in onDestroy; loadStatistics reads records through it in
     * between.
     */
    public DBManager dbManager;
    public ActivityPlayHistoryStatisticsBinding binding;
    public final ViewHelper timeFormatter = new ViewHelper(0);
    /**
     * Both dialog listeners are created once per activity and reused each time the clear-history
     * dialog is built.
     */
    public final ClearHistoryListener positiveClickListener = new ClearHistoryListener(this);
    public final AlertButtonListener negativeClickListener = new AlertButtonListener(3);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPlayHistoryStatisticsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        ScreenHelper.setupStatusBar(this);
        ScreenHelper.setupSystemBars(this);

        int statusBarTextColor = getResources().getColor(R.color.text_color);
        getWindow().setStatusBarColor(statusBarTextColor);

        dbManager = new DBManager(this);

        binding.backButton.setOnClickListener(this);

        binding.easyGameTab.setOnClickListener(this);
        binding.normalGameTab.setOnClickListener(this);
        binding.hardGameTab.setOnClickListener(this);
        binding.hellGameTab.setOnClickListener(this);

        binding.clearHistoryBtn.setOnClickListener(this);

        // Goes through onClick for the easy tab, so the screen opens with that tab selected and
        // its figures loaded instead of empty fields.
        binding.easyGameTab.performClick();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        dbManager.database.close();
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Dispatches on the clicked view's id; an id that matches no branch is ignored.
        if (viewId == R.id.back_button) {
            finish();
        } else if (viewId == R.id.easy_game_tab) {
            updateSelectedTab(binding.easyGameTab);
            loadStatistics(binding.easyGameTab);
        } else if (viewId == R.id.normal_game_tab) {
            updateSelectedTab(binding.normalGameTab);
            loadStatistics(binding.normalGameTab);
        } else if (viewId == R.id.hard_game_tab) {
            updateSelectedTab(binding.hardGameTab);
            loadStatistics(binding.hardGameTab);
        } else if (viewId == R.id.hell_game_tab) {
            updateSelectedTab(binding.hellGameTab);
            loadStatistics(binding.hellGameTab);
        } else if (viewId == R.id.clear_history_btn) {
            // Only builds and shows the dialog; the button actions come from positiveClickListener
            // and negativeClickListener.
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setTitle(R.string.statistics_page_clear_history_dialog_title);
            dialog.setMessage(getResources().getString(R.string.statistics_page_clear_history_dialog_content));
            dialog.setPositiveButton(getResources().getString(R.string.btn_dialog_positive), positiveClickListener);
            dialog.setNegativeButton(getResources().getString(R.string.btn_dialog_negative), negativeClickListener);
            AlertDialog alertDialog = dialog.create();
            alertDialog.show();
        }
    }

    /**
     * Deselects all four tabs before selecting the given one, so exactly one tab shows as selected
     * even if it was already selected.
     */
    public final void updateSelectedTab(TextView tab) {
        binding.easyGameTab.setSelected(false);
        binding.normalGameTab.setSelected(false);
        binding.hardGameTab.setSelected(false);
        binding.hellGameTab.setSelected(false);

        tab.setSelected(true);
    }

    public final void loadStatistics(TextView tab) {
        // Starts at level 3, the easy tab's level, so any tab id not matched below reads easy
        // records; for example the normal tab gives {5}.
        int[] difficultyList = {3};
        if (tab.getId() == R.id.normal_game_tab) {
            difficultyList = new int[]{5};
        } else if (tab.getId() == R.id.hard_game_tab) {
            difficultyList = new int[]{6};
        } else if (tab.getId() == R.id.hell_game_tab) {
            difficultyList = new int[]{8};
        }

        List<HistoryEntity> historyList = new ArrayList<>();
        // Each array holds one level, so this runs once; records keep the order getRecords returns
        // them in.
        for (int difficulty : difficultyList) {
            historyList.addAll(dbManager.getRecords(difficulty));
        }
        // best_time starts at Integer.MAX_VALUE so the first finished record always replaces it.
        int best_time = Integer.MAX_VALUE, total_solved_count = 0, total_consecutive_win_count = 0;
        int best_consecutive_solved_count = 0, total_time = 0;
        // The streak depends on record order: finish 0 resets the current streak, finish 1 extends
        // it and may raise the best, and other values leave it untouched. For example, finish
        // values 1,1,0,1 give 3 solved and a best streak of 2.
        for (int i = 0; i < historyList.size(); i++) {
            HistoryEntity record = historyList.get(i);
            // 0 marks an unfinished game, 1 a finished one
            if (0L == record.finish) {
                total_consecutive_win_count = 0;
            } else if (1L == record.finish) {
                total_solved_count ++;
                total_consecutive_win_count ++;
                total_time += (int) record.useTime;
                best_consecutive_solved_count = Math.max(total_consecutive_win_count, best_consecutive_solved_count);
                if (record.useTime < best_time) {
                    best_time = (int) record.useTime;
                }
            }
        }

        // No finished record was seen, so the sentinel is replaced with 0 before formatting.
        if (best_time == Integer.MAX_VALUE) {
            best_time = 0;
        }

        // Values are staged in a map by name, then copied into the four text views.
        Map<String, String> archiveListMap =  new HashMap<>();
        archiveListMap.put("completed_puzzle_count", total_solved_count + "");
        archiveListMap.put("minimal_time_used", timeFormatter.formatTime(best_time));
        String average_time;
        // Skips the division when nothing is solved and shows the placeholder string. Otherwise
        // integer division truncates: a total of 301 over 4 solved formats 75.
        if (0 == total_solved_count) {
            average_time = getResources().getString(R.string.statistics_page_default_placeholder);
        } else {
            average_time = timeFormatter.formatTime(total_time / total_solved_count);
        }
        archiveListMap.put("average_time_used", average_time);
        archiveListMap.put("best_consecutive_solved_count", best_consecutive_solved_count + "");
        binding.completedPuzzleCountText.setText(archiveListMap.get("completed_puzzle_count"));
        binding.minimalTimeUsedText.setText(archiveListMap.get("minimal_time_used"));
        binding.averageTimeUsedText.setText(archiveListMap.get("average_time_used"));
        binding.bestConsecutiveSolvedCountText.setText(archiveListMap.get("best_consecutive_solved_count"));
    }

}
