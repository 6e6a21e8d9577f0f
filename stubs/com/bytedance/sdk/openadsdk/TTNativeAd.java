// Stand-in for the ad SDK's TTNativeAd (the SDK is not served by any registry).
package com.bytedance.sdk.openadsdk;

import android.view.View;

import org.json.JSONObject;

/**
 * This stub holds only the nested listeners, while the SDK's TTNativeAd also declares getTitle and
 * registerViewForInteraction.
 */
public interface TTNativeAd {

    interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);

        void onAdCreativeClick(View view, TTNativeAd ad);

        void onAdShow(TTNativeAd ad);
    }

    interface EasyPlayWidgetListener {
        void onInfo(JSONObject info);

        JSONObject getEstimatedInteractionArea();

        void onCanRenderSuccess(JSONObject info);

        void onCanRenderFail(JSONObject info);

        void onClose();
    }

    interface ExpressRenderListener {
        void onRenderSuccess(View view, float width, float height, boolean isExpressAd);
    }
}
