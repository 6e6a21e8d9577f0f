package insets;

import android.view.View;

/**
 * Called with the insets a view receives; returns the insets left for the rest of the pass.
 */
public interface InsetsListener {

    WindowInsetsWrapper onApplyInsets(View v, WindowInsetsWrapper insets);
}
