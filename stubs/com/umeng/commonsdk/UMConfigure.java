// Stand-in for umeng analytics' UMConfigure (the SDK is not served by any registry).
package com.umeng.commonsdk;

import android.content.Context;

public final class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private UMConfigure() {
    }

    /** Nothing is collected or sent by this stand-in. */
    public static void init(Context context, int deviceType, String pushSecret) {
    }
}
