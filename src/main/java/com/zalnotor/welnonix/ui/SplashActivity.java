/*
 * Launch screen that records the first install time and a launch counter in shared preferences and
 * draws behind a transparent status bar. Once the stored policy flag is false, it creates the ad
 * loader, throwing if the ad SDK is not initialized. It then sends message 100 to its
 * SplashHandler. When the activity resumes after having been stopped, jumpToMain starts
 * MainActivity and finishes, unless SplashCardManager reports ready.
 */
package com.zalnotor.welnonix.ui;

import app.welnonix.glue.SplashHandler;

import app.view.AppUtils;

import ads.AdSdkInitializer;
import ads.SplashCardManager;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import com.zalnotor.welnonix.R;

import java.util.Date;

public class SplashActivity extends BaseActivity {

    public FrameLayout splashContainer;
    public LinearLayout topLayout;
    public FrameLayout adContainer;
    public LinearLayout bottomLayout;
    public CSJSplashAd splashAd;
    public TTAdNative adNative;
    public String adSlotId = "YOUR_SPLASH_AD_SLOT_ID";
    public boolean stopped;
    public boolean halfSize = false;
    public final SplashHandler handler = new SplashHandler(this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        splashContainer = findViewById(R.id.splash_container);
        topLayout = findViewById(R.id.top_layout);
        adContainer = findViewById(R.id.ad_container);
        bottomLayout = findViewById(R.id.bottom_layout);

        // Stores the install timestamp only while the saved value is still 0, so later launches
        // keep the first recorded time.
        if (0 == getSharedPreferences("android_huawei_pref_file", Context.MODE_PRIVATE).getLong("android_huawei_install_date", 0)) {
            SharedPreferences.Editor preferenceEditor = getSharedPreferences("android_huawei_pref_file", Context.MODE_PRIVATE).edit();
            preferenceEditor.putLong("android_huawei_install_date", new Date().getTime());
            preferenceEditor.apply();
        }

        // Reads, increments and writes back the launch counter; the first launch stores 1. apply
        // writes asynchronously.
        int launchTimes = getSharedPreferences("android_huawei_pref_file", Context.MODE_PRIVATE).getInt("android_huawei_launch_times", 0) + 1;
        SharedPreferences.Editor preferenceEditor = getSharedPreferences("android_huawei_pref_file", Context.MODE_PRIVATE).edit();
        preferenceEditor.putInt("android_huawei_launch_times", launchTimes);
        preferenceEditor.apply();

        // Lets the layout extend under the status bar, which the next line makes transparent.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);

        // Defaults to true, so the ad loader is only created after the flag has been saved as
        // false.
        boolean mShowPolicyDialog = AppUtils.getBoolean(this, "show_policy_dialog_for_once", true);
        if (mShowPolicyDialog) {
            // do nothing
        } else {
            if (AdSdkInitializer.initialized) {
                adNative = TTAdSdk.getAdManager().createAdNative(this);
            } else {
                throw new RuntimeException("TTAdSdk is not init, please check.");
            }
        }

        handler.sendEmptyMessage(100);
    }

    @Override
    public final void onResume() {
        // stopped is set only in onStop, so the first resume does nothing; a resume after the
        // activity was stopped moves on to the main screen.
        if (stopped) {
            jumpToMain();
        }

        super.onResume();
    }

    @Override
    public final void onStop() {
        super.onStop();
        stopped = true;
    }

    /**
     * While SplashCardManager reports ready the activity stays; otherwise it opens MainActivity,
     * empties the splash container if it exists, and finishes.
     */
    public final void jumpToMain() {
        if (SplashCardManager.getInstance().ready) {
            // do nothing.
        } else {
            Intent intent = new Intent(SplashActivity.this, MainActivity.class);
            startActivity(intent);

            if (null != splashContainer) {
                splashContainer.removeAllViews();
            }

            finish();
        }
    }
}
