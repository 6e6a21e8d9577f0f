// Stand-in for the ad SDK's TTAdSdk, serving local test ads (the SDK is not served by any registry).
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Collections;

/**
 * Entry point of the ad SDK. This stand-in serves placeholder test ads built in code: no network,
 * and every answer is posted on the main looper.
 */
public final class TTAdSdk {
    /** Device stand-in switch: while false, every load answers its error callback as offline. */
    public static boolean networkAvailable = true;

    private static final int NO_NETWORK = -8;
    private static final String NO_NETWORK_MSG = "network unavailable";
    private static final int SPLASH_SECONDS = 3;
    private static final int BANNER_HEIGHT_DP = 50;

    private static TTAdConfig config;

    private TTAdSdk() {
    }

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    /**
     * In this stub only the config is kept; the context is ignored and nothing is set up, whereas
     * the real SDK initialises itself from them.
     */
    public static void init(Context context, TTAdConfig config) {
        TTAdSdk.config = config;
    }

    public static void start(Callback callback) {
        // Success is always posted and fail is never called, unlike the real SDK, which reports a
        // failed initialisation through fail.
        post(callback::success);
    }

    public static void updateAdConfig(TTAdConfig config) {
        TTAdSdk.config = config;
    }

    /** The config given last to init or updateAdConfig. */
    public static TTAdConfig getAdConfig() {
        return config;
    }

    public static TTAdManager getAdManager() {
        return AdNative::new;
    }

