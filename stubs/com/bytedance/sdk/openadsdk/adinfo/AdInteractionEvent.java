// Stand-in for the ad SDK's AdInteractionEvent (the SDK is not served by any registry).
package com.bytedance.sdk.openadsdk.adinfo;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.TTNativeAd;

import java.util.function.Function;

/** The ad an interaction event is about, reached through its bridge function. */
public class AdInteractionEvent implements TTNativeAd {

    private final Function<SparseArray<Object>, Object> function;

    public AdInteractionEvent(Function<SparseArray<Object>, Object> function) {
        this.function = function;
    }
}
