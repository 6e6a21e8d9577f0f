// Stand-in for the ad SDK's ValueSet (the SDK is not served by any registry).
package com.bykv.vk.openvk.api.proto;

/** Typed, read-only access to a bridge reply's fields. */
public interface ValueSet {
    int intValue(int key);

    String stringValue(int key);

    boolean booleanValue(int key);

    double doubleValue(int key);

    <T> T objectValue(int key, Class<T> type);
}
