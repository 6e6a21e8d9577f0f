// Stand-in for the ad SDK's ValueSetConverter (the SDK is not served by any registry).
package com.bytedance.sdk.component.adexpress.dynamic.interact;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;

import bridge.Params;

/** Reads a bridge reply as a value set; the reader is bridge.ValueSet. */
public final class ValueSetConverter {

    public static ValueSet fromArray(SparseArray<Object> reply) {
        return new Params(reply).values();
    }
}