    private static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    /** White "AD"-style text on the placeholder's dark background. */
    private static TextView label(Context context, String text, float sp, int gravity) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setTextSize(sp);
        view.setGravity(gravity);
        return view;
    }

    private static final class AdNative implements TTAdNative {
        private final Context context;

        AdNative(Context context) {
            this.context = context;
        }

        @Override
        public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeout) {
            post(() -> {
                if (!networkAvailable) {
                    listener.onSplashLoadFail(new CSJAdError(NO_NETWORK, NO_NETWORK_MSG));
                    return;
                }
                SplashAd ad = new SplashAd();
                listener.onSplashLoadSuccess(ad);
                listener.onSplashRenderSuccess(ad);
            });
        }

        @Override
        public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
            post(() -> {
                if (!networkAvailable) {
                    listener.onError(NO_NETWORK, NO_NETWORK_MSG);
                    return;
                }
                VideoAd ad = new VideoAd();
                listener.onFullScreenVideoAdLoad(ad);
                listener.onFullScreenVideoCached(ad);
            });
        }

        @Override
        public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
            post(() -> {
                if (!networkAvailable) {
                    listener.onError(NO_NETWORK, NO_NETWORK_MSG);
                    return;
                }
                VideoAd ad = new VideoAd();
                listener.onRewardVideoAdLoad(ad);
                listener.onRewardVideoCached(ad);
            });
        }

        @Override
        public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
            post(() -> {
                if (!networkAvailable) {
                    listener.onError(NO_NETWORK, NO_NETWORK_MSG);
                    return;
                }
                // Exactly one banner comes back whatever the slot's ad count, where the real SDK
                // can return several.
                listener.onNativeExpressAdLoad(Collections.singletonList(new BannerAd(context, slot)));
            });
        }
    }

    /** Full-size "AD" placeholder that closes when tapped (type 1) or after its countdown (type 3). */
    private static final class SplashAd implements CSJSplashAd {
        private final Handler handler = new Handler(Looper.getMainLooper());
        private SplashAdListener listener;
        private View view;
        private boolean closed;
        private int secondsLeft = SPLASH_SECONDS;

        @Override
        public void showSplashView(ViewGroup container) {
            Context context = container.getContext();
            FrameLayout frame = new FrameLayout(context);
            frame.setBackgroundColor(Color.rgb(33, 33, 120));
            frame.addView(label(context, "AD", 48, Gravity.CENTER), -1, -1);
            TextView skip = label(context, "", 14, Gravity.CENTER);
            frame.addView(skip, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
            frame.setOnClickListener(v -> close(1));
            container.addView(frame, -1, -1);
            view = frame;
            handler.post(() -> {
                if (listener != null && !closed) {
                    listener.onSplashAdShow(this);
                }
            });
            tick(skip);
        }

        /** Shows the seconds left and closes the ad once they run out. */
        private void tick(TextView skip) {
            if (secondsLeft == 0) {
                close(3);
                return;
            }
            skip.setText(secondsLeft-- + " Skip");
            handler.postDelayed(() -> tick(skip), 1000);
        }

        private void close(int closeType) {
            if (closed) {
                return;
            }
            closed = true;
            handler.removeCallbacksAndMessages(null);
            if (listener != null) {
                listener.onSplashAdClose(this, closeType);
            }
        }

        @Override
        public void showSplashCardView(ViewGroup container, Activity activity) {
            // This stand-in never offers a splash card.
        }

        @Override
        public View getSplashView() {
            return view;
        }

        @Override
        public int getInteractionType() {
            // A fixed value here; the real SDK reports the loaded ad's own interaction type.
            return 2;
        }

        @Override
        public void setSplashAdListener(SplashAdListener listener) {
            this.listener = listener;
        }

        @Override
        public void setSplashCardListener(SplashCardListener listener) {
            // No card is offered, so the listener is never called.
        }

        @Override
        public void setDownloadListener(TTAppDownloadListener listener) {
            // The test ads download nothing.
        }
    }

    /** A video ad that "plays" at once: each show posts its events in the order a full play gives. */
    private static final class VideoAd implements TTFullScreenVideoAd, TTRewardVideoAd {
        private FullScreenVideoAdInteractionListener fullScreenListener;
        private RewardAdInteractionListener rewardListener;

        @Override
        public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
            fullScreenListener = listener;
        }

        @Override
        public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
            rewardListener = listener;
        }

        @Override
        public void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes scenes, String scene) {
            // No video or player screen is shown and the activity and scene are ignored; only the
            // listener events are posted, whereas the real SDK plays the ad in its own screen.
            post(() -> fullScreen(0));
            post(() -> fullScreen(1));
            post(() -> fullScreen(2));
        }

        private void fullScreen(int step) {
            FullScreenVideoAdInteractionListener l = fullScreenListener;
            if (l == null) {
                return;
            }
            if (step == 0) {
                l.onAdShow();
            } else if (step == 1) {
                l.onVideoComplete();
            } else {
                l.onAdClose();
            }
        }

        @Override
        public void showRewardVideoAd(Activity activity, TTAdConstant.RitScenes scenes, String scene) {
            for (int i = 0; i < 5; i++) {
                int step = i;
                post(() -> reward(step));
            }
        }

        private void reward(int step) {
            RewardAdInteractionListener l = rewardListener;
            if (l == null) {
                return;
            }
            switch (step) {
                case 0:
                    l.onAdShow();
                    break;
                case 1:
                    l.onVideoComplete();
                    break;
                case 2:
                    // The reward is always reported as verified, with fixed values, where the real
                    // SDK passes on the server's verification result.
                    l.onRewardVerify(true, 1, "tip", 0, "");
                    break;
                case 3:
                    l.onRewardArrived(true, 0, new Bundle());
                    break;
                default:
                    l.onAdClose();
            }
        }
    }

    /** "AD" strip with a "×" word that opens the dislike callback. */
    private static final class BannerAd implements TTNativeExpressAd {
        private final Context context;
        private final AdSlot slot;
        private ExpressAdInteractionListener listener;
        private TTAdDislike.DislikeInteractionCallback dislikeCallback;
        private View view;

        BannerAd(Context context, AdSlot slot) {
            this.context = context;
            this.slot = slot;
        }

        @Override
        public void render() {
            float width = slot.getExpressViewAcceptedWidth();
            float height = slot.getExpressViewAcceptedHeight() > 0 ? slot.getExpressViewAcceptedHeight() : BANNER_HEIGHT_DP;
            LinearLayout strip = new LinearLayout(context);
            strip.setBackgroundColor(Color.rgb(55, 71, 79));
            strip.addView(label(context, "AD", 20, Gravity.CENTER), new LinearLayout.LayoutParams(0, -1, 1));
            TextView close = label(context, "×", 20, Gravity.CENTER);
            close.setPadding(24, 0, 24, 0);
            close.setOnClickListener(v -> {
                TTAdDislike.DislikeInteractionCallback callback = dislikeCallback;
                if (callback != null) {
                    callback.onShow();
                    callback.onSelected(0, "Not interested", false);
                }
            });
            strip.addView(close, -2, -1);
            float density = context.getResources().getDisplayMetrics().density;
            strip.setLayoutParams(new ViewGroup.LayoutParams(-1, (int) (height * density + 0.5f)));
            view = strip;
            post(() -> {
                if (listener != null && view == strip) {
                    listener.onRenderSuccess(strip, width, height);
                }
            });
        }

        @Override
        public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
            dislikeCallback = callback;
        }

        @Override
        public void setSlideIntervalTime(int intervalMillis) {
            // One test banner, nothing to slide to.
        }

        @Override
        public void destroy() {
            view = null;
            listener = null;
            dislikeCallback = null;
        }
    }
}
