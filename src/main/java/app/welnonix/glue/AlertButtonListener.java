package app.welnonix.glue;

import android.content.DialogInterface;

import com.zalnotor.welnonix.ui.MainActivity;
import com.zalnotor.welnonix.ui.PlayHistoryStatisticsActivity;

/**
 * One listener serves several dialogs. The action code given at construction decides what any
 * button press does, whichever button was pressed.
 */
public final class AlertButtonListener implements DialogInterface.OnClickListener {
    public final int action;

    public AlertButtonListener(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // 0 and 1 dismiss, 2 exits the process, anything else cancels
        switch (action) {
            case 0:
                int ignored = MainActivity.INITIAL_VALUE;
                dialog.dismiss();
                return;
            case 1:
                ignored = MainActivity.INITIAL_VALUE;
                dialog.dismiss();
                return;
            case 2:
                ignored = MainActivity.INITIAL_VALUE;
                System.exit(0);
                return;
            // Cancel, unlike dismiss, also runs the dialog's cancel listener.
            default:
                ignored = PlayHistoryStatisticsActivity.defaultIndex;
                dialog.cancel();
        }
    }
}
