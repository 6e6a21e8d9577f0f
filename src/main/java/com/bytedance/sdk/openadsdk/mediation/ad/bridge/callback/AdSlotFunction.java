/*
 * Exposes an IMediationAdSlot through the generic Function interface. apply casts its argument to
 * a SparseArray, and dispatch reads the method id from it and returns the matching slot property,
 * boxed where the getter yields a primitive. Two ids return new wrappers, NativeToBannerFunction
 * and SplashRequestInfoFunction, built around the slot's listener and request info, so those
 * nested objects are reached through the same id-based calls. Unknown ids and a null slot give
 * null.
 */
package com.bytedance.sdk.openadsdk.mediation.ad.bridge.callback;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.mediation.ad.IMediationAdSlot;

import bridge.Params;

import java.util.function.Function;

public class AdSlotFunction implements Function {
    private final IMediationAdSlot adSlot;

    public AdSlotFunction(IMediationAdSlot adSlot) {
        this.adSlot = adSlot;
    }

    @Override
    public Object apply(Object obj) {
        // Any argument that is not a SparseArray makes this cast throw ClassCastException.
        return dispatch((SparseArray<Object>) obj);
    }

    /**
     * A missing method id defaults to 0, which matches no case, so the call returns null.
     */
    public Object dispatch(SparseArray<Object> objectSparseArray) {
        if (adSlot == null) {
            return null;
        }
        // key -99999987 carries the id of the requested method
        int methodId = new Params(objectSparseArray).values().intValue(-99999987, 0);
        switch (methodId) {
            // Returns the wrapped slot itself rather than one of its properties.
            case 8260031:
                return adSlot;
            case 266001:
                return Boolean.class.cast(adSlot.isSplashShakeButton());
            case 266002:
                return Boolean.class.cast(adSlot.isSplashPreLoad());
            case 266003:
                return Boolean.class.cast(adSlot.isMuted());
            case 266004:
                return Float.class.cast(adSlot.getVolume());
            case 266005:
                return Boolean.class.cast(adSlot.isUseSurfaceView());
            case 266006:
                return adSlot.getExtraObject();
            case 266007:
                return Boolean.class.cast(adSlot.isBidNotify());
            case 266008:
                return adSlot.getScenarioId();
            case 266009:
                return Boolean.class.cast(adSlot.isAllowShowCloseBtn());
            case 266010:
                return Float.class.cast(adSlot.getShakeViewWidth());
            case 266011:
                return Float.class.cast(adSlot.getShakeViewHeight());
            case 266012:
                return adSlot.getWxAppId();
            // A new wrapper is built on each call; if the slot gives no listener, that wrapper's
            // dispatch returns null for every id.
            case 266101:
                return new NativeToBannerFunction(adSlot.getMediationNativeToBannerListener());
            // The request info may be null; SplashRequestInfoFunction then answers its string ids
            // with empty strings.
            case 266102:
                return new SplashRequestInfoFunction(adSlot.getMediationSplashRequestInfo());
            case 266103:
                return adSlot.getRewardName();
            case 266104:
                return Integer.class.cast(adSlot.getRewardAmount());
            default:
                return null;
        }
    }
}
