/*
 * Receives the ad SDK start result and ignores both success and failure.
 */
package ads;

import com.bytedance.sdk.openadsdk.TTAdSdk;

public final class SdkInitCallback implements TTAdSdk.Callback {
    @Override
    public void fail(int code, String msg) {
    }

    @Override
    public void success() {
    }
}
