/*
 * Forwards the shake-view dismiss event, id 270012 as sent by ShakeEventCaller, to a
 * MediationShakeViewListener. dispatch returns null in every case, including a null listener and
 * any other id.
 */
package com.bytedance.sdk.openadsdk.mediation.ad.bridge.callback;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationShakeViewListener;

import bridge.Params;

import java.util.function.Function;

public class ShakeViewFunction implements Function {
    private final MediationShakeViewListener listener;

    public ShakeViewFunction(MediationShakeViewListener listener) {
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
        // key -99999987 carries the id of the requested method
        int methodId = new Params(objectSparseArray).values().intValue(-99999987, 0);
        // Only one id is handled; any other id falls through without effect.
        switch (methodId) {
            case 270012:
                listener.onDismissed();
                break;
            default:
                break;
        }
        return null;
    }
}
