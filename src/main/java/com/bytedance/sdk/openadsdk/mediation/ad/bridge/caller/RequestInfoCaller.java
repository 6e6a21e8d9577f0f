/*
 * Reads the four string fields of a splash request across the bridge. Each getter sends its method
 * id, 267001 to 267004 as served by SplashRequestInfoFunction, with String as the expected type,
 * and casts the answer back to String. A null function is swapped for Functions.EMPTY.
 */
package com.bytedance.sdk.openadsdk.mediation.ad.bridge.caller;

import android.util.SparseArray;

import bridge.Functions;

import java.util.function.Function;

public class RequestInfoCaller {
    private final Function<SparseArray<Object>, Object> function;

    public RequestInfoCaller(Function<SparseArray<Object>, Object> function) {
        this.function = function != null ? function : Functions.EMPTY;
    }

    // key -99999987 holds the method id, key -99999985 the expected return type
    public String getAdnName() {
        SparseArray<Object> commandObject = new SparseArray<>(2);
        commandObject.put(-99999987, 267001);
        commandObject.put(-99999985, String.class);

        // When SplashRequestInfoFunction answers, a missing request info or field arrives as ""
        // rather than null. Class.cast passes null through and throws on a value that is not a
        // String.
        return String.class.cast(function.apply(commandObject));
    }

    public String getAdnSlotId() {
        SparseArray<Object> commandObject = new SparseArray<>(2);
        commandObject.put(-99999987, 267002);
        commandObject.put(-99999985, String.class);

        return String.class.cast(function.apply(commandObject));
    }

    public String getAppId() {
        SparseArray<Object> commandObject = new SparseArray<>(2);
        commandObject.put(-99999987, 267003);
        commandObject.put(-99999985, String.class);

        return String.class.cast(function.apply(commandObject));
    }

    public String getAppkey() {
        SparseArray<Object> commandObject = new SparseArray<>(2);
        commandObject.put(-99999987, 267004);
        commandObject.put(-99999985, String.class);

        return String.class.cast(function.apply(commandObject));
    }
}
