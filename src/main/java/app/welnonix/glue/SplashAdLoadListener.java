/*
 * Handles the result of loading a splash ad and then of rendering it. A failed load or render
 * sends the splash activity straight to the main screen. A loaded ad is stored on the activity and
 * shown; a rendered ad gets its listeners and is registered with the shared SplashCardManager.
 */
package app.welnonix.glue;

import android.util.Log;
import android.view.View;

import ads.SplashCardHandler;
import ads.SplashCardManager;

import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.zalnotor.welnonix.ui.SplashActivity;

import java.lang.ref.SoftReference;

public final class SplashAdLoadListener implements TTAdNative.CSJSplashAdListener {
    public final SplashActivity activity;
    public final CSJSplashAd.SplashAdListener adListener;

    public SplashAdLoadListener(SplashActivity activity, SplashAdEventListener eventListener) {
        this.activity = activity;
        adListener = eventListener;
    }

    @Override
    public void onSplashLoadFail(CSJAdError error) {
        Log.e("SplashActivity", "CSJActivity-onSplashLoadFail, errorCode: " + error.getCode() + ", errorMsg: "
                + error.getMsg());
        activity.jumpToMain();
    }

    @Override
    public void onSplashLoadSuccess(CSJSplashAd ad) {
        Log.e("SplashActivity", "CSJActivity-onSplashLoadSuccess");
        // A null ad here changes nothing and schedules no jump to main.
        if (ad != null) {
            SplashActivity activity = this.activity;
            activity.splashAd = ad;
            // Half-size shows the ad in adContainer with the top layout visible; full size draws
            // into splashContainer and hides the top layout. The bottom layout is hidden either
            // way.
            if (activity.halfSize) {
                activity.topLayout.setVisibility(View.VISIBLE);
                activity.splashAd.showSplashView(activity.adContainer);
                activity.splashContainer.setVisibility(View.GONE);
            } else {
                ad.showSplashView(activity.splashContainer);
                activity.topLayout.setVisibility(View.GONE);
            }

            activity.bottomLayout.setVisibility(View.GONE);

        }
    }

    @Override
    public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
        Log.e("SplashActivity", "CSJActivity-onSplashRenderFail, errorCode: " + error.getCode() + ", errorMsg: "
                + error.getMsg());

        activity.jumpToMain();
    }

    @Override
    public void onSplashRenderSuccess(CSJSplashAd ad) {
        Log.e("SplashActivity", "CSJActivity-onSplashRenderSuccess");
        SplashActivity activity = this.activity;
        // Relies on onSplashLoadSuccess having stored activity.splashAd first; closes then reach
        // the SplashAdEventListener passed in at construction.
        activity.splashAd.setSplashAdListener(adListener);
        // Only interaction type 4 gets a download listener, created with notified cleared.
        if (ad.getInteractionType() == 4) {
            AppDownloadListener downloadListener = new AppDownloadListener();
            downloadListener.notified = false;
            activity.splashAd.setDownloadListener(downloadListener);
        }

        SplashCardManager manager = SplashCardManager.getInstance();
        CSJSplashAd splashAd = activity.splashAd;
        View splashView = splashAd.getSplashView();
        SplashCardHolder holder = new SplashCardHolder(this);
        // ready is reset on every render success, which lets SplashAdEventListener's close handler
        // navigate.
        manager.ready = false;
        // Without a splash view only ready changes, and the manager's earlier references stay as
        // they were.
        if (splashView != null) {
            manager.adRef = new SoftReference(splashAd);
            manager.cardView = splashView;
            manager.splashRef = new SoftReference(holder);
            splashAd.setSplashCardListener(manager.listener = new SplashCardHandler(activity, splashAd, holder));
        }

    }
}
