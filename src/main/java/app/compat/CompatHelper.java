/*
 * Abstract subclass of pgla that adds three methods with empty bodies.
 */
package app.compat;

import com.volcengine.mobsecBiz.matrix.pgla;

public abstract class CompatHelper extends pgla {
    public strictfp void Francies() {
    }

    public static final void Louis() {
    }

    public static final void Zeoy() {
    }
}
