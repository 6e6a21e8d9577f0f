// Stand-in for TapSDK's AntiAddictionUIKit (the SDK is not served by any registry).
package com.tapsdk.antiaddictionui;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

/** Anti-addiction check that lets every user in (code 500); no identity service is asked. */
public final class AntiAddictionUIKit {
    /** Code reported when the user may play. */
    private static final int LOGIN_SUCCESS = 500;

    private static AntiAddictionUICallback callback;
    private static boolean entered;

    private AntiAddictionUIKit() {
    }

    public static void init(Activity activity, String clientId, AntiAddictionUICallback callback) {
        AntiAddictionUIKit.callback = callback;
    }

    /** Checks the user and answers the callback given to init on the main looper. */
    public static void startup(Activity activity, String userIdentifier) {
        AntiAddictionUICallback target = callback;
        if (target != null) {
            new Handler(Looper.getMainLooper()).post(() -> target.onCallback(LOGIN_SUCCESS, new HashMap<>()));
        }
    }

    public static void enterGame() {
        entered = true;
    }

    public static void exit() {
        entered = false;
    }
}
