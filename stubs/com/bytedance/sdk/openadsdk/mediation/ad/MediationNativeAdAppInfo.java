// Stand-in for the ad SDK's MediationNativeAdAppInfo (the SDK is not served by any registry).
package com.bytedance.sdk.openadsdk.mediation.ad;

public interface MediationNativeAdAppInfo {
}
