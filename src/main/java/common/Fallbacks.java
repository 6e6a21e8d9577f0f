package common;

import android.util.SparseArray;

import java.util.function.Function;

/** The null-answering bridge function, as the fx senders name it. */
public final class Fallbacks {

    public static final Function<SparseArray<Object>, Object> fallbackFunction =
            Defaults.DEFAULT_CALLBACK;

    private Fallbacks() {
    }
}
