// Stand-in for the ad SDK's IMediationDislikeCallback (the SDK is not served by any registry).
package com.bytedance.sdk.openadsdk.mediation.ad;

public interface IMediationDislikeCallback {
    void onSelected(int position, String value);

    void onCancel();

    void onShow();
}
