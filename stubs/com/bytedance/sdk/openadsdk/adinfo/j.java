// Stand-in for the ad SDK's adinfo.j (the SDK is not served by any registry).
package com.bytedance.sdk.openadsdk.adinfo;

import android.util.SparseArray;

import java.util.function.Function;

/** Conversions of bridge values; the work is ConvertUtils'. */
public class j {

    public static Function<SparseArray<Object>, Object> ji(Object value) {
        return ConvertUtils.toFunction(value);
    }

    public static Integer[] ji(int[] value) {
        return ConvertUtils.toIntegerArray(value);
    }
}
