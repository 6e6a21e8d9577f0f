/*
 * Finishes the target activity on a click, chosen by the action code: 0 finishes a privacy policy
 * screen, 2 a terms screen and 1 a settings screen, and any other code does nothing.
 */
package app.welnonix.glue;

import android.view.View;

import com.zalnotor.welnonix.R;
import com.zalnotor.welnonix.ui.PrivacyPolicyActivity;
import com.zalnotor.welnonix.ui.SettingsActivity;
import com.zalnotor.welnonix.ui.TermsActivity;

public final class ActivityClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public ActivityClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object target = this.target;

        switch (action) {
            case 0:
                ((PrivacyPolicyActivity) target).finish();
                break;
            case 1:
                SettingsActivity settings = (SettingsActivity) target;
                // Settings clicks from any view other than the back button are ignored, so this
                // one listener can be shared by several views.
                if (view.getId() == R.id.title_bar_back) {
                    settings.finish();
                }
                break;
            case 2:
                ((TermsActivity) target).finish();
                break;
        }

    }
}
