/*
 * Tracks the load state of the play activity's reward video ad. A load stores the ad, marks it not
 * ready and attaches the interaction listener. Either cached callback clears rewardUnavailable,
 * marks the ad ready and enables the reward option in the fail dialog. A load error disables that
 * option.
 */
package app.welnonix.glue;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.zalnotor.welnonix.ui.WelnoNixPlayActivity;

public final class RewardVideoAdListener implements TTAdNative.RewardVideoAdListener {

	public final WelnoNixPlayActivity activity;

	public RewardVideoAdListener(WelnoNixPlayActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onError(int code, String msg) {
		System.out.println(" rewardVideoAd error = " + code + msg);
		activity.failDialog.setRewardEnabled(false);
	}

	@Override
	public final void onRewardVideoAdLoad(TTRewardVideoAd ad) {
		WelnoNixPlayActivity activity = this.activity;
		// rewardReady stays false from the load until a cached callback sets it.
		activity.rewardReady = false;
		activity.rewardAd = ad;
		ad.setRewardAdInteractionListener(new RewardAdInteraction(this));
	}

	@Override
	public final void onRewardVideoCached() {
		WelnoNixPlayActivity activity = this.activity;
		activity.rewardUnavailable = false;
		activity.rewardReady = true;
		activity.failDialog.setRewardEnabled(true);
		// With no tips left and an ad held, the tip counter shows "+1" in place of a number.
		if (activity.tipsLeft == 0 && activity.rewardAd != null) {
			activity.tipsCountText.setText("+1");
		}
	}

	@Override
	public final void onRewardVideoCached(TTRewardVideoAd ad) {
		WelnoNixPlayActivity activity = this.activity;
		activity.rewardUnavailable = false;
		activity.rewardReady = true;
		activity.failDialog.setRewardEnabled(true);
		// This overload does the same work as the one above and ignores its ad argument.
		if (activity.tipsLeft == 0 && activity.rewardAd != null) {
			activity.tipsCountText.setText("+1");
		}
	}
}
