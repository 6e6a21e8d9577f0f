/*
 * Inflates the play screen layout and looks up the game area, the pause panel, the overlay, the
 * timer and difficulty labels and five text buttons once, so the activity reads them as fields.
 * Call inflate first, then pass getRoot() to setContentView.
 */
package com.zalnotor.welnonix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zalnotor.welnonix.R;

/**
 * The play screen's views that the activity reaches through the binding; the rest it finds by id.
 */
public final class ActivityWelnonixPlayBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final LinearLayout gameContainer;
    public final LinearLayout pauseLayout;
    public final View overlay;
    public final TextView timerText;
    public final TextView difficultyText;
    public final TextView settingButton;
    public final TextView exitButton;
    public final TextView pauseButton;
    public final TextView resumeButton;
    public final TextView calcButton;

    /**
     * Each lookup searches the root's subtree once, here, so a view added to the layout later is
     * not picked up by these fields.
     */
    public ActivityWelnonixPlayBinding(FrameLayout rootView) {
        this.rootView = rootView;
        this.gameContainer = rootView.findViewById(R.id.game_container);
        this.pauseLayout = rootView.findViewById(R.id.pause_layout);
        this.overlay = rootView.findViewById(R.id.overlay);
        this.timerText = rootView.findViewById(R.id.timer_text);
        this.difficultyText = rootView.findViewById(R.id.difficulty_text);
        this.settingButton = rootView.findViewById(R.id.setting_button);
        this.exitButton = rootView.findViewById(R.id.exit_button);
        this.pauseButton = rootView.findViewById(R.id.pause_button);
        this.resumeButton = rootView.findViewById(R.id.resume_button);
        this.calcButton = rootView.findViewById(R.id.calc_button);
    }

    /**
     * Inflates with no parent and without attaching, so the caller decides where the root goes;
     * the cast needs the layout's root element to be a FrameLayout.
     */
    public static ActivityWelnonixPlayBinding inflate(LayoutInflater inflater) {
        return new ActivityWelnonixPlayBinding(
                (FrameLayout) inflater.inflate(R.layout.activity_welnonix_play, null, false));
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
