// Stand-in for the ad SDK's MediationShakeViewListener (the SDK is not served by any registry).
package com.bytedance.sdk.openadsdk.mediation.ad;

public interface MediationShakeViewListener {
    void onDismissed();
}
