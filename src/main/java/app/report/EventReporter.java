/*
 * Forwards a message string through pgla.a, using the two fields of the p0_2 config given at
 * construction.
 */
package app.report;

import android.text.TextUtils;

import com.volcengine.mobsecBiz.matrix.pgla;

import ms.bz.bd.c.Pgl.p0_2;
import ms.bz.bd.c.Pgl.q0_2;

public final class EventReporter implements q0_2.pgla {

    public final p0_2 config;

    public EventReporter(p0_2 config) {
        this.config = config;
    }

    public final void a(String message) {
        p0_2 config = this.config;
        // Nothing is sent when config.a is -1, or when the message is null or empty.
        if (config.a != -1 && !TextUtils.isEmpty(message)) {
            pgla.a(0x2000001, 0, config.a, message, config.b);
        }
    }
}
