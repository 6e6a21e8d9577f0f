package common;

import android.util.SparseArray;

import java.util.function.Function;

/** The null-answering bridge function, as the forwarders name it. */
public final class FallbackHandlers {

    public static final Function<SparseArray<Object>, Object> FALLBACK_FUNCTION =
            Defaults.DEFAULT_CALLBACK;

    private FallbackHandlers() {
    }
}
