package insets;

import android.graphics.Insets;
import android.os.Build;
import android.view.WindowInsets;

import graphics.InsetValues;

/**
 * Reads the platform insets. A null platform object counts as consumed.
 */
public final class WindowInsetsImpl {

    public final WindowInsets platform;

    public WindowInsetsImpl(WindowInsets platform) {
        this.platform = platform;
    }

    public boolean isConsumed() {
        return platform == null || (Build.VERSION.SDK_INT >= 28 ? platform.isConsumed() : !platform.hasInsets());
    }

    /**
     * The system bars' insets (on API 30+ the systemBars() type that InsetsBuilderApi30 sets).
     */
    public InsetValues getSystemInsets() {
        if (Build.VERSION.SDK_INT >= 30) {
            Insets i = platform.getInsets(WindowInsets.Type.systemBars());
            return InsetValues.of(i.left, i.top, i.right, i.bottom);
        }
        return InsetValues.of(platform.getSystemWindowInsetLeft(), platform.getSystemWindowInsetTop(),
                platform.getSystemWindowInsetRight(), platform.getSystemWindowInsetBottom());
    }
}
