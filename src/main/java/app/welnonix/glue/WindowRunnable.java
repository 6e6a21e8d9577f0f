/*
 * Runs for each window layout update, with the receiving WindowLayoutConsumer as first and the
 * WindowLayoutInfo as second. The kind-0 case reads the activity through the consumer and visits
 * every display feature, setting the grid and keypad margins once per feature. When there are no
 * display features, the loop body never runs and the margins are left as they were.
 */
package app.welnonix.glue;

import android.widget.LinearLayout;

import androidx.window.layout.DisplayFeature;
import androidx.window.layout.FoldingFeature;
import androidx.window.layout.WindowLayoutInfo;

import rate.ScreenHelper;

import com.zalnotor.welnonix.ui.WelnoNixPlayActivity;

/**
 * The action depends on kind, and first and second must have the types that case casts them to.
 * Kind 0 sets the play screen's margins from the display's folding state; other kinds do nothing.
 */
public final class WindowRunnable implements Runnable {

    public final int kind;
    public final Object first;
    public final Object second;

    public WindowRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.kind) {

            case 0: {
                // Sets the layout margins according to the folding state of the display
                WindowLayoutInfo layoutInfo = (WindowLayoutInfo) this.second;

                WindowLayoutConsumer consumer = (WindowLayoutConsumer) this.first;
                WelnoNixPlayActivity activity = consumer.activity;
                try {
                    java.util.Iterator<DisplayFeature> it = layoutInfo.getDisplayFeatures().iterator();
                    while (it.hasNext()) {
                        DisplayFeature feature = it.next();
                        // Each feature is cast to FoldingFeature; a feature of another type throws
                        // ClassCastException here.
                        FoldingFeature folding = (FoldingFeature) feature;
                        // A FLAT or HALF_OPENED fold hands the work to the activity's
                        // adjustLayoutMargins; any other state sets fixed side margins.
                        boolean switching = folding.getState() == FoldingFeature.State.FLAT
                                || folding.getState() == FoldingFeature.State.HALF_OPENED;
                        if (switching) {
                            activity.adjustLayoutMargins();
                        } else {
                            LinearLayout.LayoutParams gridParams =
                                    (LinearLayout.LayoutParams) activity.grid.getLayoutParams();
                            // The 30 dp value is converted once and used for the left and right
                            // margins of both the grid and the keypad, with top and bottom at 0.
                            int marginPx = ScreenHelper.dpToPx(activity, 30.0F);
                            gridParams.setMargins(marginPx, 0, marginPx, 0);
                            // The modified params are set back on the view so that the new margins
                            // take effect.
                            activity.grid.setLayoutParams(gridParams);
                            LinearLayout.LayoutParams keypadParams =
                                    (LinearLayout.LayoutParams) activity.keypadContainer.getLayoutParams();
                            keypadParams.setMargins(marginPx, 0, marginPx, 0);
                            activity.keypadContainer.setLayoutParams(keypadParams);
                        }
                    }
                } catch (Exception e) {
                    // Any exception, including a failed cast, is printed and ends the walk,
                    // leaving later features unhandled.
                    e.printStackTrace();
                }
                break;
            }
        }
    }
}
