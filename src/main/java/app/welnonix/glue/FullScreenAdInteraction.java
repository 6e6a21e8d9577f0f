/*
 * When a full-screen video ad is closed, requests the next full-screen ad using the activity's
 * stored slot and listener, then starts a new game at the current difficulty; all other ad events
 * are ignored.
 */
package app.welnonix.glue;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.zalnotor.welnonix.ui.WelnoNixPlayActivity;

public final class FullScreenAdInteraction implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {

	public final FullScreenAdListener owner;

	public FullScreenAdInteraction(FullScreenAdListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onAdClose() {
		FullScreenAdListener listener = owner;
		WelnoNixPlayActivity activity = listener.activity;
		// Requesting again on close keeps an ad loading for the next showing; the result goes to
		// the listener the activity holds.
		activity.adNative.loadFullScreenVideoAd(activity.fullScreenAdSlot, activity.fullScreenListener);
		activity.startNewGame(activity.difficulty);
	}

	@Override
	public final void onAdShow() {
	}

	@Override
	public final void onAdVideoBarClick() {
	}

	@Override
	public final void onSkippedVideo() {
	}

	@Override
	public final void onVideoComplete() {
	}
}
