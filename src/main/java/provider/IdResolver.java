package provider;

import android.content.Context;

/**
 * Holds the context whose ContentResolver reaches the identifier provider.
 */
public final class IdResolver {

    public final Context context;

    public IdResolver(Context context) {
        this.context = context;
    }
}
