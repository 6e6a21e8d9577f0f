package insets;

import android.view.View;
import android.view.WindowInsets;

/**
 * Wraps the platform WindowInsets; impl reads them.
 */
public final class WindowInsetsWrapper {

    public final WindowInsetsImpl impl;

    public WindowInsetsWrapper(WindowInsets insets) {
        this.impl = new WindowInsetsImpl(insets);
    }

    /**
     * view is the one that produced the insets; the wrapper keeps nothing of it.
     */
    public static WindowInsetsWrapper fromWindowInsets(WindowInsets insets, View view) {
        return new WindowInsetsWrapper(insets);
    }

    public WindowInsets toWindowInsets() {
        return impl.platform;
    }

    public int getSystemInsetTop() {
        return impl.getSystemInsets().top;
    }
}
