/*
 * Sets up the main menu and wires its five buttons to one click handler that opens the difficulty
 * chooser, resumes the saved game, or opens the statistics, settings or tutorial screens. On the
 * first run a privacy dialog takes over; otherwise the anti-addiction check starts at once. The
 * continue button shows only while the saved game file exists, and this is rechecked on every
 * resume. startGame takes a difficulty size and sends it to the tutorial or the play screen,
 * depending on a stored flag.
 */
package com.zalnotor.welnonix.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;

import app.view.AppUtils;
import app.welnonix.glue.AlertButtonListener;
import app.welnonix.glue.AntiAddictionCallback;
import app.welnonix.glue.PrivacyPolicyDialogCallback;

import com.tapsdk.antiaddictionui.AntiAddictionUIKit;
import com.zalnotor.welnonix.R;
import com.zalnotor.welnonix.databinding.ActivityMainBinding;
import com.zalnotor.welnonix.widget.ChooseDialog;
import com.zalnotor.welnonix.widget.PrivacyPolicyDialog;

import java.io.File;
import java.util.UUID;

/**
 * The main screen: new game, continue, statistics, settings and how to play. The first run asks
 * for the privacy policy; once it is accepted, each start goes through the anti-addiction check.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    /** Where the play screen keeps the game it leaves. */
    public static final String SAVED_GAME = "/data/data/com.zalnotor.welnonix/files/saved_game";
    /**
     * Set in onCreate; onClick compares the clicked view against this binding's buttons.
     */
    public ActivityMainBinding binding;
    /**
     * Built once in onCreate and shown again on every new game tap.
     */
    public ChooseDialog chooseDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        chooseDialog = new ChooseDialog(this);
        // The five buttons share this activity as their listener, so onClick tells them apart by
        // identity.
        for (View button : new View[]{binding.newGameButton, binding.continueButton,
                binding.statisticsButton, binding.settingsButton, binding.howToPlayButton}) {
            button.setOnClickListener(this);
        }
        // The flag defaults to true, so a fresh install shows the policy dialog; in that branch
        // this method does not start the anti-addiction check, and the dialog's callback gets this
        // activity.
        if (AppUtils.getBoolean(this, "show_policy_dialog_for_once", true)) {
            PrivacyPolicyDialog dialog = new PrivacyPolicyDialog(this);
            dialog.callback = new PrivacyPolicyDialogCallback(this, dialog);
            dialog.show();
        } else {
            initAntiAddiction();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rechecked on each resume, because the file can change while the play screen is in front.
        binding.continueButton.setVisibility(new File(SAVED_GAME).exists() ? View.VISIBLE : View.GONE);
    }

    /** Starts the anti-addiction check for this device's identifier, made once when absent. */
    public void initAntiAddiction() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        String userIdentifier = preferences.getString("key_userIdentifier", "");
        // An empty string means no identifier is stored yet; a random UUID is made and saved with
        // apply, so later starts reuse the same one.
        if (userIdentifier.isEmpty()) {
            userIdentifier = UUID.randomUUID().toString();
            preferences.edit().putString("key_userIdentifier", userIdentifier).apply();
        }
        AntiAddictionUIKit.init(this, "YOUR_TAP_CLIENT_ID", new AntiAddictionCallback(this));
        AntiAddictionUIKit.startup(this, userIdentifier);
    }

    /** The first game goes through the tutorial; later ones open the play screen at once. */
    public void startGame(int size) {
        // The flag defaults to true, so until it is stored as false every new game goes to the
        // tutorial, carrying the chosen size.
        if (AppUtils.getBoolean(this, "show_how_to_play_for_once", true)) {
            startActivity(new Intent(this, TutorialActivity.class).putExtra("welnonix_difficulty_easy", size));
        } else {
            // restore is false for a fresh game, and the current time in milliseconds becomes its
            // id.
            startActivity(new Intent(this, WelnoNixPlayActivity.class)
                    .putExtra("welnonix_difficulty_easy", size)
                    .putExtra("welnonix_game_restore", false)
                    .putExtra("welnonix_id", System.currentTimeMillis()));
        }
    }

    @Override
    public void onClick(View view) {
        if (view == binding.newGameButton) {
            chooseDialog.show();
        } else if (view == binding.continueButton) {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
            // Rebuilds the last game from preferences: the size defaults to 3 and the id to -1
            // when nothing was stored, and restore is true, unlike in startGame.
            startActivity(new Intent(this, WelnoNixPlayActivity.class)
                    .putExtra("welnonix_difficulty_easy", preferences.getInt("welnonix_difficulty_easy", 3))
                    .putExtra("welnonix_game_restore", true)
                    .putExtra("welnonix_id", preferences.getLong("last_played_welnonix_id", -1L)));
        } else if (view == binding.statisticsButton) {
            startActivity(new Intent(this, PlayHistoryStatisticsActivity.class));
        } else if (view == binding.settingsButton) {
            startActivity(new Intent(this, SettingsActivity.class));
        } else if (view == binding.howToPlayButton) {
            // The menu's tutorial passes size 0, where startGame passes the chosen size.
            startActivity(new Intent(this, TutorialActivity.class).putExtra("welnonix_difficulty_easy", 0));
        }
    }

    /** Back asks before leaving: the positive button ends the app, the negative one stays. */
    @Override
    public void onBackPressed() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.main_exit_title)
                .setMessage(R.string.main_exit_message)
                .setPositiveButton(R.string.btn_dialog_positive, new AlertButtonListener(2))
                .setNegativeButton(R.string.btn_dialog_negative, new AlertButtonListener(0))
                .show();
    }
}
