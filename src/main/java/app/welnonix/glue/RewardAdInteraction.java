/*
 * Reacts to events from the play activity's reward video. Closing or skipping the video requests
 * the next reward ad. A verified reward either grants a tip or clears the wrong-answer count,
 * depending on tipsUsedFlag. A video error marks rewards unavailable and resets the fail dialog's
 * countdown and message to 10.
 */
package app.welnonix.glue;

import android.os.Bundle;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.zalnotor.welnonix.R;
import com.zalnotor.welnonix.ui.WelnoNixPlayActivity;
import com.zalnotor.welnonix.widget.FailPuzzleDialog;

public final class RewardAdInteraction implements TTRewardVideoAd.RewardAdInteractionListener {

	public final RewardVideoAdListener owner;

	public RewardAdInteraction(RewardVideoAdListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onAdClose() {
		WelnoNixPlayActivity activity = owner.activity;
		// Requesting again on close keeps a reward ad loading for the next use; the result goes to
		// the activity's reward listener.
		activity.adNative.loadRewardVideoAd(activity.rewardAdSlot, activity.rewardListener);
	}

	@Override
	public final void onAdShow() {
	}

	@Override
	public final void onAdVideoBarClick() {
	}

	@Override
	public final void onRewardArrived(boolean verified, int type, Bundle info) {
	}

	@Override
	public final void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
		WelnoNixPlayActivity activity = owner.activity;
		// An unverified reward grants nothing.
		if (!rewardVerify) {
			return;
		}
		// With tipsUsedFlag 0, tipsLeft is set to 1 rather than incremented, so a player who had 2
		// tips ends with 1; any other flag value resets wrongCount and the progress display to 0
		// instead.
		if (activity.tipsUsedFlag == 0) {
			activity.tipsLeft = 1;
			activity.tipsCountText.setText(String.valueOf(1));
		} else {
			activity.wrongCount = 0;
			activity.updateProgress(0);
		}
	}

	@Override
	public final void onSkippedVideo() {
		RewardVideoAdListener listener = owner;
		WelnoNixPlayActivity activity = listener.activity;
		activity.adNative.loadRewardVideoAd(activity.rewardAdSlot, activity.rewardListener);
		// Skipping grants nothing; when tipsUsedFlag is 1, the game also restarts at the same
		// difficulty.
		if (activity.tipsUsedFlag == 1) {
			activity.startNewGame(activity.difficulty);
		}
	}

	@Override
	public final void onVideoComplete() {
	}

	@Override
	public final void onVideoError() {
		WelnoNixPlayActivity activity = owner.activity;
		activity.rewardUnavailable = true;
		activity.failDialog.setRewardEnabled(false);
		// The static countdown and the message, formatted from string t117 with "10", are set
		// together so the text shown matches the counter.
		WelnoNixPlayActivity.countdown = 10;
		FailPuzzleDialog dialog = activity.failDialog;
		String message = String.format(dialog.context.getString(R.string.t117), "10");
		dialog.messageView.setText(message);
	}
}
