// Stand-in for the ad SDK's interact.a_2 (the SDK is not served by any registry).
package com.bytedance.sdk.component.adexpress.dynamic.interact;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;

/** Slot helpers under the SDK's short names. */
public final class a_2 {

    /** Puts a code and a message at two keys. */
    public static void q(int code, SparseArray<Object> call, int codeKey, int messageKey,
            String message) {
        call.put(codeKey, code);
        call.put(messageKey, message);
    }

    /** Stands for the SDK's cast of a pending item; the item comes back unchanged. */
    public static Object t(Object value) {
        return value;
    }

    public static ValueSet j(SparseArray<Object> reply) {
        return ValueSetConverter.fromArray(reply);
    }
}
