package bridge;

import android.util.SparseArray;

import java.util.function.Function;

/** The arguments of one bridge call, read through {@link #values()}. */
public final class Params {

    /** Handler for calls a function does not know: answers null. */
    public static final Function<SparseArray<Object>, Object> DEFAULT_HANDLER = Functions.EMPTY;

    private final SparseArray<Object> call;

    public Params(SparseArray<Object> call) {
        this.call = call;
    }

    public ValueSet values() {
        return new ValueSet(call);
    }
}
