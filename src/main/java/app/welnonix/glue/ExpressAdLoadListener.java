/*
 * Receives express banner ad loads for the play activity. An error empties the banner container. A
 * load replaces the activity's current ad with the first one in the list, renders it and attaches
 * the interaction and dislike callbacks that later fill or empty the container.
 */
package app.welnonix.glue;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.zalnotor.welnonix.ui.WelnoNixPlayActivity;

import java.util.List;

public final class ExpressAdLoadListener implements TTAdNative.NativeExpressAdListener {

	public final WelnoNixPlayActivity activity;

	public ExpressAdLoadListener(WelnoNixPlayActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onError(int code, String msg) {
		System.out.println(" error = " + msg);
		activity.bannerContainer.removeAllViews();
	}

	@Override
	public final void onNativeExpressAdLoad(List ads) {
		// A null or empty list leaves both the current ad and the banner untouched.
		if (ads == null || ads.isEmpty()) {
			return;
		}
		WelnoNixPlayActivity owner = activity;
		// The previous ad is destroyed before the field is overwritten, so the activity holds only
		// one live express ad.
		if (owner.nativeExpressAd != null) {
			owner.nativeExpressAd.destroy();
		}
		owner.nativeExpressAd = (TTNativeExpressAd) ads.get(0);
		owner.nativeExpressAd.setSlideIntervalTime(30000);
		owner.nativeExpressAd.render();
		owner.nativeExpressAd.setExpressInteractionListener(new ExpressAdInteraction(this));
		owner.nativeExpressAd.setDislikeCallback(owner, new DislikeCallback(this));
	}
}
