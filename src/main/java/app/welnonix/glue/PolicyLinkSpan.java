/*
 * Clickable text span that opens the terms or the privacy policy screen from MainActivity, with
 * the screen fixed by the action code given at construction.
 */
package app.welnonix.glue;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import com.zalnotor.welnonix.ui.MainActivity;
import com.zalnotor.welnonix.ui.PrivacyPolicyActivity;
import com.zalnotor.welnonix.ui.TermsActivity;

public final class PolicyLinkSpan extends ClickableSpan {
    public final int action;
    public final MainActivity activity;

    public PolicyLinkSpan(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // 0 opens the terms, anything else the privacy policy
        switch (action) {
            case 0:
                MainActivity host = this.activity;
                host.startActivity(new Intent(host, TermsActivity.class));
                return;
            default:
                // host is still in scope here because all cases share one switch block, but it is
                // unassigned on this path, so it must be set again before use.
                host = this.activity;
                host.startActivity(new Intent(host, PrivacyPolicyActivity.class));
        }
    }
}
