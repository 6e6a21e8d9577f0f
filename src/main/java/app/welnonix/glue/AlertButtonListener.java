/*
 * Handles a dialog button press by an action code fixed at construction; the button index passed
 * in is never read.
 */
package app.welnonix.glue;

import android.content.DialogInterface;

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
                dialog.dismiss();
                return;
            case 1:
                dialog.dismiss();
                return;
            case 2:
                // Ends the whole process at once, without dismissing the dialog first.
                System.exit(0);
                return;
            default:
                dialog.cancel();
        }
    }
}
