/*
 * Receives SparseArray messages through apply, reads the event id from slot -99999987 and calls
 * the matching TTNativeAd.AdInteractionListener method. The ids are 141101 (click), 141102
 * (creative click) and 141103 (show), the ones InteractionEventSender writes. For each, the item
 * object is turned into a function by ConvertUtils.toFunction and wrapped in an
 * AdInteractionEvent. The method always returns null.
 */
package com.bytedance.sdk.openadsdk.fx.listener.adapter;

import android.util.SparseArray;
import android.view.View;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.component.adexpress.dynamic.interact.ArrayParams;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.adinfo.ConvertUtils;
import com.bytedance.sdk.openadsdk.adinfo.AdInteractionEvent;

import common.Defaults;
import common.EventValueReader;

import java.util.function.Function;

public class AdInteractionAdapter implements Function {

    private final ValueSet values;
    private final TTNativeAd.AdInteractionListener listener;

    public AdInteractionAdapter(TTNativeAd.AdInteractionListener listener) {
        this.listener = listener;
        this.values = Defaults.defaultValues;
    }

    @Override
    public Object apply(Object o) {
        // A non-SparseArray argument throws ClassCastException here, before any listener call.
        return handleEvent((SparseArray<Object>) o);
    }

    public Object handleEvent(SparseArray<Object> params) {
        // With no listener, each event is dropped and nothing is read from the message.
        if (listener == null) return null;

        EventValueReader reader = ArrayParams.toEventValueReader(params);
        // slot -99999987 holds the event id
        int id = reader.intValue(-99999987, 0);

        switch (id) {
            case 141101: {
                View sender = reader.objectValue(0, View.class);
                AdInteractionEvent event = new AdInteractionEvent(ConvertUtils.toFunction(reader.objectValue(1, Object.class)));
                listener.onAdClicked(sender, event);
                break;
            }
            case 141102: {
                View sender = reader.objectValue(0, View.class);
                AdInteractionEvent event = new AdInteractionEvent(ConvertUtils.toFunction(reader.objectValue(1, Object.class)));
                listener.onAdCreativeClick(sender, event);
                break;
            }
            case 141103: {
                // Show events have no View, so the item is at key 0, not key 1 as in the click
                // cases.
                AdInteractionEvent event = new AdInteractionEvent(ConvertUtils.toFunction(reader.objectValue(0, Object.class)));
                listener.onAdShow(event);
                break;
            }
        }

        return null;
    }

}
