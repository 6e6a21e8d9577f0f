/*
 * Builds the settings screen from an XML preference resource and attaches a SwitchCallbacks click
 * listener to the personalized-ads checkbox. The static setPersonalizedAdsType sends a
 * personalized-ads type to the ad SDK. It wraps the type in a one-element JSON array of a
 * name/value object and passes that array to a fresh config through updateAdConfig.
 */
package com.zalnotor.welnonix.ui;

import app.welnonix.glue.SwitchCallbacks;

import android.os.Bundle;

import androidx.preference.CheckBoxPreference;
import androidx.preference.PreferenceFragmentCompat;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import com.zalnotor.welnonix.R;

import org.json.JSONArray;
import org.json.JSONObject;

public class SettingsFragment extends PreferenceFragmentCompat {

    public CheckBoxPreference personalizedPreference;

    @Override
    public final void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.settings_menu, rootKey);

        // Relies on settings_menu defining this key; findPreference returns null otherwise, and
        // the next line would throw.
        personalizedPreference = findPreference("PersonalizedState");
        personalizedPreference.setOnPreferenceClickListener(new SwitchCallbacks(this, 1));
    }

    public static void setPersonalizedAdsType(String type) {
        TTAdConfig.Builder builder = new TTAdConfig.Builder();
        // If building the JSON fails, the error is printed and extraValue keeps its initial value,
        // which is still sent to the SDK.
        String extraValue = "";
        try {
            // For a type t this yields [{"name":"personal_ads_type","value":t}].
            extraValue = new JSONArray()
                    .put(new JSONObject()
                        .put("name", "personal_ads_type")
                        .put("value", type))
                    .toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        builder.data(extraValue);
        TTAdSdk.updateAdConfig(builder.build());
    }

}
