package app.welnonix.glue;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.zalnotor.welnonix.ui.WelnoNixPlayActivity;

public final class FullScreenAdListener implements TTAdNative.FullScreenVideoAdListener {

	public final WelnoNixPlayActivity activity;

	public FullScreenAdListener(WelnoNixPlayActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onError(int code, String msg) {
		// A load error sets rewardUnavailable, the same flag the reward video error path sets and
		// the reward cached callbacks clear.
		activity.rewardUnavailable = true;
		System.out.println("welnonix" + code + msg);
	}

	@Override
	public final void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
		WelnoNixPlayActivity activity = this.activity;
		activity.fullScreenAd = ad;
		// A loaded ad is not ready until one of the cached callbacks sets fullScreenLoaded.
		activity.fullScreenLoaded = false;
		ad.setFullScreenVideoAdInteractionListener(new FullScreenAdInteraction(this));
	}

	@Override
	public final void onFullScreenVideoCached() {
		// Both cached overloads behave the same and must be kept in step.
		activity.fullScreenLoaded = true;
	}

	@Override
	public final void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
		activity.fullScreenLoaded = true;
	}
}
