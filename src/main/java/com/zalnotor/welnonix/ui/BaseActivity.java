package com.zalnotor.welnonix.ui;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The AppCompat base of the splash, play, privacy policy and terms screens.
 */
public class BaseActivity extends AppCompatActivity {
}
