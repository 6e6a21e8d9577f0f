/*
 * Finds the statistics screen's views once, by id, under a LinearLayout root. They are the back
 * button, four difficulty tabs, the clear-history button and four text fields for the figures.
 * inflate builds activity_play_history_statistics without a parent and wraps it, and getRoot
 * returns that root for the activity to show.
 */
package com.zalnotor.welnonix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zalnotor.welnonix.R;

/**
 * The statistics screen: back button, one tab per difficulty, the four figures and clear history.
 */
public final class ActivityPlayHistoryStatisticsBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageButton backButton;
    public final TextView easyGameTab;
    public final TextView normalGameTab;
    public final TextView hardGameTab;
    public final TextView hellGameTab;
    public final TextView clearHistoryBtn;
    public final TextView completedPuzzleCountText;
    public final TextView minimalTimeUsedText;
    public final TextView averageTimeUsedText;
    public final TextView bestConsecutiveSolvedCountText;

    public ActivityPlayHistoryStatisticsBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // Each lookup gives null if the layout has no view with that id, and any later use of such
        // a field would fail.
        this.backButton = rootView.findViewById(R.id.back_button);
        this.easyGameTab = rootView.findViewById(R.id.easy_game_tab);
        this.normalGameTab = rootView.findViewById(R.id.normal_game_tab);
        this.hardGameTab = rootView.findViewById(R.id.hard_game_tab);
        this.hellGameTab = rootView.findViewById(R.id.hell_game_tab);
        this.clearHistoryBtn = rootView.findViewById(R.id.clear_history_btn);
        this.completedPuzzleCountText = rootView.findViewById(R.id.completed_puzzle_count_text);
        this.minimalTimeUsedText = rootView.findViewById(R.id.minimal_time_used_text);
        this.averageTimeUsedText = rootView.findViewById(R.id.average_time_used_text);
        this.bestConsecutiveSolvedCountText = rootView.findViewById(R.id.best_consecutive_solved_count_text);
    }

    public static ActivityPlayHistoryStatisticsBinding inflate(LayoutInflater inflater) {
        // The layout is inflated with no parent and not attached; the cast requires its root to be
        // a LinearLayout.
        return new ActivityPlayHistoryStatisticsBinding(
                (LinearLayout) inflater.inflate(R.layout.activity_play_history_statistics, null, false));
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
