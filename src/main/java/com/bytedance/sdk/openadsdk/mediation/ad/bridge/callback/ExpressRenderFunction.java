/*
 * Delivers express-ad render events to a MediationExpressRenderListener; each event arrives as a
 * method id plus positional arguments in a SparseArray. dispatch decodes success, failure, click
 * and show events by id and returns null for every input. ExpressEventCaller builds the failure,
 * click and show messages in this layout.
 */
package com.bytedance.sdk.openadsdk.mediation.ad.bridge.callback;

import android.util.SparseArray;
import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;

import bridge.Params;
import bridge.ValueSet;

import java.util.function.Function;

public class ExpressRenderFunction implements Function {
    private final MediationExpressRenderListener listener;

    public ExpressRenderFunction(MediationExpressRenderListener listener) {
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
            // Render success layout: key 0 is the view, key 1 the width, key 2 the height and key
            // 3 the boolean flag. Absent floats read as 0 and the flag reads as false.
            case 142101:
                View view = (View) param.objectValue(0, View.class);
                float width = param.floatValue(1, 0);
                float height = param.floatValue(2, 0);
                boolean success = param.booleanValue(3, false);
                listener.onRenderSuccess(view, width, height, success);
                break;
            case 142102:
                // Same slot order as ExpressEventCaller.onRenderFail: the view, then the message,
                // then the error code. Message and code default to null and 0.
                View view2 = (View) param.objectValue(0, View.class);
                String msg = param.stringValue(1, null);
                int code = param.intValue(2, 0);
                listener.onRenderFail(view2, msg, code);
                break;
            case 142103:
                listener.onAdClick();
                break;
            case 142104:
                listener.onAdShow();
                break;
            default:
                break;
        }
        return null;
    }
}
