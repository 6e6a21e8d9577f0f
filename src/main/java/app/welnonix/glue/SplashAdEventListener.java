/*
 * Reacts to splash ad events: clicks and shows are only logged, while closing the ad moves on to
 * the main screen. The activity is held through a weak reference, so this listener does not keep
 * it alive.
 */
package app.welnonix.glue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import ads.SplashCardManager;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.zalnotor.welnonix.ui.MainActivity;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class SplashAdEventListener implements CSJSplashAd.SplashAdListener {
    public WeakReference activityRef;

    @Override
    public void onSplashAdClick(CSJSplashAd ad) {
        Log.d("SplashActivity", "onAdClicked");
    }

    @Override
    public void onSplashAdClose(CSJSplashAd ad, int closeType) {
        Log.d("SplashActivity", "onSplashAdClose closeType: " + closeType);
        Reference ref = this.activityRef;
        // Navigation happens only while the activity is still reachable and the card manager is
        // not ready; otherwise the close is just logged. activityRef must be set before this runs.
        if (ref.get() != null && !(SplashCardManager.getInstance()).ready) {
            Intent intent = new Intent((Context) ref.get(), MainActivity.class);
            ((Activity) ref.get()).startActivity(intent);
            ((Activity) ref.get()).finish();
        }

    }

    @Override
    public void onSplashAdShow(CSJSplashAd ad) {
        Log.d("SplashActivity", "onAdShow");
    }
}
