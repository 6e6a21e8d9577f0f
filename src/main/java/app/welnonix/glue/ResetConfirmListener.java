/*
 * Confirms a reset by rerunning the main activity's anti-addiction setup; every button of the
 * dialog does the same, since which is never read.
 */
package app.welnonix.glue;

import android.content.DialogInterface;

import com.zalnotor.welnonix.ui.MainActivity;

public final class ResetConfirmListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public ResetConfirmListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.initAntiAddiction();
    }
}
