// Stand-in for TapSDK's anti-addiction callback (the SDK is not served by any registry).
package com.tapsdk.antiaddictionui;

import java.util.Map;

public interface AntiAddictionUICallback {
    void onCallback(int code, Map<String, Object> extras);
}
