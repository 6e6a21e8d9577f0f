/*
 * Handles the two buttons of the privacy policy dialog, and the action code picks the branch.
 * Action 0 dismisses the dialog and finishes the main activity. Any other value dismisses it and
 * saves that the dialog should not be shown again. Only after that does it initialize analytics,
 * the ad SDK and the anti-addiction check, in that order.
 */
package app.ui;

import android.view.View;

import com.zalnotor.welnonix.ui.MainActivity;
import com.zalnotor.welnonix.widget.PrivacyPolicyDialog;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import ads.AdSdkInitializer;
import app.welnonix.glue.PrivacyPolicyDialogCallback;
import app.view.AppUtils;

public final class PrivacyPolicyButtonListener implements View.OnClickListener {
    public final int action;
    public final PrivacyPolicyDialog dialog;

    public PrivacyPolicyButtonListener(PrivacyPolicyDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        PrivacyPolicyDialog dialog = this.dialog;
        switch (this.action) {
            default: {
                PrivacyPolicyDialogCallback callback = (PrivacyPolicyDialogCallback) dialog.callback;
                callback.dialog.dismiss();
                MainActivity activity = callback.activity;

                // The flag is written before any SDK starts, so it is already saved even if a
                // later init call throws.
                AppUtils.putBoolean(activity, "show_policy_dialog_for_once", false);
                UMConfigure.init(activity, UMConfigure.DEVICE_TYPE_PHONE, "");
                MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
                AdSdkInitializer.init(activity);
                activity.initAntiAddiction();
                return;
            }
            case 0: {
                PrivacyPolicyDialogCallback callback = (PrivacyPolicyDialogCallback) dialog.callback;
                callback.dialog.dismiss();
                callback.activity.finish();
                return;
            }
        }
    }
}
