/*
 * Empties the play screen's banner container when the user picks an option in an express ad's
 * dislike menu; cancel and show are ignored. It reaches the activity through the load listener
 * that created it.
 */
package app.welnonix.glue;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.zalnotor.welnonix.ui.WelnoNixPlayActivity;

public final class DislikeCallback implements TTAdDislike.DislikeInteractionCallback {

	public final ExpressAdLoadListener owner;

	public DislikeCallback(ExpressAdLoadListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onCancel() {
	}

	@Override
	public final void onSelected(int position, String value, boolean enforce) {
		WelnoNixPlayActivity activity = owner.activity;
		activity.bannerContainer.removeAllViews();
	}

	@Override
	public final void onShow() {
	}
}
