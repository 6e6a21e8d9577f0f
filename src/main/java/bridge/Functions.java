package bridge;

import android.util.SparseArray;

import java.util.function.Function;

/** The bridge function used when a caller is given none: it answers every call with null. */
public final class Functions {

    public static final Function<SparseArray<Object>, Object> EMPTY = call -> null;

    private Functions() {
    }
}
