// Stand-in for the ad SDK's AdEventBuilder (the SDK is not served by any registry).
package com.bytedance.sdk.openadsdk.wrapper;

import android.util.SparseArray;

/** Builds a bridge event: id at -99999987, return type at -99999985, values at their keys. */
public final class AdEventBuilder {

    private final SparseArray<Object> event = new SparseArray<>();

    public static AdEventBuilder create() {
        return new AdEventBuilder();
    }

    public AdEventBuilder eventId(int id) {
        event.put(-99999987, id);
        return this;
    }

    public AdEventBuilder returnType(Class<?> type) {
        event.put(-99999985, type);
        return this;
    }

    public AdEventBuilder put(int key, Object value) {
        event.put(key, value);
        return this;
    }

    public SparseArray<Object> build() {
        return event;
    }
}
