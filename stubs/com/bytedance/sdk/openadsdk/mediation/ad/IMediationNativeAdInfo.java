// Stand-in for the ad SDK's IMediationNativeAdInfo (the SDK is not served by any registry).
package com.bytedance.sdk.openadsdk.mediation.ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;

import java.util.List;
import java.util.Map;

public interface IMediationNativeAdInfo {
    String getTitle();

    String getDescription();

    String getIconUrl();

    String getImageUrl();

    String getActionText();

    double getStarRating();

    List<String> getImageList();

    String getSource();

    int getAdImageMode();

    int getInteractionType();

    boolean hasDislike();

    DislikeInfo getDislikeInfo();

    MediationNativeAdAppInfo getNativeAdAppInfo();

    TTAdDislike getDislikeDialog(TTDislikeDialogAbstract dislikeDialog);

    TTAdDislike getDislikeDialog2(Activity activity);

    MediationAdDislike getDislikeDialog(Activity activity);

    MediationAdDislike getDislikeDialog(Activity activity, Map<String, Object> maps);

    void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback);

    void setDislikeDialog(TTDislikeDialogAbstract dislikeDialog);

    void registerView(Activity activity, ViewGroup viewGroup, List<View> clickViews,
            List<View> creativeViews, List<View> directDownloadViews,
            IMediationViewBinder viewBinder);
}
