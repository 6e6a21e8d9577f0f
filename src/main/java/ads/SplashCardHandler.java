/*
 * Shows the splash card after a splash ad. When the card is ready, the shared card view from
 * SplashCardManager is moved into a full-size container on the activity's decor view, and the
 * container is stored on the manager's registered listener. Closing removes that container, moves
 * from the splash activity to MainActivity, and clears the manager's ad and view.
 */
package ads;

import app.welnonix.glue.SplashAdLoadListener;
import app.welnonix.glue.SplashCardHolder;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.zalnotor.welnonix.ui.MainActivity;
import com.zalnotor.welnonix.ui.SplashActivity;

import java.lang.ref.SoftReference;

public final class SplashCardHandler implements CSJSplashAd.SplashCardListener {
    public final SoftReference activityRef;
    public SoftReference cardRef;
    public final SoftReference splashRef;

    /**
     * Only the activity and holder are kept, as soft references; cardRef stays null until a ready
     * callback stores a container.
     */
    public SplashCardHandler(Activity activity, CSJSplashAd ad, SplashCardHolder splashHolder) {
        this.activityRef = new SoftReference(activity);
        this.splashRef = new SoftReference(splashHolder);
    }

    @Override
    public void onSplashCardReadyToShow(CSJSplashAd ad) {
        // Marks the card ready on the shared manager; the checks below decide whether it can
        // actually be shown.
        SplashCardManager.getInstance().ready = true;
        if (SplashCardManager.getInstance().ready) {
            SplashCardManager manager = SplashCardManager.getInstance();
            Activity activity = (Activity) this.activityRef.get();
            // The soft references may have been cleared, and with no activity or no stored ad
            // nothing is shown.
            if (manager.ready && activity != null && manager.adRef != null) {
                View cardView = manager.cardView;
                if (cardView != null) {
                    ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
                    ViewParent parent = cardView.getParent();
                    // A view can have only one parent, so the card is detached before being added;
                    // addView would throw on a view that still has one.
                    if (parent instanceof ViewGroup) {
                        ((ViewGroup) parent).removeView(cardView);
                    }
                    // Wrap the card view in a full-size container on top of the window
                    ViewGroup container = new FrameLayout(cardView.getContext());
                    container.addView(cardView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    decorView.addView(container, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    SoftReference adRef = SplashCardManager.getInstance().adRef;
                    CSJSplashAd splashAd;
                    if (adRef != null) {
                        splashAd = (CSJSplashAd) adRef.get();
                    } else {
                        splashAd = null;
                    }
                    if (splashAd != null) {
                        splashAd.showSplashCardView(decorView, activity);
                    }
                    // The container goes to the manager's listener, which need not be this
                    // instance, so that listener's close callback is the one able to remove it.
                    SplashCardHandler listener = manager.listener;
                    if (listener != null) {
                        listener.cardRef = new SoftReference(container);
                    }
                }
            }
        }
    }

    @Override
    public void onSplashCardClick() {
    }

    @Override
    public void onSplashCardClose() {
        SoftReference cardRef = this.cardRef;
        // Nothing is hidden if no container was stored on this instance or it has been reclaimed.
        if (cardRef != null && cardRef.get() != null) {
            ((View) this.cardRef.get()).setVisibility(View.GONE);
            View view = (View) this.cardRef.get();
            if (view != null) {
                ViewParent parent = view.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(view);
                }
            }
        }
        // Navigation runs only while the holder is reachable; a null holder listener would throw
        // here.
        if (this.splashRef.get() != null) {
            SplashCardHolder holder = (SplashCardHolder) this.splashRef.get();
            SplashAdLoadListener loadListener = holder.listener;
            Intent intent = new Intent(loadListener.activity, MainActivity.class);
            SplashActivity splashActivity = loadListener.activity;
            splashActivity.startActivity(intent);
            ViewGroup splashContainer = splashActivity.splashContainer;
            if (splashContainer != null) {
                splashContainer.removeAllViews();
            }
            splashActivity.finish();
        }
        // Cleared whether or not navigation ran, so a later ready callback finds no ad and shows
        // nothing.
        SplashCardManager manager = SplashCardManager.getInstance();
        manager.adRef = null;
        manager.cardView = null;
    }
}
