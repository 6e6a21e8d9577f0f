package com.zalnotor.welnonix.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.ui.DialogButtonListener;

import com.zalnotor.welnonix.R;
import com.zalnotor.welnonix.ui.WelnoNixPlayActivity;

import ui.ActivityAware;

/**
 * Opens on the third mistake. Retry (DialogButtonListener 0) starts a new game at the same
 * difficulty; the reward button (DialogButtonListener 1) plays a reward video that clears the
 * mistakes. Both buttons read the play activity from callback.
 */
public class FailPuzzleDialog extends Dialog {
    public final Context context;
    public final TextView messageView;
    public final View retryButton;
    public final View rewardButton;
    public ActivityAware callback;

    public FailPuzzleDialog(WelnoNixPlayActivity activity) {
        super(activity);
        this.context = activity;
        setContentView(R.layout.dialog_fail_puzzle);
        messageView = findViewById(R.id.fail_message_text);
        retryButton = findViewById(R.id.fail_retry_button);
        rewardButton = findViewById(R.id.fail_reward_button);
        retryButton.setOnClickListener(new DialogButtonListener(this, 0));
        rewardButton.setOnClickListener(new DialogButtonListener(this, 1));
    }

    public void setRewardEnabled(boolean enabled) {
        rewardButton.setEnabled(enabled);
    }

    public void setRetryEnabled(boolean enabled) {
        retryButton.setEnabled(enabled);
    }
}
