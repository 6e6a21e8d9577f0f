// Stand-in for the ad SDK's IMediationSplashRequestInfo (the SDK is not served by any registry).
package com.bytedance.sdk.openadsdk.mediation.ad;

public interface IMediationSplashRequestInfo {
    String getAdnName();

    String getAdnSlotId();

    String getAppId();

    String getAppkey();
}
