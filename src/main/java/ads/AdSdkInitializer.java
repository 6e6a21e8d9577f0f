/*
 * Sets up the ad SDK at most once per process. The first call builds a config that uses the
 * restricted permission controller and single-process mode, starts the SDK with an empty callback,
 * and sets the static flag.
 */
package ads;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.zalnotor.welnonix.R;

public abstract class AdSdkInitializer {
    public static boolean initialized = false;

    public static void init(Context context) {
        if (!initialized) {
            TTAdSdk.init(context,
                    new TTAdConfig.Builder().appId("YOUR_APP_ID").allowShowNotify(true)
                            .appName(context.getString(R.string.app_name)).debug(false)
                            .customController(new RestrictedAdController()).directDownloadNetworkType(4, 5)
                            .supportMultiProcess(false).build());
            TTAdSdk.start(new SdkInitCallback());
            // The flag is set only after start returns, so if init or start throws it stays false
            // and a later call tries again.
            initialized = true;
        }
    }
}
