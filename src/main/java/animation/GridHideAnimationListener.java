/*
 * Hides the grid view's mask view once an attached animation ends; start and repeat events are
 * ignored.
 */
package animation;

import android.view.View;
import android.view.animation.Animation;

import com.zalnotor.welnonix.bean.GridView;

public final class GridHideAnimationListener implements Animation.AnimationListener {

    public final GridView gridView;

    public GridHideAnimationListener(GridView gridView) {
        this.gridView = gridView;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Runs after the final frame, so the mask stays visible throughout the animation.
        gridView.maskView.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
