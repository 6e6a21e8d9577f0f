// Stand-in for the ad SDK's TTAdLoadType (the SDK is not served by any registry).
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    PRELOAD
}
