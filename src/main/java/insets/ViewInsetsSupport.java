package insets;

import android.os.Build;

/**
 * The platform level the insets classes work against; ViewHelper picks its builder by the same
 * level (API 30+, 29, older).
 */
public final class ViewInsetsSupport {

    public static int state = Build.VERSION.SDK_INT;

    private ViewInsetsSupport() {
    }
}
