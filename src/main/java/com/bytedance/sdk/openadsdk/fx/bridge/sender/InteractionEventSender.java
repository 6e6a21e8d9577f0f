/*
 * Sends ad click, creative click and show events to a handler as SparseArray messages with ids
 * 141101 to 141103. AdInteractionAdapter reads these ids back. Clicks carry the View at key 0 and
 * the FeedbackItem at key 1. A show carries only the item, at key 0. A null handler is replaced by
 * Fallbacks.fallbackFunction.
 */
package com.bytedance.sdk.openadsdk.fx.bridge.sender;

import helper.EventHeaders;

import android.util.SparseArray;
import android.view.View;

import com.bytedance.sdk.openadsdk.wrapper.feedback.model.FeedbackItem;

import common.Fallbacks;

import java.util.function.Function;

public class InteractionEventSender {

    private final Function<SparseArray<Object>, Object> handler;

    public InteractionEventSender(Function<SparseArray<Object>, Object> handler) {
        this.handler = handler == null ? Fallbacks.fallbackFunction : handler;
    }

    public void sendAdClick(View view, FeedbackItem event) {
        SparseArray<Object> val = new SparseArray<>(4);
        // The payload is written before the header, which is harmless because the header uses its
        // own negative keys.
        val.put(0, view);
        val.put(1, event);
        // -99999987: event id, -99999985: expected return type
        EventHeaders.putEventHeader(141101, val, -99999987, -99999985, Void.class);
        this.handler.apply(val);
    }

    public void sendCreativeClick(View view, FeedbackItem event) {
        SparseArray<Object> val = new SparseArray<>(4);
        val.put(0, view);
        val.put(1, event);
        EventHeaders.putEventHeader(141102, val, -99999987, -99999985, Void.class);
        this.handler.apply(val);
    }

    public void sendAdShow(FeedbackItem event) {
        SparseArray<Object> val = new SparseArray<>(3);
        val.put(0, event);
        EventHeaders.putEventHeader(141103, val, -99999987, -99999985, Void.class);
        this.handler.apply(val);
    }
}
