/*
 * Holds a play activity in a final field, so it can be passed wherever an ActivityAware is
 * expected.
 */
package app.welnonix.glue;

import com.zalnotor.welnonix.ui.WelnoNixPlayActivity;

import ui.ActivityAware;

public final class ActivityHolder implements ActivityAware {

	public final WelnoNixPlayActivity activity;

	public ActivityHolder(WelnoNixPlayActivity activity) {
		this.activity = activity;
	}
}
