/*
 * Opens the settings screen from a running game and from a plain intent, clicks check box
 * preferences by key, and checks each change takes effect at once in the open game, or in the ad
 * SDK's config and the stored preference.
 */
package com.zalnotor.welnonix.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.preference.CheckBoxPreference;
import androidx.preference.PreferenceScreen;

import ads.AdSdkInitializer;
import app.view.AppUtils;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.zalnotor.welnonix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    /**
     * Builds the activity and returns the fragment hosted in settings_container.
     */
    private static SettingsFragment open(Intent intent) {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        return (SettingsFragment) settings.getSupportFragmentManager().findFragmentById(R.id.settings_container);
    }

    /**
     * The key must name a CheckBoxPreference; performClick toggles it and fires its listeners.
     */
    private static void click(SettingsFragment fragment, String key) {
        CheckBoxPreference preference = fragment.findPreference(key);
        preference.performClick();
    }

    @Test
    public void changesReachTheOpenGameAndBackCloses() {
        WelnoNixPlayActivity game = PlayScreen.open(PlayScreen.newGame(3)).get();
        game.binding.settingButton.performClick();
        Intent intent = shadowOf(game).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), intent.getComponent().getClassName());
        SettingsFragment fragment = open(intent);
        PreferenceScreen screen = fragment.getPreferenceScreen();
        // The screen is expected to hold five preferences.
        assertEquals(5, screen.getPreferenceCount());

        // Each of these three starts checked here, since one click turns it off; a second
        // dupedigits click turns it back on.
        click(fragment, "dupedigits");
        assertFalse(game.grid.checkDuplicateDigits);
        click(fragment, "badmaths");
        assertFalse(game.grid.checkBadMaths);
        click(fragment, "soundeffects");
        assertFalse(game.soundEnabled);
        // Turning sound off also reaches the digit buttons' own sound effect flag.
        assertFalse(game.cellTextViews[0].isSoundEffectsEnabled());
        click(fragment, "dupedigits");
        assertTrue(game.grid.checkDuplicateDigits);

        // The back arrow in the title bar finishes the settings activity.
        fragment.requireActivity().findViewById(R.id.title_bar_back).performClick();
        assertTrue(fragment.requireActivity().isFinishing());
    }

    @Test
    public void personalisedAdsSendsItsValueToTheAdSdkBothWays() {
        AdSdkInitializer.init(RuntimeEnvironment.getApplication());
        SettingsFragment fragment = open(new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class));
        assertTrue(fragment.personalizedPreference.isChecked());

        click(fragment, "PersonalizedState");
        assertFalse(AppUtils.getBoolean(fragment.requireContext(), "PersonalizedState", true));
        // Off is sent as personal_ads_type 0 and on as 1, and the stored value follows; each read
        // uses the opposite default, so a missing key would fail.
        assertEquals("[{\"name\":\"personal_ads_type\",\"value\":\"0\"}]", TTAdSdk.getAdConfig().getData());

        click(fragment, "PersonalizedState");
        assertTrue(AppUtils.getBoolean(fragment.requireContext(), "PersonalizedState", false));
        assertEquals("[{\"name\":\"personal_ads_type\",\"value\":\"1\"}]", TTAdSdk.getAdConfig().getData());
    }
}
