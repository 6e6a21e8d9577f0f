/*
 * Drives the splash screen through handler messages. Message 1 jumps to the main screen. Message
 * 100 checks the show_policy_dialog_for_once preference: when false, the splash container is
 * shown, the intent may set the ad slot and half-size mode, and a splash ad is requested at sizes
 * taken from the display; when true, only the bottom layout is shown and message 1 is posted 600
 * ms later through the activity's handler. Any other message is ignored.
 */
package app.welnonix.glue;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import app.rate.ScreenMeasures;
import app.view.AppUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.zalnotor.welnonix.ui.SplashActivity;

import java.lang.ref.WeakReference;

public final class SplashHandler extends Handler {
    public final SplashActivity activity;

    public SplashHandler(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        SplashActivity activity = this.activity;
        switch (msg.what) {
            case 1:
                activity.jumpToMain();
                break;
            case 100:
                // An unset preference reads as true and takes the else branch below.
                if (!AppUtils.getBoolean(activity, "show_policy_dialog_for_once", true)) {
                    activity.splashContainer.setVisibility(View.VISIBLE);
                    activity.topLayout.setVisibility(View.GONE);
                    activity.bottomLayout.setVisibility(View.GONE);
                    Intent intent = activity.getIntent();
                    // With no intent, adSlotId and halfSize keep whatever values they already
                    // hold.
                    if (intent != null) {
                        // The slot id is overridden only by a non-empty extra. A missing
                        // is_half_size leaves halfSize false.
                        String slotId = intent.getStringExtra("splash_rit");
                        if (!TextUtils.isEmpty(slotId)) {
                            activity.adSlotId = slotId;
                        }

                        activity.halfSize = intent.getBooleanExtra("is_half_size", false);

                    }

                    AdSlot adSlot;
                    // Widths come in two units: adWidth is in dp for the express view, screenWidth
                    // in pixels for the image size.
                    int statusBarHeight = ScreenMeasures.getStatusBarHeight(activity);
                    float adWidth = ScreenMeasures.getScreenWidthDp(activity);
                    int screenWidth = activity.getApplicationContext().getResources().getDisplayMetrics().widthPixels;
                    float screenHeight = activity.getApplicationContext().getResources().getDisplayMetrics().heightPixels;

                    // For example, a 2000 px screen height with a 60 px status bar gives 2060.
                    int imageAcceptedHeight = (int) screenHeight + statusBarHeight;

                    float density = activity.getResources().getDisplayMetrics().density;
                    // Keeps the division below away from a zero or negative density. For example,
                    // 2060 px at density 2.75 gives 749 dp.
                    if (density <= 0.0F) {
                        density = 1.0F;
                    }

                    // height in dp, rounded
                    float expressViewHeight = (int) (imageAcceptedHeight / density + 0.5F);
                    if (activity.halfSize) {
                        // Half-size mode keeps four fifths of both heights, so 749 dp becomes
                        // 599.2 and 2060 px becomes 1648.
                        expressViewHeight = expressViewHeight * 4 / 5.0F;
                        imageAcceptedHeight = (int) (imageAcceptedHeight * 4 / 5.0F);
                    }

                    // The express size pairs a dp width with the dp height, while the image size
                    // pairs the pixel width with the pixel height.
                    adSlot = (new AdSlot.Builder()).setCodeId(activity.adSlotId).setExpressViewAcceptedSize(adWidth, expressViewHeight).setImageAcceptedSize(screenWidth, imageAcceptedHeight).build();
                    // With no adNative nothing is loaded and no message is scheduled, so the
                    // activity stays on the splash container.
                    if (activity.adNative != null) {
                        SplashAdEventListener listener = new SplashAdEventListener();
                        // The event listener reaches the activity only through this weak
                        // reference, which onSplashAdClose reads.
                        listener.activityRef = new WeakReference(activity);
                        TTAdNative adNative = activity.adNative;
                        // The last argument is the load timeout, 4000 ms; load and render failures
                        // come back to SplashAdLoadListener, which jumps to main.
                        adNative.loadSplashAd(adSlot, new SplashAdLoadListener(activity, listener), 4000);
                    }
                } else {
                    activity.splashContainer.setVisibility(View.GONE);
                    activity.topLayout.setVisibility(View.GONE);
                    activity.bottomLayout.setVisibility(View.VISIBLE);
                    activity.handler.sendEmptyMessageDelayed(1, 600L);
                }
        }
    }
}
