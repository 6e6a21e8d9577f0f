/*
 * Answers view-id queries from an IMediationViewBinder. dispatch reads the method id and returns
 * the binder's matching layout or view resource id boxed as an Integer, or its extras for id
 * 271034; ViewIdCaller sends these ids. A null binder yields null. Ids outside 271021 to 271034 go
 * to Params.DEFAULT_HANDLER, unlike the other callback functions here, which return null.
 */
package com.bytedance.sdk.openadsdk.mediation.ad.bridge.callback;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.mediation.ad.IMediationViewBinder;

import bridge.Params;

import java.util.function.Function;

public class DislikeCallbackWrapper implements Function {
    private final IMediationViewBinder binder;

    public DislikeCallbackWrapper(IMediationViewBinder binder) {
        this.binder = binder;
    }

    @Override
    public Object apply(Object obj) {
        return dispatch((SparseArray<Object>) obj);
    }

    /**
     * A null binder returns null directly and never reaches Params.DEFAULT_HANDLER.
     */
    public Object dispatch(SparseArray<Object> objectSparseArray) {
        if (binder == null) {
            return null;
        }
        // key -99999987 carries the id of the requested method
        int methodId = new Params(objectSparseArray).values().intValue(-99999987, 0);
        switch (methodId) {
            case 271021:
                return Integer.class.cast(binder.getLayoutId());
            case 271022:
                return Integer.class.cast(binder.getTitleId());
            case 271023:
                // ViewIdCaller.getDescriptionTextId sends this id, and it is answered from the
                // binder's getDecriptionTextId.
                return Integer.class.cast(binder.getDecriptionTextId());
            case 271024:
                return Integer.class.cast(binder.getCallToActionId());
            case 271025:
                return Integer.class.cast(binder.getIconImageId());
            case 271026:
                return Integer.class.cast(binder.getMainImageId());
            case 271027:
                return Integer.class.cast(binder.getMediaViewId());
            case 271028:
                return Integer.class.cast(binder.getSourceId());
            case 271029:
                return Integer.class.cast(binder.getGroupImage1Id());
            case 271030:
                return Integer.class.cast(binder.getGroupImage2Id());
            case 271031:
                return Integer.class.cast(binder.getGroupImage3Id());
            case 271032:
                return Integer.class.cast(binder.getLogoLayoutId());
            case 271033:
                return Integer.class.cast(binder.getShakeViewContainerId());
            // This is the one case that returns an object instead of a boxed int; ViewIdCaller
            // casts it to Map<String, Integer>.
            case 271034:
                return binder.getExtras();
            // Unrecognised ids get whatever the shared handler produces, not a fixed null.
            default:
                return Params.DEFAULT_HANDLER.apply(objectSparseArray);
        }
    }
}
