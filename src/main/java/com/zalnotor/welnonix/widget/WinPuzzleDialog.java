package com.zalnotor.welnonix.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import app.ui.DialogButtonListener;
import app.welnonix.glue.SwitchCallbacks;

import com.zalnotor.welnonix.R;
import com.zalnotor.welnonix.ui.WelnoNixPlayActivity;

/**
 * Shown on a solved puzzle with the figures that showWinDialog fills in. Its button goes through
 * DialogButtonListener's win branch, which reads the play activity from callback's target.
 */
public class WinPuzzleDialog extends Dialog {
    public final Context context;
    public final TextView titleText;
    public final TextView timeText;
    public final TextView averageText;
    public final TextView streakText;
    public SwitchCallbacks callback;

    public WinPuzzleDialog(WelnoNixPlayActivity activity) {
        super(activity);
        this.context = activity;
        setContentView(R.layout.dialog_win_puzzle);
        setCancelable(false);
        titleText = findViewById(R.id.win_solved_text);
        timeText = findViewById(R.id.win_time_text);
        averageText = findViewById(R.id.win_average_text);
        streakText = findViewById(R.id.win_streak_text);
        findViewById(R.id.win_next_button).setOnClickListener(new DialogButtonListener(this, 2));
    }
}
