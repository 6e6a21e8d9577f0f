// Stand-in for the ad SDK's adinfo.le (the SDK is not served by any registry).
package com.bytedance.sdk.openadsdk.adinfo;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.TTAdDislike;

import java.util.function.Function;

/** A dislike dialog on the other side of the bridge, reached through its function. */
public class le implements TTAdDislike {

    private final Function<SparseArray<Object>, Object> function;

    public le(Function<SparseArray<Object>, Object> function) {
        this.function = function;
    }
}
