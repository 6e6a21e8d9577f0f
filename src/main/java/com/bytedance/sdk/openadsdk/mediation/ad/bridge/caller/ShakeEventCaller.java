/*
 * Sends the shake-view dismiss event, id 270012, through the wrapped function to a handler such as
 * ShakeViewFunction, and discards the result. A null function is replaced by Functions.EMPTY.
 */
package com.bytedance.sdk.openadsdk.mediation.ad.bridge.caller;

import android.util.SparseArray;

import bridge.Functions;

import java.util.function.Function;

public class ShakeEventCaller {
    private final Function<SparseArray<Object>, Object> function;

    public ShakeEventCaller(Function<SparseArray<Object>, Object> function) {
        this.function = function != null ? function : Functions.EMPTY;
    }

    public void onDismissed() {
        SparseArray<Object> commandObject = new SparseArray<>(2);
        // key -99999987 holds the method id, key -99999985 the expected return type
        commandObject.put(-99999987, 270012);
        commandObject.put(-99999985, Void.class);

        function.apply(commandObject);
    }
}
