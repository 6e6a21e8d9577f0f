// Stand-in for the ad SDK's ArrayParams (the SDK is not served by any registry).
package com.bytedance.sdk.component.adexpress.dynamic.interact;

import android.util.SparseArray;

import bridge.Params;

import common.EventValueReader;
import common.ValueReader;

/** Slot helpers; reading is bridge.Params'. */
public final class ArrayParams {

    public static void putInts(int first, SparseArray<Object> call, int firstKey, int second,
            int secondKey) {
        call.put(firstKey, first);
        call.put(secondKey, second);
    }

    public static EventValueReader toEventValueReader(SparseArray<Object> call) {
        return new Params(call).values();
    }

    public static ValueReader toValueReader(SparseArray<Object> call) {
        return new Params(call).values();
    }
}
