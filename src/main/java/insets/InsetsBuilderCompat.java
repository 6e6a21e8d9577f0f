package insets;

import android.view.WindowInsets;

import app.view.AppUtils;
import graphics.InsetValues;

/**
 * Before API 30: replaces the system window insets of platformInsets (replaceSystemWindowInsets,
 * API 20+).
 */
public final class InsetsBuilderCompat extends AppUtils {

    public WindowInsets platformInsets;

    public InsetsBuilderCompat(WindowInsetsWrapper insets) {
        this.platformInsets = insets.toWindowInsets();
    }

    /**
     * Starts without insets; the caller sets platformInsets. The int only tells this constructor
     * apart from the other one.
     */
    public InsetsBuilderCompat(int unused) {
    }

    @Override
    public void setSystemInsets(InsetValues v) {
        platformInsets = platformInsets.replaceSystemWindowInsets(v.left, v.top, v.right, v.bottom);
    }

    @Override
    public WindowInsetsWrapper build() {
        return new WindowInsetsWrapper(platformInsets);
    }
}
