/*
 * Caches a list row's label view so a recycled row needs no new lookup.
 */
package app.ui;

import android.widget.TextView;

public final class ItemHolder {
    public TextView label;
}
