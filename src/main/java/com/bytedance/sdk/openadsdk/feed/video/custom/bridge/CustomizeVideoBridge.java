/*
 * Turns each TTFeedAd.CustomizeVideo callback into a SparseArray message and passes it to one
 * handler function. Slot -99999987 carries an event id from 162101 to 162109, slot -99999985 the
 * expected return type, and the arguments sit at keys 0, 1 and 2. Only getVideoUrl uses the
 * handler's result; the report methods ignore it. A null handler is swapped for
 * Defaults.defaultFunction when the object is built, so no method checks it again.
 */
package com.bytedance.sdk.openadsdk.feed.video.custom.bridge;

import helper.EventHeaders;

import android.util.SparseArray;

import com.bytedance.sdk.component.adexpress.dynamic.interact.ArrayParams;
import com.bytedance.sdk.openadsdk.TTFeedAd;

import common.Defaults;

import java.util.function.Function;

public class CustomizeVideoBridge implements TTFeedAd.CustomizeVideo {

    private final Function<SparseArray<Object>, Object> handler;

    public CustomizeVideoBridge(Function<SparseArray<Object>, Object> handler) {
        this.handler = handler == null ? Defaults.defaultFunction : handler;
    }

    @Override
    public String getVideoUrl() {
        // No capacity is given here, so the array starts at the default size and grows as needed.
        SparseArray<Object> val = new SparseArray<>();
        // -99999987: event id, -99999985: expected return type
        EventHeaders.putEventHeader(162101, val, -99999987, -99999985, String.class);
        // The handler's result is cast to String: null passes through as null, and any other type
        // throws ClassCastException.
        return (String) this.handler.apply(val);
    }

    @Override
    public void reportVideoStart() {
        SparseArray<Object> val = new SparseArray<>(2);
        // Writes the two header slots directly instead of through EventHeaders.putEventHeader, but
        // uses the same keys as the other methods.
        val.put(-99999987, 162102);
        val.put(-99999985, void.class);
        this.handler.apply(val);
    }

    @Override
    public void reportVideoAutoStart() {
        SparseArray<Object> val = new SparseArray<>(2);
        EventHeaders.putEventHeader(162107, val, -99999987, -99999985, Void.class);
        this.handler.apply(val);
    }

    @Override
    public void reportVideoPause(long position) {
        // Capacity 3 covers the two header slots plus the position at key 0.
        SparseArray<Object> val = new SparseArray<>(3);
        EventHeaders.putEventHeader(162103, val, -99999987, -99999985, Void.class);
        val.put(0, position);
        this.handler.apply(val);
    }

    @Override
    public void reportVideoContinue(long position) {
        SparseArray<Object> val = new SparseArray<>(3);
        EventHeaders.putEventHeader(162104, val, -99999987, -99999985, Void.class);
        val.put(0, position);
        this.handler.apply(val);
    }

    @Override
    public void reportVideoFinish() {
        SparseArray<Object> val = new SparseArray<>(2);
        EventHeaders.putEventHeader(162105, val, -99999987, -99999985, Void.class);
        this.handler.apply(val);
    }

    @Override
    public void reportVideoError(long position, int errorCode, int extraCode) {
        SparseArray<Object> val = new SparseArray<>(4);
        EventHeaders.putEventHeader(162109, val, -99999987, -99999985, Void.class);
        // The receiver must read position, errorCode and extraCode from keys 0, 1 and 2 in this
        // order.
        val.put(0, position);
        val.put(1, errorCode);
        val.put(2, extraCode);
        this.handler.apply(val);
    }

    @Override
    public void reportVideoStartError(int errorCode, int extraCode) {
        SparseArray<Object> val = new SparseArray<>(4);
        EventHeaders.putEventHeader(162108, val, -99999987, -99999985, Void.class);
        // Unlike reportVideoError, this sends no position; only the two codes go in, through
        // ArrayParams.putInts.
        ArrayParams.putInts(errorCode, val, 0, extraCode, 1);
        this.handler.apply(val);
    }

    @Override
    public void reportVideoBreak(long position) {
        SparseArray<Object> val = new SparseArray<>(3);
        EventHeaders.putEventHeader(162106, val, -99999987, -99999985, Void.class);
        val.put(0, position);
        this.handler.apply(val);
    }
}
