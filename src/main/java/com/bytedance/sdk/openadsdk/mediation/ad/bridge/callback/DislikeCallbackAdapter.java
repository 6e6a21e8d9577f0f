/*
 * Turns id-coded dislike events into calls on an IMediationDislikeCallback. dispatch reads the
 * method id and the positional arguments from the SparseArray and invokes onSelected, onCancel or
 * onShow. It receives the ids that DislikeEventCaller sends, and it returns null whatever the id.
 */
package com.bytedance.sdk.openadsdk.mediation.ad.bridge.callback;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.mediation.ad.IMediationDislikeCallback;

import bridge.Params;
import bridge.ValueSet;

import java.util.function.Function;

public class DislikeCallbackAdapter implements Function {

    private final IMediationDislikeCallback listener;

    public DislikeCallbackAdapter(IMediationDislikeCallback listener) {
        this.listener = listener;
    }

    @Override
    public Object apply(Object obj) {
        return dispatch((SparseArray<Object>) obj);
    }

    public Object dispatch(SparseArray<Object> objectSparseArray) {
        if (listener == null) {
            return null;
        }
        ValueSet param = new Params(objectSparseArray).values();
        // key -99999987 carries the id of the requested method
        int methodId = param.intValue(-99999987, 0);
        switch (methodId) {
            case 268013:
                // The argument slots follow DislikeEventCaller.onSelected: key 0 is the position
                // and key 1 the text, defaulting to 0 and null when absent.
                int position = param.intValue(0, 0);
                String value = param.stringValue(1, null);
                listener.onSelected(position, value);
                break;
            case 268014:
                listener.onCancel();
                break;
            case 268015:
                listener.onShow();
                break;
            // Unknown ids are ignored without any effect on the listener.
            default:
                break;
        }
        return null;
    }
}
