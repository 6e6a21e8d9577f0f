/*
 * Static helpers that adapt loosely typed values to the forms the bridge classes use: boxing an
 * int array, and turning an arbitrary object into a callback function.
 */
package com.bytedance.sdk.openadsdk.adinfo;

import android.util.SparseArray;

import common.Defaults;

import java.util.function.Function;

public class ConvertUtils {

    public static Integer[] toIntegerArray(int[] value) {
        // Both a null and a zero-length array give null rather than an empty Integer array.
        if (value == null || value.length == 0) {
            return null;
        }
        Integer[] arr = new Integer[value.length];
        for (int i = 0; i < value.length; ++i) {
            arr[i] = value[i];
        }
        return arr;
    }

    public static Function<SparseArray<Object>, Object> toFunction(Object arg) {
        if (arg instanceof Function) {
            // The cast checks only that arg is a Function, because generic type arguments are
            // erased at runtime.
            return (Function<SparseArray<Object>, Object>) arg;
        }
        return Defaults.DEFAULT_CALLBACK;
    }
}
