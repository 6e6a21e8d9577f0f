package bounds;

import android.view.View;

/**
 * Gives ViewHelper.findViewWithinBounds the parent's range and each child's range on one axis.
 */
public interface BoundsCallback {

    int getParentStart();

    int getParentEnd();

    View getChildAt(int index);

    int getChildStart(View child);

    int getChildEnd(View child);
}
