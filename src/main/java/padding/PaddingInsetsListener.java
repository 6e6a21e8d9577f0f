package padding;

import android.view.View;

import insets.WindowInsetsWrapper;

/**
 * Applies insets to a view's padding; gets a fresh PaddingState on every call.
 */
public interface PaddingInsetsListener {

    WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper insets, PaddingState padding);
}
