/*
 * Receives window layout updates for the play activity and passes each one, wrapped in a kind-0
 * WindowRunnable, to runOnUiThread so the margin changes happen on the UI thread.
 */
package app.welnonix.glue;

import androidx.core.util.Consumer;
import androidx.window.layout.WindowLayoutInfo;

import com.zalnotor.welnonix.ui.WelnoNixPlayActivity;

public final class WindowLayoutConsumer implements Consumer {

	public final WelnoNixPlayActivity activity;

	public WindowLayoutConsumer(WelnoNixPlayActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void accept(Object value) {
		WindowLayoutInfo info = (WindowLayoutInfo) value;
		WindowRunnable runnable = new WindowRunnable(0, this, info);
		activity.runOnUiThread(runnable);
	}
}
