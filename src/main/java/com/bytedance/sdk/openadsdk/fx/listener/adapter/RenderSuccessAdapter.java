/*
 * Forwards render-success messages to a TTNativeAd.ExpressRenderListener. It reads the event id
 * from slot -99999987 and handles only id 142101, which RenderSuccessSender writes. It always
 * returns null.
 */
package com.bytedance.sdk.openadsdk.fx.listener.adapter;

import android.util.SparseArray;
import android.view.View;

import com.bytedance.sdk.component.adexpress.dynamic.interact.ArrayParams;
import com.bytedance.sdk.openadsdk.TTNativeAd;

import common.EventValueReader;

import java.util.function.Function;

public class RenderSuccessAdapter implements Function {

    private final TTNativeAd.ExpressRenderListener listener;

    public RenderSuccessAdapter(TTNativeAd.ExpressRenderListener listener) {
        this.listener = listener;
    }

    @Override
    public Object apply(Object o) {
        return handleEvent((SparseArray<Object>) o);
    }

    public Object handleEvent(SparseArray<Object> params) {
        if (listener == null) return null;

        EventValueReader reader = ArrayParams.toEventValueReader(params);
        // slot -99999987 holds the event id
        int id = reader.intValue(-99999987, 0);

        switch (id) {
            // Any other id is ignored.
            case 142101:
                View view = reader.objectValue(0, View.class);
                // Missing width or height read as 0f, and a missing flag reads as false. For
                // example, a message holding only the View reports a 0 by 0 non-express render.
                float width = reader.floatValue(1, 0f);
                float height = reader.floatValue(2, 0f);
                boolean isExpressAd = reader.booleanValue(3, false);
                listener.onRenderSuccess(view, width, height, isExpressAd);
                break;
        }

        return null;
    }

}
