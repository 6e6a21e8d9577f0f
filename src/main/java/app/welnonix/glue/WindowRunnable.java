package app.welnonix.glue;

import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.motion.widget.ViewTransition;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.strictmode.FragmentStrictMode;
import androidx.fragment.app.strictmode.Violation;
import androidx.lifecycle.DispatchQueue;
import androidx.window.embedding.ExtensionEmbeddingBackend;
import androidx.window.layout.DisplayFeature;
import androidx.window.layout.FoldingFeature;
import androidx.window.layout.WindowLayoutInfo;
import androidx.window.layout.adapter.sidecar.SidecarWindowBackend;

import rate.RatePreferences;

import com.zalnotor.welnonix.ui.WelnoNixPlayActivity;

import java.util.ArrayList;

/**
 * The action depends on kind, and first and second must have the types that case casts them to.
 * Kinds 0 to 6 have their own cases. Any other value expects a String tag and a Violation.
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
                    // Every display feature is cast to FoldingFeature. Any other feature type
                    // throws, and the catch below then skips the remaining features.
                    java.util.Iterator<DisplayFeature> it = layoutInfo.getDisplayFeatures().iterator();
                    while (it.hasNext()) {
                        DisplayFeature feature = it.next();
                        FoldingFeature folding = (FoldingFeature) feature;
                        // A FLAT or HALF_OPENED fold uses adjustLayoutMargins. Any other state
                        // gets fixed side margins. With no display features, the layout stays
                        // unchanged.
                        boolean switching = folding.getState() == FoldingFeature.State.FLAT
                                || folding.getState() == FoldingFeature.State.HALF_OPENED;
                        if (switching) {
                            int countdown = WelnoNixPlayActivity.countdown;
                            activity.adjustLayoutMargins();
                        } else {
                            // This cast requires the grid's parent to be a LinearLayout, and the
                            // keypad below needs the same.
                            LinearLayout.LayoutParams gridParams =
                                    (LinearLayout.LayoutParams) activity.gridView.getLayoutParams();
                            // The value from 30.0F is computed once and reused for the left and
                            // right margins of both grid and keypad. Top and bottom margins are
                            // set to 0.
                            int marginPx = RatePreferences.dpToPx(activity, 30.0F);
                            gridParams.setMargins(marginPx, 0, marginPx, 0);
                            activity.gridView.setLayoutParams(gridParams);
                            LinearLayout.LayoutParams keypadParams =
                                    (LinearLayout.LayoutParams) activity.keypadContainer.getLayoutParams();
                            keypadParams.setMargins(marginPx, 0, marginPx, 0);
                            activity.keypadContainer.setLayoutParams(keypadParams);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 1:
                ViewTransition.a((ViewTransition) this.first, (View[]) this.second);
                break;
            case 5:
                SidecarWindowBackend.WindowLayoutChangeCallbackWrapper.a((SidecarWindowBackend.WindowLayoutChangeCallbackWrapper) this.first, (WindowLayoutInfo) this.second);
                break;
            case 6:
                FragmentStrictMode.a((FragmentStrictMode.Policy) this.first, (Violation) this.second);
                break;
            case 3:
                DispatchQueue.a((DispatchQueue) this.first, (Runnable) this.second);
                break;
            case 2:
                ResourcesCompat.FontCallback.a((ResourcesCompat.FontCallback) this.first, (Typeface) this.second);
                break;
            case 4:
                ExtensionEmbeddingBackend.SplitListenerWrapper.a((ExtensionEmbeddingBackend.SplitListenerWrapper) this.first, (ArrayList) this.second);
                break;
            default:
                String tag = (String) this.first;
                Violation violation = (Violation) this.second;
                FragmentStrictMode.b(tag, violation);
                break;
        }
    }
}
