/*
 * Makes new WindowInsets from existing ones through the platform builder, changing only the
 * system-bar insets; call setSystemInsets, then build.
 */
package insets;

import android.graphics.Insets;
import android.view.WindowInsets;

import app.view.AppUtils;
import graphics.InsetValues;

/**
 * API 30+: copies the given insets and replaces the systemBars() insets.
 */
public final class InsetsBuilderApi30 extends AppUtils {

    private final WindowInsets.Builder builder;

    /**
     * Seeding the builder with the given insets keeps every other inset type as it was.
     */
    public InsetsBuilderApi30(WindowInsetsWrapper insets) {
        this.builder = new WindowInsets.Builder(insets.toWindowInsets());
    }

    @Override
    public void setSystemInsets(InsetValues v) {
        builder.setInsets(WindowInsets.Type.systemBars(), Insets.of(v.left, v.top, v.right, v.bottom));
    }

    @Override
    public WindowInsetsWrapper build() {
        return new WindowInsetsWrapper(builder.build());
    }
}
