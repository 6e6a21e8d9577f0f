package app.rate;

import android.content.Context;

/**
 * Screen measures used to size the splash ad.
 */
public final class ScreenMeasures {

    /** The status bar's height in pixels, 0 where the platform gives none. */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id == 0 ? 0 : context.getResources().getDimensionPixelSize(id);
    }

    /** The screen's width in dp. */
    public static float getScreenWidthDp(Context context) {
        android.util.DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels / metrics.density;
    }
}
