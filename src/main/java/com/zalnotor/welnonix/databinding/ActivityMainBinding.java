/*
 * Looks up the main screen's five buttons once, by id, under a LinearLayout root. inflate builds
 * the activity_main layout without a parent and wraps it, and getRoot hands that root to the
 * activity.
 */
package com.zalnotor.welnonix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zalnotor.welnonix.R;

/**
 * The main screen's buttons.
 */
public final class ActivityMainBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView newGameButton;
    public final TextView continueButton;
    public final TextView statisticsButton;
    public final TextView settingsButton;
    public final TextView howToPlayButton;

    public ActivityMainBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // findViewById returns null when the layout lacks the id, so each field relies on
        // activity_main holding it.
        this.newGameButton = rootView.findViewById(R.id.new_game_button);
        this.continueButton = rootView.findViewById(R.id.continue_button);
        this.statisticsButton = rootView.findViewById(R.id.statistics_button);
        this.settingsButton = rootView.findViewById(R.id.settings_button);
        this.howToPlayButton = rootView.findViewById(R.id.how_to_play_button);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // The layout is inflated with no parent and not attached, so its root comes back alone;
        // the cast needs activity_main's root to be a LinearLayout.
        return new ActivityMainBinding((LinearLayout) inflater.inflate(R.layout.activity_main, null, false));
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
