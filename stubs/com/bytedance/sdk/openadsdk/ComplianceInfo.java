// Stand-in for the ad SDK's ComplianceInfo (the SDK is not served by any registry).
package com.bytedance.sdk.openadsdk;

import java.util.Map;

public interface ComplianceInfo {
    String getPrivacyUrl();

    String getPermissionUrl();

    String getFunctionDescUrl();

    String getAppName();

    String getAppVersion();

    String getDeveloperName();

    Map<String, String> getPermissionsMap();

    String getRegNumber();

    String getRegUrl();
}
