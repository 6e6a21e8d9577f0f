/*
 * Holds the main activity and the privacy policy dialog under the PrivacyPolicyCallback type; it
 * declares no methods, only these two final references set at construction.
 */
package app.welnonix.glue;

import app.ui.PrivacyPolicyCallback;

import com.zalnotor.welnonix.ui.MainActivity;
import com.zalnotor.welnonix.widget.PrivacyPolicyDialog;

public final class PrivacyPolicyDialogCallback implements PrivacyPolicyCallback {
    public final MainActivity activity;
    public final PrivacyPolicyDialog dialog;

    public PrivacyPolicyDialogCallback(MainActivity activity, PrivacyPolicyDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}
