/*
 * Asks the far side of the bridge for a banner View built from a native ad by sending id 266013,
 * which NativeToBannerFunction handles. A null function becomes Functions.EMPTY.
 */
package com.bytedance.sdk.openadsdk.mediation.ad.bridge.caller;

import android.util.SparseArray;
import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.ad.bridge.remote.wrapper.MediationNativeAd;

import bridge.Functions;

import java.util.function.Function;

public class NativeBannerCaller {
    private final Function<SparseArray<Object>, Object> function;

    public NativeBannerCaller(Function<SparseArray<Object>, Object> function) {
        this.function = function != null ? function : Functions.EMPTY;
    }

    public View getBannerView(MediationNativeAd nativeAd) {
        SparseArray<Object> commands = new SparseArray<>(3);

        commands.put(0, nativeAd);

        // key -99999987 holds the method id, key -99999985 the expected return type
        commands.put(-99999987, 266013);
        commands.put(-99999985, View.class);

        // Class.cast passes a null answer through as null and throws ClassCastException on a
        // result that is not a View.
        return View.class.cast(function.apply(commands));
    }
}
