/*
 * Sends easy-play widget events to one handler function as SparseArray messages. The ids 144101 to
 * 144105 are the ones EasyPlayWidgetAdapter switches on, and any JSON payload goes at key 0. A
 * null handler is replaced by Fallbacks.fallbackFunction. requestInfo is the only method that
 * reads a result back.
 */
package com.bytedance.sdk.openadsdk.fx.bridge.sender;

import helper.EventHeaders;

import android.util.SparseArray;

import common.Fallbacks;

import java.util.function.Function;

import org.json.JSONObject;

public class EasyPlayWidgetSender {

    private final Function<SparseArray<Object>, Object> handler;

    public EasyPlayWidgetSender(Function<SparseArray<Object>, Object> handler) {
        this.handler = handler == null ? Fallbacks.fallbackFunction : handler;
    }

    public void sendCanRenderFail(JSONObject info) {
        SparseArray<Object> params = new SparseArray<>(3);
        // -99999987: event id, -99999985: expected return type
        EventHeaders.putEventHeader(144104, params, -99999987, -99999985, Void.class);
        params.put(0, info);
        this.handler.apply(params);
    }

    public JSONObject requestInfo() {
        SparseArray<Object> params = new SparseArray<>(2);
        EventHeaders.putEventHeader(144102, params, -99999987, -99999985, JSONObject.class);
        // When the handler is an EasyPlayWidgetAdapter, this returns the listener's
        // getEstimatedInteractionArea(). It returns null when that adapter has no listener. A
        // handler result that is not a JSONObject throws ClassCastException.
        return (JSONObject) this.handler.apply(params);
    }

    public void sendClose() {
        SparseArray<Object> params = new SparseArray<>(2);
        EventHeaders.putEventHeader(144105, params, -99999987, -99999985, Void.class);
        this.handler.apply(params);
    }

    public void sendInfo(JSONObject val) {
        SparseArray<Object> params = new SparseArray<>(3);
        EventHeaders.putEventHeader(144101, params, -99999987, -99999985, Void.class);
        params.put(0, val);
        this.handler.apply(params);
    }

    public void sendCanRenderSuccess(JSONObject info) {
        SparseArray<Object> params = new SparseArray<>(3);
        EventHeaders.putEventHeader(144103, params, -99999987, -99999985, Void.class);
        params.put(0, info);
        this.handler.apply(params);
    }

}
