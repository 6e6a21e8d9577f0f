package scroll;

import android.view.View;

/**
 * Scrolls a view vertically to a position in pixels.
 */
public final class ScrollHelper {

    public final View view;

    public ScrollHelper(View view) {
        this.view = view;
    }

    public void setCurrentPosition(int position) {
        view.scrollTo(view.getScrollX(), position);
    }
}
