/*
 * Maps easy-play widget messages to a TTNativeAd.EasyPlayWidgetListener by the event id in slot
 * -99999987. It pairs with EasyPlayWidgetSender's ids 144101 to 144105. Info, render success and
 * render failure pass the JSONObject from key 0. Close takes no argument.
 */
package com.bytedance.sdk.openadsdk.fx.listener.adapter;

import android.util.SparseArray;

import com.bytedance.sdk.component.adexpress.dynamic.interact.ArrayParams;
import com.bytedance.sdk.openadsdk.TTNativeAd;

import common.EventValueReader;

import java.util.function.Function;

import org.json.JSONObject;

public class EasyPlayWidgetAdapter implements Function {

    private final TTNativeAd.EasyPlayWidgetListener listener;

    public EasyPlayWidgetAdapter(TTNativeAd.EasyPlayWidgetListener listener) {
        this.listener = listener;
    }

    @Override
    public Object apply(Object o) {
        return handleEvent((SparseArray<Object>) o);
    }

    public Object handleEvent(SparseArray<Object> params) {
        // A null listener makes every message return null, including the info request.
        if (listener == null) return null;

        EventValueReader reader = ArrayParams.toEventValueReader(params);
        // slot -99999987 holds the event id
        int id = reader.intValue(-99999987, 0);

        switch (id) {

            case 144101: {
                JSONObject val = reader.objectValue(0, JSONObject.class);
                listener.onInfo(val);
                break;
            }

            case 144102:
                // This is the only case whose result goes back to the caller;
                // EasyPlayWidgetSender.requestInfo casts it to JSONObject.
                return listener.getEstimatedInteractionArea();

            case 144103:

                JSONObject canRenderInfo = reader.objectValue(0, JSONObject.class);
                listener.onCanRenderSuccess(canRenderInfo);
                break;

            case 144104: {

                JSONObject canRenderFailInfo = reader.objectValue(0, JSONObject.class);
                listener.onCanRenderFail(canRenderFailInfo);
                break;
            }
            // Ids that match no case, including the default 0 for a missing id, fall through to
            // return null.
            case 144105:
                listener.onClose();
                break;
        }

        return null;
    }

}
