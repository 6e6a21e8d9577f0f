// Stand-in for the ad SDK's MediationAdDislike (the SDK is not served by any registry).
package com.bytedance.sdk.openadsdk.mediation.ad;

public interface MediationAdDislike {
    void showDislikeDialog();

    void setDislikeCallback(IMediationDislikeCallback callback);
}
