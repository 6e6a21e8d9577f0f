/*
 * Launches the splash activity from the package's launcher intent and follows where it goes. On
 * first launch it records an install date and a launch count, shows the bottom layout and opens
 * the main screen after 600 ms. Later launches show a splash ad that leads to the main screen when
 * clicked, or go on at once when the ad fails to load.
 */
package com.zalnotor.welnonix.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import ads.AdSdkInitializer;
import app.view.AppUtils;

import com.bytedance.sdk.openadsdk.TTAdSdk;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * networkAvailable is a static SDK flag, so it is reset after each test to keep later tests
     * online.
     */
    @After
    public void restoreNetwork() {
        TTAdSdk.networkAvailable = true;
    }

    private SplashActivity launch() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Also checks that the launcher entry resolves to this activity.
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
    }

    /**
     * Checks the next started activity and that the splash finished itself.
     */
    private static void assertStarted(Class<?> expected, SplashActivity splash) {
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void firstLaunchShowsBottomLayoutThenMainScreen() {
        SplashActivity splash = launch();
        // The launch record lives in a named preferences file, and a first launch writes a
        // non-zero install date.
        SharedPreferences launches = app.getSharedPreferences("android_huawei_pref_file", 0);
        long installDate = launches.getLong("android_huawei_install_date", 0);
        assertNotEquals(0, installDate);
        assertEquals(View.VISIBLE, splash.bottomLayout.getVisibility());
        assertEquals(View.GONE, splash.splashContainer.getVisibility());

        // 599 ms starts nothing and one more does, so the hand-off happens at exactly 600 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(599));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertStarted(MainActivity.class, splash);

        // A second launch counts 2 but keeps the first install date.
        launch();
        assertEquals(2, launches.getInt("android_huawei_launch_times", 0));
        assertEquals(installDate, launches.getLong("android_huawei_install_date", 0));
    }

    @Test
    public void laterLaunchShowsSplashAdThenMainScreen() {
        // Setting the one-time policy flag to false takes the ad path instead of the bottom
        // layout.
        AppUtils.putBoolean(app, "show_policy_dialog_for_once", false);
        AdSdkInitializer.init(app);
        SplashActivity splash = launch();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, splash.splashContainer.getChildCount());
        assertEquals(View.GONE, splash.bottomLayout.getVisibility());
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Clicking the ad view ends the splash and opens the main screen.
        splash.splashAd.getSplashView().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertStarted(MainActivity.class, splash);
    }

    @Test
    public void adLoadFailureMovesOnAtOnce() {
        AppUtils.putBoolean(app, "show_policy_dialog_for_once", false);
        AdSdkInitializer.init(app);
        // With the network off the ad fails to load, and the splash moves on without waiting.
        TTAdSdk.networkAvailable = false;
        SplashActivity splash = launch();
        shadowOf(Looper.getMainLooper()).idle();
        assertStarted(MainActivity.class, splash);
    }
}
