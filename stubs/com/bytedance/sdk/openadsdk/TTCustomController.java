// Stand-in for the ad SDK's TTCustomController (the SDK is not served by any registry).
package com.bytedance.sdk.openadsdk;

/** Privacy switches an app may turn off; all allowed by default. */
public abstract class TTCustomController {
    public TTCustomController() {
    }

    public boolean isCanUseLocation() {
        return true;
    }

    public boolean isCanUsePhoneState() {
        return true;
    }

    public boolean isCanUseWriteExternal() {
        return true;
    }
}
