/*
 * Shows the settings screen, with the title bar's back control going to ActivityClickListener kind
 * 1 and SettingsFragment placed in the container.
 */
package com.zalnotor.welnonix.ui;

import android.os.Bundle;

import app.welnonix.glue.ActivityClickListener;

import com.zalnotor.welnonix.R;

/**
 * Hosts SettingsFragment under a title bar whose back control closes the screen.
 */
public class SettingsActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        findViewById(R.id.title_bar_back).setOnClickListener(new ActivityClickListener(this, 1));
        // Only on first creation; after a recreation the fragment manager restores the fragment
        // itself, and replacing it again would drop its state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.settings_container, new SettingsFragment()).commit();
        }
    }
}
