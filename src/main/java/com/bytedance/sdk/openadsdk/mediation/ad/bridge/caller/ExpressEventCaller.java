/*
 * Encodes express-ad show, click and render-failure events as SparseArray commands and passes them
 * to the wrapped function. These are the ids 142104, 142103 and 142102 that ExpressRenderFunction
 * decodes. The class extends RenderSuccessSender and passes the same function to its constructor
 * unchanged, null included, while the field here substitutes Functions.EMPTY when the function is
 * null.
 */
package com.bytedance.sdk.openadsdk.mediation.ad.bridge.caller;

import android.util.SparseArray;
import android.view.View;

import com.bytedance.sdk.openadsdk.fx.bridge.sender.RenderSuccessSender;

import bridge.Functions;

import java.util.function.Function;

public class ExpressEventCaller extends RenderSuccessSender {

    private final Function<SparseArray<Object>, Object> function;

    // key -99999987 holds the method id, key -99999985 the expected return type
    public void onAdShow() {
        SparseArray<Object> commandObject = new SparseArray<>(2);
        commandObject.put(-99999987, 142104);
        commandObject.put(-99999985, Void.class);

        function.apply(commandObject);
    }

    public void onAdClick() {
        SparseArray<Object> commandObject = new SparseArray<>(2);
        commandObject.put(-99999987, 142103);
        commandObject.put(-99999985, Void.class);

        function.apply(commandObject);
    }

    /**
     * The argument order must match ExpressRenderFunction's decode: view at 0, message at 1, code
     * at 2. Capacity 5 covers these three plus the two control keys.
     */
    public void onRenderFail(View view, String msg, int code) {
        SparseArray<Object> commandObject = new SparseArray<>(5);
        commandObject.put(0, view);
        commandObject.put(1, msg);
        commandObject.put(2, code);
        commandObject.put(-99999987, 142102);
        commandObject.put(-99999985, Void.class);
        function.apply(commandObject);
    }

    public ExpressEventCaller(Function<SparseArray<Object>, Object> function) {
        super(function);
        this.function = function != null ? function : Functions.EMPTY;
    }
}
