package app.view;

import android.content.Context;

import androidx.preference.PreferenceManager;

import graphics.InsetValues;
import insets.WindowInsetsWrapper;

/**
 * Base of the insets builders (InsetsBuilderApi30, InsetsBuilderCompat), and the app's boolean
 * flags, kept in the default shared preferences so that the settings screen reads the same store.
 */
public abstract class AppUtils {

    /** Replaces the system insets of the insets being built. */
    public abstract void setSystemInsets(InsetValues insets);

    public abstract WindowInsetsWrapper build();

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, defaultValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).apply();
    }
}
