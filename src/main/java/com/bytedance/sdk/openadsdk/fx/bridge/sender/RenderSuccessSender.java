/*
 * Sends one render-success event (id 142101) to a handler as a SparseArray. RenderSuccessAdapter
 * reads the View, width, height and flag from keys 0 to 3.
 */
package com.bytedance.sdk.openadsdk.fx.bridge.sender;

import android.util.SparseArray;
import android.view.View;

import common.Fallbacks;

import java.util.function.Function;

public class RenderSuccessSender {

    private final Function<SparseArray<Object>, Object> handler;

    public RenderSuccessSender(Function<SparseArray<Object>, Object> handler) {
        this.handler = handler == null ? Fallbacks.fallbackFunction : handler;
    }

    public void sendRenderSuccess(View view, float width, float height, boolean isExpressAd) {
        SparseArray<Object> params = new SparseArray<>(6);
        params.put(0, view);
        // The float and boolean are autoboxed to Float and Boolean, which the reader's floatValue
        // and booleanValue then unpack.
        params.put(1, width);
        params.put(2, height);
        params.put(3, isExpressAd);
        // -99999987: event id, -99999985: expected return type
        params.put(-99999987, 142101);
        params.put(-99999985, Void.class);
        this.handler.apply(params);
    }

}
