// Stand-in for the ad SDK's SettingsStore (the SDK is not served by any registry).
package com.bytedance.sdk.component.storage.kv;

/** A string key-value store of the SDK's settings. */
public interface SettingsStore {
    void put(String key, String value);
}
