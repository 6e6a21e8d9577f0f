// Stand-in for the ad SDK's SdkRuntime (the SDK is not served by any registry).
package com.bytedance.sdk.openadsdk.core;

import com.bytedance.sdk.component.storage.kv.SettingsStore;

/** The SDK's process-wide state. */
public final class SdkRuntime {

    private static final SdkRuntime INSTANCE = new SdkRuntime();

    /** The settings store; null until the host sets one. */
    public SettingsStore settingsStore;

    public static SdkRuntime get() {
        return INSTANCE;
    }
}
