/*
 * Sends dislike events across the bridge as SparseArray commands. Each method packs its arguments
 * at keys 0 and up, adds the method id and return type, and hands the array to the wrapped
 * function. The ids match those DislikeCallbackAdapter dispatches on. A null function is replaced
 * by Functions.EMPTY, so the methods never call through a null reference.
 */
package com.bytedance.sdk.openadsdk.mediation.ad.bridge.caller;

import android.util.SparseArray;

import bridge.Functions;

import java.util.function.Function;

public class DislikeEventCaller {

    private final Function<SparseArray<Object>, Object> function;

    public DislikeEventCaller(Function<SparseArray<Object>, Object> function) {
        this.function = function != null ? function : Functions.EMPTY;
    }

    // key -99999987 holds the method id, key -99999985 the expected return type
    public void onSelected(int position, String value) {
        // Capacity 4 fits the two arguments plus the two control keys.
        SparseArray<Object> commandObject = new SparseArray<>(4);
        commandObject.put(0, position);
        commandObject.put(1, value);
        commandObject.put(-99999987, 268013);
        commandObject.put(-99999985, Void.class);

        function.apply(commandObject);
    }

    public void onCancel() {
        SparseArray<Object> commandObject = new SparseArray<>(2);
        commandObject.put(-99999987, 268014);
        commandObject.put(-99999985, Void.class);
        function.apply(commandObject);
    }

    public void onShow() {
        SparseArray<Object> commandObject = new SparseArray<>(2);
        commandObject.put(-99999987, 268015);
        commandObject.put(-99999985, Void.class);
        function.apply(commandObject);
    }
}
