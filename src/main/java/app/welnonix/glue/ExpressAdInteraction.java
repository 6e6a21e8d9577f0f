/*
 * Places a rendered express ad into the play screen's banner container, reaching the activity
 * through the owning load listener; click, show and render-failure events are ignored.
 */
package app.welnonix.glue;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.zalnotor.welnonix.ui.WelnoNixPlayActivity;

public final class ExpressAdInteraction implements TTNativeExpressAd.ExpressAdInteractionListener {

	public final ExpressAdLoadListener owner;

	public ExpressAdInteraction(ExpressAdLoadListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onAdClicked(View view, int type) {
	}

	@Override
	public final void onAdShow(View view, int type) {
	}

	@Override
	public final void onRenderFail(View view, String msg, int code) {
	}

	@Override
	public final void onRenderSuccess(View view, float width, float height) {
		WelnoNixPlayActivity activity = owner.activity;
		// Clearing the container first keeps it to a single ad view when a later render succeeds.
		activity.bannerContainer.removeAllViews();
		activity.bannerContainer.addView(view);
	}
}
